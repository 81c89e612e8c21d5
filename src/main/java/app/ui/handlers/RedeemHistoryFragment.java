/*
 * Fragment that builds a recycler list for redeem history: onCreateView inflates the layout, binds
 * the recycler and shimmer views, wires the recycler to a RewardHistoryAdapter over an initially
 * empty items list, and starts an asynchronous request whose result goes to RedeemHistoryCallback
 * with this fragment. The view is returned before the request completes.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.happytechapps.plotline.R;

import java.util.ArrayList;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.FragmentRedeemHistoryBinding;
import app.home.RewardHistoryAdapter;
import app.util.Prefs;
import app.viewbinding.ViewFinder;

public class RedeemHistoryFragment extends Fragment {
    public FragmentRedeemHistoryBinding binding;
    public FragmentActivity host;
    public Prefs prefs;
    public RewardHistoryAdapter adapter;
    public ArrayList items;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater falls back to the fragment's own; the layout is inflated without a
        // parent and not attached, since the fragment manager adds the returned root itself.
        View view = (inflater == null ? getLayoutInflater() : inflater)
                .inflate(R.layout.fragment_redeem_history, null, false);
        // Id of the first view that could not be found, for the error message
        int missingId = R.id.rv;
        RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv);
        if (rv != null) {
            // missingId moves to the shimmer id once rv is found, so if rv exists but the shimmer
            // does not, the exception names shimmer_view_container.
            missingId = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewFinder.findChildViewById(view, R.id.shimmer_view_container);
            if (shimmer != null) {
                binding = new FragmentRedeemHistoryBinding((RelativeLayout) view, rv, shimmer);
                // getActivity() supplies the context for prefs, the layout manager, the adapter
                // and Retrofit, so the fragment must be attached at this point.
                host = getActivity();
                prefs = new Prefs(host);
                items = new ArrayList<>();
                binding.rv.setLayoutManager(new LinearLayoutManager(host));
                binding.rv.setItemAnimator(new DefaultItemAnimator());
                adapter = new RewardHistoryAdapter(host, items);
                binding.rv.setAdapter(adapter);
                ApiService service = RetrofitProvider.getRetrofit(host).create(ApiService.class);

                service.getRedeemHistory(prefs.getUid())
                        .enqueue(new RedeemHistoryCallback(this));
                return binding.rootView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
