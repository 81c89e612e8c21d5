/*
 * Lists the screenshot offers. The list starts empty inside an OfferAdapter, then the offers
 * request goes out with the uid from Prefs, and CustomOfferCallback gets this activity so it can
 * reach offers, binding and context.
 */
package com.happytechapps.plotline.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.happytechapps.plotline.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.ActivityCustomOfferBinding;
import app.home.OfferAdapter;
import app.model.Offer;
import app.ui.handlers.CustomOfferCallback;
import app.util.Prefs;

/** The offers that pay coins for a screenshot of the completed task. */
public class CustomOfferActivity extends AppCompatActivity {
    public Context context;
    public ActivityCustomOfferBinding binding;
    public List<Offer> offers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        binding = new ActivityCustomOfferBinding(getLayoutInflater().inflate(R.layout.activity_custom_offer, null));
        setContentView(binding.root);
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        // No field keeps this adapter, so it can only be reached again through binding.rv.
        binding.rv.setAdapter(new OfferAdapter(this, offers));
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getCustomOffers(new Prefs(this).getUid())
                .enqueue(new CustomOfferCallback(this));
    }
}
