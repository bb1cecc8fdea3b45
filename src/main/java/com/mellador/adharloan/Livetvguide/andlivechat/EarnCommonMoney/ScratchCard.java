/*
 * Custom view that draws a cover and lets touch drags erase it, reporting after each move what
 * share of the view has been scratched. Touches add segments to one Path, which onDraw strokes
 * with a clearing paint. clearAround marks cells of a 20 by 20 grid near each sampled point, and
 * the listener receives clearedCount over 400. reset empties both, so the same drawable can be
 * scratched again.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.EarnCommonMoney;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Covers what lies under it with the scratch drawable; a finger drag wipes the cover away along
 * its path. The share wiped is counted on a grid of cells from the touched points themselves.
 */
public class ScratchCard extends View {

    private static final int GRID = 20;

    private final boolean[] cleared = new boolean[GRID * GRID];
    private int clearedCount;
    private final Path path = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private OnScratchListener listener;
    private float lastX, lastY;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(30 * getResources().getDisplayMetrics().density);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    public void reset() {
        path.reset();
        Arrays.fill(cleared, false);
        clearedCount = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scratchDrawable == null) {
            return;
        }
        // The cover and the erasing stroke go into an offscreen layer, so CLEAR punches holes only
        // in the cover and not in what was drawn under this view.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        scratchDrawable.draw(canvas);
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag that goes on after the card was hidden scratches nothing more.
        if (getVisibility() != VISIBLE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                clearAround(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Sampling every quarter stroke width between the last point and this one keeps a
                // fast drag from skipping cells. At density 1 the step is 7.5 px, so a 30 px move
                // gives samples at 7.5, 15, 22.5 and 30 px; a move of zero length gives none.
                float step = eraser.getStrokeWidth() / 4;
                int steps = (int) Math.ceil(Math.hypot(x - lastX, y - lastY) / step);
                for (int i = 1; i <= steps; i++) {
                    clearAround(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
                }
                if (listener != null) {
                    // Sent on every move but not on down or up. The value stays between 0 and 1
                    // because each cell is counted at most once.
                    listener.onScratch(this, (float) clearedCount / cleared.length);
                }
                break;
            default:
                // Up and all other actions are consumed without moving the last point or
                // redrawing.
                return true;
        }
        // Also stored after a down, so the first move interpolates from the touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Marks the cells whose centre lies under the eraser at (x, y).
     */
    private void clearAround(float x, float y) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        float radius = eraser.getStrokeWidth() / 2;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float dx = (col + 0.5f) * cellWidth - x;
                float dy = (row + 0.5f) * cellHeight - y;
                // On a 400 px square at density 1, cells are 20 px and the radius is 15 px. A
                // touch at a cell centre reaches only that cell, since neighbouring centres are 20
                // px away. A touch at the shared corner (20, 20) reaches all four cells, each
                // centre 14.1 px away.
                if (dx * dx + dy * dy <= radius * radius && !cleared[row * GRID + col]) {
                    cleared[row * GRID + col] = true;
                    clearedCount++;
                }
            }
        }
    }

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visibility);
    }
}
