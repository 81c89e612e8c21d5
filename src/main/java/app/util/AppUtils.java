/*
 * Holds process-wide static state and helpers for screens. A static initializer fills the API base
 * URL and key once, when the class loads. The ad helpers build banner or interstitial views from
 * either ad library and show interstitials as soon as they load. The remaining helpers build
 * styled dialogs, share text, copy content into the cache, hash strings, send a view-update
 * request and scan network interface names.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.happytechapps.plotline.App;
import com.happytechapps.plotline.utils.Const;
import com.karumi.dexter.R;

import app.api.ApiService;
import app.api.RetrofitProvider;

import app.model.BaseResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public final class AppUtils {

    /**
     * Both set only by the static block below, before any other member of this class can be used.
     */
    public static String apiBaseUrl;
    public static String apiKey;
    public static String thumbPath = "images/thumb/";
    /**
     * These statics are shared mutable globals; in this class only bannerAdUnitId and
     * interstitialAdUnitId are read, and Prefs.saveUser writes authToken.
     */
    public static int counter = 0;
    public static String authToken="";
    public static boolean adsEnabled = false;
    public static boolean interstitialReady = false;
    public static boolean loggedIn = false;
    public static boolean vpnDetected = false;
    public static boolean darkMode = false;
    public static boolean premiumUser = false;
    public static boolean notificationsEnabled = false;
    public static boolean debugMode = false;
    public static String bannerAdUnitId ="";
    public static String interstitialAdUnitId ="";
    public static int retryCount;
    public static int maxRetries;

    static {
        // Runs once per process on first use of the class. If decode throws
        // IllegalArgumentException on malformed Base64, it escapes the block and class
        // initialization fails.
        String input = Const.getAU();
        byte[] data = new byte[0];
        try {
            // UTF-8 is a charset that every Java platform must support, so this catch does not
            // trigger in practice.
            data = android.util.Base64.decode(input.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {
        }
        AppUtils.apiBaseUrl = new String(data);
        AppUtils.apiKey =  Const.getAK();
    }

    /**
     * Adds the banner to rl right away and starts its load, so it appears once an ad arrives; when
     * bannerAdUnitId is null nothing is created or added.
     */
    public static void showBannerAd(Activity context, RelativeLayout rl) {
        if (AppUtils.bannerAdUnitId!=null){
        AdView adView = new AdView(context);
        adView.setAdUnitId(AppUtils.bannerAdUnitId);
        adView.setAdSize(AdSize.BANNER);
        // Create an ad request.
        adView.loadAd(new AdRequest.Builder().build());

        rl.addView(adView);
        }
    }
    /**
     * Each call sends a fresh request; the ad shows as soon as it loads, and a failure is only
     * logged.
     */
    public static void loadInterstitialAd(Activity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                context,
                AppUtils.interstitialAdUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ia) {
                        // context is captured by the callback, so it shows on the Activity passed
                        // in, which should still be alive when the load completes.
                        ia.show(context);
                        ia.setFullScreenContentCallback(new InterstitialCallback());
                        Log.i("InterstitialAd_TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("InterstitialAd_TAG", loadAdError.getMessage());
                    }
                });
    }

    public static void shareText(Context con, String exdata) {

        SharedPreferences sharedPrefs = con.getSharedPreferences("com.happytechapps.plotlinea", con.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();


        // ACTION_SEND with text/plain, wrapped in a chooser, so the user picks the target app; the
        // subject is the app name string.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, con.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, exdata);

        shareIntent.setType("text/plain");
        con.startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Base64-decodes twice, turning each result back into a String with the platform default
     * charset. It is meant for text encoded twice; input that is not valid Base64 at either step
     * makes decode throw IllegalArgumentException.
     */
    public static String decodeDoubleBase64(String input) {
        byte[] data = new byte[0];
        try {
            data = android.util.Base64.decode(input.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {
        }
        input = new String(data);
        data = new byte[0];
        try {
            data = android.util.Base64.decode(input.getBytes("UTF-8"), android.util.Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {
        }
        return  new String(data);
    }

    public static void showMaxBanner(Activity activity, RelativeLayout adBannerContainer) {
        // Ad unit id comes from App.instance, which must be initialised before this is called.
        final MaxAdView adView = new MaxAdView(App.instance.getMaxBannerId(), activity);
        // Every callback is empty, so load failures are silent and nothing reacts to display or
        // clicks.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }

            @Override
            public void onAdLoaded(final MaxAd ad) {
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(final MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
        });

        // Stretch to the width of the screen for banners to be fully functional
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(com.happytechapps.plotline.R.dimen.banner_height));
        // Full width and a height from the banner_height dimension; the view is attached before
        // loadAd so it has its layout when the ad arrives.
        adView.setLayoutParams(params);
        adBannerContainer.addView(adView);
        // Load the ad
        adView.loadAd();
    }

    /**
     * Inflates layout_alert into a dialog with a transparent window background and a custom
     * animation. A touch outside does not close it, but the back key still can. The caller shows
     * it.
     */
    public static AlertDialog buildAlertDialog(Context con) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(con);

        LayoutInflater inflater = LayoutInflater.from(con);
        View dialogView = inflater.inflate(com.happytechapps.plotline.R.layout.layout_alert, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.happytechapps.plotline.R.color.transprent);
        alertDialog.getWindow().setWindowAnimations(com.happytechapps.plotline.R.style.Dialoganimation);
        alertDialog.setCanceledOnTouchOutside(false);
        Window view = alertDialog.getWindow();
        if (view != null) {
            view.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colours the navigation bar to match while the dialog is up;
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that colour to be drawn.
            view.setNavigationBarColor(ContextCompat.getColor(con, com.happytechapps.plotline.R.color.colorOnPrimary));
        }
        return alertDialog;
    }

    /**
     * Returns 0 to 899 inclusive from a new Random each call, so repeats are possible and the
     * values are not unique ids.
     */
    public static int randomId() {
        Random rand = new Random();
        int max = 900;
        return rand.nextInt(max);
    }

    public static AlertDialog buildLoadingDialog(Context con) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(con);

        LayoutInflater inflater = LayoutInflater.from(con);
        View dialogView = inflater.inflate(com.happytechapps.plotline.R.layout.layout_loading, null);
        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(com.happytechapps.plotline.R.color.transprent);
        alertDialog.getWindow().setWindowAnimations(com.happytechapps.plotline.R.style.Dialoganimation);
        alertDialog.setCanceledOnTouchOutside(false);
        // Unlike buildAlertDialog, the back key cannot close it either, so the caller must dismiss
        // it.
        alertDialog.setCancelable(false);
        Window view = alertDialog.getWindow();
        if (view != null) {
            view.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            view.setNavigationBarColor(ContextCompat.getColor(con, com.happytechapps.plotline.R.color.colorOnPrimary));
        }
        return alertDialog;
    }

    /** Copies a picked image to a cache file that an upload can read; null when it can't be read. */
    public static String copyToCache(Context context, Uri uri, String name) {
        // Writes into the app cache dir under name, replacing any file with that name.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            return null;
        }
        return file.getPath();
    }

    /**
     * Returns the lowercase hex MD5 of the string's platform-default-charset bytes, always 32
     * characters, or null if MD5 is unavailable.
     */
    public static String md5(String in) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte[] hash = digest.digest();
            int len = hash.length;
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < len; i++) {
                // %02x formats a Byte as unsigned, so a byte of -1 becomes "ff" and a byte of 5
                // becomes "05".
                sb.append(String.format("%02x", hash[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void showMaxInterstitial(Activity activity) {
        // A new ad object per call, with its id from App.instance; the only reaction is to show
        // the ad once it has loaded.
        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(App.instance.getMaxInterstitialId(), activity);
        interstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(final MaxAd maxAd) {
                interstitialAd.showAd();
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {

            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
            }
        });

        // Loading starts only after the listener is set, so the onAdLoaded callback is in place
        // before the ad arrives.
        interstitialAd.loadAd();
    }
    /**
     * Enqueues the updateView request for cid and only prints the response body; failures are
     * ignored and nothing is returned to the caller.
     */
    public static void loadUpdateData(Activity ctx, String cid) {
        RetrofitProvider.getRetrofit(ctx).create(ApiService.class).updateView(cid).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> res) {
                try {

                    System.out.println("updateView___" + res.body);

                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(ApiCall<BaseResponse> call, Throwable t) {
            }
        });
    }

    // Function to detect if VPN is active
    public static boolean isVpnActive() {
        try {
            for (NetworkInterface networkInterface : java.util.Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // An interface that is down keeps the empty name, which matches none of the
                // substrings, so only active interfaces count.
                String interfaceName = "";
                if (networkInterface.isUp()) {
                    interfaceName = networkInterface.getName();
                }

                // Check if any of the common VPN interface names are in the active interfaces
                if (interfaceName.contains("tun") || interfaceName.contains("ppp") || interfaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false; // No VPN detected
    }
}
