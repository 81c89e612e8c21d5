/*
 * Handles the offer list request for the custom offer screen. A successful, non-empty reply
 * replaces the screen's offer list and refreshes the list view's adapter; an unsuccessful or empty
 * reply shows a no-offer toast, and a failed call shows a general error toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.happytechapps.plotline.activities.CustomOfferActivity;

import java.util.List;

import app.model.Offer;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class CustomOfferCallback implements ApiCallback<List<Offer>> {
    private final CustomOfferActivity offerActivity;

    public CustomOfferCallback(CustomOfferActivity offerActivity) {
        this.offerActivity = offerActivity;
    }

    @Override
    public void onResponse(ApiCall<List<Offer>> call, ApiResponse<List<Offer>> response) {
        // The progress bar is hidden on every response, and on failure.
        offerActivity.binding.progressBar.setVisibility(View.GONE);
        if (!response.isSuccessful() || response.body.size() == 0) {
            Toast.makeText(offerActivity.context, "No Offer Available ", Toast.LENGTH_SHORT).show();
        } else {
            // Clearing first makes the list hold exactly the latest reply; the adapter is reached
            // through the RecyclerView, so one must be set before a reply arrives.
            offerActivity.offers.clear();
            offerActivity.offers.addAll(response.body);
            offerActivity.binding.rv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ApiCall<List<Offer>> call, Throwable e) {
        offerActivity.binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(offerActivity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
