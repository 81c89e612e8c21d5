/*
 * Runnable that swaps SubmitOfferActivity's progress view for its content view; because it changes
 * views, it must run on the main thread.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.SubmitOfferActivity;

/** Hides the loading view and shows the content view. */
public final class SubmitOfferRefreshRunnable implements Runnable {
    public final SubmitOfferActivity activity;

    public SubmitOfferRefreshRunnable(SubmitOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.progress.setVisibility(View.GONE);
        activity.binding.content.setVisibility(View.VISIBLE);
    }
}
