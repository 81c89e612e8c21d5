/*
 * Shows one offer from its extras and collects a screenshot as proof. The open and upload buttons
 * go to OtpClickListener and ActionClickListener2 with this activity. The picked image returns in
 * onActivityResult, which keeps its uri and cache path in public fields. showAlert then reports an
 * outcome in one reusable result dialog whose two buttons go to SubmitOfferClickListener.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;

import java.io.File;

import app.databinding.ActivitySubmitOfferBinding;
import app.databinding.CustomOfferBinding;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.OtpClickListener;
import app.ui.handlers.SubmitOfferClickListener;
import app.util.AppUtils;
import app.util.Prefs;

/**
 * One offer: open its link, then upload a screenshot of the completed task. Receives the offer as
 * the extras "id", "title", "image", "coin", "description" and "url".
 */
public class SubmitOfferActivity extends AppCompatActivity {
    public Activity context;
    public Prefs prefManager;
    public ActivitySubmitOfferBinding binding;
    /**
     * Never assigned here. onActivityResult previews the image into it only when it is non-null.
     */
    public CustomOfferBinding offerBinding;
    /**
     * Never assigned here either, so showAlert checks it for null before dismissing it.
     */
    public AlertDialog dialog;
    public AlertDialog resultDialog;
    public AlertDialog progressDialog;
    public Uri imageUri;
    public String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefManager = new Prefs(this);
        binding = new ActivitySubmitOfferBinding(getLayoutInflater().inflate(R.layout.activity_submit_offer, null));
        setContentView(binding.root);
        progressDialog = AppUtils.buildLoadingDialog(this);
        // Built once and reused by every showAlert call.
        resultDialog = new AlertDialog.Builder(this).setView(R.layout.dialog_result).create();
        Intent intent = getIntent();
        binding.title.setText(intent.getStringExtra("title"));
        // For example, a "coin" extra of "50" shows "+50 Coin".
        binding.coin.setText("+" + intent.getStringExtra("coin") + " Coin");
        // Adding "" turns a missing description into the text "null" rather than passing null to
        // Html.fromHtml.
        binding.desc.setText(Html.fromHtml("" + intent.getStringExtra("description")));
        Glide.with(this).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + intent.getStringExtra("image")).into(binding.image);
        binding.open.setOnClickListener(new OtpClickListener(this, 2));
        binding.upload.setOnClickListener(new ActionClickListener2(this, 2));
    }

    /** The picked screenshot is copied to a cache file, which the upload sends. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK and a returned uri is handled. Anything else,
        // including a cancelled picker, keeps the previous pick.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String path = AppUtils.copyToCache(this, data.getData(), "offer_screenshot.jpg");
        // A null path is treated as an unreadable image: the toast shows and the earlier uri and
        // path stay unchanged.
        if (path == null) {
            Toast.makeText(context, R.string.image_not_read, Toast.LENGTH_SHORT).show();
            return;
        }
        // The uri and path are stored together only after the copy has worked, so both always
        // describe the same pick.
        imageUri = data.getData();
        imagePath = path;
        if (offerBinding != null) {
            Glide.with(this).load(new File(path)).into(offerBinding.img);
        }
    }

    /** Type 1 is a success (the upload dialog closes), 0 an error. */
    public void showAlert(String message, int type) {
        // Any type other than 1 leaves the upload dialog open.
        if (type == 1 && dialog != null) {
            dialog.dismiss();
        }
        // show() comes before findViewById because an AlertDialog sets up its content view when it
        // is first shown.
        resultDialog.show();
        ((TextView) resultDialog.findViewById(R.id.txt)).setText(message);
        // The listeners are set again on each call, with 1 for submit and 0 for close.
        resultDialog.findViewById(R.id.submit).setOnClickListener(new SubmitOfferClickListener(this, 1));
        resultDialog.findViewById(R.id.close).setOnClickListener(new SubmitOfferClickListener(this, 0));
    }
}
