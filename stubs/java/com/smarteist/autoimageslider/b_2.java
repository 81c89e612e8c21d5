// Stand-in for the image slider's adapter base (SliderViewAdapter): c() counts pages,
// onCreateViewHolder makes a page, q(holder, position) binds it, p() tells the slider the data
// changed. b_3 is its view holder.
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 {
    SliderView slider;

    public abstract int c();

    public abstract b_3 onCreateViewHolder(ViewGroup parent);

    public abstract void q(b_3 holder, int position);

    public void p() {
        if (slider != null) slider.setSliderAdapter(this);
    }

    public static class b_3 {
        public final View itemView;

        public b_3(View itemView) {
            this.itemView = itemView;
        }
    }
}
