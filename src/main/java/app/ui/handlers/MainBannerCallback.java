package app.ui.handlers;

import com.happytechapps.plotline.activities.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import app.home.SliderAdapter;
import app.model.BannerResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/**
 * Fills the home slider with the banners returned by the server.
 */
public final class MainBannerCallback implements ApiCallback<BannerResponse> {
    public final MainActivity activity;
    public final SliderView slider;

    public MainBannerCallback(MainActivity activity, SliderView slider) {
        this.activity = activity;
        this.slider = slider;
    }

    @Override
    public final void onResponse(ApiCall<BannerResponse> call, ApiResponse<BannerResponse> response) {
        // The slider adapter is replaced only when response.isSuccessful() holds and the data list has at
        // least one banner. An empty list keeps the current slider content.
        if (response.isSuccessful() && response.body.getData().size() != 0) {
            SliderAdapter adapter = new SliderAdapter(this.activity.context, response.body.getData());
            this.slider.setSliderAdapter(adapter);
        }
    }

    /**
     * A throwable reported here is ignored, and the slider keeps what it shows.
     */
    @Override
    public final void onFailure(ApiCall<BannerResponse> call, Throwable t) {}
}
