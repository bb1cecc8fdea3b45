/*
 * Application subclass that stores itself in a static field on creation, so code without a context
 * can reach it. It also builds two shared MediaPlayer sound effects on first use and makes alpha
 * blink animators. The static getters dereference instance, so they must not run before onCreate.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.mellador.adharloan.R;

/**
 * The app's Application. It keeps the running instance, whose context AppHelper uses.
 */
public class MainAppController extends Application {

    private static MainAppController instance;

    private MediaPlayer rewardSound;

    private MediaPlayer winSound;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MainAppController getInstance() {
        return instance;
    }

    public static MediaPlayer getRewardSound() {
        // Built once and reused by every caller. If create returns null the field stays null, and
        // the next call tries again.
        if (instance.rewardSound == null) {
            instance.rewardSound = MediaPlayer.create(instance, R.raw.click);
        }
        return instance.rewardSound;
    }

    public static MediaPlayer getWinSound() {
        if (instance.winSound == null) {
            instance.winSound = MediaPlayer.create(instance, R.raw.dialog);
        }
        return instance.winSound;
    }

    /**
     * The view fades out and back three times.
     */
    public static Animator createBlinkAnimation(View view) {
        ObjectAnimator blink = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.2f, 1f);
        // Each fade out and back takes 400 ms and plays three times, about 1200 ms in all. The
        // caller starts the returned animator.
        blink.setDuration(400);
        blink.setRepeatCount(2);
        return blink;
    }

    public static Animator createBlinkAnimationWithText(View view, TextView text) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(createBlinkAnimation(view), createBlinkAnimation(text));
        return set;
    }
}
