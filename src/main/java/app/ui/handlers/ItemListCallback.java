/*
 * Handles the reward-list API result for RewardsFragment. The loading view is hidden on every
 * outcome. A successful, non-empty body is appended to owner.rewards and the adapter is told the
 * data set changed, while a transport failure shows a toast.
 */
package app.ui.handlers;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.model.Reward;

import java.util.List;

/** Fills the reward list from the API response. */
public final class ItemListCallback implements ApiCallback<List<Reward>> {
    public final RewardsFragment owner;

    public ItemListCallback(RewardsFragment owner) {
        this.owner = owner;
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onResponse(ApiCall<List<Reward>> call, ApiResponse<List<Reward>> response) {
        owner.binding.loading.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            // An empty list leaves rewardList at its earlier visibility. Items already in
            // owner.rewards stay, and the new ones follow them.
            if (response.body.size() > 0) {
                owner.binding.rewardList.setVisibility(View.VISIBLE);
                for (int i = 0; i < response.body.size(); i++) {
                    owner.rewards.add(response.body.get(i));
                }
                // notifyDataSetChanged rebinds every row, because the positions of the added items
                // aren't reported.
                owner.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(ApiCall<List<Reward>> call, Throwable error) {
        owner.binding.loading.setVisibility(View.GONE);
        Toast.makeText(owner.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
