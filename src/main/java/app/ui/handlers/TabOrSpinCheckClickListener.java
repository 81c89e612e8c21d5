/*
 * Handles two clicks chosen by the tab code. Code 0, on the main screen, clears the filter
 * selection and loads the latest stories. Any other code, on the spin screen, checks whether the
 * offered task was done and then hides the task panel. The task counts as completed only when an
 * interstitial was ready, the stored spcli value exceeds the screen's install check value, and the
 * spin countdown has finished; completion clears those flags, marks the task status yes and
 * completes it, while every other outcome resets it with a toast.
 */
package app.ui.handlers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Objects;

import app.util.AppUtils;

public final class TabOrSpinCheckClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final int tab;

    public TabOrSpinCheckClickListener(AppCompatActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (tab) {
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.binding.filterGroup.clearCheck();
                mainActivity.loadStories("latest");
                break;
            }
            default: {
                SpinActivity spinActivity = (SpinActivity) activity;
                Objects.requireNonNull(spinActivity);
                if (AppUtils.interstitialReady) {
                    int installed = 0;
                    if (AppUtils.interstitialReady) {
                        Log.e("spin_activity_", "checkInstall: " + spinActivity.getInstallCheckValue() + " cli" + spinActivity.prefs.preferences.getLong("spcli", 0));
                        // installed becomes 1 only when the stored long is strictly greater, with
                        // 0 read when nothing is stored; for example, a stored 5 against a check
                        // value of 5 leaves it 0 and the task is reset.
                        if (spinActivity.prefs.preferences.getLong("spcli", 0) > spinActivity.getInstallCheckValue()) {
                            installed = 1;
                        }
                    }
                    if (installed != 0) {
                        if (spinActivity.timerFinished) {
                            // The timer flag and both AppUtils flags are cleared before
                            // completeTask, so a second click finds no ready interstitial and
                            // takes the reset path.
                            spinActivity.timerFinished = false;
                            AppUtils.interstitialReady = false;
                            AppUtils.adsEnabled = false;
                            Toast.makeText(spinActivity.context, "Completed", Toast.LENGTH_SHORT).show();
                            spinActivity.taskStatus = "yes";
                            spinActivity.completeTask();
                        } else {
                            spinActivity.resetTask();
                            Toast.makeText(spinActivity.context, "Not Completed!!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(spinActivity.context, "Not Completed!", Toast.LENGTH_SHORT).show();
                        spinActivity.resetTask();
                    }
                } else {
                    Toast.makeText(spinActivity.context, "Not Completed", Toast.LENGTH_SHORT).show();
                    spinActivity.resetTask();
                }
                // Runs after every outcome of this branch, so the panel closes whether the task
                // completed or was reset.
                spinActivity.binding.taskLayout.setVisibility(View.GONE);
                break;
            }
        }
    }
}
