/*
 * Bundles the redeem history fragment's root layout, a RecyclerView and the shimmer placeholder
 * that RedeemHistoryCallback hides once an answer arrives; every view is passed in already found.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of fragment_redeem_history.
 */
public final class FragmentRedeemHistoryBinding {
    public final RelativeLayout rootView;
    public final RecyclerView rv;
    public final ShimmerFrameLayout shimmer;

    public FragmentRedeemHistoryBinding(RelativeLayout rootView, RecyclerView rv, ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.rv = rv;
        this.shimmer = shimmer;
    }
}
