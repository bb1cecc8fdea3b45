/*
 * Runs a scratch-card reward screen that keeps its counters as decimal strings through AppHelper.
 * onCreate picks a random reward, shows it under the card and wires the card listener. Once the
 * card is scratched past the threshold, that listener adds the reward to the stored points, raises
 * the scratch count, lowers the scratches left and shows a dialog. Closing the dialog resets the
 * card, calls onResume to choose between the card and the watch-video message, and picks the next
 * reward. Three tiles open other screens through AdManager.showActivityAdThen.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.MainAppController;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.ScratchCard;
import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.R;

import java.util.Random;

import unnamed.AdManager;
import unnamed.NativeAdLoader;

public class EarnScratchCardActivity extends AppCompatActivity {

    /**
     * The scratch listener reaches the card through this static field rather than through its own
     * parameter; onCreate assigns it, so it refers to the card of the latest created instance.
     */
    public static ScratchCard scratchCard;
    public static TextView timeScratchText;
    public static TextView watchVideoText;
    public static LinearLayout watchVideoLayout;
    private TextView pointsText;
    private TextView scratchText;
    public static LinearLayout messageLayout;
    public static TextView messageText;
    public static Button watchButton;
    /**
     * Reward for the current card as a decimal string; it is parsed and added to several counters
     * on reveal, and replaced only after the dialog's OK button is pressed.
     */
    private String wonPoints;
    /**
     * Stays "false" unless the launching intent carries extras, in which case it takes the value
     * under the "firstTimeLogin" key; "true" relabels the dialog button and sends the user on to
     * VideoBoardNewActivity.
     */
    private String firstTimeLogin = "false";
    private Activity activity;
    LinearLayout extraLayout;
    LinearLayout videoLayout;
    LinearLayout spinLayout;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_earn_scratch_card);
        activity = this;

        AdManager.loadAds(this);
        AdManager.showAd(this);
        FrameLayout adContainer = findViewById(R.id.ad_view);
        new NativeAdLoader().loadBannerAd(this, adContainer);
        AppHelper.getPreferences("UserData");
        AppHelper.setupToolbar(activity, getResources().getString(R.string.scratchCard), true);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            firstTimeLogin = extras.getString("firstTimeLogin");
        }
        scratchCard = findViewById(R.id.scratchCard);
        pointsText = findViewById(R.id.tvPoints);
        scratchText = findViewById(R.id.tvScratch);
        timeScratchText = findViewById(R.id.tvTimeScratch);
        watchVideoLayout = findViewById(R.id.llWatchVideo);
        watchVideoText = findViewById(R.id.tvWatchVideo);
        messageLayout = findViewById(R.id.llMessage);
        messageText = findViewById(R.id.tvMessage);
        watchButton = findViewById(R.id.btnWatch);
        spinLayout=findViewById(R.id.spiin);
        videoLayout=findViewById(R.id.viideo);
        extraLayout=findViewById(R.id.extraa);


        // Each of the three tiles plays the click sound, animates itself and opens another screen
        // through AdManager.showActivityAdThen.
        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.animateClick(spinLayout);
                AppHelper.playSound(R.raw.click);
                AdManager.showActivityAdThen(EarnScratchCardActivity.this, EarnSpinWheelActivity.class, "false");

            }
        });
        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.playSound(R.raw.click);
                AppHelper.animateClick(videoLayout);
                AdManager.showActivityAdThen(EarnScratchCardActivity.this, NewVideoSplash.class, "false");

            }
        });
        extraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.playSound(R.raw.click);
                AppHelper.animateClick(extraLayout);
                AdManager.showActivityAdThen(EarnScratchCardActivity.this, SlotMainActivity.class, "false");

            }
        });
        // The stored count is compared as text, so only exactly "0" hides the card; any other
        // value, such as "3", shows the card with the label in light gray and black text.
        if (AppHelper.getScratchLeft().equals("0")) {
            messageLayout.setVisibility(View.VISIBLE);
            messageText.setText("You have 0 scratch left, Please watch video to get more scratch.");
            watchButton.setVisibility(View.VISIBLE);
            scratchCard.setVisibility(View.GONE);

            scratchText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            scratchText.setTextColor(getResources().getColor(R.color.white));
        } else {
            messageLayout.setVisibility(View.GONE);
            scratchCard.setVisibility(View.VISIBLE);
            scratchText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            scratchText.setTextColor(getResources().getColor(R.color.black));
        }
        // Sets the stored scratch count to "10" and swaps the message for the card directly,
        // updating the label itself instead of going through onResume.
        watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.putString("scratch", "10");
                scratchText.setText("Scratch Left: " + AppHelper.getScratchLeft());
                scratchText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                scratchText.setTextColor(getResources().getColor(R.color.black));
                messageLayout.setVisibility(View.GONE);
                scratchCard.setVisibility(View.VISIBLE);
            }
        });
        watchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.playSound(R.raw.click);
                boolean shown = AdManager.showAd(EarnScratchCardActivity.this);
                AppHelper.animateClick(watchVideoLayout);
                // Each ad shown adds 50 to the stored points. For example, 100 becomes "150".
                if (shown) {
                    MainAppController.getRewardSound().start();
                    AppHelper.putString("point", String.valueOf(Integer.parseInt(AppHelper.getPoints()) + 50));
                }
            }
        });

        scratchCard.setScratchDrawable(getResources().getDrawable(R.drawable.ic_scratch_main));
        // The reward is fixed before any scratching starts, and pointsText under the card shows it.
        wonPoints = pickRandomPoints();
        // Must run after the views are found, as must pickRandomPoints, which writes to
        // pointsText.
        scratchText.setText("Scratch Left: " + AppHelper.getScratchLeft());
        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratch(ScratchCard scratchCard, float visibility) {
                // The reward is revealed once more than 20% of the card is scratched.
                if (visibility > 0.2) {
                    try {
                        EarnScratchCardActivity.scratchCard.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);

                        // All counters are read before any is written, then each is stored back as
                        // a string. For example, with point "100", scratch "3" and a reward of
                        // "7", point becomes "107", scratch becomes "2" and scratchCount rises by
                        // one.
                        int tempPoint = Integer.parseInt(AppHelper.getTempPoints()) + Integer.parseInt(wonPoints);
                        int scratchCount = Integer.parseInt(AppHelper.getScratchCount());
                        scratchCount++;
                        int scratchLeft = Integer.parseInt(AppHelper.getScratchLeft());
                        scratchLeft--;

                        AppHelper.putString("point", String.valueOf(Integer.parseInt(AppHelper.getPoints()) + Integer.parseInt(wonPoints)));
                        AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                        AppHelper.putString("scratchCount", String.valueOf(scratchCount));
                        AppHelper.putString("scratch", String.valueOf(scratchLeft));
                        // A separate running total for scratch-card rewards, which grows by the
                        // same amount as the points.
                        AppHelper.putString("scratchcardTemp", String.valueOf(Integer.parseInt(AppHelper.getString("scratchcardTemp")) + Integer.parseInt(wonPoints)));
                        scratchText.setText("Scratch Left: " + AppHelper.getScratchLeft());
                        // The toolbar is set up again after the stored points have changed.
                        AppHelper.setupToolbar(activity, getResources().getString(R.string.scratchCard), true);
                        // Only the label colour changes here; the zero-scratch message appears
                        // when the OK handler calls onResume.
                        if (AppHelper.getScratchLeft().equals("0")) {
                            scratchText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
                            scratchText.setTextColor(getResources().getColor(R.color.white));
                        }


                        AppHelper.playSound(R.raw.dialog);

                        // The dialog cannot be cancelled, so its OK button is the only way to
                        // close it and move on to the next card.
                        final Dialog dialog = new Dialog(activity, R.style.PopupDialog);
                        dialog.setContentView(R.layout.layout_dialog_spin_new);
                        AdManager.loadAds(EarnScratchCardActivity.this);
                        FrameLayout nativeContainer = dialog.findViewById(R.id.NativeContainar);
                        ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
                        new NativeAdLoader().loadNativeAd(EarnScratchCardActivity.this, nativeContainer, bannerLayout);

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        TextView descriptionText = dialog.findViewById(R.id.tvDescription);
                        final Button okButton = dialog.findViewById(R.id.btnOk);
                        // With "true", the dialog button reads "Next" instead of its layout text.
                        if (firstTimeLogin.equals("true")) {
                            okButton.setText("Next");
                        }

                        descriptionText.setText("You won " + wonPoints + " points!");
                        okButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    AppHelper.animateClick(okButton);
                                    dialog.dismiss();
                                    // The card is covered again before onResume decides whether it
                                    // should stay visible.
                                    scratchCard.reset();
                                    // Shows the covered card again, or the watch message when no
                                    // scratch is left.
                                    onResume();
                                    // Runs after onResume, so a new reward is shown under the card
                                    // even when the zero-scratch message hides it.
                                    wonPoints = pickRandomPoints();
                                    if (firstTimeLogin.equals("true")) {
                                        Intent intent = new Intent(activity, VideoBoardNewActivity.class);
                                        // CLEAR_TOP finishes any activities above an existing
                                        // VideoBoardNewActivity in the task instead of adding a
                                        // second copy.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });

                        // The win sound starts after the dialog is shown and its button is wired.
                        MainAppController.getWinSound().start();

                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppHelper.getScratchLeft().equals("0")) {
            messageLayout.setVisibility(View.VISIBLE);
            messageText.setText("You have 0 scratch left, Please watch video to get more scratch.");
            watchButton.setVisibility(View.VISIBLE);
            scratchCard.setVisibility(View.GONE);

            scratchText.getBackground().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.SRC_ATOP);
            scratchText.setTextColor(getResources().getColor(R.color.white));
        } else {
            messageLayout.setVisibility(View.GONE);
            scratchCard.setVisibility(View.VISIBLE);
            scratchText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            scratchText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    // Picks a reward of 1 to 20 points and shows it.
    private String pickRandomPoints() {
        // nextInt(20) returns 0 to 19, so adding 1 shifts the range; a draw of 19 gives "20".
        String wonPoint = String.valueOf(new Random().nextInt(20) + 1);
        pointsText.setText(wonPoint + " Pt");
        return wonPoint;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so leaving the screen depends on
        // AdManager.showActivityAd.
        AdManager.showActivityAd(this);
    }
}
