package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = new File(getCacheDir(), "profile_image");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return;
        }
        profileImage = data.getData();
        imagePath = file.getPath();
        binding.profile.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }
}
