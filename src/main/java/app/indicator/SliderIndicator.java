/*
 * Draws a slider-style indicator: a circle at the given offset under a rounded bar that spans the
 * range held in the bounds object, laid out along the axis that the settings' orientation picks.
 */
package app.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class SliderIndicator extends RectIndicator {
    public SliderIndicator(Paint paint, ua.a_2 settings) {
        super(paint, settings);
    }

    @Override
    public final void b(Canvas canvas, pa.a_2 bounds, int xOffset, int yOffset) {
        // Only qa.g_2 bounds carry the start, end and thickness values used here, so any other
        // bounds draws nothing.
        if (!(bounds instanceof qa.g_2)) return;

        qa.g_2 rect = (qa.g_2) bounds;
        int start = rect.a;
        int end = rect.b;
        // Half the thickness on each side of the centre line, so c = 10 at yOffset 50 gives a bar
        // from 45 to 55.
        int thickness = rect.c / 2;
        int radius = ((ua.a_2) this.e).c;
        int innerColor = ((ua.a_2) this.e).k;
        int outerColor = ((ua.a_2) this.e).l;

        // Horizontal runs the bar from start to end along x and centres it on yOffset; otherwise
        // it runs along y and centres on xOffset.
        if (((ua.a_2) this.e).b() == ua.b_2.HORIZONTAL) {
            this.bounds.left = start;
            this.bounds.right = end;
            this.bounds.top = yOffset - thickness;
            this.bounds.bottom = yOffset + thickness;
        } else {
            this.bounds.left = xOffset - thickness;
            this.bounds.right = xOffset + thickness;
            this.bounds.top = start;
            this.bounds.bottom = end;
        }

        ((Paint) d).setColor(innerColor);
        canvas.drawCircle(xOffset, yOffset, radius, (Paint) d);

        ((Paint) d).setColor(outerColor);
        // The same paint is recoloured before each shape, so the bar is drawn last, on top of the
        // circle.
        canvas.drawRoundRect(this.bounds, radius, radius, (Paint) d);
    }
}
