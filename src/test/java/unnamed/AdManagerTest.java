/*
 * Robolectric tests of how the board screen opens the games, and of how a screen looks when no ad
 * loads. A helper stores the primary ad flag in "AdSettings", opens the board and clicks each
 * entry. It checks the intent each entry started, then builds that game from the same intent and
 * checks that its back press finishes it. The two flag tests run the helper with "Yes" and with
 * "yes" and expect the same results.
 */
package unnamed;

import static com.mellador.adharloan.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.EarnScratchCardActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.EarnSpinWheelActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.VideoBoardNewActivity;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.VideoDailyCheckIn;
import com.mellador.adharloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * With the primary ad flag stored as flag, each entry of the board opens its game with
     * "firstTimeLogin" "false", the game starts, and its back press closes it.
     */
    private static void boardEntriesOpenTheGamesAndBackCloses(String flag) {
        // commit is synchronous, so the flag is stored before the board reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AdSettings", Context.MODE_PRIVATE)
                .edit().putString("primaryAdFlag", flag).commit();
        VideoBoardNewActivity board = open(VideoBoardNewActivity.class);
        int[] entries = {R.id.btnDailyCheck, R.id.btnLuckySpinner, R.id.btnScratchCard, R.id.btnSlotMachine};
        Class<?>[] games = {VideoDailyCheckIn.class, EarnSpinWheelActivity.class, EarnScratchCardActivity.class, SlotMainActivity.class};
        // entries and games line up by index.
        for (int i = 0; i < entries.length; i++) {
            click(board, entries[i]);
            Intent intent = shadowOf(board).getNextStartedActivity();
            assertEquals(games[i].getName(), intent.getComponent().getClassName());
            assertEquals("false", intent.getStringExtra("firstTimeLogin"));

            // Building the game from the intent the board sent checks that the game starts with
            // exactly what the board passes.
            Activity game = Robolectric.buildActivity(games[i].asSubclass(Activity.class), intent).setup().get();
            game.onBackPressed();
            assertTrue(game.isFinishing());
        }
        // The board stays open while the games open and close.
        assertFalse(board.isFinishing());
    }

    @Test
    public void withThePrimaryFlagEntriesOpenAndBackCloses() {
        boardEntriesOpenTheGamesAndBackCloses("Yes");
    }

    @Test
    public void withAnyOtherFlagEntriesOpenAndBackCloses() {
        boardEntriesOpenTheGamesAndBackCloses("yes");
    }

    @Test
    public void withoutAnAdTheDialogHidesItsContainerAndKeepsTheBanner() {
        VideoDailyCheckIn activity = open(VideoDailyCheckIn.class);
        // With no ad loaded, the screen's ad view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        // Claiming day 1 shows the reward dialog; its ad container is hidden while its banner
        // layout is visible and shown on screen, meaning every parent is visible too.
        click(activity, R.id.tvDay1);
        Dialog dialog = dialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.NativeContainar).getVisibility());
        View banner = dialog.findViewById(R.id.banner_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isShown());
    }
}
