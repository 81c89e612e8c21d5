/*
 * Home screen, built in a fixed order: the saved language is applied first, then the layout is
 * inflated and the adapters are attached to the activity's lists. After that the click handlers
 * are set and the requests go out, each with a callback that receives this activity. loadStories
 * empties the main list and asks again for latest or trending stories. setLanguage saves the
 * language and recreates the screen, so onCreate applies it again. A popup banner depends on a
 * saved flag, and an ad banner on static AppUtils flags.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.happytechapps.plotline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.ActivityMainBinding;
import app.databinding.LayoutLanguageBinding;
import app.databinding.NavigationBinding;
import app.home.CategoryAdapter;
import app.home.FeaturedAdapter;
import app.home.StoryAdapter;
import app.model.Story;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.DarkModeToggleListener;
import app.ui.handlers.LanguageSheetClickListener;
import app.ui.handlers.LinkClickListener;
import app.ui.handlers.MainBannerCallback;
import app.ui.handlers.MainFeedCallback;
import app.ui.handlers.MainListCallback;
import app.ui.handlers.MainMenuClickListener;
import app.ui.handlers.MainStoriesCallback;
import app.ui.handlers.NavClickListener;
import app.ui.handlers.OpenCategoriesListener;
import app.ui.handlers.PopupBannerCallback;
import app.ui.handlers.StoryClickListener;
import app.ui.handlers.TabOrSpinCheckClickListener;
import app.ui.handlers.TrendingOrShareClickListener;
import app.ui.handlers.UrlClickListener;
import app.util.AppUtils;
import app.util.Prefs;
import app.util.RecyclerTouchListener;

/**
 * Home screen: banner slider, categories row, latest or trending stories, more stories, the
 * popup banner and the drawer.
 */
public class MainActivity extends AppCompatActivity {
    public Activity context;
    public Prefs prefs;
    public ActivityMainBinding binding;
    public NavigationBinding navBinding;
    /**
     * storyAdapter keeps this same list, so any change made to it needs a notify call on
     * storyAdapter before the rows update.
     */
    public List<Story> stories = new ArrayList<>();
    /**
     * Backs the horizontal moreStoryList; onCreate requests it with getStories(2), while the main
     * list uses getStories(1).
     */
    public List<Story> moreStories = new ArrayList<>();
    public StoryAdapter storyAdapter;
    public RecyclerView.Adapter moreStoryAdapter;
    public CategoryAdapter categoryAdapter;
    public Dialog popupDialog;
    public BottomSheetDialog languageDialog;
    public LayoutLanguageBinding languageBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        // Runs before the layout is inflated, because inflation reads strings from the resources
        // configuration that applyLanguage changes.
        if (!prefs.getString("SELECTED_LANGUAGE").isEmpty()) {
            applyLanguage(prefs.getString("SELECTED_LANGUAGE"));
        }
        binding = new ActivityMainBinding(getLayoutInflater().inflate(R.layout.activity_main, null));
        // Built over the drawer root, so the navigation views are found in the same inflated tree
        // that becomes the content view.
        navBinding = new NavigationBinding(binding.drawer);
        setContentView(binding.drawer);
        // The label offers the opposite of the saved mode: "yes" shows the text for disabling, any
        // other value the text for enabling.
        navBinding.darkModeText.setText(prefs.getNightMode().equalsIgnoreCase("yes") ? R.string.disable_dark_mode : R.string.enable_darkMode);

        storyAdapter = new StoryAdapter(stories, this);
        binding.storyList.setLayoutManager(new LinearLayoutManager(this));
        binding.storyList.setAdapter(storyAdapter);
        binding.storyList.addOnItemTouchListener(new RecyclerTouchListener(this, binding.storyList, new StoryClickListener(this)));
        moreStoryAdapter = new FeaturedAdapter(moreStories, this);
        binding.moreStoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.moreStoryList.setAdapter(moreStoryAdapter);
        // 0 selects the small category row layout.
        AppUtils.maxRetries = 0;
        // The list passed here is kept in no field, so categories reach the row only through
        // categoryAdapter; Categories writes 1 to the same static that is set just above.
        categoryAdapter = new CategoryAdapter(new ArrayList<>(), this);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.categoryList.setAdapter(categoryAdapter);
        // Built here but shown elsewhere; PopupBannerCallback receives this activity and can reach
        // the dialog through popupDialog.
        popupDialog = new Dialog(this);
        popupDialog.setContentView(R.layout.dialog_banner);

        binding.menu.setOnClickListener(v -> binding.drawer.open());
        binding.toolbarTitle.setOnClickListener(new MainMenuClickListener(this, 0));
        binding.latest.setOnClickListener(new TabOrSpinCheckClickListener(this, 0));
        binding.trending.setOnClickListener(new TrendingOrShareClickListener(this, 0));
        binding.allCategories.setOnClickListener(new ActionClickListener(this, 0));
        navBinding.categories.setOnClickListener(new OpenCategoriesListener(this));
        navBinding.about.setOnClickListener(new NavClickListener(this, 0));
        navBinding.community.setOnClickListener(new LinkClickListener(this, 0));
        navBinding.website.setOnClickListener(new UrlClickListener(this, 0));
        navBinding.darkModeText.setOnClickListener(new DarkModeToggleListener(this));
        navBinding.language.setOnClickListener(new LanguageSheetClickListener(this));

        // The requests below run at the same time, and their answers can arrive in any order.
        ApiService service = RetrofitProvider.getRetrofit(this).create(ApiService.class);
        loadStories("latest");
        service.getStories(2).enqueue(new MainStoriesCallback(this));
        service.getCategories().enqueue(new MainListCallback(this));
        service.getPromotionBanner().enqueue(new MainBannerCallback(this, binding.slider));
        // PopupBannerCallback clears the flag, so the popup shows once.
        if (prefs.preferences.getBoolean("ENABLE_Banner", true)) {
            service.getPromoBanner().enqueue(new PopupBannerCallback(this));
        }
        // The config's "homeBanner" and "admob" switches.
        if (AppUtils.vpnDetected) {
            // Reached only when vpnDetected is set; loggedIn then chooses between showBannerAd and
            // showMaxBanner for the same adView. When vpnDetected is false, no banner is
            // requested.
            if (AppUtils.loggedIn) {
                AppUtils.showBannerAd(this, binding.adView);
            } else {
                AppUtils.showMaxBanner(this, binding.adView);
            }
        }
    }

    /** Replaces the story list with the first page of "latest" or "trending" stories. */
    public void loadStories(String type) {
        stories.clear();
        // The old rows disappear straight away instead of staying until the answer arrives.
        storyAdapter.notifyDataSetChanged();
        ApiService service = RetrofitProvider.getRetrofit(this).create(ApiService.class);
        (type.equals("trending") ? service.getStoriesByTrend(1) : service.getStories(1)).enqueue(new MainFeedCallback(this));
    }

    /** Saves the language and shows the screen again in it. */
    public void setLanguage(String language) {
        // Saved before recreate so that the new onCreate finds the value and applies it before
        // inflating.
        prefs.putString("SELECTED_LANGUAGE", language);
        applyLanguage(language);
        recreate();
    }

    /**
     * Nothing more to do here: the new default night mode already makes AppCompat show every open
     * screen again in it, and a second recreate would drop the answers the new screen waits for.
     */
    public void refreshTheme() {
    }

    /**
     * Changes both the process default locale and this activity's resources. The saved value is
     * used as a language code only, with no country, so for example "fr" becomes new Locale("fr").
     */
    private void applyLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }
}
