/*
 * Handles the splash alert button. For type "maintenance" it dismisses the dialog, and for any
 * other type it opens url in a viewer activity and leaves the dialog open.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.happytechapps.plotline.activities.SplashActivity;

/**
 * Button handler of the splash alert dialog: closes it for maintenance,
 * otherwise opens the given link.
 */
public final class SplashLinkClickListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final String type;
    public final String url;

    public SplashLinkClickListener(SplashActivity activity, String type, String url) {
        this.activity = activity;
        this.type = type;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        if (type.equals("maintenance")) {
            activity.dialog.dismiss();
        } else {
            try {
                String link = !url.startsWith("http://") && !url.startsWith("https://") ? "http://" + url : url;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (Exception ignored) {}
        }
    }
}
