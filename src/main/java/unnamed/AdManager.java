/*
 * Sends each ad request to PrimaryAdHelper or FallbackAdHelper, picking one by the primary-ad flag
 * that AdSettings reads fresh on every call. initAds sets up the StartApp SDK with appId and turns
 * off its splash and automatic interstitials, so ads come from these explicit calls instead. All
 * state is static and shared by every caller, and showCount is what drives interval-based showing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoCodeForEarnReward.Add_Utils.AdSettings;

public class AdManager {

    public static String appId = "YOUR_STARTAPP_APP_ID";
    public static String placeholder = "";

    /**
     * These counters belong to the class, so they last for the whole process and are not reset by
     * any method here.
     */
    public static int impressionCount = 0, showCount = 0, clickCount = 0;

    public static void initAds(Context context) {

        // Init StartApp Ad
        StartAppSDK.init(context, appId, true);
        // These StartApp switches are set after init on each initAds call.
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
    }

    /**
     * Loads an interstitial ahead, so that the next show has one ready.
     */
    public static void loadAds(Context context) {
        PrimaryAdHelper.getInterstitial(context).loadAd();
    }

    public static void showFailAd(Context context) {

        AdSettings adSettings = new AdSettings(context);

        // The match is exact and case-sensitive, so "yes" or any other value goes to the fallback
        // helper; every routing method below uses the same test.
        if (adSettings.getPrimaryAdFlag().equals("Yes")) {
            PrimaryAdHelper.showAdOfType(context, "Fail");
        } else {
            FallbackAdHelper.showAdOfType(context, "Fail");
        }
    }

    /**
     * Returns whether an ad was shown, so that a reward can wait on one.
     */
    public static boolean showAd(Context context) {

        AdSettings adSettings = new AdSettings(context);

        // The boolean comes straight from whichever helper is chosen.
        if (adSettings.getPrimaryAdFlag().equals("Yes")) {
            return PrimaryAdHelper.showAd(context);

        } else {
            return FallbackAdHelper.showAd(context);

        }
    }

    public static void showAdEveryInterval(Context context) {

        AdSettings adSettings = new AdSettings(context);

        // The count goes up on every call, even when no ad is shown.
        showCount++;

        // The interval string must parse to a non-zero integer because it is the divisor; with
        // "3", calls 3, 6, 9 show an ad and the rest do nothing.
        if (showCount % Integer.parseInt(adSettings.getAdInterval()) == 0) {

            if (adSettings.getPrimaryAdFlag().equals("Yes")) {
                PrimaryAdHelper.showAd(context);

            } else {
                FallbackAdHelper.showAd(context);
            }
        }

    }

    /**
     * The class and string are passed to the helper unchanged.
     */
    public static void showActivityAdThen(Activity activity, Class aClass, String str) {
        AdSettings adSettings = new AdSettings(activity);

        if (adSettings.getPrimaryAdFlag().equals("Yes")) {
            PrimaryAdHelper.showActivityAdThen(activity, aClass, str);

        } else {
            FallbackAdHelper.showActivityAdThen(activity, aClass, str);
        }
    }

    public static void showActivityAd(Activity activity) {
        AdSettings adSettings = new AdSettings(activity);

        if (adSettings.getPrimaryAdFlag().equals("Yes")) {
            PrimaryAdHelper.showActivityAd(activity);

        } else {
            FallbackAdHelper.showActivityAd(activity);
        }
    }
}
