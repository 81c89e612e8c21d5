/*
 * Opens the story tapped in MainActivity's list. A click counter shared through AppUtils.counter
 * is compared with the server's ad interval: when it reaches the interval, an interstitial ad is
 * shown and the counter resets. PDF stories go to PdfStory with their url, and every other type
 * goes to StoryDetail with its thumbnail, views and description. The story screen is started on
 * every click, whether or not an ad was shown.
 */
package app.ui.handlers;

import android.content.Intent;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.PdfStory;
import com.happytechapps.plotline.activities.StoryDetail;

import app.model.Story;
import app.util.AppUtils;
import app.util.RecyclerTouchListener;

/**
 * Opens a story from the main list and shows an interstitial every few clicks.
 */
public final class MainStoryClickListener implements RecyclerTouchListener.RecyclerClickListener {
    public final MainActivity activity;

    public MainStoryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemLongClick() {}

    @Override
    public final void onItemClick(int position) {
        int interval = App.settings.getAdInterval();
        int count = AppUtils.counter;
        // With an interval of 3, clicks one to three raise the counter from 0 to 3. The fourth
        // click finds 3 == 3, shows an ad and resets to 0, so an ad comes on every fourth click.
        if (interval == count) {
            boolean useAdmob = AppUtils.loggedIn;
            AppUtils.counter = 0;
            // AppUtils.loggedIn is set from the server's ad config on the splash screen, and it
            // picks which interstitial call runs.
            if (useAdmob) {
                AppUtils.loadInterstitialAd(activity.context);
            } else {
                AppUtils.showMaxInterstitial(activity.context);
            }
        } else {
            count++;
            AppUtils.counter = count;
        }
        Intent intent;
        String value;
        String key;
        // The type test ignores case, so "PDF" and "pdf" both open PdfStory.
        if (((Story) activity.stories.get(position)).getType().equalsIgnoreCase("pdf")) {
            intent = new Intent(activity.context, PdfStory.class);
            intent.putExtra("id", ((Story) activity.stories.get(position)).getId());
            value = ((Story) activity.stories.get(position)).getUrl();
            key = "url";
        } else {
            intent = new Intent(activity.context, StoryDetail.class);
            intent.putExtra("id", ((Story) activity.stories.get(position)).getId());
            intent.putExtra("thumb", ((Story) activity.stories.get(position)).getThumb());
            intent.putExtra("views", ((Story) activity.stories.get(position)).getViews());
            value = ((Story) activity.stories.get(position)).getDescription();
            key = "desc";
        }
        // key and value let both branches share one put: "url" for PDF stories and "desc" for the
        // others.
        intent.putExtra(key, value);
        intent.putExtra("title", ((Story) activity.stories.get(position)).getTitle());
        activity.startActivity(intent);
    }
}
