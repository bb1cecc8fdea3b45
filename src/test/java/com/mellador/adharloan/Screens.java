/*
 * Every helper works on the same shared state: the "UserData" preferences of the Robolectric
 * application, the main looper and its clock, and Robolectric's record of dialogs and started
 * activities. A test usually calls store, then open or start, then click or advance, and checks
 * the outcome with stored, text, dialog and started. store writes every value as a string, so
 * stored reads back what it wrote.
 */
package com.mellador.adharloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.PrimaryAdHelper;

/**
 * What the screen tests share: the player's stored counters, opening a screen as the app does, the
 * main looper's clock and the dialog on top.
 */
public final class Screens {

    public static SharedPreferences userData() {
        // The same file name and mode on every call, so values written here are the ones the
        // screens read, and they last for the whole test.
        return RuntimeEnvironment.getApplication().getSharedPreferences("UserData", Context.MODE_PRIVATE);
    }

    /** Stores key, value, key, value, ... in "UserData". */
    public static void store(String... keysAndValues) {
        SharedPreferences.Editor editor = userData().edit();
        // Arguments come in key, value pairs, so the count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit writes synchronously, so the values are in place before the screen is created.
        editor.commit();
    }

    public static String stored(String key) {
        // null means the key was never written.
        return userData().getString(key, null);
    }

    /** Opens the screen as AdManager.showActivityAdThen does, with its "firstTimeLogin" extra. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, String firstTimeLogin) {
        // Gives every media source empty media info, so a MediaPlayer the screen sets up has info
        // for whatever source it is handed.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("firstTimeLogin", firstTimeLogin);
        // setup takes the activity through create, start, post-create, resume and visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Runs the tasks already due on the main looper, such as those posted during creation,
        // without moving the clock.
        advance(0);
        return controller;
    }

    public static <T extends Activity> T open(Class<T> screen, String firstTimeLogin) {
        return start(screen, firstTimeLogin).get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, "false");
    }

    /** The class of the activity that the screen started last, or null. */
    public static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity is reported once and a second call gives the next one or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Moves the main looper's clock on by millis, running each task when it is due. At most 50
     * tasks run before the clock moves on by 10 ms, so that one that reposts itself with no delay
     * (the reels' ScrollAnimator) lets time go on; a frame of a view animation moves the clock on
     * by itself.
     */
    public static void advance(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // end is fixed up front; tasks due after it stay queued for a later call.
        long end = SystemClock.uptimeMillis() + millis;
        while (true) {
            // The inner loop stops early when the looper runs dry or a task has moved the clock
            // past end.
            for (int i = 0; i < 50 && !looper.isIdle() && SystemClock.uptimeMillis() <= end; i++) {
                looper.runOneTask();
            }
            long now = SystemClock.uptimeMillis();
            if (now >= end) {
                return;
            }
            // When idle, the clock jumps to the next scheduled task; when tasks remain after 50,
            // it moves on 10 ms. With now 1000 and end 1500, a task at 1200 moves the clock to
            // 1200, while one at 2000 moves it to 1500 and the method returns.
            long next = looper.isIdle() ? looper.getNextScheduledTaskTime().toMillis() : now + 10;
            // A next time not after now moves the clock straight to end, so the loop always ends.
            ShadowSystemClock.advanceBy(Duration.ofMillis((next > now ? Math.min(next, end) : end) - now));
        }
    }

    /** The next ad asked of StartApp shows; later ones find none, as offline. */
    public static void nextAdShows() throws ReflectiveOperationException {
        // Replaces the static interstitial field of PrimaryAdHelper through reflection, so screens
        // that ask it for an ad get this one until the field is set again.
        Field interstitial = PrimaryAdHelper.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        interstitial.set(null, new StartAppAd(RuntimeEnvironment.getApplication()) {
            boolean shown;

            @Override
            public boolean showAd(String adTag) {
                // shown is per instance, so the first showAd returns true and every later call
                // returns false.
                boolean first = !shown;
                shown = true;
                return first;
            }
        });
    }

    public static Dialog dialog() {
        // The most recent dialog Robolectric has seen shown in this test, or null if there is
        // none.
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Each entry in turn opens its screen; then the back press closes this one. */
    public static void assertEntriesOpenAndBackCloses(Activity activity, int[] entries, Class<?>... screens) {
        for (int i = 0; i < entries.length; i++) {
            // entries and screens are matched by index, so screens needs a class for every entry,
            // in the same order.
            click(activity, entries[i]);
            assertEquals(screens[i].getName(), started(activity));
        }
        // Runs after all entries on the same activity, so the entries must leave it open.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
