/*
 * Supplies pages to an auto image slider, one per slider item, each showing a picture loaded with
 * Glide. Images come from apiBaseUrl plus "images/" rather than the thumbnail path used by the
 * list adapters. Each bind sets a new SliderClickListener on the page's container, carrying the
 * adapter, the item and the holder, so a tap acts on the item now shown there.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

import app.model.Slider;
import app.util.AppUtils;

public final class SliderAdapter extends SliderViewAdapter {
    public Context context;
    public List<Slider.SliderItem> images;

    public SliderAdapter(Context context, List<Slider.SliderItem> images) {
        this.context = context;
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // The page count is the size of the list given to the constructor.
        return images.size();
    }

    @Override
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(SliderViewAdapter.ViewHolder holder, int position) {
        SliderViewHolder viewHolder = (SliderViewHolder) holder;
        Slider.SliderItem item = images.get(position);
        (Glide.with(viewHolder.container.getContext()).load(AppUtils.apiBaseUrl + "images/" + item.getImage()).
                placeholder(R.drawable.image_placeholder)).into(viewHolder.image);

        // A new listener is set on every bind, so a reused container never acts on the item it
        // showed before.
        viewHolder.container.setOnClickListener(new SliderClickListener(this, item, viewHolder));
    }

    /**
     * Only container and image are kept; container is the inflated page root and receives the
     * click listener.
     */
    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public View container;
        public ImageView image;

        public SliderViewHolder(View container) {
            super(container);
            this.image = (ImageView) container.findViewById(R.id.iv_auto_image_slider);
            ImageView gifImage = (ImageView) container.findViewById(R.id.iv_gif_container);
            TextView textView = (TextView) container.findViewById(R.id.tv_auto_image_slider);
            this.container = container;
        }
    }
}
