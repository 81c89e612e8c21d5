package com.happytechapps.plotline.activities;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.detector.ToggleStore;
import app.ui.handlers.SplashContinueClickListener;
import app.ui.handlers.SplashLinkClickListener;
import app.ui.handlers.SplashPermissionCallback;
import app.ui.handlers.SplashServerCallback;
import app.util.AppUtils;
import app.util.Prefs;

/**
 * Launcher: loads the settings, then SplashServerCallback opens the main screen or shows the
 * update or maintenance dialog.
 */
public class SplashActivity extends AppCompatActivity {
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A saved session goes on: its token is what AuthInterceptor sends.
        AppUtils.authToken = new Prefs(this).getString("token");
        ToggleStore.check(new SplashPermissionCallback(this));
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getConfig().enqueue(new SplashServerCallback(this));
    }

    /**
     * The first button opens the link, or closes the dialog for "maintenance"; the second one,
     * shown only when the dialog is cancelable, goes on to the main screen.
     */
    public void showAppDialog(String message, String type, String url, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(type.equals("update") ? R.string.update_now : R.string.ok, null);
        if (cancelable) {
            builder.setNegativeButton(R.string.later, null);
        }
        dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SplashLinkClickListener(this, type, url));
        if (cancelable) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SplashContinueClickListener(this, type));
        }
    }
}
