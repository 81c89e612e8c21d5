package app.ui.handlers;

import com.happytechapps.plotline.activities.SpinActivity;

import rubikstudio.library.LuckyWheelView;

/**
 * Holds the SpinActivity for the wheel's a_2 callback and adds no methods.
 */
public final class SpinWheelListener implements LuckyWheelView.a_2 {
    private final SpinActivity spinActivity;

    public SpinWheelListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }
}
