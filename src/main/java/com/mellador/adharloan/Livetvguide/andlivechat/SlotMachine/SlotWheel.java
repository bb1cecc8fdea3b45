/*
 * View group that lays its children out as a looping vertical reel and turns it by an animated
 * scroll. scroll hands the distance to a ScrollAnimator, whose onScrolled increments add to offset
 * and trigger a relayout. Its onScrollFinished snaps offset to a whole item and reports the item
 * at the top. Item height is the view height divided by numberOfVisibleItems, so that count must
 * be at least 1.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A reel: the views of its items stacked in a loop, numberOfVisibleItems of them in the window at
 * a time. Scrolling moves the items up by the distance given.
 */
public class SlotWheel extends ViewGroup implements ScrollAnimator.ScrollListener {

    private final ScrollAnimator animator;
    private ScrollFinishedListener scrollFinishedListener;
    private int numberOfVisibleItems = 1;
    /**
     * Pixels scrolled in total over all scrolls, never reduced. floorMod wraps it onto the reel
     * when the items are laid out.
     */
    private int offset;

    public SlotWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator = new ScrollAnimator(context, this);
    }

    public void setSlotItems(List<SlotItem> items) {
        removeAllViews();
        for (SlotItem item : items) {
            addView(item.createView());
        }
    }

    public void setNumberOfVisibleItems(int count) {
        numberOfVisibleItems = count;
        requestLayout();
    }

    public void setScrollFinishedListener(ScrollFinishedListener listener) {
        scrollFinishedListener = listener;
    }

    public void scroll(int distance, int duration) {
        animator.scrollTo(distance, duration);
    }

    private int getItemHeight() {
        return getHeight() / numberOfVisibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemHeight = getMeasuredHeight() / numberOfVisibleItems;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
    }

    /**
     * Item i stands at i item heights less the offset, wrapped around the reel, so that an item
     * leaving the top comes back in at the bottom.
     */
    private void layoutItems() {
        int itemHeight = getItemHeight();
        int reelHeight = itemHeight * getChildCount();
        if (reelHeight == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Tops fall in [-itemHeight, reelHeight - itemHeight): an item stays laid out until it
            // has fully left the top, then jumps below. With 100 px items, four children and
            // offset 150, items 0 to 3 get tops 250, -50, 50 and 150.
            int top = Math.floorMod(i * itemHeight - offset + itemHeight, reelHeight) - itemHeight;
            getChildAt(i).layout(0, top, getWidth(), top + itemHeight);
        }
    }

    @Override
    public void onScrolled(int diff) {
        offset += diff;
        layoutItems();
    }

    /**
     * The reel settles on the nearest item, and the listener gets that item's 1-based number as
     * the one at the top of the window.
     */
    @Override
    public void onScrollFinished() {
        // With 100 px items and four children, an offset of 24340 rounds to 243 items and is
        // snapped to 24300. floorMod(243, 4) + 1 then reports 4.
        int items = Math.round((float) offset / getItemHeight());
        offset = items * getItemHeight();
        layoutItems();
        if (scrollFinishedListener != null) {
            scrollFinishedListener.onScrollFinished(Math.floorMod(items, getChildCount()) + 1);
        }
    }

    public interface ScrollFinishedListener {
        void onScrollFinished(int posInWindow);
    }
}
