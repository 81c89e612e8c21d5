/*
 * Tests the indicator drawers with a Canvas subclass that records each drawCircle and
 * drawRoundRect call as a string instead of drawing. draw sets the settings' c, k and l to 6, 1
 * and 2, sets the orientation, and asks SliderIndicator to draw value at 50,80. The second test
 * checks that StrokeIndicator's stroke paint width comes from settings.i.
 */
package app.indicator;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderIndicatorTest {
    private final List<String> drawn = new ArrayList<>();
    private final Canvas canvas = new Canvas() {
        @Override
        public void drawCircle(float x, float y, float radius, Paint p) {
            // Each entry starts with the paint's int color, which is how the expected strings tell
            // the two paints apart.
            drawn.add(p.getColor() + " circle " + x + "," + y + "," + radius);
        }

        @Override
        public void drawRoundRect(RectF r, float rx, float ry, Paint p) {
            drawn.add(p.getColor() + " rect " + r.left + "," + r.top + "," + r.right + "," + r.bottom + "," + rx);
        }
    };
    private final ua.a_2 settings = new ua.a_2();

    private List<String> draw(ua.b_2 orientation, pa.a_2 value) {
        // The log is cleared on each call, so each assertion sees only its own draw.
        drawn.clear();
        settings.c = 6;
        settings.k = 1;
        settings.l = 2;
        settings.orientation = orientation;
        new SliderIndicator(new Paint(), settings).b(canvas, value, 50, 80);
        return drawn;
    }

    @Test
    public void drawsCircleThenRoundRectAlongTheOrientation() {
        qa.g_2 span = new qa.g_2();
        span.a = 10;
        span.b = 30;
        span.c = 8;
        // The span's a and b of 10 and 30 become the rect's extent along the orientation, and its
        // c of 8 becomes a band 4 either side of the centre: 76 to 84 on y when horizontal, 46 to
        // 54 on x when vertical.
        assertEquals(List.of("1 circle 50.0,80.0,6.0", "2 rect 10.0,76.0,30.0,84.0,6.0"), draw(ua.b_2.HORIZONTAL, span));
        assertEquals(List.of("1 circle 50.0,80.0,6.0", "2 rect 46.0,10.0,54.0,30.0,6.0"), draw(ua.b_2.VERTICAL, span));
        // A value that is not a qa.g_2 draws nothing, not even the circle.
        assertEquals(List.of(), draw(ua.b_2.HORIZONTAL, new pa.a_2() {}));
    }

    @Test
    public void strokeIndicatorTakesItsWidthFromTheSettings() {
        settings.i = 4;
        assertEquals(4f, new StrokeIndicator(new Paint(), settings).strokePaint.getStrokeWidth(), 0f);
    }
}
