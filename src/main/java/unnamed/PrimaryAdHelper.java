/*
 * Wraps one app-wide StartApp interstitial. Every show call goes through showAdOfType, which uses
 * the shared instance built on first use and starts a new load when nothing was shown. The two
 * Activity helpers pair that attempt with starting a new screen or closing the current one,
 * whatever the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Shows interstitials through StartApp. An ad that can't be shown is loaded for the next call, and
 * the screen change that follows an ad never waits on it.
 */
public class PrimaryAdHelper {

    private static StartAppAd interstitial;

    static StartAppAd getInterstitial(Context context) {
        if (interstitial == null) {
            // Built on the application context, so the shared instance kept in a static field
            // holds no reference to the activity that first asked for it.
            interstitial = new StartAppAd(context.getApplicationContext());
        }
        return interstitial;
    }

    /**
     * Returns whether an ad was shown.
     */
    public static boolean showAdOfType(Context context, String type) {
        StartAppAd ad = getInterstitial(context);
        boolean shown = ad.showAd(type);
        if (!shown) {
            ad.loadAd();
        }
        return shown;
    }

    public static boolean showAd(Context context) {
        return showAdOfType(context, null);
    }

    /**
     * Opens aClass with str as its "firstTimeLogin" extra.
     */
    public static void showActivityAdThen(Activity activity, Class aClass, String str) {
        showAd(activity);
        Intent intent = new Intent(activity, aClass);
        intent.putExtra("firstTimeLogin", str);
        activity.startActivity(intent);
    }

    public static void showActivityAd(Activity activity) {
        showAd(activity);
        activity.finish();
    }
}
