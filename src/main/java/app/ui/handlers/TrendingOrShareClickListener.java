/*
 * Handles two clicks chosen by the mode code. Code 0, on the main screen, clears the filter
 * selection and loads trending stories. Any other code, on the spin screen, opens the link URL
 * from the app settings with a view intent.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Objects;

public final class TrendingOrShareClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final int mode;

    public TrendingOrShareClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                mainActivity.binding.filterGroup.clearCheck();
                mainActivity.loadStories("trending");
                break;
            }
            default: {
                SpinActivity spinActivity = (SpinActivity) activity;
                Objects.requireNonNull(spinActivity);
                // Any exception from parsing or starting the intent, such as no app to handle the
                // link, is shown as a toast of its message; a null message shows as "null".
                try {
                    spinActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(App.settings.getLinkUrl())));
                } catch (Exception e) {
                    Toast.makeText(spinActivity.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
