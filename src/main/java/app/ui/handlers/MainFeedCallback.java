/*
 * Appends a successful, non-empty story reply to the main screen's story list and refreshes its
 * adapter. The stories section is made visible after every reply, even an empty or unsuccessful
 * one, while a failed call changes nothing.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.MainActivity;

import java.util.List;

import app.model.Story;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class MainFeedCallback implements ApiCallback<List<Story>> {
    private final MainActivity mainActivity;

    public MainFeedCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(ApiCall<List<Story>> call, ApiResponse<List<Story>> response) {
        if (response.isSuccessful() && response.body.size() > 0) {
            MainActivity main = mainActivity;
            // addAll keeps earlier stories, so repeated loads grow the list.
            main.stories.addAll(response.body);
            main.storyAdapter.notifyDataSetChanged();
        }
        mainActivity.binding.storiesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(ApiCall<List<Story>> call, Throwable e) {
    }
}
