/*
 * Robolectric tests of the slot machine screen, its reel and the scroll animator, using helpers
 * from Screens to preset and read stored values, open screens, tap views, read texts and dialogs,
 * and move time forward. The payout tests force the reels onto chosen symbols after the random
 * turn. They then check the stored counters, the points label and the result dialog. The
 * lower-level tests scroll a SlotWheel or a ScrollAnimator directly by known distances and check
 * what they report.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import static com.mellador.adharloan.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.EarnHistoryActivity;
import com.mellador.adharloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlotMainActivityTest {

    /**
     * Taps Spin, lets the random turn end, then turns each reel on until it shows the symbol
     * wanted (0 to 3) at the top, before the round is paid 4500 ms after the tap.
     */
    private SlotMainActivity spinTo(int first, int second, int third) {
        SlotMainActivity activity = open(SlotMainActivity.class);
        click(activity, R.id.spin);
        assertFalse(activity.findViewById(R.id.spin).isEnabled());
        // 3600 ms plus the later 900 ms lands exactly on the 4500 ms payout mark, which leaves 900
        // ms for the three 200 ms forced scrolls to finish.
        advance(3600);
        stopAt(activity.findViewById(R.id.wheel1), first);
        stopAt(activity.findViewById(R.id.wheel2), second);
        stopAt(activity.findViewById(R.id.wheel3), third);
        advance(900);
        return activity;
    }

    private static void stopAt(SlotWheel wheel, int symbol) {
        int top = 0;
        // The reel has snapped after its turn, so exactly one child sits at top 0, and its index
        // is the symbol shown.
        while (wheel.getChildAt(top).getTop() != 0) {
            top++;
        }
        // Scrolls forward to the wanted symbol plus one full turn of four items, so going from
        // symbol 1 to 3 moves (2 + 4) item heights. The extra turn keeps the distance above zero
        // when the reel already shows the wanted symbol.
        wheel.scroll((Math.floorMod(symbol - top, 4) + 4) * wheel.getChildAt(0).getHeight(), 200);
    }

    @Test
    public void threeAlikePaysAndShowsTheWin() {
        store("slot", "3", "point", "100", "scratchCount", "0");
        SlotMainActivity activity = spinTo(2, 2, 2);

        assertEquals("2", stored("slot"));
        assertEquals("Slot Left : 2", text(activity, R.id.SlotCount));
        assertTrue(activity.findViewById(R.id.spin).isEnabled());
        int won = Integer.parseInt(stored("point")) - 100;
        // Three alike should pay between 66 and 80 points, added both to the total and to
        // Extratemp, the slot tally that the history screen reads.
        assertTrue(won >= 66 && won <= 80);
        assertEquals("" + won, stored("Extratemp"));
        assertEquals("" + (100 + won), text(activity, R.id.tvPoints));

        // The result dialog is expected a further 1000 ms after the payout.
        advance(1000);
        Dialog dialog = dialog();
        assertEquals("You won " + won + " points, and get 1 scratch card!", text(dialog, R.id.tvDescription));
        dialog.findViewById(R.id.btnOk).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pairOnReelsOneAndTwoPays20To30() {
        store("slot", "3", "point", "100", "scratchCount", "2");
        spinTo(1, 1, 3);
        int won = Integer.parseInt(stored("point")) - 100;
        assertTrue(won >= 20 && won <= 30);
        advance(1000);
        // Here scratchCount was preset to 2, and the message carries no scratch-card clause.
        assertEquals("You won " + won + " points!", text(dialog(), R.id.tvDescription));
    }

    @Test
    public void pairOnReelsTwoAndThreePays20To30() {
        store("slot", "3", "point", "100", "scratchCount", "2");
        spinTo(0, 3, 3);
        int won = Integer.parseInt(stored("point")) - 100;
        assertTrue(won >= 20 && won <= 30);
        assertEquals("" + won, stored("Extratemp"));
    }

    @Test
    public void noMatchPaysNothing() {
        store("slot", "3", "point", "100");
        SlotMainActivity activity = spinTo(0, 1, 0);
        advance(1000);
        assertEquals("100", stored("point"));
        // stored gives null for a key never written, so a loss creates no tally entry at all.
        assertNull(stored("Extratemp"));
        assertNull(dialog());
        assertTrue(activity.findViewById(R.id.spin).isEnabled());
    }

    @Test
    public void withoutSlotsTheOfferShowsAndItsCloseRefreshes() {
        store("slot", "0", "point", "100");
        SlotMainActivity activity = open(SlotMainActivity.class);
        click(activity, R.id.spin);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.RL_Offer).getVisibility());
        // Tapping spin with no slots opens the offer and leaves the count untouched.
        assertEquals("0", stored("slot"));

        // Values changed while the offer is open should show after it closes, so closing the offer
        // must reload the counters.
        store("slot", "4", "point", "120");
        click(activity, R.id.ImgClose);
        assertEquals(View.GONE, activity.findViewById(R.id.RL_Offer).getVisibility());
        assertEquals("Slot Left : 4", text(activity, R.id.SlotCount));
        assertEquals("120", text(activity, R.id.tvPoints));
    }

    @Test
    public void getMoreSlotsCosts50Points() {
        store("slot", "0", "point", "100");
        SlotMainActivity activity = open(SlotMainActivity.class);
        click(activity, R.id.LL_GetMoreSlot);
        assertEquals("5", stored("slot"));
        assertEquals("50", stored("point"));
        assertEquals("You Got 5 Slot", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachVideoAdShownGivesASlotAnd10Points() throws Exception {
        store("slot", "0", "point", "100", "tempPoint", "5");
        SlotMainActivity activity = open(SlotMainActivity.class);
        // Only one of the two taps is expected to have an ad shown, so the counters rise once:
        // slot 0 to 1, points 100 to 110 and tempPoint 5 to 15.
        nextAdShows();
        click(activity, R.id.llWatchVideoAds);
        click(activity, R.id.llWatchVideoAds);
        assertEquals("1", stored("slot"));
        assertEquals("110", stored("point"));
        assertEquals("15", stored("tempPoint"));
        assertEquals("110", text(activity, R.id.tvPoints));
    }

    @Test
    public void leavingBeforeTheResultLeavesTheClosedScreenAlone() {
        store("slot", "3", "point", "100");
        ActivityController<SlotMainActivity> screen = start(SlotMainActivity.class, "false");
        click(screen.get(), R.id.spin);
        screen.pause().stop().destroy();
        // 6000 ms passes both the 4500 ms payout and the dialog 1000 ms after it, yet the
        // destroyed screen must stay unchanged.
        advance(6000);
        assertFalse(screen.get().findViewById(R.id.spin).isEnabled());
        assertNull(dialog());
    }

    /** Each scroll moves by its own distance, however the one before it ended, and finishes once. */
    @Test
    public void animatorReportsEachScrollWholeAndFinishesItOnce() {
        int[] movedAndFinished = new int[2];
        ScrollAnimator animator = new ScrollAnimator(RuntimeEnvironment.getApplication(), new ScrollAnimator.ScrollListener() {
            @Override
            public void onScrolled(int diff) {
                movedAndFinished[0] += diff;
            }

            @Override
            public void onScrollFinished() {
                movedAndFinished[1]++;
            }
        });
        // If scrollTo went to an absolute position, the second call to 100 would move nothing. The
        // expected total of 200 shows that both distances are relative.
        animator.scrollTo(100, 0);
        advance(10);
        animator.scrollTo(100, 0);
        advance(10);
        assertArrayEquals(new int[] {200, 2}, movedAndFinished);

        animator.scrollTo(300, 1000);
        advance(100);
        int moved = movedAndFinished[0];
        // Interrupting the 300 px scroll after 100 ms drops its unfinished remainder and its
        // finish. The total is only what it had already moved plus 50, and just one more finish is
        // counted.
        animator.scrollTo(50, 0);
        advance(1000);
        assertArrayEquals(new int[] {moved + 50, 3}, movedAndFinished);
    }

    @Test
    public void tappingThePointsOpensTheHistory() {
        store("point", "140", "Extratemp", "75", "spintemp", "9", "scratchcardTemp", "12");
        SlotMainActivity activity = open(SlotMainActivity.class);
        click(activity, R.id.tvPoints);
        // The history screen is built from the captured intent, so the test checks both where the
        // tap leads and what that screen reads from the preset keys.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EarnHistoryActivity.class.getName(), intent.getComponent().getClassName());

        EarnHistoryActivity history = Robolectric.buildActivity(EarnHistoryActivity.class, intent).setup().get();
        assertEquals("Points: 140", text(history, R.id.tvTotalPoints));
        assertEquals("Slot Machine: 75", text(history, R.id.tvSlotPoints));
        assertEquals("Lucky Spinner: 9", text(history, R.id.tvSpinPoints));
        assertEquals("Scratch Card: 12", text(history, R.id.tvScratchPoints));
    }

    /**
     * With four items of 100 px and two in the window, a reel stopping k item heights on shows
     * item k mod 4 at the top; a stop between two items settles on the nearer one.
     */
    @Test
    public void wheelReportsTheItemAtTheTopOfTheWindow() {
        SlotWheel wheel = new SlotWheel(RuntimeEnvironment.getApplication(), null);
        List<SlotItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            items.add(() -> new View(RuntimeEnvironment.getApplication()));
        }
        wheel.setSlotItems(items);
        wheel.setNumberOfVisibleItems(2);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 100, 200);
        List<Integer> results = new ArrayList<>();
        wheel.setScrollFinishedListener(results::add);

        // Offsets add up to 8000, 16100, 24340 (snapped to 24300) and 32560 (snapped to 32600),
        // which are 80, 161, 243 and 326 items. Mod 4 these are 0, 1, 3 and 2, reported as 1, 2, 4
        // and 3.
        wheel.scroll(8000, 3500);
        advance(3600);
        wheel.scroll(8100, 3500);
        advance(3600);
        wheel.scroll(8240, 3500);
        advance(3600);
        wheel.scroll(8260, 3500);
        advance(3600);
        assertEquals(Arrays.asList(1, 2, 4, 3), results);
        // At 326 items, 326 mod 4 is 2, so child 2 is the one laid out at the top.
        assertEquals(0, wheel.getChildAt(2).getTop());
    }
}
