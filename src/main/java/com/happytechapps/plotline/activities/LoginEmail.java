/*
 * Email login screen. The screen binding, the progress dialog, the message dialog and the
 * forgot-password dialog are all built once in onCreate and reused. The login, sign-up and forgot
 * buttons get listener objects built with this activity, and the ToggleStore check reports through
 * LoginFlagCallback. hideProgress and showError are public helpers for those handlers to call.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.databinding.ActivityLoginEmailBinding;
import app.databinding.DialogForgotBinding;
import app.detector.ToggleStore;
import app.ui.handlers.EmailNavigationClickListener;
import app.ui.handlers.ItemClickListener;
import app.ui.handlers.LoginActionClickListener;
import app.ui.handlers.LoginFlagCallback;
import app.ui.handlers.MultiActionClickListener;
import app.util.AppUtils;
import app.util.Prefs;

/** Email login, with the links to sign-up and to the forgotten-password dialog. */
public class LoginEmail extends AppCompatActivity {
    public Activity context;
    public Prefs prefManager;
    /**
     * Plays the same part as LoginActivity.toggleState: false until code outside this class sets
     * it.
     */
    public boolean adBlockDetected;
    public ActivityLoginEmailBinding binding;
    public DialogForgotBinding forgotBinding;
    public AlertDialog progressDialog;
    public AlertDialog messageDialog;
    public AlertDialog forgotDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityLoginEmailBinding(getLayoutInflater().inflate(R.layout.activity_login_email, null));
        setContentView(binding.root);
        context = this;
        prefManager = new Prefs(this);
        progressDialog = AppUtils.buildLoadingDialog(this);
        messageDialog = AppUtils.buildAlertDialog(this);
        // The forgot dialog's view is inflated only once and kept in forgotBinding, so its input
        // fields keep their contents between openings of the dialog.
        forgotBinding = new DialogForgotBinding(getLayoutInflater().inflate(R.layout.dialog_forgot, null));
        forgotDialog = new AlertDialog.Builder(this).setView(forgotBinding.root).create();
        binding.login.setOnClickListener(new LoginActionClickListener(this, 0));
        binding.signup.setOnClickListener(new EmailNavigationClickListener(this, 0));
        binding.forgot.setOnClickListener(new ItemClickListener(this, 0));
        ToggleStore.check(new LoginFlagCallback(this));
    }

    /**
     * Dismisses only while the dialog is showing, so calling it again, or before any show, does
     * nothing.
     */
    public void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        messageDialog.show();
        ((TextView) messageDialog.findViewById(R.id.txt)).setText(message);
        // The close listener is set again on every call and replaces the one from the previous
        // message.
        messageDialog.findViewById(R.id.close).setOnClickListener(new MultiActionClickListener(this, 0));
    }
}
