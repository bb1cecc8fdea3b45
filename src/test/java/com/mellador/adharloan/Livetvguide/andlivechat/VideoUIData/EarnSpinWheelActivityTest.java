/*
 * Robolectric tests of the spin-wheel screen, using the Screens helpers to seed "UserData"
 * counters, press the spin button and move the main looper's clock. A spin pays only after about
 * seven seconds: at 6900 ms nothing is stored yet, and by 7100 ms the result dialog and the
 * updated counters are in place. Other tests cover a running countdown that blocks the spin, the
 * out-of-spins dialog with its watch and later buttons, points per shown ad, and the entry
 * buttons.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import static com.mellador.adharloan.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EarnSpinWheelActivityTest {

    @Test
    public void spinPaysTheSectorAfterSevenSeconds() {
        // One spin left, so the spin ends at "0" spins with a red label; scratchBySpin "1" is used
        // up by the spin.
        store("spin", "1", "spinCount", "4", "scratchBySpin", "1", "point", "100", "tempPoint", "10", "spintemp", "3");
        EarnSpinWheelActivity activity = open(EarnSpinWheelActivity.class);
        click(activity, R.id.imgSpinButton);
        // Just before the pay-out is due, point is still "100" and no dialog has been shown.
        advance(6900);
        assertEquals("100", stored("point"));
        assertNull(dialog());

        advance(200);
        String said = text(dialog(), R.id.tvDescription);
        assertTrue(said, said.matches("You won \\d+ points, and get 1 scratch card!"));
        // The reward is the third word of the message, so "You won 9 points, ..." gives 9; it is
        // expected to be 1 to 12 and is added to point, tempPoint and spintemp.
        int won = Integer.parseInt(said.split(" ")[2]);
        assertTrue(won >= 1 && won <= 12);
        assertEquals("" + (100 + won), stored("point"));
        assertEquals("" + (10 + won), stored("tempPoint"));
        assertEquals("" + (3 + won), stored("spintemp"));
        assertEquals("0", stored("spin"));
        assertEquals("5", stored("spinCount"));
        assertEquals("0", stored("scratchBySpin"));
        assertEquals("Spin Left: 0", text(activity, R.id.tvSpin));
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.red), PorterDuff.Mode.SRC_ATOP),
                activity.findViewById(R.id.tvSpin).getBackground().getColorFilter());
        // The action bar subtitle shows the new total, e.g. "Points: 109" after winning 9.
        assertEquals("Points: " + (100 + won), activity.getActionBar().getSubtitle().toString());

        dialog().findViewById(R.id.btnOk).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aRunningTimerShowsTheWaitDialogInstead() {
        store("spin", "3", "point", "100");
        EarnSpinWheelActivity activity = open(EarnSpinWheelActivity.class);
        // timeText is a static view of the activity; with a countdown text in it, the spin shows
        // the wait dialog, and spin and point stay unchanged even after the spin time has passed.
        EarnSpinWheelActivity.timeText.setText("Time Left: 12");
        click(activity, R.id.imgSpinButton);
        advance(7500);
        assertEquals("Please wait until 30 seconds to finish.", text(dialog(), R.id.tvDescription));
        assertEquals("3", stored("spin"));
        assertEquals("100", stored("point"));
    }

    @Test
    public void outOfSpinsWatchGivesTenSpins() {
        store("spin", "0");
        EarnSpinWheelActivity activity = open(EarnSpinWheelActivity.class);
        click(activity, R.id.imgSpinButton);
        Dialog outOfSpin = dialog();
        // Watch sets both spin and spinCount to "10", closes this dialog and shows a loading
        // dialog, taken as the last dialog shown, whose image is the loading gif.
        outOfSpin.findViewById(R.id.btnWatch).performClick();

        assertEquals("10", stored("spin"));
        assertEquals("10", stored("spinCount"));
        assertEquals("Spin Left: 10", text(activity, R.id.tvSpin));
        assertFalse(outOfSpin.isShowing());
        Dialog loading = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        ImageView image = loading.findViewById(R.id.imgLoading);
        assertEquals(R.drawable.ic_loading_gif_transparant, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void outOfSpinsLaterClosesTheDialog() {
        store("spin", "0");
        EarnSpinWheelActivity activity = open(EarnSpinWheelActivity.class);
        click(activity, R.id.imgSpinButton);
        // Later closes the dialog and leaves the spin count at zero.
        dialog().findViewById(R.id.btnLetter).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("0", stored("spin"));
    }

    @Test
    public void eachVideoAdShownGives80Points() throws Exception {
        store("point", "100", "tempPoint", "10");
        EarnSpinWheelActivity activity = open(EarnSpinWheelActivity.class);
        // Only the first of the two clicks finds an ad and only it pays: 100 plus 80 gives "180",
        // and tempPoint goes from 10 to 90.
        nextAdShows();
        click(activity, R.id.llWatchVideoAds);
        click(activity, R.id.llWatchVideoAds);
        assertEquals("180", stored("point"));
        assertEquals("90", stored("tempPoint"));
        assertEquals("Points: 180", activity.getActionBar().getSubtitle().toString());
    }

    @Test
    public void entriesOpenTheirScreensAndBackCloses() {
        assertEntriesOpenAndBackCloses(open(EarnSpinWheelActivity.class), new int[] {R.id.llscratchcard, R.id.llwatchvideos, R.id.llextracoin},
                EarnScratchCardActivity.class, NewVideoSplash.class, SlotMainActivity.class);
    }
}
