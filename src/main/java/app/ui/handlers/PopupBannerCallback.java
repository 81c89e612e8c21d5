/*
 * Shows a popup banner on MainActivity when the banner request succeeds with status 1. It loads
 * the first item's image into the dialog, makes the close button dismiss the dialog and binds the
 * image to BannerItemClickListener. That listener reaches the dialog through this callback's
 * activity field. A request failure is only logged.
 */
package app.ui.handlers;

import android.util.Log;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.MainActivity;

import app.model.BannerResponse;
import app.util.AppUtils;
import app.model.Slider;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.util.Prefs;

/**
 * Shows the popup banner returned by the server on the main screen.
 */
public final class PopupBannerCallback implements ApiCallback<BannerResponse> {
    public final MainActivity activity;

    public PopupBannerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<BannerResponse> call, ApiResponse<BannerResponse> response) {
        MainActivity __act = activity;
        Prefs prefs = __act.prefs;
        // The "ENABLE_Banner" flag is cleared before the response is checked, so any response,
        // good or bad, clears it, while onFailure leaves it as it is.
        prefs.editor.putBoolean("ENABLE_Banner", false);
        prefs.editor.apply();
        if (!response.isSuccessful()) return;
        if (response.body.getStatus() != 1) return;
        __act.popupDialog.show();
        ImageView img = __act.popupDialog.findViewById(R.id.banner);
        CardView cv = __act.popupDialog.findViewById(R.id.cv);
        // Only the first item is shown, so a status-1 response must carry at least one item, since
        // get(0) throws on an empty list. Its image url is apiBaseUrl + "images/" + the image
        // name.
        Slider.SliderItem item = response.body.getData().get(0);
        (Glide.with(__act.context).load(AppUtils.apiBaseUrl + "images/" + item.getImage())
                .placeholder(R.drawable.image_placeholder)).into(img);
        android.view.View clo = __act.popupDialog.findViewById(R.id.close);
        clo.setOnClickListener(v -> __act.popupDialog.dismiss());
        android.view.View bn = __act.popupDialog.findViewById(R.id.banner);
        bn.setOnClickListener(new BannerItemClickListener(this, item));
    }

    @Override
    public final void onFailure(ApiCall<BannerResponse> call, Throwable t) {
        Log.e("popup_banner_error", "onFailure: " + t.getMessage());
    }
}
