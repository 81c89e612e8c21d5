/*
 * Takes the redeem history request's outcome on the main thread and updates the fragment's list,
 * adapter and shimmer through their fields. A failed or non-2xx answer leaves the current items
 * unchanged.
 */
package app.ui.handlers;

import android.view.View;

import java.util.List;

import app.model.RewardHistoryItem;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

/** Fills the redeem history list with the answer, in place of what it held, and hides its shimmer. */
public final class RedeemHistoryCallback implements ApiCallback<List<RewardHistoryItem>> {
    public final RedeemHistoryFragment fragment;

    public RedeemHistoryCallback(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiCall<List<RewardHistoryItem>> call, ApiResponse<List<RewardHistoryItem>> response) {
        // Hidden first on every outcome, so the placeholder does not stay up once an answer comes.
        fragment.binding.shimmer.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            fragment.items.clear();
            fragment.items.addAll(response.body);
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ApiCall<List<RewardHistoryItem>> call, Throwable t) {
        fragment.binding.shimmer.setVisibility(View.GONE);
    }
}
