/*
 * Shows a story's title and loads its url in a WebView, both taken from the "title" and "url"
 * intent extras.
 */
package com.happytechapps.plotline.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import app.ui.handlers.NoOpLongClickListener;

/** A PDF story: its title, and its url loaded in a web view. */
public class PdfStory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_story);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.setOnLongClickListener(NoOpLongClickListener.INSTANCE);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
