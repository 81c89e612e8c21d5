/*
 * Sign-up screen. Tapping the profile view is handled by a listener built with 1, and the picked
 * picture comes back in onActivityResult under request 0. There it is copied to a cache file and
 * shown, and imagePath and profileImage are recorded as public fields next to the email pattern.
 * The submit button goes to SignupSubmitListener, which gets this activity.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;


import app.databinding.ActivitySignupBinding;
import app.ui.handlers.ActionClickListener;
import app.ui.handlers.SignupSubmitListener;
import app.util.AppUtils;

/** New account: profile picture, name, email and password. */
public class Signup extends AppCompatActivity {
    public Activity context;
    public ActivitySignupBinding binding;
    public String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
    public Uri profileImage;
    public String imagePath;
    public AlertDialog progressDialog;
    public AlertDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivitySignupBinding(getLayoutInflater().inflate(R.layout.activity_signup, null));
        setContentView(binding.root);
        context = this;
        progressDialog = AppUtils.buildLoadingDialog(this);
        messageDialog = AppUtils.buildAlertDialog(this);
        binding.profile.setOnClickListener(new ActionClickListener(this, 1));
        binding.submit.setOnClickListener(new SignupSubmitListener(this));
    }

    /** The picked picture (request 0) is copied to a cache file that the upload reads. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for another request, a cancel, or one without a uri leaves the current picture
        // and fields unchanged.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = AppUtils.copyToCache(this, data.getData(), "profile_image");
        // When copyToCache returns null, nothing is stored and the previous picture stays.
        if (path == null) {
            return;
        }
        // Set only after the copy has worked, so profileImage and imagePath always describe the
        // same picture.
        profileImage = data.getData();
        imagePath = path;
        // Decodes the cached copy, not the content uri.
        binding.profile.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }
}
