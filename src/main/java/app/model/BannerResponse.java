/*
 * Banner list reply: a status code and the slider items to show.
 */
package app.model;

import java.util.List;

public class BannerResponse {
    private int status;
    private List<Slider.SliderItem> data;

    public int getStatus() {
        return status;
    }

    public List<Slider.SliderItem> getData() {
        return data;
    }
}
