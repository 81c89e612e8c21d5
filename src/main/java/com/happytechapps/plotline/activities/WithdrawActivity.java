/*
 * Builds the wallet's two-tab pager. Fragments and titles are added to the adapter's two lists in
 * matching order, so index 0 is rewards and index 1 is the history, and TabLayout takes its tabs
 * from the pager. On each selection of tab 1, the history fragment's rows are cleared and a new
 * getRedeemHistory request for the stored uid is queued, with RedeemHistoryCallback handling the
 * answer.
 */
package com.happytechapps.plotline.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.happytechapps.plotline.R;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.home.TabsPagerAdapter;
import app.ui.handlers.RedeemHistoryCallback;
import app.ui.handlers.RedeemHistoryFragment;
import app.ui.handlers.RewardsFragment;

/** The wallet's rewards and the redeem history, one tab each. */
public class WithdrawActivity extends AppCompatActivity {
    public TabsPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // fragments and titles must keep the same length and order, and the page listener below
        // relies on index 1 being RedeemHistoryFragment.
        adapter = new TabsPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new RewardsFragment());
        adapter.titles.add(getString(R.string.rewards));
        adapter.fragments.add(new RedeemHistoryFragment());
        adapter.titles.add(getString(R.string.history));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
        // The history tab asks again each time it is selected, so a redeem just made shows.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The cast of item 1 runs on every page change, before position is checked.
                RedeemHistoryFragment history = (RedeemHistoryFragment) adapter.getItem(1);
                // While history.items is still null, no request is sent, even on tab 1.
                if (position == 1 && history.items != null) {
                    // The old rows are cleared and redrawn before the request goes out, so they
                    // are gone while the answer is pending.
                    history.items.clear();
                    history.adapter.notifyDataSetChanged();
                    RetrofitProvider.getRetrofit(WithdrawActivity.this).create(ApiService.class)
                            .getRedeemHistory(history.prefs.getUid()).enqueue(new RedeemHistoryCallback(history));
                }
            }
        });
    }
}
