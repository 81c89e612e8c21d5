/*
 * Click handler shared by two screens and chosen by mode: 0 closes MainActivity's drawer and opens
 * the community URL in an external viewer, any other value dismisses SpinActivity's dialog and
 * then lets the activity react.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SpinActivity;

public final class LinkClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public LinkClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity main = (MainActivity) this.activity;
                // Closes the drawer before the community link opens.
                main.binding.drawer.close();
                try {
                    main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(App.config.getCommunityUrl())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(main, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                SpinActivity spinActivity = (SpinActivity) this.activity;
                // The dialog is dismissed first, so onDialogDismissed runs with it already closed.
                spinActivity.dialog.dismiss();
                spinActivity.onDialogDismissed();
                break;
        }
    }
}
