/*
 * Finds the rewards fragment's wallet balance text, loading bar and reward list by id from the
 * inflated root. RewardsFragment builds it in onCreateView and returns its root as the fragment's
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happytechapps.plotline.R;

/** Views of fragment_rewards. */
public final class FragmentRewardsBinding {
    public final View root;
    public final TextView walletBalance;
    public final ProgressBar loading;
    public final RecyclerView rewardList;

    public FragmentRewardsBinding(View root) {
        this.root = root;
        walletBalance = root.findViewById(R.id.wallet_balance);
        loading = root.findViewById(R.id.loading);
        rewardList = root.findViewById(R.id.reward_list);
    }
}
