/*
 * Click handler that has the Aboutus screen open the contact URL read from App.config at click
 * time.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.Aboutus;

public final class AboutClickListener implements View.OnClickListener {

    public final Aboutus about;

    public AboutClickListener(Aboutus about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        Aboutus aboutus = this.about;
        aboutus.openLink(App.config.getContactUrl());
    }
}
