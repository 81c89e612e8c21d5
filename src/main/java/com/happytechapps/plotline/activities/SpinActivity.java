package com.happytechapps.plotline.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.happytechapps.plotline.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.ActivitySpinBinding;
import app.model.DataEncoder;
import app.model.SpinStatus;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.ui.handlers.LinkClickListener;
import app.ui.handlers.NavClickListener;
import app.ui.handlers.SpinClickListener;
import app.ui.handlers.SpinCountCallback;
import app.ui.handlers.SpinCountDownTimer;
import app.ui.handlers.SpinWheelListener;
import app.ui.handlers.TabOrSpinCheckClickListener;
import app.ui.handlers.TrendingOrShareClickListener;
import app.ui.handlers.UrlClickListener;
import app.util.AppUtils;
import app.util.Prefs;

/**
 * The wallet's home: the lucky wheel, the task that unlocks a spin, and the ways to the rewards,
 * referral, promo code and offer screens.
 */
public class SpinActivity extends AppCompatActivity {
    /** Coins of the wheel's slots 1 to 8. */
    public static final int[] PRIZES = {5, 10, 15, 20, 25, 30, 40, 50};
    /** How long the user stays on the task link before the task can be checked. */
    public static final long TASK_MILLIS = 10000L;

    public Context context;
    public Prefs prefs;
    public ActivitySpinBinding binding;
    public AlertDialog dialog;
    public boolean isSpinning;
    public boolean timerFinished;
    /** "yes" once the task is completed; the next spin is then the task's free spin. */
    public String taskStatus = "no";
    /** When the current task began; the task link must be opened after it. */
    public long taskStartTime;
    public SpinCountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = new Prefs(this);
        // The wallet needs a signed-in account, as in StoryDetailLongClickListener.
        if (!prefs.preferences.getBoolean("login", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        binding = new ActivitySpinBinding(getLayoutInflater().inflate(R.layout.activity_spin, null));
        setContentView(binding.root);
        dialog = AppUtils.buildAlertDialog(this);
        taskStartTime = System.currentTimeMillis();

        binding.wheel.setLuckyRoundItemSelectedListener(new SpinWheelListener(this));
        binding.spinButton.setOnClickListener(new SpinClickListener(this, binding.wheel));
        binding.withdraw.setOnClickListener(new NavClickListener(this, 1));
        binding.back.setOnClickListener(new UrlClickListener(this, 1));
        binding.taskLink.setOnClickListener(v -> {
            // "spcli": when the task link was last opened.
            prefs.editor.putLong("spcli", System.currentTimeMillis()).commit();
            loadTaskInterstitial();
            timer = new SpinCountDownTimer(this, TASK_MILLIS);
            timer.start();
            new TrendingOrShareClickListener(this, 1).onClick(v);
        });
        binding.taskCheck.setOnClickListener(new TabOrSpinCheckClickListener(this, 1));
        binding.refer.setOnClickListener(v -> startActivity(new Intent(this, ReferActivity.class)));
        binding.promo.setOnClickListener(v -> startActivity(new Intent(this, PromoCodeActivity.class)));
        binding.offers.setOnClickListener(v -> startActivity(new Intent(this, CustomOfferActivity.class)));
        // The config's "spinBanner" and "admob" switches.
        if (AppUtils.premiumUser) {
            if (AppUtils.loggedIn) {
                AppUtils.showBannerAd(this, binding.banner);
            } else {
                AppUtils.showMaxBanner(this, binding.banner);
            }
        }
        checkSpin();
    }

    public void checkSpin() {
        RetrofitProvider.getRetrofit(this).create(ApiService.class).checkSpin(prefs.getUid())
                .enqueue(new SpinCountCallback(this));
    }

    /** Loads the task's interstitial and shows it; AppUtils.interstitialReady tells that one is loaded. */
    public void loadTaskInterstitial() {
        InterstitialAd.load(this, AppUtils.interstitialAdUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AppUtils.interstitialReady = true;
                ad.show(SpinActivity.this);
            }
        });
    }

    /** Credits the coins of the slot the wheel stopped at, then shows them in the dialog. */
    public void creditSpin(int slot) {
        int coins = PRIZES[slot - 1];
        JSONObject data = new JSONObject();
        try {
            data.put("uid", prefs.getUid());
            data.put("coins", coins);
            data.put("task", taskStatus);
        } catch (JSONException ignored) {
        }
        taskStatus = "no";
        RetrofitProvider.getRetrofit(this).create(ApiService.class).creditSpin(DataEncoder.encode(data.toString()))
                .enqueue(new ApiCallback<SpinStatus>() {
                    @Override
                    public void onResponse(ApiCall<SpinStatus> call, ApiResponse<SpinStatus> response) {
                        new SpinCountCallback(SpinActivity.this).onResponse(call, response);
                        if (response.isSuccessful()) {
                            prefs.setWalletBalance(prefs.getWalletBalance() + coins);
                            dialog.show();
                            ((TextView) dialog.findViewById(R.id.txt)).setText(getString(R.string.spin_won, coins));
                            dialog.findViewById(R.id.close).setOnClickListener(new LinkClickListener(SpinActivity.this, 1));
                        } else {
                            isSpinning = false;
                            Toast.makeText(context, R.string.no_spins, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<SpinStatus> call, Throwable t) {
                        isSpinning = false;
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The spin is over: the button works again while spins are left. */
    public void onDialogDismissed() {
        isSpinning = false;
        if (AppUtils.retryCount > 0) {
            binding.spinButton.setEnabled(true);
            binding.spinButton.setAlpha(1.0f);
        }
    }

    public long getInstallCheckValue() {
        return taskStartTime;
    }

    /** The task's free spin: the button works for one more spin. */
    public void completeTask() {
        binding.spinButton.setEnabled(true);
        binding.spinButton.setAlpha(1.0f);
    }

    /** Drops the current task; a new one begins now. */
    public void resetTask() {
        if (timer != null) {
            timer.cancel();
        }
        timerFinished = false;
        taskStartTime = System.currentTimeMillis();
    }
}
