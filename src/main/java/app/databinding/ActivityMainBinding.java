/*
 * Collects the main screen's views in one pass over the inflated layout: the drawer, toolbar
 * texts, banner slider, category and story sections with their lists, the filter chips and the ad
 * container. Handlers read these final fields instead of searching the view tree each time.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.happytechapps.plotline.R;
import com.smarteist.autoimageslider.SliderView;

/** Views of activity_main that the main screen and its handlers use. */
public final class ActivityMainBinding {
    public final DrawerLayout drawer;
    /**
     * Several fields share one declaration, and each is still assigned exactly once in the
     * constructor, as final requires.
     */
    public final TextView menu, toolbarTitle, allCategories, latest, trending;
    public final SliderView slider;
    public final LinearLayout categoriesLayout, storiesLayout, moreStoriesLayout;
    public final RecyclerView categoryList, storyList, moreStoryList;
    public final ChipGroup filterGroup;
    public final RelativeLayout adView;

    public ActivityMainBinding(View root) {
        // The layout's root must itself be a DrawerLayout; any other root throws
        // ClassCastException here, before any lookup runs.
        drawer = (DrawerLayout) root;
        menu = root.findViewById(R.id.menu);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        allCategories = root.findViewById(R.id.allCategories);
        latest = root.findViewById(R.id.latest);
        trending = root.findViewById(R.id.trending);
        slider = root.findViewById(R.id.slider);
        categoriesLayout = root.findViewById(R.id.categoriesLayout);
        storiesLayout = root.findViewById(R.id.storiesLayout);
        moreStoriesLayout = root.findViewById(R.id.moreStoriesLayout);
        categoryList = root.findViewById(R.id.categoryList);
        storyList = root.findViewById(R.id.storyList);
        moreStoryList = root.findViewById(R.id.moreStoryList);
        filterGroup = root.findViewById(R.id.filterGroup);
        adView = root.findViewById(R.id.adView);
    }
}
