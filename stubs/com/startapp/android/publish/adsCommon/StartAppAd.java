// Stand-in for the StartApp ad SDK's interstitial ad, which is not served here. Offline there is
// never an ad: loading finds none, and showing returns false at once, so no caller waits on it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd() {
        Log.i("StartAppAd", "offline stand-in: no ad loaded");
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Returns whether an ad was shown; adTag names the placement and may be null.
     */
    public boolean showAd(String adTag) {
        // adTag is ignored here, so placements are not told apart.
        return false;
    }
}
