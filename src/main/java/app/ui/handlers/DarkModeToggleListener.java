/*
 * Flips the app between night and day themes from the navigation drawer. Each click reads the
 * stored night-mode flag on activity.prefs, writes its opposite, applies the matching
 * AppCompatDelegate default mode and swaps the drawer label. The drawer is closed first, and
 * activity.refreshTheme() runs last, after both the preference and the label have changed.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.MainActivity;

/** Toggles dark mode, saves the choice and updates the menu label. */
public final class DarkModeToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public DarkModeToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.drawer.close();
        // Only a stored "yes", in any letter case, counts as on. A null flag or any other value
        // falls to the else branch, so the first click with an unset flag turns night mode on.
        if (activity.prefs.getNightMode() != null && activity.prefs.getNightMode().equalsIgnoreCase("yes")) {
            activity.prefs.setNightMode("no");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            activity.navBinding.darkModeText.setText(activity.getString(R.string.enable_darkMode));
        } else {
            activity.prefs.setNightMode("yes");
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            activity.navBinding.darkModeText.setText(activity.getString(R.string.disable_dark_mode));
        }
        activity.refreshTheme();
    }
}
