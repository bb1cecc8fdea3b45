/*
 * Robolectric tests of the daily check-in screen's seven-day streak. The helpers write the stored
 * state the screen reads, the boolean day flags in "UserData" and the last check-in date as
 * dd-MMM-yyyy text. They then open the screen and read which day views are enabled. The tests
 * cover the first visit, the next day, the same day again, a missed day, a finished week, the
 * reward dialog and the entry buttons.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import static com.mellador.adharloan.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class VideoDailyCheckInTest {

    /**
     * The views of days 1 to 7 in order, so index i is day i + 1.
     */
    private static final int[] DAYS = {R.id.tvDay1, R.id.tvDay2, R.id.tvDay3, R.id.tvDay4, R.id.tvDay5, R.id.tvDay6, R.id.tvDay7};

    /** The date daysAgo days back, in the screen's own form. */
    private static String date(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed, so one day back from the first of a
        // month is the last day of the month before.
        calendar.add(Calendar.DATE, -daysAgo);
        // Uses the default locale and time zone, and the same pattern the test expects the screen
        // to store as checkInDate.
        return new SimpleDateFormat("dd-MMM-yyyy").format(calendar.getTime());
    }

    /** Days 1 to claimed were claimed, the last on the date daysAgo days back. */
    private static void claimed(int claimed, int daysAgo) {
        // The date is stored as a string but the day flags as booleans, so the tests read the
        // flags with getBoolean rather than stored().
        SharedPreferences.Editor editor = userData().edit().putString("checkInDate", date(daysAgo));
        for (int day = 1; day <= claimed; day++) {
            editor.putBoolean("day" + day, true);
        }
        editor.commit();
    }

    /** The 1-based days that can be tapped. */
    private static String enabledDays(VideoDailyCheckIn activity) {
        StringBuilder enabled = new StringBuilder();
        for (int i = 0; i < DAYS.length; i++) {
            if (activity.findViewById(DAYS[i]).isEnabled()) {
                // The result is the enabled day numbers run together, e.g. "4", or "" when no day
                // can be tapped.
                enabled.append(i + 1);
            }
        }
        return enabled.toString();
    }

    @Test
    public void firstVisitClaimsDayOne() {
        store("point", "100", "tempPoint", "20");
        VideoDailyCheckIn activity = open(VideoDailyCheckIn.class);
        assertEquals("1", enabledDays(activity));
        View day1 = activity.findViewById(R.id.tvDay1);
        // The one day that can be claimed carries an animation.
        assertNotNull(day1.getAnimation());

        // Day 1 pays 10 points to point and tempPoint, sets its flag and today's date, disables
        // every day and greys this one out. It also swaps the day's title text for an image,
        // updates the subtitle and logs an event starting "DC " under the FirebaseAnalytics tag.
        day1.performClick();
        assertEquals("110", stored("point"));
        assertEquals("30", stored("tempPoint"));
        assertTrue(userData().getBoolean("day1", false));
        assertEquals(date(0), stored("checkInDate"));
        assertEquals("", enabledDays(activity));
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP),
                day1.getBackground().getColorFilter());
        assertEquals(View.GONE, activity.findViewById(R.id.tvTitle1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgTitle1).getVisibility());
        assertEquals("Points: 110", activity.getActionBar().getSubtitle().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("DC "));

        Dialog dialog = dialog();
        assertEquals("You got 10 points! Press Ok.", text(dialog, R.id.tvDescription));
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theNextDayOnlyTheFirstUnclaimedDayPays() {
        store("point", "100", "tempPoint", "0");
        // Days 1 to 3 were claimed yesterday, so only day 4 is enabled; it pays 25, taking point
        // from 100 to 125 and tempPoint from 0 to 25.
        claimed(3, 1);
        VideoDailyCheckIn activity = open(VideoDailyCheckIn.class);
        assertEquals("4", enabledDays(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgTitle3).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTitle4).getVisibility());

        activity.findViewById(R.id.tvDay4).performClick();
        assertEquals("125", stored("point"));
        assertEquals("25", stored("tempPoint"));
        assertTrue(userData().getBoolean("day4", false));
    }

    @Test
    public void theSameDayAgainEveryDayIsDisabled() {
        // Claimed today: no day is enabled and the stored flags are kept.
        claimed(2, 0);
        assertEquals("", enabledDays(open(VideoDailyCheckIn.class)));
        assertTrue(userData().contains("day2"));
    }

    @Test
    public void aMissedDayStartsAgainAtDayOne() {
        // A last claim two days back breaks the streak: the flags are cleared, day 1 is enabled
        // again and day 3 shows its text title.
        claimed(3, 2);
        VideoDailyCheckIn activity = open(VideoDailyCheckIn.class);
        assertEquals("1", enabledDays(activity));
        assertFalse(userData().contains("day1"));
        assertFalse(userData().contains("day3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvTitle3).getVisibility());
    }

    @Test
    public void aFinishedWeekStartsAgainAtDayOne() {
        // After all seven days, the next day starts a new week at day 1 and removes the old flags.
        claimed(7, 1);
        VideoDailyCheckIn activity = open(VideoDailyCheckIn.class);
        assertEquals("1", enabledDays(activity));
        assertFalse(userData().contains("day7"));
    }

    @Test
    public void entriesOpenTheirScreensAndBackCloses() {
        assertEntriesOpenAndBackCloses(open(VideoDailyCheckIn.class), new int[] {R.id.scratchll, R.id.spinll, R.id.videoll},
                EarnScratchCardActivity.class, EarnSpinWheelActivity.class, NewVideoSplash.class);
    }
}
