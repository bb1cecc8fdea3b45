// Stand-in for the StartApp ad SDK, which is not served here and has no network offline.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
        // Only logs: context and returnAds are ignored, and no SDK setup happens.
        Log.i("StartAppSDK", "offline stand-in: no ads for app " + appId);
    }
}
