/*
 * Runs a three-reel slot screen that spends one stored slot per spin and pays points into stored
 * counters. A spin click scrolls each SlotWheel by a random distance for spinTime, and each
 * wheel's finish listener records its final position in result1 to result3. A message sent 4500 ms
 * after the click reads those results in resultHandler, credits points for a three-way or adjacent
 * pair match, schedules the win dialog and re-enables the button. Slot and point balances are
 * strings kept through AppHelper, parsed and rewritten on each change.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.AppHelper;
import com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney.MainAppController;
import com.mellador.adharloan.Livetvguide.andlivechat.VideoUIData.EarnHistoryActivity;
import com.mellador.adharloan.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.AdManager;
import unnamed.NativeAdLoader;

public class SlotMainActivity extends AppCompatActivity {
    ImageView closeImage;

    SlotWheel wheelOne;

    SlotWheel wheelTwo;

    SlotWheel wheelThree;

    /**
     * One list per reel; each holds four items whose type matches the reel and whose index picks a
     * drawable.
     */
    List<SlotItem> slotItems1;

    List<SlotItem> slotItems2;

    List<SlotItem> slotItems3;

    Random random;

    Button spinButton;

    Button slotCountButton;

    MediaPlayer pullSound;

    RelativeLayout offerLayout;

    RelativeLayout frameLayout;

    RelativeLayout mainFrame;

    ImageView likeImage;

    LinearLayout moreSlotLayout;

    LinearLayout watchAdsLayout;

    TextView watchAdText;

    /**
     * Final positions reported by each wheel's finish listener; resultHandler compares them, and
     * only the values 1 to 4 can make a match.
     */
    private int result1;

    private int result2;

    private int result3;

    /**
     * Spin duration in ms for each reel; the result message is sent 4500 ms after the click,
     * leaving 1000 ms beyond this duration.
     */
    private final int spinTime = 3500;

    /**
     * Drawables per reel, indexed by SlotImageItem.index, so each array needs at least four
     * entries for indexes 0 to 3.
     */
    private final int[] wheelOneImages = {
            R.drawable.girl1,
            R.drawable.girl2,
            R.drawable.girl3,
            R.drawable.girl4
    };

    private final int[] wheelTwoImages = {
            R.drawable.girl1,
            R.drawable.girl2,
            R.drawable.girl3,
            R.drawable.girl4
    };

    private final int[] wheelThreeImages = {
            R.drawable.girl1,
            R.drawable.girl2,
            R.drawable.girl3,
            R.drawable.girl4
    };

    private TextView pointsText;

    /**
     * Refreshes the points label from storage; other methods call it directly just for that
     * refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pointsText.setText("" + AppHelper.getPoints());
    }

    /**
     * Adds spinPoints to both the "point" and "tempPoint" counters, each parsed from its stored
     * string, which must hold an integer or parseInt throws. Example: point "120", tempPoint "30",
     * spinPoints 10 gives "130" and "40".
     */
    public void addPoints(int spinPoints) {

        int tempPoint = Integer.parseInt(AppHelper.getTempPoints()) + spinPoints;
        AppHelper.putString("point", String.valueOf(Integer.parseInt(AppHelper.getPoints()) + spinPoints));
        AppHelper.putString("tempPoint", String.valueOf(tempPoint));
        onResume();
    }

    /**
     * Created without a Looper argument, so it binds to the thread building the activity, the UI
     * thread, and its messages may touch views.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {

            // Message 0 is the spin result; any other what value is ignored.
            if (message.what == 0) {
                slotCountButton.setText("Slot Left : " + AppHelper.getSlots());
                // Re-enabling only here, after the delay, keeps a new spin from starting while the
                // reels still turn.
                spinButton.setEnabled(true);

                // Checked first so a three-way match is never paid as a pair; the else-if chain
                // pays at most one prize per spin.
                if ((result1 == 1 && result2 == 1 && result3 == 1) || (result1 == 2 && result2 == 2 && result3 == 2)
                        || (result1 == 3 && result2 == 3 && result3 == 3) || (result1 == 4 && result2 == 4 && result3 == 4)) {


                    // nextInt(15) yields 0 to 14, so the prize is 66 to 80; e.g. 5 gives 71.
                    final int point = new Random().nextInt(15) + 66;
                    // The prize goes to both "point" and "Extratemp"; each stored value must parse
                    // as an integer.
                    AppHelper.putString("point", "" + (Integer.parseInt(AppHelper.getPoints()) + point));
                    AppHelper.putString("Extratemp", String.valueOf(Integer.parseInt(AppHelper.getString("Extratemp")) + point));
                    pointsText.setText("" + AppHelper.getPoints());
                    // The runnable captures the final point, so the dialog shows the same amount
                    // that was stored.
                    resultHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWinDialog("" + point);
                        }
                    }, 1000);
                    showMatchMessage(1);


                }

                else if ((result1 == 1 && result2 == 1) || (result1 == 2 && result2 == 2) || (result1 == 3 && result2 == 3) || (result1 == 4 && result2 == 4)) {
                    // Pair on reels one and two: nextInt(11) gives 0 to 10, so 20 to 30 points;
                    // e.g. 4 gives 24.
                    final int point = new Random().nextInt(11) + 20;
                    AppHelper.putString("point", "" + (Integer.parseInt(AppHelper.getPoints()) + point));
                    AppHelper.putString("Extratemp", String.valueOf(Integer.parseInt(AppHelper.getString("Extratemp")) + point));
                    pointsText.setText("" + AppHelper.getPoints());
                    resultHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWinDialog("" + point);
                        }
                    }, 1000);
                    showMatchMessage(2);


                } else if ((result3 == 1 && result2 == 1) || (result3 == 2 && result2 == 2) || (result3 == 3 && result2 == 3) || (result3 == 4 && result2 == 4)) {

                    // Pair on reels two and three, reached only when reels one and two differ;
                    // same 20 to 30 range. Reels one and three matching around a different middle
                    // reel pays nothing.
                    final int point = new Random().nextInt(11) + 20;
                    AppHelper.putString("point", "" + (Integer.parseInt(AppHelper.getPoints()) + point));
                    AppHelper.putString("Extratemp", String.valueOf(Integer.parseInt(AppHelper.getString("Extratemp")) + point));
                    pointsText.setText("" + AppHelper.getPoints());
                    resultHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showWinDialog("" + point);
                        }
                    }, 1000);
                    showMatchMessage(3);

                }


                // The blink runs after every result, win or not, to draw attention back to the
                // re-enabled button.
                MainAppController.createBlinkAnimation(spinButton).start();

            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slot_main_activity_layout);
        AppHelper.getPreferences("UserData");

        offerLayout = findViewById(R.id.RL_Offer);
        closeImage = findViewById(R.id.ImgClose);
        pointsText = findViewById(R.id.tvPoints);

        // The title is styled through styleTitle's FontSpan; with no action bar this step is
        // skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(styleTitle(getResources().getString(R.string.app_name)));
        }

        random = new Random();
        // One MediaPlayer reused for every spin's pull sound and released in onDestroy.
        pullSound = MediaPlayer.create(this, R.raw.slot_level_pull);

        wheelOne = findViewById(R.id.wheel1);
        wheelTwo = findViewById(R.id.wheel2);
        wheelThree = findViewById(R.id.wheel3);

        slotItems1 = new ArrayList<>();
        slotItems2 = new ArrayList<>();
        slotItems3 = new ArrayList<>();

        // Type is the reel number and index the drawable position, so these items pick
        // wheelOneImages[0] to [3].
        slotItems1.add(new SlotImageItem(1, 0));
        slotItems1.add(new SlotImageItem(1, 1));
        slotItems1.add(new SlotImageItem(1, 2));
        slotItems1.add(new SlotImageItem(1, 3));

        wheelOne.setSlotItems(slotItems1);

        slotItems2.add(new SlotImageItem(2, 0));
        slotItems2.add(new SlotImageItem(2, 1));
        slotItems2.add(new SlotImageItem(2, 2));
        slotItems2.add(new SlotImageItem(2, 3));

        wheelTwo.setSlotItems(slotItems2);

        slotItems3.add(new SlotImageItem(3, 0));
        slotItems3.add(new SlotImageItem(3, 1));
        slotItems3.add(new SlotImageItem(3, 2));
        slotItems3.add(new SlotImageItem(3, 3));

        wheelThree.setSlotItems(slotItems3);
        wheelOne.setNumberOfVisibleItems(2);
        wheelTwo.setNumberOfVisibleItems(2);
        wheelThree.setNumberOfVisibleItems(2);
        // Listeners only store the position; comparison waits for the delayed message so all three
        // values are in first.
        wheelOne.setScrollFinishedListener(new SlotWheel.ScrollFinishedListener() {
            @Override
            public void onScrollFinished(int posInWindow) {
                result1 = posInWindow;

            }
        });

        wheelTwo.setScrollFinishedListener(new SlotWheel.ScrollFinishedListener() {
            @Override
            public void onScrollFinished(int posInWindow) {
                result2 = posInWindow;
            }
        });

        wheelThree.setScrollFinishedListener(new SlotWheel.ScrollFinishedListener() {
            @Override
            public void onScrollFinished(int posInWindow) {
                result3 = posInWindow;

            }
        });
        spinButton = findViewById(R.id.spin);
        slotCountButton = findViewById(R.id.SlotCount);
        moreSlotLayout = findViewById(R.id.LL_GetMoreSlot);
        watchAdsLayout = findViewById(R.id.llWatchVideoAds);
        watchAdText = findViewById(R.id.tvWatchVideoAd);
        // Initial slot count from storage; it is refreshed again after each result and when the
        // offer panel closes.
        slotCountButton.setText("Slot Left : " + AppHelper.getSlots());

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A stored slot count of exactly zero opens the offer panel instead of spinning;
                // the value must parse as an integer.
                if (!(Integer.parseInt(AppHelper.getSlots()) == 0)) {
                    // Spinning also needs the button text to read "Spin"; any other text shows the
                    // wait dialog instead.
                    if (spinButton.getText().toString().equals("Spin")) {
                        pullSound.start();
                        // The slot is spent and the button disabled before the reels start, so a
                        // second tap during the spin is not accepted.
                        AppHelper.putString("slot", String.valueOf(Integer.parseInt(AppHelper.getSlots()) - 1));
                        spinButton.setEnabled(false);
                        // nextInt(9) gives 0 to 8, so each reel travels 8000 to 16000 in steps of
                        // 1000; e.g. 3 gives 11000. Each reel draws its own distance.
                        final int finalPosition1 = random.nextInt(9) * 1000 + 8000;
                        wheelOne.scroll(finalPosition1, spinTime);

                        final int finalPosition2 = random.nextInt(9) * 1000 + 8000;
                        wheelTwo.scroll(finalPosition2, spinTime);

                        final int finalPosition3 = random.nextInt(9) * 1000 + 8000;
                        wheelThree.scroll(finalPosition3, spinTime);

                        final Message msgHandleResult = Message.obtain();
                        msgHandleResult.what = 0;

                        // 4500 ms is spinTime plus 1000 ms, so the result runs after the reels'
                        // animation time has passed.
                        resultHandler.sendMessageDelayed(msgHandleResult, 4500L);
                    } else {

                        showWaitDialog();

                    }
                } else {

                    offerLayout.setVisibility(LinearLayout.VISIBLE);

                }
            }
        });

        watchAdsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppHelper.animateClick(watchAdsLayout);
                AppHelper.playSound(R.raw.click);

                // Each ad shown gives one slot and 10 points; a tap that shows none gives nothing.
                if (AdManager.showAd(SlotMainActivity.this)) {
                    AppHelper.putString("slot", String.valueOf(Integer.parseInt(AppHelper.getSlots()) + 1));
                    addPoints(10);
                }
                MainAppController.createBlinkAnimationWithText(watchAdsLayout, watchAdText).start();
            }
        });

        moreSlotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppHelper.animateClick(moreSlotLayout);
                AppHelper.playSound(R.raw.click);

                // Trades 50 points for 5 slots on every tap; both stored values are parsed and
                // rewritten.
                AppHelper.putString("slot", String.valueOf(Integer.parseInt(AppHelper.getSlots()) + 5));
                AppHelper.putString("point", "" + (Integer.parseInt(AppHelper.getPoints()) - 50));

                Toast.makeText(SlotMainActivity.this, "You Got 5 Slot", Toast.LENGTH_SHORT).show();
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more-slot tap updates neither label and the watch-ad tap leaves the slot
                // label stale, so both are refreshed here.
                offerLayout.setVisibility(LinearLayout.GONE);
                slotCountButton.setText("Slot Left : " + AppHelper.getSlots());
                onResume();
            }
        });

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int screenHeight = metrics.heightPixels;
        final int screenWidth = metrics.widthPixels;
        // Rounds one density unit to whole pixels, e.g. density 2.75 gives (int) 3.25 = 3, used as
        // the gap between reels.
        final int padding = (int) (getResources().getDisplayMetrics().density + 0.5f);
        final int reelsWidth = screenWidth * 95 / 100;
        final int wheelHeight = screenHeight * 45 / 100;
        // Three reels plus two gaps fill the reel strip: width 1080 gives reelsWidth 1026 and,
        // with padding 3, wheelWidth (1026 - 6) / 3 = 340.
        final int wheelWidth = (reelsWidth - 2 * padding) / 3;
        // The existing params are edited in place, so the wheels' parent must be a LinearLayout or
        // the cast fails; no setLayoutParams follows, so the sizes apply at the first layout after
        // onCreate.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wheelOne
                .getLayoutParams();
        params.width = wheelWidth;
        params.height = wheelHeight;

        params = (LinearLayout.LayoutParams) wheelTwo.getLayoutParams();
        params.width = wheelWidth;
        params.height = wheelHeight;
        // Only reels two and three get a left margin, giving the two gaps counted in wheelWidth.
        params.leftMargin = padding;

        params = (LinearLayout.LayoutParams) wheelThree
                .getLayoutParams();
        params.width = wheelWidth;
        params.height = wheelHeight;
        params.leftMargin = padding;

        // Set RelativeLayout params


        Display display = getWindowManager().getDefaultDisplay();
        // Sizes below come from the display's width and height in pixels, e.g. width 1080 makes
        // the frame 1052 by 486.
        int width = display.getWidth();
        int height = display.getHeight();

        frameLayout = findViewById(R.id.rlFrame);
        mainFrame = findViewById(R.id.rlMainFrame);

        likeImage = findViewById(R.id.imgLike);

        RelativeLayout.LayoutParams frameLayoutParams = new RelativeLayout.LayoutParams(width * 97 / 100 + 5, width * 45 / 100);
        frameLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameLayout.setLayoutParams(frameLayoutParams);

        RelativeLayout.LayoutParams mainFrameParams = new RelativeLayout.LayoutParams(width * 95 / 100, height * 50 / 100);
        mainFrameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainFrame.setLayoutParams(mainFrameParams);

        // The like image is 70 by 40 percent of width, centred horizontally and pushed down by 10
        // percent of width.
        RelativeLayout.LayoutParams likeLayoutParams = new RelativeLayout.LayoutParams(width * 70 / 100, width * 40 / 100);
        likeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        likeLayoutParams.setMargins(0, width * 10 / 100, 0, 0);
        likeImage.setLayoutParams(likeLayoutParams);

        pointsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.showActivityAdThen(SlotMainActivity.this, EarnHistoryActivity.class, "false");
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the pull sound player created in onCreate.
        pullSound.release();
        // Drops a pending result or win dialog, which would touch this screen after it is gone.
        resultHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows a modal win dialog for the given amount; setCancelable(false) means only the OK button
     * closes it.
     */
    public void showWinDialog(String points) {
        AppHelper.playSound(R.raw.dialog);
        final Dialog dialog = new Dialog(this,
                R.style.PopupDialog);
        dialog.setContentView(R.layout.layout_dialog_spin_new);

        FrameLayout nativeContainer = dialog.findViewById(R.id.NativeContainar);
        ImageView bannerView = dialog.findViewById(R.id.banner_layout);
        // A native ad is loaded into the dialog's container and banner view before it is shown.
        new NativeAdLoader().loadNativeAd(this, nativeContainer, bannerView);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView descriptionText = dialog.findViewById(R.id.tvDescription);
        final Button okButton = dialog.findViewById(R.id.btnOk);

        // The scratch count is compared as a string; only exactly "0" adds the scratch card line.
        if (AppHelper.getScratchCount().equals("0")) {
            descriptionText.setText("You won " + points + " points, and get 1 scratch card!");
        } else {
            descriptionText.setText("You won " + points + " points!");
        }
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.playSound(R.raw.click);
                AppHelper.animateClick(okButton);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown when a spin is refused; unlike the win dialog it stays cancelable, so back also closes
     * it.
     */
    public void showWaitDialog() {
        AppHelper.playSound(R.raw.error);
        final Dialog dialog = new Dialog(this,
                R.style.PopupDialog);
        dialog.setContentView(R.layout.layout_dialog_spin_timer);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.show();

        final Button okButton = dialog.findViewById(R.id.btnOk);
        TextView descriptionText = dialog.findViewById(R.id.tvDescription);

        descriptionText.setText("Please wait until 30 seconds to finish.");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps the whole title in one FontSpan; exclusive bounds keep text inserted at either end
     * unstyled.
     */
    public SpannableString styleTitle(String title) {
        SpannableString spText = new SpannableString(title);
        spText.setSpan(new FontSpan(this), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spText;
    }

    /**
     * Reel entry whose type picks the image array (1 to 3) and whose index picks the drawable
     * within it.
     */
    class SlotImageItem implements SlotItem {
        int type;
        int index;

        public SlotImageItem(int type, int index) {
            this.type = type;
            this.index = index;
        }

        @Override
        public View createView() {

            // A new view is inflated on each call without attaching it to a parent; any type other
            // than 1 to 3 leaves the layout's default image.
            View v = getLayoutInflater().inflate(R.layout.slot_item_layout, null, false);
            ImageView image = v.findViewById(R.id.itemImage);

            if (type == 1) {
                image.setImageResource(wheelOneImages[index]);
            } else if (type == 2) {
                image.setImageResource(wheelTwoImages[index]);
            } else if (type == 3) {
                image.setImageResource(wheelThreeImages[index]);
            }

            return v;
        }
    }

    /**
     * Builds a highlighted message for match type 1 to 3: that type's name string is put into
     * result_text, and its first occurrence is coloured and sized 1.5 times.
     */
    private void showMatchMessage(int type) {
        Log.e("TAG", "MATCH" + type);
        String finalText=null;

        Resources res = getResources();
        if (type == 1) {
            String res1 = res.getString(R.string.girl_one);
            finalText = String.format(res.getString(R.string.result_text), res1);

            // indexOf finds the first copy of the name, so if result_text holds the name earlier,
            // that earlier copy gets the spans.
            int start = finalText.indexOf(res1, 0);
            int end = start + res1.length();
            Spannable spannable = new SpannableString(finalText);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_start_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.5f), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 2) {
            String res1 = res.getString(R.string.girl_two);
            finalText = String.format(res.getString(R.string.result_text), res1);

            int start = finalText.indexOf(res1, 0);
            int end = start + res1.length();
            Spannable spannable = new SpannableString(finalText);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_start_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.5f), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (type == 3) {
            String res1 = res.getString(R.string.girl_three);
            finalText = String.format(res.getString(R.string.result_text), res1);

            int start = finalText.indexOf(res1, 0);
            int end = start + res1.length();
            Spannable spannable = new SpannableString(finalText);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.button_start_color)), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(1.5f), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

}
