/*
 * Runs a lucky-wheel screen that awards points. A tap on the spin button checks the stored spin
 * count and a countdown label, then turns the wheel image with a slowing animation. When the wheel
 * stops, its resting angle is mapped to one of twelve sector values and that many points are
 * credited. All balances live as strings in AppHelper preferences: points, temporary points, spins
 * left, spin count and scratch cards by spin. Each update therefore parses a value, adjusts it,
 * writes it back, then rebuilds the toolbar and the "Spin Left" label. Other tiles go through
 * AdManager to scratch-card, video and slot screens, or credit points for a shown ad.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.MainAppController;
import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine.SlotMainActivity;
import com.mellador.adharloan.R;

import java.util.Random;

import unnamed.AdManager;
import unnamed.NativeAdLoader;

public class EarnSpinWheelActivity extends AppCompatActivity {
    /**
     * End angle of the last spin, between 7000 and 7359 after a spin. Its remainder mod 360 is
     * where the wheel visually rests, and the next spin starts from there.
     */
    private int rotationAngle = 0;
    private int startAngle = 0;
    private Activity activity;
    private Dialog spinTimerDialog; //for spin timer
    private static final Random random = new Random();
    /**
     * Held statically, so it points at the label of the most recently created instance. Spins are
     * allowed only while its text reads exactly "Time Left: 00"; this file reads that text but
     * never sets it.
     */
    public static TextView timeText;
    /**
     * Replaced by the "firstTimeLogin" extra when extras exist. When it equals "true", the win
     * dialog's button reads "Next".
     */
    private String isFirstTimeLogin = "false";
    LinearLayout watchVideosLayout,scratchCardLayout,extraCoinLayout;
    private Dialog adLoadDialog;
    public static LinearLayout watchVideoAdsLayout;

    private TextView spinLeftText;
    private ImageView luckyWheel, spinButton;
    private Dialog outOfSpinDialog;
    public static TextView watchVideoAdText;

    //12 sectors in lucky spin wheel
    private static final String sectorslabels[] = new String[]{"02", "03", "04", "05", "06","07", "08", "09", "10", "11","12", "01"};
    /**
     * Adds points to both the "point" and "tempPoint" values, each stored as a decimal string,
     * then rebuilds the toolbar. Both strings must parse as integers or parseInt throws. For
     * example, point "100", tempPoint "20" and points 80 give "180" and "100".
     */
    public void addPoints(int points) {
        int tempPoint = Integer.parseInt(AppHelper.getTempPoints());

        tempPoint += points;

        AppHelper.putString("point", String.valueOf(Integer.parseInt(AppHelper.getPoints()) + points));
        AppHelper.putString("tempPoint", String.valueOf(tempPoint));
        AppHelper.setupToolbar(activity, getResources().getString(R.string.luckySpinner), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.class_earn_spin_wheel);
        activity = this;
        AdManager.showFailAd(this);
        AdManager.showAd(this);

        FrameLayout frameLayout = findViewById(R.id.ad_view);
        new NativeAdLoader().loadBannerAd(this, frameLayout);

        //retrieve data from local
        AppHelper.getPreferences("UserData");
        AppHelper.setupToolbar(activity, getResources().getString(R.string.luckySpinner), true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFirstTimeLogin = bundle.getString("firstTimeLogin");
        }

        spinLeftText = findViewById(R.id.tvSpin);
        timeText = findViewById(R.id.tvTime);

        extraCoinLayout = findViewById(R.id.llextracoin);
        watchVideosLayout = findViewById(R.id.llwatchvideos);
        scratchCardLayout = findViewById(R.id.llscratchcard);
        watchVideoAdsLayout = findViewById(R.id.llWatchVideoAds);
        watchVideoAdText = findViewById(R.id.tvWatchVideoAd);

        watchVideoAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.animateClick(watchVideoAdsLayout);
                AppHelper.playSound(R.raw.click);
                // Each ad shown adds 80 points; a tap that shows none adds nothing.
                if (AdManager.showAd(EarnSpinWheelActivity.this)) {
                    MainAppController.getRewardSound().start();
                    addPoints(80);
                }
            }
        });

        //for scratch
        scratchCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.playSound(R.raw.click);
                AppHelper.animateClick(scratchCardLayout);
                // Navigation goes through AdManager with the target activity class and a "false"
                // flag; the video and slot tiles follow the same pattern.
                AdManager.showActivityAdThen(EarnSpinWheelActivity.this , EarnScratchCardActivity.class , "false");
            }
        });

        //for watchVideo
        watchVideosLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.playSound(R.raw.click);
                AppHelper.animateClick(watchVideosLayout);
                AdManager.showActivityAdThen(EarnSpinWheelActivity.this , NewVideoSplash.class, "false");
            }
        });

        //for extra coin
        extraCoinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.animateClick(extraCoinLayout);
                AdManager.showActivityAdThen(EarnSpinWheelActivity.this , SlotMainActivity.class, "false");
            }
        });

        luckyWheel = findViewById(R.id.imgLuckyWheel);
        spinButton = findViewById(R.id.imgSpinButton);

        // The label shows the stored count. The colour check compares strings, so only the exact
        // text "0" gives the red background, and anything else gets light gray.
        spinLeftText.setText("Spin Left: " + AppHelper.getSpinLeft());
        AppHelper.animateView(spinButton);
        if (AppHelper.getSpinLeft().equals("0")) {
            spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.red), Mode.SRC_ATOP);
            spinLeftText.setTextColor(getResources().getColor(R.color.black));
        } else {
            spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), Mode.SRC_ATOP);
            spinLeftText.setTextColor(getResources().getColor(R.color.black));
        }

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled only while this handler runs; each branch re-enables it before
                // returning, while the rotation keeps running afterwards.
                spinButton.setEnabled(false);
                // With no spins left, an error sound plays and one of two dialogs opens, depending
                // on whether the countdown label has reached "Time Left: 00".
                if (Integer.parseInt(AppHelper.getSpinLeft()) == 0) {  //spin left
                    AppHelper.playSound(R.raw.error);
                    // Countdown finished but no spins left: offer the out-of-spin dialog, whose
                    // Watch button refills the balance.
                    if (timeText.getText().toString().matches("Time Left: 00")) {
                        outOfSpinDialog = new Dialog(activity, R.style.PopupDialog);
                        outOfSpinDialog.setContentView(R.layout.layout_dialog_out_of_spin);
                        outOfSpinDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        outOfSpinDialog.show();

                        Button watch = outOfSpinDialog.findViewById(R.id.btnWatch);
                        Button later = outOfSpinDialog.findViewById(R.id.btnLetter);

                        watch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppHelper.animateClick(watch);
                                adLoadDialog = new Dialog(activity);
                                adLoadDialog.setContentView(R.layout.layout_dialog_ad_load);
                                adLoadDialog.setCancelable(false);
                                adLoadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                Glide.with(activity).load(R.drawable.ic_loading_gif_transparant).apply(new RequestOptions().f()).into(adLoadDialog.findViewById(R.id.imgLoading));
                                adLoadDialog.show();

                                // Sets both spins left and spin count to "10" and closes the
                                // loading and out-of-spin dialogs in the same handler, so the
                                // loading dialog is visible only until this returns. The label is
                                // then rewritten from the new stored value in the light-gray
                                // style.
                                AppHelper.putString("spin", "10");
                                AppHelper.putString("spinCount", "10");
                                adLoadDialog.dismiss();
                                outOfSpinDialog.dismiss();
                                spinLeftText.setText("Spin Left: " + AppHelper.getSpinLeft());
                                spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), Mode.SRC_ATOP);
                                spinLeftText.setTextColor(getResources().getColor(R.color.black));
                            }
                        });

                        later.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppHelper.animateClick(later);
                                outOfSpinDialog.dismiss();

                            }
                        });

                    } else {
                        // Countdown still running: show the timer dialog with a fixed wait message
                        // and an OK button that only closes it.
                        spinTimerDialog = new Dialog(activity, R.style.PopupDialog);
                        spinTimerDialog.setContentView(R.layout.layout_dialog_spin_timer);
                        spinTimerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        spinTimerDialog.show();
                        Button ok = spinTimerDialog.findViewById(R.id.btnOk);
                        TextView description = spinTimerDialog.findViewById(R.id.tvDescription);
                        description.setText("Please wait until 30 seconds to finish.");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                spinTimerDialog.dismiss();
                            }
                        });
                    }
                    spinButton.setEnabled(true);
                } else {
                    AppHelper.animateClick(spinButton);
                    if (timeText.getText().toString().matches("Time Left: 00")) {
                        // Starts from where the previous spin left the wheel, so it does not jump
                        // back to zero before turning. For example, a last rotationAngle of 7123
                        // gives 7123 % 360 = 283 degrees.
                        startAngle = rotationAngle % 360;
                        // The target is at least 7000 degrees, about 19 full turns, plus a random
                        // 0 to 359. The resting position, and with it the prize, is decided here
                        // rather than when the animation ends.
                        rotationAngle = random.nextInt(360) + 7000;
                        // Both pivots are 0.5 relative to the view itself, so the image turns
                        // about its centre.
                        RotateAnimation animation = new RotateAnimation(startAngle, rotationAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        animation.setDuration(7000);
                        // Keeps the wheel at its final angle after the animation; without it the
                        // view would snap back to its layout angle, out of step with startAngle.
                        animation.setFillAfter(true);
                        animation.setInterpolator(new DecelerateInterpolator());
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            public void onAnimationStart(Animation animation) {
                                AppHelper.playSound(R.raw.spin_wheel);
                            }

                            public void onAnimationEnd(Animation animation) {
                                int sector = 1;
                                try {
                                    // The pointer angle is 360 minus the resting angle, which
                                    // gives 1 to 360. Worked example: 7123 % 360 = 283, so the
                                    // degree is 77, which falls in index 2 ("04") and pays 4
                                    // points. Angles 1 to 14 match no range, so getSectorValue
                                    // returns null, parseInt throws NumberFormatException, and the
                                    // catch pays 1, the same as the "01" sector.
                                    sector = Integer.parseInt(getSectorValue(360 - rotationAngle % 360));
                                } catch (NumberFormatException e) {
                                    sector = 1;
                                }
                                // Every balance is read before any write, so all new values come
                                // from the pre-spin state. Spins left and scratch-by-spin each
                                // drop by one, spin count rises by one, and the sector value is
                                // added to point, tempPoint and spintemp.
                                int tempPoint = Integer.parseInt(AppHelper.getTempPoints()) + sector;
                                int spinCount = Integer.parseInt(AppHelper.getSpinCount()) + 1;
                                int spinLeft = Integer.parseInt(AppHelper.getSpinLeft());
                                int scratchCardLeft = Integer.parseInt(AppHelper.getScratchBySpin()) - 1;

                                AppHelper.putString("point", String.valueOf(Integer.parseInt(AppHelper.getPoints()) + sector));
                                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                                AppHelper.putString("spin", String.valueOf(spinLeft - 1));
                                // "spintemp" must already hold an integer string, or parseInt
                                // throws here and the remaining writes are skipped.
                                AppHelper.putString("spintemp", "" + (Integer.parseInt(AppHelper.getString("spintemp")) + sector));
                                AppHelper.putString("spinCount", String.valueOf(spinCount));
                                AppHelper.putString("scratchBySpin", String.valueOf(scratchCardLeft));
                                AppHelper.setupToolbar(activity, getResources().getString(R.string.luckySpinner), true);

                                spinLeftText.setText("Spin Left: " + AppHelper.getSpinLeft());

                                // Only the change to red is handled here; a non-zero count keeps
                                // whatever filter the label already has.
                                if (AppHelper.getSpinLeft().equals("0")) {
                                    spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.red), Mode.SRC_ATOP);
                                    spinLeftText.setTextColor(getResources().getColor(R.color.black));
                                }

                                AppHelper.playSound(R.raw.dialog);
                                // Result dialog: it cannot be cancelled, so only its OK button
                                // closes it. A native ad is loaded into its container before it is
                                // shown.
                                Dialog dialog = new Dialog(activity, R.style.PopupDialog);
                                dialog.setContentView(R.layout.layout_dialog_spin_new);
                                //native
                                FrameLayout frameLayout = dialog.findViewById(R.id.NativeContainar);
                                ImageView bannerLayout = dialog.findViewById(R.id.banner_layout);
                                new NativeAdLoader().loadNativeAd(EarnSpinWheelActivity.this, frameLayout, bannerLayout);

                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setCancelable(false);
                                dialog.show();
                                TextView description = dialog.findViewById(R.id.tvDescription);
                                Button ok = dialog.findViewById(R.id.btnOk);

                                if (isFirstTimeLogin.equals("true")) {
                                    ok.setText("Next");
                                }

                                // Read after the decrement above, so the scratch-card message
                                // appears on the spin that takes the counter from "1" to "0". Any
                                // other value, including negatives, shows the plain points
                                // message.
                                if (AppHelper.getScratchBySpin().equals("0")) {
                                    description.setText("You won " + sector + " points, and get 1 scratch card!");
                                } else {
                                    description.setText("You won " + sector + " points!");
                                }

                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        AppHelper.playSound(R.raw.click);
                                        AppHelper.animateClick(ok);
                                        dialog.dismiss();

                                    }
                                });
                                // The win sound starts after the dialog is built and shown, so it
                                // plays over the open result dialog.
                                MainAppController.getWinSound().start();

                            }

                            public void onAnimationRepeat(Animation animation) {

                            }
                        });

                        luckyWheel.startAnimation(animation);

                    } else {
                        // Spins remain but the countdown has not reached "Time Left: 00": error
                        // sound plus the timer dialog, this time with a native ad loaded into it.
                        AppHelper.playSound(R.raw.error);

                        spinTimerDialog = new Dialog(activity, R.style.PopupDialog);
                        spinTimerDialog.setContentView(R.layout.layout_dialog_spin_timer);
                        //native
                        FrameLayout frameLayout = spinTimerDialog.findViewById(R.id.NativeContainar);
                        ImageView bannerLayout = spinTimerDialog.findViewById(R.id.banner_layout);
                        new NativeAdLoader().loadNativeAd(EarnSpinWheelActivity.this, frameLayout, bannerLayout);

                        spinTimerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        spinTimerDialog.show();
                        Button ok = spinTimerDialog.findViewById(R.id.btnOk);
                        TextView description = spinTimerDialog.findViewById(R.id.tvDescription);
                        description.setText("Please wait until 30 seconds to finish.");
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppHelper.playSound(R.raw.click);

                                spinTimerDialog.dismiss();
                            }
                        });

                    }

                    spinButton.setEnabled(true);
                }
                // Restarts the button's attention animation after every tap, whichever branch ran.
                AppHelper.animateView(spinButton);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the colouring from the stored spin count each time the activity resumes. In
        // the zero case the text is white here, while onCreate uses black.
        if (AppHelper.getSpinLeft().equals("0")) {
            spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.red), Mode.SRC_ATOP);
            spinLeftText.setTextColor(getResources().getColor(R.color.white));
        } else {
            spinLeftText.getBackground().setColorFilter(getResources().getColor(R.color.lightGray), Mode.SRC_ATOP);
            spinLeftText.setTextColor(getResources().getColor(R.color.black));
        }
    }

    // Maps the wheel's resting angle to a sector label; each sector spans 30 degrees starting at 15.
    private String getSectorValue(int degree) {
        // Linear scan over the 12 labels. Index i covers from (2i+1)*15 inclusive to (2i+3)*15
        // exclusive, so index 0 ("02") spans 15 to 44 and index 11 ("01") spans 345 to 374, which
        // includes 360. It stops at the first match and returns null for degrees below 15.
        String sector = null;
        int i = 0;
        do {
            if (degree >= ((i * 2) + 1) * 15 && degree < ((i * 2) + 3) * 15) {
                try {
                    sector = sectorslabels[i];
                } catch (Exception e) {
                    System.out.println("HHH..." + e.toString());
                }
            }
            i++;
            if (sector != null) {
                break;
            }
        } while (i < sectorslabels.length);
        return sector;
    }


    @Override
    public void onBackPressed() {
        // Back presses go to AdManager.showActivityAd and super is not called, so whether the
        // screen closes depends on that call.
        AdManager.showActivityAd(this);
    }
}
