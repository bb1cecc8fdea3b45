/*
 * Reads two ad settings as strings from a private preferences file, each with a default when
 * unset: "No" for the primary flag and "3" for the interval. Nothing here writes them, and callers
 * parse or compare the strings.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoCodeForEarnReward.Add_Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings stored in the "AdSettings" preferences: whether the primary ad helper is used,
 * and every how many calls showAdEveryInterval shows an ad.
 */
public class AdSettings {

    private final SharedPreferences prefs;

    public AdSettings(Context context) {
        prefs = context.getSharedPreferences("AdSettings", Context.MODE_PRIVATE);
    }

    public String getPrimaryAdFlag() {
        return prefs.getString("primaryAdFlag", "No");
    }

    public String getAdInterval() {
        return prefs.getString("adInterval", "3");
    }
}
