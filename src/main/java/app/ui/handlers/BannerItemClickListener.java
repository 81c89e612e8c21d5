/*
 * Handles a click on the popup banner image. A "link" item opens its address in a viewer activity,
 * a "spin" item starts SpinActivity, and every click ends by dismissing the popup dialog of the
 * owner's MainActivity.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.happytechapps.plotline.activities.SpinActivity;

import app.model.Slider;

/**
 * Opens the target of the popup banner (a link or the spin screen) and closes the popup.
 */
public final class BannerItemClickListener implements View.OnClickListener {
    public final PopupBannerCallback owner;
    public final Slider.SliderItem item;

    public BannerItemClickListener(PopupBannerCallback owner, Slider.SliderItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.getType().equals("link")) {
            try {
                String url = item.getLink();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Any exception here, such as no app able to view the address, is swallowed, and
                // the popup is still dismissed below.
                owner.activity.startActivity(intent);
                owner.activity.popupDialog.dismiss();
            } catch (Exception ignored) {}
        } else if (item.getType().equals("spin")) {
            owner.activity.startActivity(new Intent(owner.activity.context, SpinActivity.class));
        }
        owner.activity.popupDialog.dismiss();
    }
}
