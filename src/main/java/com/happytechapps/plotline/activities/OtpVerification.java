/*
 * Checks the emailed code for the address passed as the "email" extra, then asks for a new
 * password in a dialog. The password dialog's view is inflated before anything else because the
 * screen binding, the dialog binding and the AlertDialog all share that one view. The verify
 * button and the dialog's close button use shared listener classes built with 1. hideProgress and
 * showError are the helpers those handlers can call.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.databinding.ActivityOtpVerificationBinding;
import app.databinding.DialogPasswordBinding;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.OtpClickListener;
import app.util.AppUtils;

/** Checks the code mailed for a forgotten password, then asks for the new password. */
public class OtpVerification extends AppCompatActivity {
    public Activity context;
    public String email;
    public ActivityOtpVerificationBinding binding;
    public DialogPasswordBinding passwordBinding;
    public AlertDialog progressDialog;
    public AlertDialog passwordDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated once and passed to both bindings and to the dialog, so a view read through
        // either binding is the same widget that the dialog shows.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_password, null);
        binding = new ActivityOtpVerificationBinding(getLayoutInflater().inflate(R.layout.activity_otp_verification, null), dialogView);
        setContentView(binding.root);
        context = this;
        // Null when the starting intent has no "email" extra.
        email = getIntent().getStringExtra("email");
        progressDialog = AppUtils.buildLoadingDialog(this);
        passwordBinding = new DialogPasswordBinding(dialogView);
        passwordDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        passwordBinding.closeButton.setOnClickListener(new ActionClickListener2(this, 1));
        binding.verify.setOnClickListener(new OtpClickListener(this, 1));
    }

    /**
     * A static form that takes the activity; it dismisses only while the dialog is showing.
     */
    public static void hideProgress(OtpVerification activity) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
