package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Random;

import rubikstudio.library.LuckyWheelView;

/**
 * Starts a spin of the lucky wheel when clicked: it marks the spin screen as spinning, picks a
 * target slot at random, starts the wheel toward it, and dims and disables the spin button.
 */
public final class SpinClickListener implements View.OnClickListener {
    private final SpinActivity spinActivity;
    private final LuckyWheelView wheelView;

    public SpinClickListener(SpinActivity spinActivity, LuckyWheelView wheelView) {
        this.spinActivity = spinActivity;
        this.wheelView = wheelView;
    }

    @Override
    public void onClick(View view) {
        SpinActivity activity = spinActivity;
        LuckyWheelView luckyWheelView = wheelView;
        activity.isSpinning = true;

        int[] intArray = {1, 2, 3, 4, 5, 6, 7, 8};
        // nextInt(8) yields 0 to 7, which the array maps to 1 to 8 with equal chance; for example,
        // 0 gives target 1 and 7 gives target 8.
        int random = new Random().nextInt(8);
        int target = intArray[random];

        luckyWheelView.startLuckyWheelWithTargetIndex(target);
        activity.binding.spinButton.setAlpha(0.5f);
        activity.binding.spinButton.setEnabled(false);
    }
}
