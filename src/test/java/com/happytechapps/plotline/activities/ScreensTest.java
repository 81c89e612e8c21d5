/*
 * Drives the app's screens under Robolectric against a local backend whose seed data each test
 * reads, and which some tests change and then put back. Helpers open each screen through `open`,
 * which records its controller so `tearDown` can destroy it. Most flows start at the splash
 * screen, because it loads the settings that later screens read from `App.config` and `AppUtils`.
 * Waits go through `Backend.await` on a condition, since answers arrive asynchronously. `started`
 * and `link` consume the next started intent, so each test checks launches in the order the app
 * makes them.
 */
package com.happytechapps.plotline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.happytechapps.plotline.App;
import com.happytechapps.plotline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.testing.Backend;
import app.util.AppUtils;

/** The start, main, drawer and story screens, driven as a user would against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Every controller from `open` lands here so `tearDown` can pause, stop and destroy it; a
     * screen opened any other way would outlive its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // The backend is started before the delegate set is cleared, so each test starts with the
        // backend running and no leftover AppCompat screens.
        Backend.start();
        forgetScreens();
    }

    /** Leaves no screen alive, nor answer on its way, nor night mode, for a later test. */
    @After
    public void tearDown() throws Exception {
        // Pending backend work is settled before the screens are destroyed, so no answer is
        // delivered to an activity mid-teardown.
        Backend.settle();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        forgetScreens();
        // `darkModeTurnsOnAndOff` changes this process-wide default, so it is reset for later
        // tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** AppCompat recreates every screen it holds on a night-mode change, those earlier tests left open too. */
    private static void forgetScreens() throws Exception {
        // Reads a private static field of AppCompat by reflection; `getDeclaredField` throws if a
        // library version lacks it, which fails setup for every test.
        Field f = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        f.setAccessible(true);
        ((java.util.Collection<?>) f.get(null)).clear();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // `setup()` takes the activity through create, start and resume, so the returned screen is
        // already visible and has sent its first requests.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c;
    }

    /** The stand-in's seed, changed by a test for the branches the seed does not reach, then put back. */
    private static JsonObject seed() {
        // Tests change this object in place, then restore a saved copy in a `finally` block so
        // later tests see the original seed.
        return Backend.server().seed();
    }

    private SplashActivity splash() {
        SplashActivity s = open(SplashActivity.class, null).get();
        // Done once the splash has either queued its next screen or built a dialog.
        // `peekNextStartedActivity` leaves the intent in place so `started` can still take it.
        Backend.await(() -> shadowOf(s).peekNextStartedActivity() != null || s.dialog != null);
        return s;
    }

    private ActivityController<MainActivity> mainScreen() {
        // Main is opened with the exact intent the splash started, after the splash has loaded the
        // settings that main relies on.
        ActivityController<MainActivity> c = open(MainActivity.class, started(splash(), MainActivity.class));
        loaded(c.get());
        return c;
    }

    private MainActivity main() {
        return mainScreen().get();
    }

    /** Waits for every answer the main screen asked for, the popup banner's included. */
    private static MainActivity loaded(MainActivity m) {
        // The expected counts (5 stories, 5 more stories, 4 categories, 2 slider pages) come from
        // the seed. The preference defaults to true, so reading false means the popup has been
        // handled.
        Backend.await(() -> m.stories.size() == 5 && m.moreStories.size() == 5 && m.categoryAdapter.items.size() == 4
                && m.binding.slider.getChildCount() == 2 && !m.prefs.preferences.getBoolean("ENABLE_Banner", true));
        return m;
    }

    private static Intent started(Activity a, Class<?> screen) {
        // `getNextStartedActivity` removes the intent it returns, so repeated calls walk through
        // launches in order. If nothing was started, the null fails the test at `getComponent`.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Consumes the next started intent like `started`, but expects a view intent and returns its
     * URI.
     */
    private static String link(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        return i.getDataString();
    }

    private static void tap(RecyclerView list, int position) {
        // Waits for the row to be laid out, then sends a down/up pair 2 pixels inside its top-left
        // corner to the list itself. This reaches handlers that watch the list's touches, which
        // `performClick` on the row would bypass.
        Backend.await(() -> list.getLayoutManager().findViewByPosition(position) != null);
        View row = list.getLayoutManager().findViewByPosition(position);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getLeft() + 2, row.getTop() + 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, row.getLeft() + 2, row.getTop() + 2, 0));
    }

    @Test
    public void splashLoadsSettingsAndOpensMain() {
        started(splash(), MainActivity.class);
        // Both values appear only after the splash has applied the settings from the backend.
        assertEquals("local-banner-unit", AppUtils.bannerAdUnitId);
        assertTrue(App.config.getTermsUrl().endsWith("pages/terms"));
    }

    @Test
    public void splashShowsUpdateAndMaintenanceAlerts() throws Exception {
        JsonObject settings = seed().getAsJsonObject("settings");
        JsonObject saved = settings.deepCopy();
        try {
            // With `alert` on and `latestVersion` 5, the splash shows the update dialog instead of
            // moving on.
            settings.addProperty("alert", true);
            settings.addProperty("latestVersion", 5);
            SplashActivity s = splash();
            assertTrue(s.dialog.isShowing());
            s.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(saved.get("updateUrl").getAsString(), link(s));
            // The update dialog still answers after its positive button opened `updateUrl`; its
            // negative button then continues to main.
            s.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            started(s, MainActivity.class);

            // At `latestVersion` 3 no dialog appears and the splash goes straight on to main.
            settings.addProperty("latestVersion", 3);
            started(splash(), MainActivity.class);

            settings.addProperty("alertType", "maintenance");
            s = splash();
            // A maintenance alert hides the way forward: the positive button only dismisses, and
            // no screen is started.
            assertEquals(View.GONE, s.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
            s.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertFalse(s.dialog.isShowing());
            assertNull(shadowOf(s).getNextStartedActivity());
        } finally {
            seed().add("settings", saved);
        }
    }

    @Test
    public void mainShowsSectionsBannersAndPopupOnce() {
        MainActivity m = main();
        assertEquals("12", m.stories.get(0).getId());
        assertEquals("7", m.moreStories.get(0).getId());
        assertEquals(View.VISIBLE, m.binding.storiesLayout.getVisibility());
        assertEquals(View.VISIBLE, m.binding.moreStoriesLayout.getVisibility());
        assertEquals(View.VISIBLE, m.binding.categoriesLayout.getVisibility());
        assertFalse(m.prefs.preferences.getBoolean("ENABLE_Banner", true));
        // The popup banner opens its offer page and closes itself.
        m.popupDialog.findViewById(R.id.banner).performClick();
        assertTrue(link(m).endsWith("pages/offer-1"));
        assertFalse(m.popupDialog.isShowing());
        m.binding.slider.getChildAt(0).performClick();
        assertTrue(link(m).endsWith("pages/website"));
        m.binding.slider.beginFakeDrag();
        // A drag of 70% of the width to the left moves the slider to page 1. `idleFor` then lets
        // the settle animation finish before the page is checked.
        m.binding.slider.fakeDragBy(-0.7f * m.binding.slider.getWidth());
        m.binding.slider.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, m.binding.slider.getCurrentItem());
        m.binding.slider.getChildAt(1).performClick();
        // Page 1 opens the spin screen. With no login it starts `LoginActivity` and finishes
        // itself.
        SpinActivity signedOut = open(SpinActivity.class, started(m, SpinActivity.class)).get();
        started(signedOut, LoginActivity.class);
        assertTrue(signedOut.isFinishing());

        Backend.await(() -> m.binding.categoryList.getChildCount() > 0);
        m.binding.categoryList.getChildAt(0).performClick();
        Intent feed = started(m, StoryFeedActivity.class);
        assertEquals("1", feed.getStringExtra("id"));

        // A second main screen in the same run must not show the popup again, because the
        // preference written the first time persists.
        MainActivity again = loaded(open(MainActivity.class, null).get());
        assertFalse(again.popupDialog.isShowing());
    }

    @Test
    public void trendingAndLatestReloadTheStories() {
        MainActivity m = main();
        m.binding.trending.performClick();
        Backend.await(() -> m.stories.size() == 5);
        // Trending order is checked pair by pair over the five stories: each has at least as many
        // views as the next.
        for (int i = 1; i < 5; i++) {
            assertTrue(Integer.parseInt(m.stories.get(i - 1).getViews()) >= Integer.parseInt(m.stories.get(i).getViews()));
        }
        m.binding.latest.performClick();
        Backend.await(() -> m.stories.size() == 5 && m.stories.get(0).getId().equals("12"));
        m.binding.trending.performClick();
        Backend.await(() -> m.stories.size() == 5 && !m.stories.get(0).getId().equals("12"));
        m.binding.toolbarTitle.performClick();
        // A tap on the toolbar title reloads the latest order, like the Latest tab, with story 12
        // first again.
        Backend.await(() -> m.stories.size() == 5 && m.stories.get(0).getId().equals("12"));
    }

    @Test
    public void storyTapsOpenPdfOrTextAndCountAds() {
        MainActivity m = main();
        // Worked example: from 0, one story tap leaves the counter at 1; from 3, the next tap
        // leaves it at 0.
        AppUtils.counter = 0;
        tap(m.binding.storyList, 0);
        // Row 0 is story 12, which has a PDF, so it opens `PdfStory`. Row 1 is story 11, which
        // opens `StoryDetail` with its id and description as extras.
        Intent pdf = started(m, PdfStory.class);
        assertTrue(pdf.getStringExtra("url").endsWith("files/story-12.pdf"));
        assertEquals(1, AppUtils.counter);
        AppUtils.counter = 3;
        tap(m.binding.storyList, 1);
        Intent text = started(m, StoryDetail.class);
        assertEquals("11", text.getStringExtra("id"));
        assertEquals(m.stories.get(1).getDescription(), text.getStringExtra("desc"));
        assertEquals(0, AppUtils.counter);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        MainActivity m = main();
        m.navBinding.categories.performClick();
        started(m, Categories.class);
        // The drawer item and the main screen's "all" button both open `Categories`.
        m.binding.allCategories.performClick();
        started(m, Categories.class);
        m.navBinding.about.performClick();
        started(m, Aboutus.class);
        m.navBinding.community.performClick();
        assertEquals(App.config.getCommunityUrl(), link(m));
        m.navBinding.website.performClick();
        assertEquals(App.config.getWebsiteUrl(), link(m));
    }

    @Test
    public void darkModeTurnsOnAndOff() {
        ActivityController<MainActivity> c = mainScreen();
        c.get().navBinding.darkModeText.performClick();
        assertEquals("yes", c.get().prefs.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Idling the main looper runs the work queued by the mode change, and `loaded` waits for
        // main to fetch its data again before its views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity dark = loaded(c.get());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, dark.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(dark.getString(R.string.disable_dark_mode), dark.navBinding.darkModeText.getText().toString());
        dark.navBinding.darkModeText.performClick();
        assertEquals("no", dark.prefs.getNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        shadowOf(Looper.getMainLooper()).idle();
        // Turning dark mode off restores the enable label once the screen has reloaded.
        assertEquals(dark.getString(R.string.enable_darkMode), loaded(c.get()).navBinding.darkModeText.getText().toString());
    }

    @Test
    public void languageSheetSavesTheChoice() {
        ActivityController<MainActivity> c = mainScreen();
        MainActivity m = c.get();
        m.navBinding.language.performClick();
        assertTrue(m.languageDialog.isShowing());
        // Picking Hindi closes the sheet and stores "hi". After idling, the screen's locale is
        // Hindi and the Latest tab shows its Hindi label.
        m.languageBinding.hi.performClick();
        assertFalse(m.languageDialog.isShowing());
        assertEquals("hi", m.prefs.getString("SELECTED_LANGUAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = loaded(c.get());
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("नई", again.binding.latest.getText().toString());
        again.navBinding.language.performClick();
        again.languageBinding.en.performClick();
        assertFalse(again.languageDialog.isShowing());
        assertEquals("en", again.prefs.getString("SELECTED_LANGUAGE"));
    }

    @Test
    public void aboutOpensItsFourLinks() {
        // The splash runs first so `App.config` holds the URLs the About screen opens.
        started(splash(), MainActivity.class);
        Aboutus a = open(Aboutus.class, null).get();
        a.findViewById(R.id.contact).performClick();
        assertEquals(App.config.getContactUrl(), link(a));
        a.findViewById(R.id.privacy).performClick();
        assertEquals(App.config.getPrivacyPolicyUrl(), link(a));
        a.findViewById(R.id.terms).performClick();
        assertEquals(App.config.getTermsUrl(), link(a));
        a.findViewById(R.id.website).performClick();
        assertEquals(App.config.getWebsiteUrl(), link(a));
    }

    @Test
    public void categoriesOpenTheStoriesOfOne() {
        Categories c = open(Categories.class, null).get();
        Backend.await(() -> c.categoryItems.size() == 4);
        assertEquals(View.GONE, c.binding.progressBar.getVisibility());
        Backend.await(() -> c.binding.categoryList.getChildCount() == 4);
        // The fourth category in the seed is Romance; the feed intent carries type "cat" and that
        // title.
        c.binding.categoryList.getChildAt(3).performClick();
        Intent i = started(c, StoryFeedActivity.class);
        assertEquals("cat", i.getStringExtra("type"));
        assertEquals("Romance", i.getStringExtra("title"));

        StoryFeedActivity f = open(StoryFeedActivity.class, i).get();
        // Romance has 3 stories in the seed, and the first is story 12, which opens as a PDF.
        Backend.await(() -> f.stories.size() == 3);
        assertEquals("Romance", ((TextView) f.findViewById(R.id.title)).getText().toString());
        tap(f.findViewById(R.id.storyList), 0);
        assertEquals("12", started(f, PdfStory.class).getStringExtra("id"));
    }

    @Test
    public void emptyListsKeepTheirSectionsEmpty() throws Exception {
        // The offline request must still hide the progress bar and show the generic error toast.
        Backend.through(Backend.OFFLINE, () -> {
            Categories offline = open(Categories.class, null).get();
            Backend.await(() -> offline.binding.progressBar.getVisibility() == View.GONE);
        });
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        JsonArray saved = seed().getAsJsonArray("categories");
        try {
            // An empty categories array hides the list.
            seed().add("categories", new JsonArray());
            Categories c = open(Categories.class, null).get();
            Backend.await(() -> c.binding.progressBar.getVisibility() == View.GONE);
            assertEquals(View.GONE, c.binding.categoryList.getVisibility());
        } finally {
            seed().add("categories", saved);
        }
        // Category 99 has no stories, so the feed shows its empty view.
        StoryFeedActivity f = open(StoryFeedActivity.class,
                new Intent().putExtra("type", "cat").putExtra("id", "99")).get();
        Backend.await(() -> f.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        assertTrue(f.stories.isEmpty());
    }

    @Test
    public void storyDetailShowsCountsAndLongPress() throws Exception {
        started(splash(), MainActivity.class);
        // The count is read from the backend before the detail screen opens; opening it must raise
        // the count by exactly 1.
        int before = views("1");
        Intent open = new Intent().putExtra("id", "1").putExtra("title", "T").putExtra("desc", "D")
                .putExtra("views", "37").putExtra("thumb", "story-1.png");
        StoryDetail d = open(StoryDetail.class, open).get();
        assertEquals("D", ((TextView) d.findViewById(R.id.desc)).getText().toString());
        Backend.await(() -> views("1") == before + 1);

        // A long press without login goes to `LoginActivity`.
        d.findViewById(R.id.desc).performLongClick();
        started(d, LoginActivity.class);
        // `commit` writes synchronously, so the next long press already sees the login.
        d.prefs.editor.putBoolean("login", true).putString("email", "reader@example.com").putString("personud", "p1").commit();
        // A failed request must dismiss the progress dialog and show the error toast. The retry
        // that follows succeeds and opens `SpinActivity`.
        Backend.through(Backend.HTTP_ERROR, () -> {
            d.findViewById(R.id.desc).performLongClick();
            Backend.await(() -> !d.progressDialog.isShowing());
        });
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.desc).performLongClick();
        Backend.await(() -> shadowOf(d).peekNextStartedActivity() != null);
        started(d, SpinActivity.class);
        assertFalse(d.progressDialog.isShowing());
    }

    /** The view count the stand-in holds for a story of category 1. */
    private static int views(String id) {
        // Reads the count straight from the backend over HTTP, bypassing the app. The
        // `AssertionError` for a missing id is an `Error`, not an `Exception`, so the catch below
        // passes it through unchanged.
        try (InputStream in = new URL(AppUtils.apiBaseUrl + "api/v1/storiesByCat/1/1").openStream()) {
            for (JsonElement s : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                if (s.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return s.getAsJsonObject().get("views").getAsInt();
                }
            }
            throw new AssertionError("no story " + id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pdfStoryLoadsItsUrl() {
        Intent open = new Intent().putExtra("id", "4").putExtra("title", "Romance story 4")
                .putExtra("url", AppUtils.apiBaseUrl + "files/story-4.pdf");
        PdfStory p = open(PdfStory.class, open).get();
        assertEquals("Romance story 4", ((TextView) p.findViewById(R.id.title)).getText().toString());
        // The WebView must load exactly the `url` extra.
        assertEquals(open.getStringExtra("url"), shadowOf((WebView) p.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void homeBannerFollowsTheConfig() throws Exception {
        JsonObject settings = seed().getAsJsonObject("settings");
        JsonObject saved = settings.deepCopy();
        try {
            // The seed's `adConfig` has `homeBanner` false, so main adds no banner view.
            assertEquals(0, main().binding.adView.getChildCount());
            // `adConfig` is JSON held as a string, so the flags are flipped by text replacement.
            // If the text is spaced differently, nothing changes and the assertion fails.
            settings.addProperty("adConfig", saved.get("adConfig").getAsString().replace("\"homeBanner\":false", "\"homeBanner\":true"));
            assertTrue(main().binding.adView.getChildAt(0) instanceof com.applovin.mediation.ads.MaxAdView);
            // With `admob` on as well, the banner view switches from AppLovin's to Google's.
            settings.addProperty("adConfig", settings.get("adConfig").getAsString().replace("\"admob\":false", "\"admob\":true"));
            assertTrue(main().binding.adView.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        } finally {
            seed().add("settings", saved);
            // After restoring the seed, the splash runs again so the shared settings match it for
            // later tests.
            splash();
        }
    }
}
