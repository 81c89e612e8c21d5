/*
 * Finds six drawer entries by id from the drawer panel's root: categories, about, community,
 * website, the dark-mode label and language. All are TextViews, so each id must name one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.happytechapps.plotline.R;

/** Items of the main screen's drawer panel. */
public final class NavigationBinding {
    public final TextView categories, about, community, website, darkModeText, language;

    public NavigationBinding(View root) {
        categories = root.findViewById(R.id.navCategories);
        about = root.findViewById(R.id.navAbout);
        community = root.findViewById(R.id.navCommunity);
        website = root.findViewById(R.id.navWebsite);
        darkModeText = root.findViewById(R.id.darkModeText);
        language = root.findViewById(R.id.navLanguage);
    }
}
