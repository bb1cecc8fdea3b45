/*
 * Home screen with four buttons, each opening one earning game through
 * AdManager.showActivityAdThen with the target activity class and the string "false". The
 * action-bar title and points subtitle are set in onResume rather than onCreate. That way the
 * balance shown is refreshed every time the player comes back from a game.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.R;

import unnamed.AdManager;

/**
 * The home board: one entry for each way to earn points.
 */
public class VideoBoardNewActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_board);
        AdManager.initAds(this);
        // Selects the user data file before onResume reads the points through AppHelper.
        AppHelper.getPreferences("UserData");

        findViewById(R.id.btnDailyCheck).setOnClickListener(this);
        findViewById(R.id.btnLuckySpinner).setOnClickListener(this);
        findViewById(R.id.btnScratchCard).setOnClickListener(this);
        findViewById(R.id.btnSlotMachine).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.setupToolbar(this, getResources().getString(R.string.app_name), false);
    }

    @Override
    public void onClick(View v) {
        // Only these four ids get this listener in onCreate. Any other id falls through the switch
        // and does nothing.
        switch (v.getId()) {
            case R.id.btnDailyCheck:
                AdManager.showActivityAdThen(this, VideoDailyCheckIn.class, "false");
                break;
            case R.id.btnLuckySpinner:
                AdManager.showActivityAdThen(this, EarnSpinWheelActivity.class, "false");
                break;
            case R.id.btnScratchCard:
                AdManager.showActivityAdThen(this, EarnScratchCardActivity.class, "false");
                break;
            case R.id.btnSlotMachine:
                AdManager.showActivityAdThen(this, SlotMainActivity.class, "false");
                break;
        }
    }
}
