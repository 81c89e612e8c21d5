/*
 * Indicator that keeps its own anti-aliased stroke paint whose width is taken once from the
 * settings at construction.
 */
package app.indicator;

import android.graphics.Paint;

import l6.uw0;

public final class StrokeIndicator extends uw0 {
    public Paint strokePaint;

    public StrokeIndicator(Paint paint, ua.a_2 settings) {
        super(paint, settings, 3);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Read only here, so a later change to settings.i does not alter this paint.
        strokePaint.setStrokeWidth(settings.i);
    }


}
