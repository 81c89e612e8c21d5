/*
 * Handles a tap on a slider page. An item whose type is exactly "link" opens its link through an
 * ACTION_VIEW intent, using the page container's context; any other type opens SpinActivity using
 * the adapter's stored context. Any exception while building or starting the link intent is caught
 * and ignored, so such a tap has no effect.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Objects;

import app.model.Slider;

// Implementation of the OnClickListener interface for the slider item
public final class SliderClickListener implements View.OnClickListener {
    public final SliderAdapter slider;
    public final Slider.SliderItem offer;
    public final SliderAdapter.SliderViewHolder holder;

    public SliderClickListener(SliderAdapter slider, Slider.SliderItem offer, SliderAdapter.SliderViewHolder holder) {
        this.slider = slider;
        this.offer = offer;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        SliderAdapter sliderAdapter = slider;
        Slider.SliderItem item = offer;
        SliderAdapter.SliderViewHolder viewHolder = holder;

        // Fails with NullPointerException before branching if no adapter was given, since the else
        // branch reads its context.
        Objects.requireNonNull(sliderAdapter);
        // The match is case-sensitive, so "Link" opens SpinActivity; a null type throws here.
        if (item.getType().equals("link")) {
            try {
                String url = item.getLink();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // Opening the link needs an app that handles the parsed URI; without one the
                // exception is swallowed below.
                viewHolder.container.getContext().startActivity(intent);
            } catch (Exception unused) {
            }
        } else {
            Context context = sliderAdapter.context;
            Intent intent = new Intent(context, SpinActivity.class);
            // The adapter's context starts the activity, so it must be able to start one, such as
            // an Activity.
            context.startActivity(intent);
        }
    }
}
