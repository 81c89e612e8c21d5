/*
 * Records the application object in a static field, registers the handler for opened push
 * notifications and sets the default night mode from the saved preference before any screen is
 * created. Other code reads the static config and settings fields and calls isNetworkAvailable,
 * which needs instance to have been set here first.
 */
package com.happytechapps.plotline;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatDelegate;

import app.model.ConfigResponse;
import app.util.AppUtils;
import app.util.NotificationHandler;
import app.util.Prefs;

/**
 * The application: holds the settings loaded on the splash screen, starts the push service and
 * applies the saved night mode.
 */
public class App extends Application {
    public static App instance;
    public static ConfigResponse.Info config;
    public static ConfigResponse.Settings settings;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because isNetworkAvailable reaches the system service through this field and
        // would fail while it is still null.
        instance = this;
        com.onesignal.OneSignal.setNotificationOpenedHandler(new NotificationHandler(this));
        // Prefs reads "no" when nothing was saved.
        if (new Prefs(this).getNightMode().equalsIgnoreCase("yes")) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static boolean isNetworkAvailable() {
        // Depends on onCreate having run, since instance is the only Context used here.
        ConnectivityManager manager = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network getActiveNetworkInfo gives null, so the result is false rather
        // than an exception.
        return info != null && info.isConnected();
    }

    public String getMaxBannerId() {
        return AppUtils.bannerAdUnitId;
    }

    public String getMaxInterstitialId() {
        return AppUtils.interstitialAdUnitId;
    }
}
