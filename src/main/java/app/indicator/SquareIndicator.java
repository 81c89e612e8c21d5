/*
 * Indicator variant that hands its paint, settings and the constant 3 to uw0.
 */
package app.indicator;

import android.graphics.Paint;

import l6.uw0;

public final class SquareIndicator extends uw0 {
    public SquareIndicator(Paint paint, ua.a_2 settings) {
        super(paint, settings,3);
    }
}
