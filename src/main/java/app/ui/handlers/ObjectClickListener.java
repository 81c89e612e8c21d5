/*
 * Click handler whose target type depends on mode: 0 treats it as Aboutus and opens the terms URL,
 * any other value treats it as a PopupBannerCallback and closes the popup dialog of that
 * callback's activity.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.Aboutus;

public final class ObjectClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public ObjectClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Aboutus aboutus = (Aboutus)this.target;
                aboutus.openLink(App.config.getTermsUrl());
                break;
            default:
                PopupBannerCallback callback = (PopupBannerCallback) this.target;
                callback.activity.popupDialog.dismiss();
                break;
        }
    }
}
