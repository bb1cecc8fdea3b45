/*
 * Runs a seven-day check-in screen that pays 10, 15, 20, 25, 30, 35 and then 40 points for
 * consecutive daily taps, alongside ad slots and shortcuts to three other reward screens. onCreate
 * formats today's and yesterday's dates and compares them with the stored check-in date, clears
 * the claimed-day keys after a full week or a missed day, then enables only the first unclaimed
 * day. onClick credits the tapped day, records today as the check-in date and shows a reward
 * dialog. refreshDayViews styles each slot from whether its day key exists, so it must run after
 * clearCheckIns has done its work.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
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

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.Livetvguide.andlivechat.TikTokVideoStatus.activity.main.NewVideoSplash;
import com.mellador.adharloan.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.AdManager;
import unnamed.NativeAdLoader;

/**
 * Every day slot is handled by its own copy of the same code, so a change to one slot's enabling,
 * reward or styling has to be made in all seven.
 */
public class VideoDailyCheckIn extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each day N has three views: dayNView is the tappable tile, titleNView shows while the day is
     * unclaimed, and iconNView replaces it once the day is claimed.
     */
    private ImageView icon1View;
    private TextView title1View;
    private TextView day1View;
    private TextView title2View;
    private ImageView icon2View;
    private TextView day2View;
    private TextView title3View;
    private ImageView icon3View;
    private TextView day3View;
    private TextView title4View;
    private ImageView icon4View;
    private TextView day4View;
    private TextView title5View;
    private ImageView icon5View;
    private TextView day5View;
    private TextView title6View;
    private ImageView icon6View;
    private TextView day6View;
    private TextView title7View;
    private ImageView icon7View;
    private TextView day7View;
    /**
     * Both strings are set once in onCreate with the same pattern as the stored check-in date, so
     * plain string equality decides "already checked in today" and "checked in yesterday"; onClick
     * stamps the onCreate-time value even if the screen stays open past midnight.
     */
    private String todayDate, yesterdayDate;
    /**
     * Holds this same activity and is used for resources and the dialog's context; it is assigned
     * at the start of onCreate, before anything reads it.
     */
    private Activity activity;
    FirebaseAnalytics analytics;
    /**
     * Shortcut rows that open the scratch-card, video and spin-wheel screens through an ad.
     */
    LinearLayout spinLayout,videoLayout,scratchLayout;

    /**
     * Builds the screen in a fixed order: layout, ads, view lookups, date strings, streak reset,
     * enabling of the single claimable day, shortcut listeners, and finally slot styling. The
     * styling must come after the reset, or a streak cleared on this visit would still be drawn as
     * claimed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.reward_daily_check);
        activity = VideoDailyCheckIn.this;
        analytics = FirebaseAnalytics.getInstance(this);

        AdManager.loadAds(this);
        AdManager.initAds(this);
        AppHelper.getPreferences("UserData");

        AppHelper.setupToolbar(activity, getResources().getString(R.string.dailyCheck), true);
        ImageView bannerView =  findViewById(R.id.imgAds);

        FrameLayout nativeAdContainerSmall = findViewById(R.id.NativeAdsContainer);
        new NativeAdLoader().loadNativeAd(this, nativeAdContainerSmall,bannerView);

        FrameLayout frameLayout=findViewById(R.id.ad_view);
        new NativeAdLoader().loadBannerAd(this,frameLayout);


        // The lookups must finish before any setEnabled or styling call below, because those calls
        // use these fields directly.
        day1View = findViewById(R.id.tvDay1);
        day2View = findViewById(R.id.tvDay2);
        day3View = findViewById(R.id.tvDay3);
        day4View = findViewById(R.id.tvDay4);
        day5View = findViewById(R.id.tvDay5);
        day6View = findViewById(R.id.tvDay6);
        day7View = findViewById(R.id.tvDay7);
        title1View = findViewById(R.id.tvTitle1);
        title2View= findViewById(R.id.tvTitle2);
        title3View = findViewById(R.id.tvTitle3);
        title4View= findViewById(R.id.tvTitle4);
        title5View = findViewById(R.id.tvTitle5);
        title6View = findViewById(R.id.tvTitle6);
        title7View = findViewById(R.id.tvTitle7);
        icon1View = findViewById(R.id.imgTitle1);
        icon2View = findViewById(R.id.imgTitle2);
        icon3View = findViewById(R.id.imgTitle3);
        icon4View = findViewById(R.id.imgTitle4);
        icon5View = findViewById(R.id.imgTitle5);
        icon6View = findViewById(R.id.imgTitle6);
        icon7View = findViewById(R.id.imgTitle7);


        // All seven tiles share this activity's onClick, which tells them apart by view id; a
        // disabled tile gets no click, so the enabling logic below is what limits claims to one
        // day.
        day1View.setOnClickListener(this);
        day2View.setOnClickListener(this);
        day3View.setOnClickListener(this);
        day4View.setOnClickListener(this);
        day5View.setOnClickListener(this);
        day6View.setOnClickListener(this);
        day7View.setOnClickListener(this);


        // The pattern uses the device's default locale for the month abbreviation, and it matches
        // the pattern used for yesterday so the two strings can be compared with the stored date.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        todayDate = df.format(c);

        // Calendar.add moves back one day and handles month and year rollover, so yesterday's
        // string is correct on the first day of a month as well.
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DATE, -1);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        yesterdayDate = sdf.format(time.getTime());

        // Same-day revisit: if the stored check-in date equals today, every tile is disabled and
        // nothing is reset, so reopening the screen cannot pay a second reward on the same day.
        if (AppHelper.getCheckInDate().equals(todayDate)) {

            day1View.setEnabled(false);
            day2View.setEnabled(false);
            day3View.setEnabled(false);
            day4View.setEnabled(false);
            day5View.setEnabled(false);
            day6View.setEnabled(false);
            day7View.setEnabled(false);

        } else {
            // The streak restarts after a full week or when a day was missed
            if (AppHelper.getPreferences("UserData").contains("day7")) {
                // When day7 is already stored, the week is finished, so the next day's visit
                // starts over at day 1 even if the last check-in was yesterday.
                clearCheckIns();
            } else if (!AppHelper.getCheckInDate().equals(yesterdayDate)) {
                // A stored date other than yesterday, including an older date or a value that
                // never matched, means the streak broke, so all day keys are removed. For example,
                // with days 1 to 3 claimed and the last check-in two days ago, the keys are
                // cleared and day 1 becomes the claimable tile.
                clearCheckIns();
            }

            // Only the first day not yet claimed can be tapped
            if (!AppHelper.getPreferences("UserData").contains("day1")) {
                // The chain tests day1 to day7 in order and stops at the first missing key. With
                // day1 to day3 claimed and the last check-in yesterday, the fourth branch runs and
                // only day4View is enabled and animated. Because day7 is cleared above whenever it
                // exists, one branch always matches, so this path enables exactly one tile.
                day1View.setEnabled(true);
                AppHelper.animateView(day1View);
                day2View.setEnabled(false);
                day3View.setEnabled(false);
                day4View.setEnabled(false);
                day5View.setEnabled(false);
                day6View.setEnabled(false);
                day7View.setEnabled(false);

            } else if (!AppHelper.getPreferences("UserData").contains("day2")) {
                day1View.setEnabled(false);
                day2View.setEnabled(true);
                AppHelper.animateView(day2View);
                day3View.setEnabled(false);
                day4View.setEnabled(false);
                day5View.setEnabled(false);
                day6View.setEnabled(false);
                day7View.setEnabled(false);
            } else if (!AppHelper.getPreferences("UserData").contains("day3")) {
                day1View.setEnabled(false);
                day2View.setEnabled(false);
                day3View.setEnabled(true);
                AppHelper.animateView(day3View);
                day4View.setEnabled(false);
                day5View.setEnabled(false);
                day6View.setEnabled(false);
                day7View.setEnabled(false);
            } else if (!AppHelper.getPreferences("UserData").contains("day4")) {
                day1View.setEnabled(false);
                day2View.setEnabled(false);
                day3View.setEnabled(false);
                day4View.setEnabled(true);
                AppHelper.animateView(day4View);
                day5View.setEnabled(false);
                day6View.setEnabled(false);
                day7View.setEnabled(false);

            } else if (!AppHelper.getPreferences("UserData").contains("day5")) {
                day1View.setEnabled(false);
                day2View.setEnabled(false);
                day3View.setEnabled(false);
                day4View.setEnabled(false);
                day5View.setEnabled(true);
                AppHelper.animateView(day5View);
                day6View.setEnabled(false);
                day7View.setEnabled(false);

            } else if (!AppHelper.getPreferences("UserData").contains("day6")) {
                day1View.setEnabled(false);
                day2View.setEnabled(false);
                day3View.setEnabled(false);
                day4View.setEnabled(false);
                day5View.setEnabled(false);
                day6View.setEnabled(true);
                AppHelper.animateView(day6View);
                day7View.setEnabled(false);

            } else if (!AppHelper.getPreferences("UserData").contains("day7")) {
                day1View.setEnabled(false);
                day2View.setEnabled(false);
                day3View.setEnabled(false);
                day4View.setEnabled(false);
                day5View.setEnabled(false);
                day6View.setEnabled(false);
                day7View.setEnabled(true);
                AppHelper.animateView(day7View);
            }
        }



        // These listeners have nothing to do with the streak; each one plays a click animation and
        // then hands the target activity class to AdManager.showActivityAdThen.
        scratchLayout=findViewById(R.id.scratchll);
        spinLayout =findViewById(R.id.spinll);
        videoLayout =findViewById(R.id.videoll);

        scratchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.animateClick(scratchLayout);
                AdManager.showActivityAdThen(VideoDailyCheckIn.this,EarnScratchCardActivity.class,"false");
            }
        });

        videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.animateClick(videoLayout);
                AdManager.showActivityAdThen(VideoDailyCheckIn.this, NewVideoSplash.class,"false");
            }
        });

        spinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.animateClick(spinLayout);
                AdManager.showActivityAdThen(VideoDailyCheckIn.this,EarnSpinWheelActivity.class,"false");

            }
        });

        // The styling is based only on which day keys exist after the reset above, so this call
        // must stay last in onCreate.
        refreshDayViews();
    }

    /**
     * Pays the reward for the tapped day. Each case reads the current totals, adds that day's
     * amount, stores the day key, today's date and both totals, updates the tile's look to match
     * refreshDayViews' claimed style, and opens the dialog with the same amount.
     */
    @Override
    public void onClick(View v) {
        // It starts at 0 only so it has a value on paths where no case runs; every case overwrites
        // it.
        int tempPoint=0;
        int point;
        switch (v.getId()) {

            case R.id.tvDay1:
                // Both totals are stored as strings, so they are parsed, increased and written
                // back as strings. For example, a stored point of "100" becomes "110" after day 1.
                // A stored value that is not a decimal integer makes parseInt throw here, before
                // any key is written.
                point = Integer.parseInt(AppHelper.getPoints())+10;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+10;
                // The check-in date written here is what onCreate compares against next time,
                // which blocks another claim today and lets tomorrow's visit continue the streak.
                AppHelper.putBoolean("day1", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                // The animation started in onCreate is stopped and the tile is disabled at once,
                // so a second tap during the same visit cannot add the points again.
                day1View.clearAnimation();
                day1View.setEnabled(false);
                day1View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day1View.setTextColor(activity.getResources().getColor(R.color.black));
                title1View.setVisibility(View.GONE);
                icon1View.setVisibility(View.VISIBLE);
                // The amount shown is a separate literal and must be kept equal to the number
                // added in this case.
                showRewardDialog("10");
                break;

            case R.id.tvDay2:
                point = Integer.parseInt(AppHelper.getPoints())+15;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+15;
                AppHelper.putBoolean("day2", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day2View.clearAnimation();
                day2View.setEnabled(false);
                day2View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day2View.setTextColor(activity.getResources().getColor(R.color.black));
                title2View.setVisibility(View.GONE);
                icon2View.setVisibility(View.VISIBLE);
                showRewardDialog("15");
                break;


            case  R.id.tvDay3:
                point = Integer.parseInt(AppHelper.getPoints())+20;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+20;
                AppHelper.putBoolean("day3", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day3View.clearAnimation();
                day3View.setEnabled(false);
                day3View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day3View.setTextColor(activity.getResources().getColor(R.color.black));
                title3View.setVisibility(View.GONE);
                icon3View.setVisibility(View.VISIBLE);
                showRewardDialog("20");
                break;

            case R.id.tvDay4:
                point = Integer.parseInt(AppHelper.getPoints())+25;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+25;
                AppHelper.putBoolean("day4", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day4View.clearAnimation();
                day4View.setEnabled(false);
                day4View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day4View.setTextColor(activity.getResources().getColor(R.color.black));
                title4View.setVisibility(View.GONE);
                icon4View.setVisibility(View.VISIBLE);
                showRewardDialog("25");
                break;

            case R.id.tvDay5:
                point = Integer.parseInt(AppHelper.getPoints())+30;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+30;
                AppHelper.putBoolean("day5", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day5View.clearAnimation();
                day5View.setEnabled(false);
                day5View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day5View.setTextColor(activity.getResources().getColor(R.color.black));
                title5View.setVisibility(View.GONE);
                icon5View.setVisibility(View.VISIBLE);
                showRewardDialog("30");
                break;

            case R.id.tvDay6:
                point = Integer.parseInt(AppHelper.getPoints())+35;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+35;
                AppHelper.putBoolean("day6", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day6View.clearAnimation();
                day6View.setEnabled(false);
                day6View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day6View.setTextColor(activity.getResources().getColor(R.color.black));
                title6View.setVisibility(View.GONE);
                icon6View.setVisibility(View.VISIBLE);
                showRewardDialog("35");
                break;

            case R.id.tvDay7:
                // Day 7 gives the largest amount, so a full uninterrupted week totals
                // 10+15+20+25+30+35+40 = 175 points.
                point = Integer.parseInt(AppHelper.getPoints())+40;
                tempPoint = Integer.parseInt(AppHelper.getTempPoints())+40;
                // Storing day7 makes the next day's onCreate clear all keys and restart at day 1.
                AppHelper.putBoolean("day7", true);
                AppHelper.putString("checkInDate", todayDate);
                AppHelper.putString("point", String.valueOf(point));
                AppHelper.putString("tempPoint", String.valueOf(tempPoint));
                day7View.clearAnimation();
                day7View.setEnabled(false);
                day7View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
                day7View.setTextColor(activity.getResources().getColor(R.color.black));
                title7View.setVisibility(View.GONE);
                icon7View.setVisibility(View.VISIBLE);
                showRewardDialog("40");
                break;



        }
        // This and the analytics event below run after every tile tap, whichever case handled it.
        AppHelper.setupToolbar(activity, getResources().getString(R.string.dailyCheck), true);
        Bundle params = new Bundle();
        params.putString("ButtonClick","daily_check");
        // Each claim logs one event named "DC" with ButtonClick set to "daily_check"; the day
        // number and amount are not sent.
        analytics.logEvent("DC", params);
    }

    /**
     * Removes each of the seven day keys that is present, which resets every slot to unclaimed. It
     * does not touch the stored check-in date or the point totals, and it does not restyle views,
     * so the caller has to run refreshDayViews afterwards.
     */
    public void clearCheckIns() {

        if (AppHelper.getPreferences("UserData").contains("day1")) {
            AppHelper.removeKey("day1");
        }

        if (AppHelper.getPreferences("UserData").contains("day2")) {
            AppHelper.removeKey("day2");
        }

        if (AppHelper.getPreferences("UserData").contains("day3")) {
            AppHelper.removeKey("day3");
        }

        if (AppHelper.getPreferences("UserData").contains("day4")) {
            AppHelper.removeKey("day4");
        }

        if (AppHelper.getPreferences("UserData").contains("day5")) {
            AppHelper.removeKey("day5");
        }

        if (AppHelper.getPreferences("UserData").contains("day6")) {
            AppHelper.removeKey("day6");
        }

        if (AppHelper.getPreferences("UserData").contains("day7")) {
            AppHelper.removeKey("day7");
        }
    }

    /**
     * Styles each of the seven slots from its key alone. A claimed day gets a light-gray tint,
     * black text and the icon in place of the title. An unclaimed day gets the daily tint, white
     * text and the title. It does not change enabled state; onCreate sets that separately.
     */
    public void refreshDayViews() {

        if (AppHelper.getPreferences("UserData").contains("day1")) {
            day1View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            day1View.setTextColor(activity.getResources().getColor(R.color.black));
            title1View.setVisibility(View.GONE);
            icon1View.setVisibility(View.VISIBLE);
        } else {
            // The unclaimed style is set explicitly rather than left as it is, so this method also
            // undoes the claimed look on tiles whose keys were just cleared.
            day1View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), PorterDuff.Mode.SRC_ATOP);
            day1View.setTextColor(activity.getResources().getColor(R.color.white));
            title1View.setVisibility(View.VISIBLE);
            icon1View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day2")) {
            day2View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            day2View.setTextColor(activity.getResources().getColor(R.color.black));
            title2View.setVisibility(View.GONE);
            icon2View.setVisibility(View.VISIBLE);
        } else {
            day2View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), PorterDuff.Mode.SRC_ATOP);
            day2View.setTextColor(activity.getResources().getColor(R.color.white));
            title2View.setVisibility(View.VISIBLE);
            icon2View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day3")) {
            day3View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            day3View.setTextColor(activity.getResources().getColor(R.color.black));
            title3View.setVisibility(View.GONE);
            icon3View.setVisibility(View.VISIBLE);
        } else {
            day3View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), PorterDuff.Mode.SRC_ATOP);
            day3View.setTextColor(activity.getResources().getColor(R.color.white));
            title3View.setVisibility(View.VISIBLE);
            icon3View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day4")) {
            day4View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), PorterDuff.Mode.SRC_ATOP);
            day4View.setTextColor(activity.getResources().getColor(R.color.black));
            title4View.setVisibility(View.GONE);
            icon4View.setVisibility(View.VISIBLE);
        } else {
            day4View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), PorterDuff.Mode.SRC_ATOP);
            day4View.setTextColor(activity.getResources().getColor(R.color.white));
            title4View.setVisibility(View.VISIBLE);
            icon4View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day5")) {
            day5View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day5View.setTextColor(activity.getResources().getColor(R.color.black));
            title5View.setVisibility(View.GONE);
            icon5View.setVisibility(View.VISIBLE);
        } else {
            day5View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day5View.setTextColor(activity.getResources().getColor(R.color.white));
            title5View.setVisibility(View.VISIBLE);
            icon5View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day6")) {
            day6View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day6View.setTextColor(activity.getResources().getColor(R.color.black));
            title6View.setVisibility(View.GONE);
            icon6View.setVisibility(View.VISIBLE);
        } else {
            day6View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day6View.setTextColor(activity.getResources().getColor(R.color.white));
            title6View.setVisibility(View.VISIBLE);
            icon6View.setVisibility(View.GONE);
        }

        if (AppHelper.getPreferences("UserData").contains("day7")) {
            day7View.getBackground().setColorFilter(activity.getResources().getColor(R.color.lightGray), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day7View.setTextColor(activity.getResources().getColor(R.color.black));
            title7View.setVisibility(View.GONE);
            icon7View.setVisibility(View.VISIBLE);
        } else {
            day7View.getBackground().setColorFilter(activity.getResources().getColor(R.color.daily), android.graphics.PorterDuff.Mode.SRC_ATOP);
            day7View.setTextColor(activity.getResources().getColor(R.color.white));
            title7View.setVisibility(View.VISIBLE);
            icon7View.setVisibility(View.GONE);
        }

    }


    /**
     * Shows a modal confirmation for a claim. It loads a native ad into the dialog's own container
     * and sets the message from the given amount string, which is used as-is, so "10" shows "You
     * got 10 points! Press Ok.".
     */
    public void showRewardDialog(String point) {
        final Dialog dialog = new Dialog(activity, R.style.PopupDialog);
        dialog.setContentView(R.layout.layout_dialog_spin);
        AdManager.loadAds(this);
        FrameLayout nativeAdContainerSmall = dialog.findViewById(R.id.NativeContainar);
        ImageView bannerView =  dialog.findViewById(R.id.banner_layout);

        new NativeAdLoader().loadNativeAd(this, nativeAdContainerSmall,bannerView);

        // The window background is made transparent so only the dialog layout draws, not the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close the dialog, so the Ok button is the only way out.
        dialog.setCancelable(false);
        dialog.show();

        TextView title = dialog.findViewById(R.id.tvDescription);
        Button done = dialog.findViewById(R.id.btnOk);
        title.setText("You got "+point+" points! Press Ok.");

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Ok button plays the click animation and sound before the dialog is
                // dismissed; the points were already saved in onClick, so dismissing it changes
                // nothing stored.
                AppHelper.animateClick(done);
                AppHelper.playSound(R.raw.click);
                dialog.dismiss();
            }
        });

    }

    /**
     * super.onBackPressed is not called, so whether the screen closes depends entirely on
     * AdManager.showActivityAd.
     */
    @Override
    public void onBackPressed() {
        AdManager.showActivityAd(this);
    }

}
