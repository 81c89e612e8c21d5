// Stand-in for the page indicator library's drawer base: d is the paint, e the settings (ua.a_2);
// b(..) draws a value and draws nothing here.
package l6;

import android.graphics.Canvas;
import android.graphics.Paint;

public class uw0 {
    public Object d;
    public Object e;

    public uw0(Paint paint, ua.a_2 settings, int unused) {
        d = paint;
        e = settings;
    }

    public void b(Canvas canvas, pa.a_2 value, int x, int y) {
    }
}
