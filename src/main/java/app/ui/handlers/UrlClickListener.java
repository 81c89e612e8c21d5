/*
 * Click handler keyed by mode: 0 opens the website URL from MainActivity in an external viewer,
 * any other value triggers SpinActivity's back handling.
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

public final class UrlClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public UrlClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // mode must match the activity type, or the cast throws ClassCastException.
                MainActivity main = (MainActivity) this.activity;
                try {
                    main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getWebsiteUrl())));
                } catch (Exception e) {
                    Toast.makeText(main.context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                SpinActivity spinActivity = (SpinActivity) this.activity;
                spinActivity.onBackPressed();
                break;
        }
    }
}
