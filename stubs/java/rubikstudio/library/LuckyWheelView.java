// Stand-in for the lucky wheel view (LuckyWheelView): startLuckyWheelWithTargetIndex(target) turns
// the view and reports the target index to the LuckyRoundItemSelectedListener on the main looper.
// No wheel is drawn.
package rubikstudio.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class LuckyWheelView extends View {
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int target) {
        setRotation(getRotation() + 360f + 45f * target);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.LuckyRoundItemSelected(target);
        });
    }

    /** Told the index the wheel stopped at. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }
}
