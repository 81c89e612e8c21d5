/*
 * Click handler whose kind decides the behaviour. Kind 0 casts the activity to MainActivity and
 * loads stories with "latest". Any other kind casts it to ReferActivity and dismisses its
 * infoDialog.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.ReferActivity;

/** Opens the latest feed or dismisses the refer dialog, depending on kind. */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public MainMenuClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's runtime type must match kind; a mismatch throws ClassCastException on
        // click.
        switch (kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.loadStories("latest");
                break;

            default:
                ((ReferActivity) activity).infoDialog.dismiss();
                break;
        }
    }
}
