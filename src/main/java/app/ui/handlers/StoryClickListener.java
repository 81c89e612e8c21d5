/*
 * Opens a story from the main screen's list when an item is clicked, after counting the click
 * toward an interstitial schedule kept in AppUtils.counter. Stories typed pdf open the PDF viewer
 * with their id and URL; any other type opens the detail screen with id, thumbnail, views and
 * description, and both get the title. The position indexes mainActivity.stories, so it must match
 * that list.
 */
package app.ui.handlers;

import android.content.Intent;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.PdfStory;
import com.happytechapps.plotline.activities.StoryDetail;

import app.util.AppUtils;
import app.util.RecyclerTouchListener;

public final class StoryClickListener implements RecyclerTouchListener.RecyclerClickListener {
    private final MainActivity mainActivity;

    public StoryClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onItemLongClick() {
    }

    @Override
    public void onItemClick(int position) {
        int adInterval = App.settings.getAdInterval();
        int currentCounter = AppUtils.counter;

        // Show an interstitial every adInterval clicks, otherwise advance the counter
        if (adInterval == currentCounter) {
            // The counter resets to 0 on the ad click, so with an interval of 3 clicks one to
            // three raise it to 3 and the fourth click finds 3, requests an ad and resets it; ads
            // come every fourth click. The loggedIn flag picks which of the two AppUtils ad calls
            // runs.
            boolean isLoggedIn = AppUtils.loggedIn;
            AppUtils.counter = 0;
            if (isLoggedIn) AppUtils.loadInterstitialAd(mainActivity.context);
            else AppUtils.showMaxInterstitial(mainActivity.context);
        } else {
            currentCounter++;
            AppUtils.counter = currentCounter;
        }

        Intent intent;
        // equalsIgnoreCase lets "PDF" or "Pdf" take this branch too; getType must not be null.
        if (mainActivity.stories.get(position).getType().equalsIgnoreCase("pdf")) {
            intent = new Intent(mainActivity.context, PdfStory.class);
            intent.putExtra("id", mainActivity.stories.get(position).getId());
            intent.putExtra("url", mainActivity.stories.get(position).getUrl());
        } else {
            intent = new Intent(mainActivity.context, StoryDetail.class);
            intent.putExtra("id", mainActivity.stories.get(position).getId());
            intent.putExtra("thumb", mainActivity.stories.get(position).getThumb());
            intent.putExtra("views", mainActivity.stories.get(position).getViews());
            intent.putExtra("desc", mainActivity.stories.get(position).getDescription());
        }

        // The title is added in both branches, and the story opens whether or not an ad was
        // requested above.
        intent.putExtra("title", mainActivity.stories.get(position).getTitle());
        mainActivity.startActivity(intent);
    }
}
