/*
 * Robolectric tests of the scratch-card screen, built on the shared Screens helpers. Each test
 * seeds string counters in "UserData" and opens the activity with a "firstTimeLogin" extra. It
 * then acts on the screen with synthetic touch drags or clicks, and checks the stored counters,
 * the visible views, the latest dialog and the next started activity. The drag helper builds a
 * full down, move and up gesture from a flat list of coordinates. scratchMost sweeps three rows so
 * the scratched share passes the point where the card pays, while a short single stroke stays
 * under it.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import static com.mellador.adharloan.Screens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.ScratchCard;
import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EarnScratchCardActivityTest {

    /** A finger put down at the first point and moved through the others, then lifted. */
    private static void drag(View view, float... xy) {
        // Every event shares this down time as its gesture start, and event times step forward by
        // the index, so each move comes after the one before and the up event (down + length)
        // comes after the last move.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        // Callers pass x, y pairs, so the array length must be even and at least two; i walks the
        // pairs after the first one.
        for (int i = 2; i < xy.length; i += 2) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        // The finger lifts at the last point, so with a single pair it lifts where it went down.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + xy.length, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1], 0));
    }

    /** Zigzags over the whole card: well over a fifth of it. */
    private static void scratchMost(View card) {
        float w = card.getWidth(), h = card.getHeight();
        // Three horizontal strokes at a sixth, a half and five sixths of the height, joined by
        // diagonal moves back to the left edge; on a 600 by 300 card the rows fall at y 50, 150
        // and 250.
        drag(card, 0, h / 6, w, h / 6, 0, h / 2, w, h / 2, 0, h * 5 / 6, w, h * 5 / 6);
    }

    @Test
    public void scratchingRevealsTheRewardAndPaysIt() {
        // Seeded so that each sum can be checked: three scratches, one already used, 100 points,
        // 10 temp points and 4 on the scratch-card tally.
        store("scratch", "3", "scratchCount", "1", "point", "100", "tempPoint", "10", "scratchcardTemp", "4");
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class);
        View card = activity.findViewById(R.id.scratchCard);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The reward shows as a number followed by " Pt"; removing that suffix leaves an integer,
        // which the test expects to be from 1 to 20.
        String reward = text(activity, R.id.tvPoints).replace(" Pt", "");
        int won = Integer.parseInt(reward);
        assertTrue(won >= 1 && won <= 20);

        scratchMost(card);

        // After a pay-out the card hides and the reward is added to all three point counters,
        // while scratchCount rises by one and scratch falls by one; winning 7 stores "107", "17"
        // and "11".
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("" + (100 + won), stored("point"));
        assertEquals("" + (10 + won), stored("tempPoint"));
        assertEquals("" + (4 + won), stored("scratchcardTemp"));
        assertEquals("2", stored("scratchCount"));
        assertEquals("2", stored("scratch"));
        assertEquals("Scratch Left: 2", text(activity, R.id.tvScratch));
        Dialog dialog = dialog();
        assertEquals("You won " + won + " points!", text(dialog, R.id.tvDescription));
        assertEquals("OK", text(dialog, R.id.btnOk));

        // OK closes the dialog and shows the card again with a new reward, and with firstTimeLogin
        // "false" no other screen is started.
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(text(activity, R.id.tvPoints).endsWith(" Pt"));
        assertNull(started(activity));
    }

    @Test
    public void onFirstLoginOkReadsNextAndOpensTheBoard() {
        store("scratch", "3");
        // With firstTimeLogin "true" the reward dialog's button reads "Next" and leads to the
        // board screen instead of back to the card.
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class, "true");
        scratchMost(activity.findViewById(R.id.scratchCard));
        Dialog dialog = dialog();
        assertEquals("Next", text(dialog, R.id.btnOk));
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(VideoBoardNewActivity.class.getName(), started(activity));
    }

    @Test
    public void aScratchUnderAFifthPaysNothing() {
        store("scratch", "3", "point", "100");
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class);
        View card = activity.findViewById(R.id.scratchCard);
        // One stroke along the middle, from x 10 to a third of the width, covers too little of the
        // card: nothing is paid, no counter changes, scratchCount is never written and no dialog
        // is shown.
        drag(card, 10, card.getHeight() / 2f, card.getWidth() / 3f, card.getHeight() / 2f);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("100", stored("point"));
        assertEquals("3", stored("scratch"));
        assertNull(stored("scratchCount"));
        assertNull(dialog());
    }

    @Test
    public void withoutScratchesWatchGivesTen() {
        // At zero scratches the card is hidden and the message row with the watch button shows; a
        // click on the button stores ten scratches and replaces the message with the card.
        store("scratch", "0");
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.scratchCard).getVisibility());
        assertEquals("You have 0 scratch left, Please watch video to get more scratch.", text(activity, R.id.tvMessage));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnWatch).getVisibility());

        click(activity, R.id.btnWatch);
        assertEquals("10", stored("scratch"));
        assertEquals("Scratch Left: 10", text(activity, R.id.tvScratch));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scratchCard).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llMessage).getVisibility());
    }

    @Test
    public void resumingWithoutScratchesHidesTheCard() {
        store("scratch", "2");
        // start returns the controller so the test can pause, change the stored count and resume;
        // the screen is expected to read the count again on resume.
        ActivityController<EarnScratchCardActivity> controller = start(EarnScratchCardActivity.class, "false");
        controller.pause();
        store("scratch", "0");
        controller.resume();
        assertEquals(View.GONE, controller.get().findViewById(R.id.scratchCard).getVisibility());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.llMessage).getVisibility());
    }

    @Test
    public void watchingAVideoGives50Points() throws Exception {
        store("scratch", "1", "point", "100");
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class);
        // Only the next ad shows, so this click pays once: 100 plus 50 gives "150".
        nextAdShows();
        click(activity, R.id.llWatchVideo);
        assertEquals("150", stored("point"));
    }

    @Test
    public void entriesOpenTheirScreensAndBackCloses() {
        assertEntriesOpenAndBackCloses(open(EarnScratchCardActivity.class), new int[] {R.id.spiin, R.id.viideo, R.id.extraa},
                EarnSpinWheelActivity.class, NewVideoSplash.class, SlotMainActivity.class);
    }

    @Test
    public void cardVisibilityGrowsWithTheAreaAndResetClearsIt() {
        store("scratch", "1");
        EarnScratchCardActivity activity = open(EarnScratchCardActivity.class);
        ScratchCard card = activity.findViewById(R.id.scratchCard);
        List<Float> seen = new ArrayList<>();
        // The listener records, in order, the visible share the card reports after each stroke.
        card.setOnScratchListener((scratchCard, visibility) -> seen.add(visibility));
        float w = card.getWidth(), y = card.getHeight() / 2f;

        // The second stroke repeats the first and adds no new area, so it reports the same share;
        // the third covers the rest of the row and reports more. After reset the card is whole
        // again, so the first stroke's share comes back.
        drag(card, 0, y, w / 4, y);
        drag(card, 0, y, w / 4, y);
        drag(card, w / 4, y, w, y);
        card.reset();
        drag(card, 0, y, w / 4, y);

        assertTrue(seen.get(0) > 0);
        assertEquals(seen.get(0), seen.get(1));
        assertTrue(seen.get(2) > seen.get(1));
        assertEquals(seen.get(0), seen.get(3));
    }
}
