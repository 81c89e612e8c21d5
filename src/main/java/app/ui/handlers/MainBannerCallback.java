package app.ui.handlers;

import com.happytechapps.plotline.activities.MainActivity;
import com.smarteist.autoimageslider.SliderView;

import app.home.SliderAdapter;
import app.model.BannerResponse;
import pc.a0_2;
import pc.b_2;
import pc.d_2;

/**
 * Fills the home slider with the banners returned by the server.
 */
public final class MainBannerCallback implements d_2<BannerResponse> {
    public final MainActivity activity;
    public final SliderView slider;

    public MainBannerCallback(MainActivity activity, SliderView slider) {
        this.activity = activity;
        this.slider = slider;
    }

    @Override
    public final void b(b_2<BannerResponse> call, a0_2<BannerResponse> response) {
        // The slider adapter is replaced only when response.a() holds and the data list has at
        // least one banner. An empty list keeps the current slider content.
        if (response.a() && response.b.getData().size() != 0) {
            SliderAdapter adapter = new SliderAdapter(this.activity.context, response.b.getData());
            this.slider.setSliderAdapter(adapter);
        }
    }

    /**
     * A throwable reported here is ignored, and the slider keeps what it shows.
     */
    @Override
    public final void a(b_2<BannerResponse> call, Throwable t) {}
}
