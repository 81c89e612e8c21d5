/*
 * Indicator base that hands its setup to uw0 and keeps one reusable RectF that subclasses fill
 * before drawing.
 */
package app.indicator;

import android.graphics.Paint;
import android.graphics.RectF;

import l6.uw0;

public class RectIndicator extends uw0 {
    /**
     * Allocated once and overwritten on each draw, so no RectF is created while drawing.
     */
    public RectF bounds;

    public RectIndicator(Paint paint, ua.a_2 settings) {
        super(paint, settings,3);

        bounds = new RectF();
    }
}
