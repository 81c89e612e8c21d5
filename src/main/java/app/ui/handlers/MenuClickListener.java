/*
 * Click handler keyed by mode: 0 opens the privacy policy URL on Aboutus, any other value stores
 * English as the selected language on MainActivity and closes the language dialog.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.Aboutus;
import com.happytechapps.plotline.activities.MainActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public MenuClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Aboutus aboutus = (Aboutus)this.activity;
                aboutus.openLink(App.config.getPrivacyPolicyUrl());
                break;
            default:
                MainActivity main = (MainActivity) this.activity;
                // Only the preference and the dialog are touched here; the handler does not
                // recreate the activity.
                main.prefs.putString("SELECTED_LANGUAGE", "en");
                main.languageDialog.dismiss();
                break;
        }
    }
}
