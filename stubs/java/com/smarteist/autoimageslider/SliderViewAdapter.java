// Stand-in for the image slider's adapter base (SliderViewAdapter): getCount() counts pages,
// onCreateViewHolder makes a page, onBindViewHolder(holder, position) binds it,
// notifyDataSetChanged() tells the slider the data changed.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter {
    SliderView slider;

    public abstract int getCount();

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public void notifyDataSetChanged() {
        if (slider != null) slider.setSliderAdapter(this);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
