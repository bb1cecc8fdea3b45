/*
 * Screen that shows the current points total and the per-game point tallies, each read once from
 * the user data preferences when the screen is created.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.R;

/**
 * The points balance and what each game has paid so far.
 */
public class EarnHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_history);
        // Opening "UserData" first makes every later AppHelper read in this screen use that file,
        // because AppHelper reads whichever file was opened last.
        AppHelper.getPreferences("UserData");
        AppHelper.setupToolbar(this, getResources().getString(R.string.history), true);

        ((TextView) findViewById(R.id.tvTotalPoints)).setText("Points: " + AppHelper.getPoints());
        ((TextView) findViewById(R.id.tvSpinPoints)).setText(getResources().getString(R.string.luckySpinner) + ": " + AppHelper.getString("spintemp"));
        ((TextView) findViewById(R.id.tvScratchPoints)).setText(getResources().getString(R.string.scratchCard) + ": " + AppHelper.getString("scratchcardTemp"));
        ((TextView) findViewById(R.id.tvSlotPoints)).setText(getResources().getString(R.string.slotMachine) + ": " + AppHelper.getString("Extratemp"));
    }
}
