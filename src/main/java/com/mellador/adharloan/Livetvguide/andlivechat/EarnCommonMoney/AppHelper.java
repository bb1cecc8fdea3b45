/*
 * Reads and writes the player's counters through one SharedPreferences file picked by name, and
 * adds small sound, pulse and action-bar helpers for the game screens. Every getter and setter
 * reopens the file named by the static preferencesName. getPreferences overwrites that name on
 * each call, so a screen calls getPreferences("UserData") once before it reads counters. Values
 * are stored as strings, and numeric counters are parsed by callers. Everything here takes its
 * context from MainAppController's instance, so it needs that Application's onCreate to have run.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * The player's counters, kept as strings in the preferences file that getPreferences last opened.
 */
public class AppHelper {

    private static String preferencesName = "UserData";

    public static SharedPreferences getPreferences(String name) {
        // Saving the name here lets the helpers below, which take no name, keep using the file
        // opened last.
        preferencesName = name;
        return MainAppController.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getString right after it already sees the new value.
        getPreferences(preferencesName).edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences(preferencesName).edit().putBoolean(key, value).apply();
    }

    public static void removeKey(String key) {
        getPreferences(preferencesName).edit().remove(key).apply();
    }

    /**
     * "0" for a key never stored.
     */
    public static String getString(String key) {
        return getPreferences(preferencesName).getString(key, "0");
    }

    public static String getPoints() {
        return getString("point");
    }

    public static String getTempPoints() {
        return getString("tempPoint");
    }

    public static String getSlots() {
        return getString("slot");
    }

    public static String getScratchLeft() {
        return getString("scratch");
    }

    public static String getScratchCount() {
        return getString("scratchCount");
    }

    public static String getSpinLeft() {
        return getString("spin");
    }

    public static String getSpinCount() {
        return getString("spinCount");
    }

    public static String getScratchBySpin() {
        return getString("scratchBySpin");
    }

    public static String getCheckInDate() {
        return getPreferences(preferencesName).getString("checkInDate", "");
    }

    public static void playSound(int rawId) {
        // create returns null when the sound can't be prepared, and then nothing plays. Each call
        // gets its own player, released when it finishes, so sounds may overlap.
        MediaPlayer player = MediaPlayer.create(MainAppController.getInstance(), rawId);
        if (player != null) {
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }

    public static void animateClick(View view) {
        view.startAnimation(pulse(1, 100));
    }

    /**
     * Pulses until the view's clearAnimation().
     */
    public static void animateView(View view) {
        view.startAnimation(pulse(Animation.INFINITE, 600));
    }

    private static Animation pulse(int repeatCount, long duration) {
        // Scales to 90% around the view's centre. With REVERSE each repeat plays back to full
        // size, so animateClick's count of 1 gives one 100 ms shrink and one 100 ms return.
        Animation pulse = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(duration);
        pulse.setRepeatCount(repeatCount);
        pulse.setRepeatMode(Animation.REVERSE);
        return pulse;
    }

    /**
     * The action bar shows the title with the points balance under it; showBack shows the up arrow,
     * which leads to the parent activity that the manifest names.
     */
    public static void setupToolbar(Activity activity, String title, boolean showBack) {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            // The balance is read only when this runs, so a screen calls it again, as in onResume,
            // to show a changed total.
            actionBar.setSubtitle("Points: " + getPoints());
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }
}
