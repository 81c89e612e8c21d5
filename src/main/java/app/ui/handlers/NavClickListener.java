/*
 * Click handler keyed by mode: 0 closes MainActivity's drawer and starts Aboutus, any other value
 * opens WithdrawActivity from SpinActivity unless a spin is running.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.Aboutus;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SpinActivity;
import com.happytechapps.plotline.activities.WithdrawActivity;

public final class NavClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public NavClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Both branches cast activity, so mode must match the activity type or the cast
                // throws ClassCastException.
                MainActivity main = (MainActivity) this.activity;
                // Closes the drawer before Aboutus starts.
                main.binding.drawer.close();
                main.startActivity(new Intent(main.context, Aboutus.class));
                break;
            default:
                SpinActivity spinActivity = (SpinActivity) this.activity;
                // While isSpinning is true the withdraw screen is blocked and only a toast
                // appears, so this button cannot leave the screen mid-spin.
                if (spinActivity.isSpinning) {
                    Toast.makeText(spinActivity.context, "Wait for Spin end",
                            Toast.LENGTH_SHORT).show();
                } else {
                    spinActivity.startActivity(new Intent(spinActivity.context, WithdrawActivity.class));
                }
                break;
        }
    }
}
