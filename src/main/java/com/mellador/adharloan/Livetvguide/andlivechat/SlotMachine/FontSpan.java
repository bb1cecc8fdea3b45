/*
 * Text span that applies its typeface field to the paint both when text is measured and when it is
 * drawn, and turns on subpixel text positioning in each case, so width and drawing stay in step.
 */
package com.mellador.adharloan.Livetvguide.andlivechat.SlotMachine;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

public class FontSpan extends MetricAffectingSpan {
    private Typeface typeface;

    private static LruCache<String, Typeface> cache = new LruCache<String, Typeface>(12);

    public FontSpan(Context context) {
    }

    @Override
    public void updateMeasureState(TextPaint ds) {
        ds.setTypeface(typeface);
        // ORing into the current flags keeps every flag already on the paint and only adds
        // subpixel text.
        ds.setFlags(ds.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
