/*
 * Indicator that hands its setup to uw0 and keeps its own anti-aliased paint, set to stroke style,
 * for outlines.
 */
package app.indicator;

import android.graphics.Paint;

import l6.uw0;

public final class OutlineIndicator extends uw0 {
    /**
     * Starts with the default stroke width, because the constructor sets only the style and
     * anti-aliasing.
     */
    public Paint strokePaint;

    public OutlineIndicator(Paint paint, ua.a_2 settings) {
        super(paint, settings, 3);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }


}
