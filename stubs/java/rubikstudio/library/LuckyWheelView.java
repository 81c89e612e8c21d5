// Stand-in for the lucky wheel view (LuckyWheelView): g.a(target) turns the view and reports the
// target index to the a_2 listener on the main looper. No wheel is drawn.
package rubikstudio.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class LuckyWheelView extends View {
    public final Wheel g = new Wheel();
    private a_2 listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuckyRoundItemSelectedListener(a_2 listener) {
        this.listener = listener;
    }

    /** Told the index the wheel stopped at. */
    public interface a_2 {
        void a(int index);
    }

    public final class Wheel {
        public void a(int target) {
            setRotation(getRotation() + 360f + 45f * target);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.a(target);
            });
        }
    }
}
