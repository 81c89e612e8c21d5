/*
 * Fills a story screen from the launching intent's extras: title, a view count formatted into
 * R.string.views_count, the text and a Glide thumbnail, then hands the "id" extra to
 * AppUtils.loadUpdateData as the last step. The public fields context, prefs and progressDialog
 * are all set before any view or listener is touched.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;

import app.ui.handlers.StoryDetailLongClickListener;
import app.util.AppUtils;
import app.util.Prefs;

/** A text story from its extras; opening it counts a view. */
public class StoryDetail extends AppCompatActivity {
    public Activity context;
    public Prefs prefs;
    public AlertDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_detail);
        context = this;
        prefs = new Prefs(this);
        progressDialog = AppUtils.buildLoadingDialog(this);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.text_views)).setText(getString(R.string.views_count, getIntent().getStringExtra("views")));
        TextView desc = findViewById(R.id.desc);
        desc.setText(getIntent().getStringExtra("desc"));
        // The long-click listener gets this activity, whose fields are already set at this point.
        desc.setOnLongClickListener(new StoryDetailLongClickListener(this));
        // The URL is apiBaseUrl + thumbPath + the "thumb" extra, and the placeholder shows until
        // the image loads.
        Glide.with(this).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + getIntent().getStringExtra("thumb"))
                .placeholder(R.drawable.image_placeholder).into((ImageView) findViewById(R.id.imageview));
        AppUtils.loadUpdateData(this, getIntent().getStringExtra("id"));
    }
}
