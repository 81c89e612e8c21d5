/*
 * Counts down on the spin screen in one-second ticks, logging the whole seconds left on each tick,
 * and sets the screen's timerFinished flag when time runs out. The task check on the spin screen
 * reads that flag.
 */
package app.ui.handlers;

import android.os.CountDownTimer;
import android.util.Log;

import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Objects;

public final class SpinCountDownTimer extends CountDownTimer {
    private final SpinActivity spinActivity;

    public SpinCountDownTimer(SpinActivity spinActivity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.spinActivity = spinActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division drops the fraction, so 4500 ms left logs 4.
        Log.e("ontick__","onTick: "+millisUntilFinished/1000);
        Objects.requireNonNull(spinActivity);
    }

    @Override
    public void onFinish() {
        spinActivity.timerFinished = true;
    }
}
