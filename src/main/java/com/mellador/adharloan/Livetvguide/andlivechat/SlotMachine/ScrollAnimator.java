/*
 * Drives a vertical scroll animation one Handler step at a time. scrollTo starts a Scroller
 * running from zero to the given offset, and run polls it, passes each pixel change to the
 * listener and reposts itself until the Scroller ends, then signals the finish.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import android.content.Context;
import android.os.Handler;
import android.widget.Scroller;

public class ScrollAnimator implements Runnable {
    private Scroller scroller;
    private Handler handler;
    private ScrollListener listener;

    int lastY;

    public ScrollAnimator(Context context, ScrollListener listener) {
        this.scroller = new Scroller(context);
        // The no-argument Handler binds to the constructing thread's Looper, so the animator must
        // be built on such a thread, normally the UI thread.
        this.handler = new Handler();
        this.listener = listener;
    }

    public void scrollTo(int offset, int duration) {
        // Stopping the old scroll and removing queued runs first lets a new call restart from zero
        // with only one run chain posted.
        scroller.forceFinished(true);
        scroller.startScroll(0, 0, 0, offset, duration);
        lastY = 0;
        handler.removeCallbacks(this);
        handler.post(this);
    }

    /**
     * Reposts itself every step until the Scroller finishes, passing the change since the last
     * step.
     */
    @Override
    public void run() {
        scroller.computeScrollOffset();
        int currY = scroller.getCurrY();
        int diff = currY - lastY;
        lastY = currY;

        if (diff != 0) {
            listener.onScrolled(diff);
        }

        if (!scroller.isFinished()) {
            handler.post(this);
        } else {
            listener.onScrollFinished();
        }
    }

    public interface ScrollListener {
        void onScrolled(int diff);

        void onScrollFinished();
    }
}
