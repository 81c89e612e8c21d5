/*
 * Shows the user's referral code, with buttons to copy it, share it or enter a friend's code, each
 * handled by a shared listener class built with 1. The info button fills and shows a reusable
 * dialog. A banner is requested only when AppUtils.debugMode is set. showMessage shows a long
 * toast for the handlers to use.
 */
package com.happytechapps.plotline.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.ui.handlers.DialogActionClickListener;
import app.ui.handlers.MainMenuClickListener;
import app.ui.handlers.MultiActionClickListener;
import app.ui.handlers.ReferActionClickListener;
import app.util.AppUtils;
import app.util.Prefs;

/** The user's referral code to copy or share, and the dialog to enter a friend's code. */
public class ReferActivity extends AppCompatActivity {
    /**
     * Self-reference kept in a public field next to the dialogs and Prefs that handlers built with
     * this activity can reach.
     */
    public ReferActivity activity;
    public Prefs prefs;
    public AlertDialog progressDialog;
    public AlertDialog referDialog;
    public AlertDialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        prefs = new Prefs(this);
        setContentView(R.layout.activity_refer);
        progressDialog = AppUtils.buildLoadingDialog(this);
        referDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_refer).create();
        infoDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_info).create();
        ((TextView) findViewById(R.id.code)).setText(prefs.getString("refferal_id"));
        findViewById(R.id.copy).setOnClickListener(new ReferActionClickListener(this, 1));
        findViewById(R.id.share).setOnClickListener(new MultiActionClickListener(this, 1));
        findViewById(R.id.enter_code).setOnClickListener(new DialogActionClickListener(this, 1));
        // Each tap shows the dialog and then sets its text and close listener again, replacing the
        // listener from the previous tap.
        findViewById(R.id.info).setOnClickListener(v -> {
            infoDialog.show();
            ((TextView) infoDialog.findViewById(R.id.txt)).setText(R.string.refer_info);
            infoDialog.findViewById(R.id.close).setOnClickListener(new MainMenuClickListener(this, 1));
        });
        // The config's "referBanner" and "admob" switches.
        if (AppUtils.debugMode) {
            // loggedIn chooses between showBannerAd and showMaxBanner for the same banner layout;
            // when debugMode is false no banner is requested.
            if (AppUtils.loggedIn) {
                AppUtils.showBannerAd(this, (RelativeLayout) findViewById(R.id.banner));
            } else {
                AppUtils.showMaxBanner(this, (RelativeLayout) findViewById(R.id.banner));
            }
        }
    }

    /** Type 1 is a success, 2 an error. */
    public void showMessage(String message, int type) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
