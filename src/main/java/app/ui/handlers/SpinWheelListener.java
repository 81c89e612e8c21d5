package app.ui.handlers;

import com.happytechapps.plotline.activities.SpinActivity;

import rubikstudio.library.LuckyWheelView;

/**
 * The wheel's a_2 callback: credits the slot the wheel stopped at.
 */
public final class SpinWheelListener implements LuckyWheelView.a_2 {
    private final SpinActivity spinActivity;

    public SpinWheelListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void a(int index) {
        spinActivity.creditSpin(index);
    }
}
