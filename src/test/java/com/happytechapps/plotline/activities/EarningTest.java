/*
 * Drives the wallet screens against the Backend test server: spin wheel, spin task, withdraw with
 * its rewards and history tabs, referral, promo code and custom offers. It checks both what the
 * screens show and the balance saved in Prefs. Each test first makes a fresh user directly through
 * ApiService, and most then earn 300 coins with offer 2, so balances start at 350. Failures are
 * simulated by running a block through Backend.through with OFFLINE, HTTP_ERROR or an added
 * interceptor. Screens are awaited by polling, sometimes while idling the main looper.
 */
package com.happytechapps.plotline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.happytechapps.plotline.App;
import com.happytechapps.plotline.R;

import java.time.Duration;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.home.TabsPagerAdapter;
import app.model.ConfigResponse;
import app.model.DataEncoder;
import app.model.LoginResponse;
import app.model.RewardHistoryItem;
import app.testing.Backend;
import app.ui.handlers.RedeemHistoryFragment;
import app.ui.handlers.RewardsFragment;
import app.util.AppUtils;
import app.util.Prefs;

/** The wallet screens driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarningTest {
    private static int users;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    private static ApiService api() {
        return RetrofitProvider.getRetrofit(null).create(ApiService.class);
    }

    /**
     * Arguments alternate key and value: data("email", "a@b", "type", "email") becomes
     * {"email":"a@b","type":"email"} before DataEncoder encodes it. An odd count throws when
     * pairs[i + 1] runs past the end.
     */
    private static String data(String... pairs) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put(pairs[i], pairs[i + 1]);
        }
        return DataEncoder.encode(o.toString());
    }

    private static MultipartBody.Part png() {
        // The form field is named image and carries Backend.PNG bytes. It serves as both the
        // sign-up picture and the offer screenshot.
        return MultipartBody.Part.createFormData("image", "shot.png", RequestBody.create(Backend.PNG, MediaType.get("image/png")));
    }

    /** A new user signed up and logged in through the API as the login screen does, saved with Prefs. */
    private static Prefs login() throws Exception {
        String email = "earner" + (++users) + "-" + System.nanoTime() + "@example.com";
        Backend.call(api().signUp(png(), data("name", "Earner", "email", email, "password", "secret1")));
        LoginResponse login = Backend.call(api().login(data("email", email, "password", "secret1", "type", "email"))).body;
        // Both data and token come back double Base64 encoded. Removing the user's own token field
        // from the decoded token leaves the value used as the auth token.
        JSONObject user = new JSONObject(AppUtils.decodeDoubleBase64(login.getData()));
        String token = AppUtils.decodeDoubleBase64(login.getToken()).replace(user.getString("token"), "");
        // AppUtils.authToken is static, so each call replaces the token the app holds, and the
        // last login() wins.
        AppUtils.authToken = token;
        Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
        prefs.saveUser("email", null, user.getString("uid"), email, user.getString("name"),
                user.getString("refferal_id"), token, "");
        // New users start at 50 coins here; spinCreditsTheWonCoins subtracts 50 to find the win.
        prefs.setWalletBalance(user.getInt("balance"));
        return prefs;
    }

    /** Earns 300 coins with offer 2 through the API and stores the balance as the app does. */
    private static void earn(Prefs prefs) {
        // Only the balance from the reply is stored: 50 + 300 = 350, the figure the rewards screen
        // shows.
        prefs.setWalletBalance(Backend.call(api().submitCustomOffer(png(), "2", prefs.getUid())).body.getBalance());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row at position once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        Backend.await(() -> {
            // Each poll idles the main looper 16 ms so the list can lay out before the holder is
            // looked up.
            idle(16);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean started(Activity from, Class<?> target) {
        // This consumes the most recent started intent, so checking the same start a second time
        // returns false.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName());
    }

    private static void spin(SpinActivity spin) {
        spin.binding.spinButton.performClick();
        Backend.await(() -> spin.dialog.isShowing());
    }

    @Test
    public void spinCreditsTheWonCoins() throws Exception {
        Prefs prefs = login();
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // The spin count comes from the server, so the test waits for it to read 5 before
        // spinning.
        Backend.await(() -> text(spin.binding.root, R.id.spin_count_text).equals("5"));
        spin.binding.spinButton.performClick();
        assertTrue(spin.isSpinning);
        // While isSpinning is true, withdraw is refused with a toast and opens nothing.
        spin.binding.withdraw.performClick();
        assertEquals("Wait for Spin end", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(spin).getNextStartedActivity());
        Backend.await(() -> spin.dialog.isShowing());
        // The win is the balance above the starting 50 and must lie from 5 to 50. The dialog shows
        // it through spin_won, and the count drops to 4.
        int won = prefs.getWalletBalance() - 50;
        assertTrue(won >= 5 && won <= 50);
        assertEquals(spin.getString(R.string.spin_won, won), text(spin.dialog.getWindow().getDecorView(), R.id.txt));
        assertEquals("4", text(spin.binding.root, R.id.spin_count_text));
        // Closing the dialog ends the spin and re-enables the button, and withdraw then opens
        // WithdrawActivity.
        spin.dialog.findViewById(R.id.close).performClick();
        assertFalse(spin.dialog.isShowing() || spin.isSpinning);
        assertTrue(spin.binding.spinButton.isEnabled());
        spin.binding.withdraw.performClick();
        assertTrue(started(spin, WithdrawActivity.class));
    }

    @Test
    public void spinButtonIsOffWhenNoSpinsAreLeft() throws Exception {
        login();
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        Backend.await(() -> text(spin.binding.root, R.id.spin_count_text).equals("5"));
        for (int i = 0; i < 5; i++) {
            spin(spin);
            spin.dialog.findViewById(R.id.close).performClick();
        }
        // Five spins use up the allowance. A new screen also reads 0 from the server, so the
        // disabled button does not rest on this activity's own state.
        assertEquals("0", text(spin.binding.root, R.id.spin_count_text));
        assertFalse(spin.binding.spinButton.isEnabled());
        SpinActivity again = Robolectric.buildActivity(SpinActivity.class).setup().get();
        Backend.await(() -> text(again.binding.root, R.id.spin_count_text).equals("0"));
        assertFalse(again.binding.spinButton.isEnabled());
    }

    /** A new spin screen whose task link was opened a second after the task began. */
    private static SpinActivity openTaskLink() {
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // Idling one second first means the link is clicked one second into the task.
        idle(1000);
        spin.binding.taskLink.performClick();
        assertEquals(Uri.parse("http://127.0.0.1/task"), shadowOf(spin).getNextStartedActivity().getData());
        return spin;
    }

    @Test
    public void spinTaskCompletesOnlyAfterTheLinkTheAdAndTheTimer() throws Exception {
        login();
        // The task link comes from App.settings, and interstitialReady and interstitialAdUnitId
        // are static, so all are set before any spin screen is built.
        App.settings = new Gson().fromJson("{\"linkUrl\":\"http://127.0.0.1/task\"}", ConfigResponse.Settings.class);
        AppUtils.interstitialReady = false;
        AppUtils.interstitialAdUnitId = "task-unit";
        SpinActivity early = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // Checking before the link was opened gives Not Completed.
        early.binding.taskCheck.performClick();
        assertEquals("Not Completed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, early.binding.taskLayout.getVisibility());

        SpinActivity hasty = openTaskLink();
        // A second after the click the interstitial is ready, but the timer has not finished. The
        // check still fails and taskStatus stays no.
        idle(1000);
        assertTrue(AppUtils.interstitialReady);
        hasty.binding.taskCheck.performClick();
        assertEquals("Not Completed!!", ShadowToast.getTextOfLatestToast());
        assertEquals("no", hasty.taskStatus);

        SpinActivity spin = openTaskLink();
        // One second past TASK_MILLIS after the click, timerFinished is true. The spin button is
        // disabled by hand so the check can be seen to re-enable it. A completed check also clears
        // interstitialReady and timerFinished and hides the task layout.
        idle(SpinActivity.TASK_MILLIS + 1000);
        assertTrue(spin.timerFinished);
        spin.binding.spinButton.setEnabled(false);
        spin.binding.taskCheck.performClick();
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        assertEquals("yes", spin.taskStatus);
        assertFalse(AppUtils.interstitialReady || spin.timerFinished);
        assertTrue(spin.binding.spinButton.isEnabled());
        assertEquals(View.GONE, spin.binding.taskLayout.getVisibility());
    }

    private static RewardsFragment rewards(WithdrawActivity withdraw) {
        RewardsFragment fragment = (RewardsFragment) withdraw.adapter.getItem(0);
        // The rewards are loaded from the server, and all three must be present before a row is
        // clicked.
        Backend.await(() -> fragment.rewards.size() == 3);
        return fragment;
    }

    private static void redeem(RewardsFragment fragment, int position, String input) {
        // Scrolling first brings the row into view so row() can find its holder.
        fragment.binding.rewardList.scrollToPosition(position);
        row(fragment.binding.rewardList, position).performClick();
        ((EditText) fragment.redeemDialog.findViewById(R.id.email)).setText(input);
        fragment.redeemDialog.findViewById(R.id.send).performClick();
    }

    @Test
    public void redeemSpendsTheCoins() throws Exception {
        earn(login());
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        RewardsFragment fragment = rewards(withdraw);
        assertEquals("350", fragment.binding.walletBalance.getText().toString());
        redeem(fragment, 2, "wallet-42");
        Backend.await(() -> fragment.messageDialog.isShowing());
        assertEquals("Redeem request received", text(fragment.messageDialog.getWindow().getDecorView(), R.id.txt));
        assertFalse(fragment.redeemDialog.isShowing());
        // 350 - 250 = 100: the reward at position 2 costs 250, and the shown balance drops once
        // the redeem is accepted.
        assertEquals("100", fragment.binding.walletBalance.getText().toString());
        fragment.messageDialog.findViewById(R.id.close).performClick();
        assertFalse(fragment.messageDialog.isShowing());
    }

    @Test
    public void rewardsScreenReportsAServerErrorAndALostConnection() throws Exception {
        earn(login());
        Backend.through(Backend.OFFLINE, () -> {
            RewardsFragment offline = (RewardsFragment) Robolectric.buildActivity(WithdrawActivity.class).setup().get().adapter.getItem(0);
            // binding is checked for null because the fragment may not have its view yet. Offline,
            // the list must still hide its loading view and show the generic error toast.
            Backend.await(() -> offline.binding != null && offline.binding.loading.getVisibility() == View.GONE);
        });
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        RewardsFragment fragment = rewards(Robolectric.buildActivity(WithdrawActivity.class).setup().get());
        Backend.through(Backend.HTTP_ERROR, () -> {
            redeem(fragment, 2, "wallet-1");
            Backend.await(() -> fragment.messageDialog.isShowing());
        });
        assertEquals("Something went wrong!", text(fragment.messageDialog.getWindow().getDecorView(), R.id.txt));
        fragment.messageDialog.findViewById(R.id.close).performClick();
        Backend.through(Backend.OFFLINE, () -> {
            redeem(fragment, 2, "wallet-1");
            // After a failed send, the send button stays usable at full opacity and the balance
            // stays 350.
            Backend.await(() -> !fragment.progressDialog.isShowing());
        });
        View send = fragment.redeemDialog.findViewById(R.id.send);
        assertTrue(send.isEnabled());
        assertEquals(1.0f, send.getAlpha(), 0f);
        assertEquals("350", fragment.binding.walletBalance.getText().toString());
    }

    @Test
    public void redeemRefusesAnEmptyInputAndAShortBalance() throws Exception {
        earn(login());
        RewardsFragment fragment = rewards(Robolectric.buildActivity(WithdrawActivity.class).setup().get());
        // An empty wallet id is refused first. Position 1 costs more than the 350 held, which
        // gives notEnough_point. No progress dialog appears and the balance is unchanged.
        redeem(fragment, 2, "");
        assertEquals("Enter your wallet id", text(fragment.messageDialog.getWindow().getDecorView(), R.id.txt));
        redeem(fragment, 1, "me@example.com");
        assertEquals(fragment.getString(R.string.notEnough_point), text(fragment.messageDialog.getWindow().getDecorView(), R.id.txt));
        assertFalse(fragment.progressDialog.isShowing());
        assertEquals("350", fragment.binding.walletBalance.getText().toString());
    }

    @Test
    public void historyTabShowsTheRedeem() throws Exception {
        earn(login());
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TabsPagerAdapter adapter = withdraw.adapter;
        RedeemHistoryFragment history = (RedeemHistoryFragment) adapter.getItem(1);
        Backend.await(() -> history.binding.shimmer.getVisibility() == View.GONE);
        // The history is empty before the redeem.
        assertTrue(history.items.isEmpty());
        RewardsFragment rewards = rewards(withdraw);
        redeem(rewards, 2, "wallet-7");
        Backend.await(() -> rewards.messageDialog.isShowing());
        TabLayout tabs = withdraw.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Rewards", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) withdraw.findViewById(R.id.pager)).getCurrentItem());
        // After switching to the History tab, the list must reach exactly one item, the redeem
        // just made.
        Backend.await(() -> history.items.size() == 1);
        View row = row(history.binding.rv, 0);
        assertEquals("Wallet transfer 5", text(row, R.id.title));
        assertEquals("Pending: wallet-7", text(row, R.id.desc));
        // The row recycled for an item without a description hides the earlier one.
        history.items.add(new Gson().fromJson("{\"title\":\"Plain\"}", RewardHistoryItem.class));
        // Binding item 1, which has only a title, into the holder that showed item 0 must hide the
        // leftover description.
        history.binding.rv.getAdapter().onBindViewHolder(history.binding.rv.findViewHolderForAdapterPosition(0), 1);
        assertEquals(View.GONE, row.findViewById(R.id.desc).getVisibility());

        // The screen's first answer, held until the tab's own has come, replaces the list and adds nothing twice.
        Semaphore first = new Semaphore(0);
        AtomicBoolean held = new AtomicBoolean();
        Backend.through(Backend.adding(chain -> {
            // compareAndSet holds only the first redeem_history request at the semaphore; every
            // later one passes straight on.
            if (chain.request().url().encodedPath().contains("redeem_history") && held.compareAndSet(false, true)) {
                first.acquireUninterruptibly();
            }
            return chain.proceed(chain.request());
        }), () -> {
            WithdrawActivity slow = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
            RedeemHistoryFragment rows = (RedeemHistoryFragment) slow.adapter.getItem(1);
            ((TabLayout) slow.findViewById(R.id.tabs)).getTabAt(1).select();
            // The tab's own request answers while the screen's first is still held. Once that one
            // is released and settled, the count must equal the server's, with no duplicates.
            Backend.await(() -> rows.items.size() == 1);
            first.release();
            Backend.settle();
            assertEquals(Backend.call(api().getRedeemHistory(rows.prefs.getUid())).body.size(), rows.items.size());
        });
    }

    @Test
    public void referCodeIsCopiedSharedAndAFriendsCodeCreditsOnce() throws Exception {
        // The first login makes the friend whose code is entered. The second login makes the
        // current user.
        String friendCode = login().getString("refferal_id");
        Prefs prefs = login();
        ReferActivity refer = Robolectric.buildActivity(ReferActivity.class).setup().get();
        String own = prefs.getString("refferal_id");
        assertEquals(own, text(refer.getWindow().getDecorView(), R.id.code));
        refer.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(own, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        refer.findViewById(R.id.share).performClick();
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("Use My Referral Code - " + own));

        // The same friend's code is entered twice: the first entry credits 100 coins, the second
        // is refused.
        for (String expected : new String[]{"100 coins added", "A referral code was already used"}) {
            refer.findViewById(R.id.enter_code).performClick();
            ((EditText) refer.referDialog.findViewById(R.id.refer)).setText(friendCode);
            refer.referDialog.findViewById(R.id.submit).performClick();
            Backend.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        }
        // 50 starting coins plus 100 from the code gives 150. The dialog stays open after the
        // refusal.
        assertEquals(150, prefs.getWalletBalance());
        assertTrue(refer.referDialog.isShowing());
        refer.referDialog.findViewById(R.id.close).performClick();
        assertFalse(refer.referDialog.isShowing());
        refer.findViewById(R.id.info).performClick();
        assertEquals(refer.getString(R.string.refer_info), text(refer.infoDialog.getWindow().getDecorView(), R.id.txt));
        refer.infoDialog.findViewById(R.id.close).performClick();
        assertFalse(refer.infoDialog.isShowing());
    }

    @Test
    public void promoCodeCreditsOnce() throws Exception {
        Prefs prefs = login();
        PromoCodeActivity promo = Robolectric.buildActivity(PromoCodeActivity.class).setup().get();
        ((EditText) promo.findViewById(R.id.code)).setText("WELCOME50");
        // The same code is submitted twice: the first gives 50 coins, the second is refused,
        // leaving 50 + 50 = 100.
        for (String expected : new String[]{"50 coins added", "Promo code already used"}) {
            promo.findViewById(R.id.submit).performClick();
            Backend.await(() -> promo.dialog.isShowing());
            assertEquals(expected, text(promo.dialog.getWindow().getDecorView(), R.id.txt));
            promo.dialog.findViewById(R.id.close).performClick();
            assertFalse(promo.dialog.isShowing());
        }
        assertEquals(100, prefs.getWalletBalance());
    }

    @Test
    public void offerScreenshotIsSubmitted() throws Exception {
        Prefs prefs = login();
        Backend.through(Backend.OFFLINE, () -> {
            CustomOfferActivity offline = Robolectric.buildActivity(CustomOfferActivity.class).setup().get();
            // Offline, the first load must still hide the progress bar.
            Backend.await(() -> offline.binding.progressBar.getVisibility() == View.GONE);
        });
        // The answer waits until the list is watched, which must be told of the new offers.
        Semaphore answer = new Semaphore(0);
        AtomicBoolean told = new AtomicBoolean();
        AtomicReference<CustomOfferActivity> opened = new AtomicReference<>();
        // Each request in the block takes a permit, and only one is released. The list's answer
        // therefore cannot come before the observer is registered, and onChanged proves the
        // adapter was told of the new offers.
        Backend.through(Backend.adding(chain -> {
            answer.acquireUninterruptibly();
            return chain.proceed(chain.request());
        }), () -> {
            opened.set(Robolectric.buildActivity(CustomOfferActivity.class).setup().get());
            opened.get().binding.rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    told.set(true);
                }
            });
            answer.release();
            Backend.await(() -> opened.get().offers.size() == 2);
        });
        assertTrue(told.get());
        CustomOfferActivity offers = opened.get();
        row(offers.binding.rv, 0).performClick();
        Intent open = shadowOf(offers).getNextStartedActivity();
        // Clicking the first row starts SubmitOfferActivity with id 1 and the offer's url. That
        // intent is reused to build the offer screen.
        assertEquals("1", open.getStringExtra("id"));
        SubmitOfferActivity offer = Robolectric.buildActivity(SubmitOfferActivity.class, open).setup().get();
        assertEquals("Install and open the sample app", offer.binding.title.getText().toString());
        offer.binding.open.performClick();
        assertEquals(Uri.parse(open.getStringExtra("url")), shadowOf(offer).getNextStartedActivity().getData());
        assertEquals(View.GONE, offer.binding.content.getVisibility());
        // Opening the offer's url hides the content. After five idle seconds it shows and the
        // progress view hides.
        idle(5000);
        assertEquals(View.VISIBLE, offer.binding.content.getVisibility());
        assertEquals(View.GONE, offer.binding.progress.getVisibility());

        offer.binding.upload.performClick();
        assertTrue(offer.dialog.isShowing());
        offer.offerBinding.submit.performClick();
        // Submitting without a screenshot is refused with a toast, before any progress dialog.
        assertEquals("Please Select Offer Complete Screenshot", ShadowToast.getTextOfLatestToast());
        assertFalse(offer.progressDialog.isShowing());

        Uri picked = Uri.parse("content://media/external/images/media/9");
        // pickImage feeds a picked uri to the layoutImg picker, and the screen keeps it as
        // imageUri.
        Backend.pickImage(offer, offer.offerBinding.layoutImg, picked);
        assertEquals(picked, offer.imageUri);
        Backend.through(Backend.OFFLINE, () -> {
            offer.offerBinding.submit.performClick();
            // An offline submit hides the progress dialog again and shows the generic error, so
            // the same click can be retried.
            Backend.await(() -> !offer.progressDialog.isShowing());
        });
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        offer.offerBinding.submit.performClick();
        Backend.await(() -> offer.resultDialog.isShowing());
        // This offer pays 150 coins: 50 + 150 = 200 in Prefs.
        assertEquals("150 coins added", text(offer.resultDialog.getWindow().getDecorView(), R.id.txt));
        assertFalse(offer.dialog.isShowing());
        assertEquals(200, prefs.getWalletBalance());
        offer.resultDialog.findViewById(R.id.submit).performClick();
        // Confirming the result finishes this screen and starts the offer list again.
        assertTrue(offer.isFinishing());
        assertTrue(started(offer, CustomOfferActivity.class));
    }
}
