package app.ui.handlers;

import com.happytechapps.plotline.activities.SpinActivity;

import rubikstudio.library.LuckyWheelView;

/**
 * The wheel's item-selected callback: credits the slot the wheel stopped at.
 */
public final class SpinWheelListener implements LuckyWheelView.LuckyRoundItemSelectedListener {
    private final SpinActivity spinActivity;

    public SpinWheelListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void LuckyRoundItemSelected(int index) {
        spinActivity.creditSpin(index);
    }
}
