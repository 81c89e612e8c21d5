/*
 * Shows the about screen and hands each of its four rows to a click listener built with this
 * activity. Some of the same listener classes are built with other numbers on other screens, for
 * example OtpClickListener with 0 here and 1 in OtpVerification. openLink is the public helper
 * that opens a url in another app.
 */
package com.happytechapps.plotline.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.ui.handlers.AboutClickListener;
import app.ui.handlers.MenuClickListener;
import app.ui.handlers.ObjectClickListener;
import app.ui.handlers.OtpClickListener;

/** Contact, privacy policy, terms and website links from the settings. */
public class Aboutus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        findViewById(R.id.contact).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.privacy).setOnClickListener(new MenuClickListener(this, 0));
        findViewById(R.id.terms).setOnClickListener(new ObjectClickListener(this, 0));
        findViewById(R.id.website).setOnClickListener(new OtpClickListener(this, 0));
    }

    public void openLink(String url) {
        try {
            // Handed to whatever app takes ACTION_VIEW for the parsed url.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // No app able to open the url, or any other failure, ends in a toast instead of a
            // crash; the "" + keeps the text non-null when getMessage gives null.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
