// Stand-in for the auto image slider view (SliderView): no paging or auto-cycling, it shows the
// adapter's first page.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {
    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(b_2 adapter) {
        adapter.slider = this;
        removeAllViews();
        if (adapter.c() > 0) {
            b_2.b_3 holder = adapter.onCreateViewHolder(this);
            adapter.q(holder, 0);
            addView(holder.itemView);
        }
    }
}
