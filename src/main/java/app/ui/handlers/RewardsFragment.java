/*
 * onCreateView builds the binding, shows the stored wallet balance, wires the reward list adapter
 * with this fragment as its click listener, prepares loading, redeem and message dialogs, and
 * requests the rewards for the stored user id through ItemListCallback. buildRedeemRequest encodes
 * the redeem payload; showMessage puts a text in messageDialog with a close listener.
 */
package app.ui.handlers;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.happytechapps.plotline.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.FragmentRewardsBinding;
import app.home.RewardsAdapter;
import app.model.DataEncoder;
import app.model.Reward;
import app.util.AppUtils;
import app.util.OnRewardClickListener;
import app.util.Prefs;

/** The wallet balance and the rewards it can be redeemed for; a tapped reward opens redeemDialog. */
public class RewardsFragment extends Fragment implements OnRewardClickListener {
    public FragmentRewardsBinding binding;
    public Activity context;
    public Prefs prefManager;
    public List<Reward> rewards = new ArrayList<>();
    public RewardsAdapter adapter;
    public AlertDialog progressDialog;
    public AlertDialog redeemDialog;
    public AlertDialog messageDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentRewardsBinding(inflater.inflate(R.layout.fragment_rewards, container, false));
        // requireActivity throws if the fragment is not attached; inside onCreateView it is.
        context = requireActivity();
        prefManager = new Prefs(context);
        // Shows the locally stored balance at once; nothing in this method refreshes it from the
        // server.
        binding.walletBalance.setText(String.valueOf(prefManager.getWalletBalance()));
        adapter = new RewardsAdapter(context, rewards);
        adapter.listener = this;
        binding.rewardList.setLayoutManager(new LinearLayoutManager(context));
        binding.rewardList.setAdapter(adapter);
        progressDialog = AppUtils.buildLoadingDialog(context);
        redeemDialog = new AlertDialog.Builder(context).setView(R.layout.dialog_redeem).create();
        messageDialog = new AlertDialog.Builder(context).setView(R.layout.dialog_message).create();
        // Sent last, after the adapter and dialogs exist, so the callback finds them ready
        // whenever the answer arrives.
        RetrofitProvider.getRetrofit(context).create(ApiService.class).getRewardsById(prefManager.getUid())
                .enqueue(new ItemListCallback(this));
        return binding.root;
    }

    /** The redeem payload: who redeems, which reward, and the account or number it is paid to. */
    public String buildRedeemRequest(String uid, String input, String rewardId) {
        JSONObject data = new JSONObject();
        try {
            data.put("uid", uid);
            data.put("rewardId", rewardId);
            data.put("input", input);
        } catch (JSONException ignored) {
        }
        // The three keys go into one JSON object, whose whole text is then Base64-encoded, so the
        // server gets a single encoded string.
        return DataEncoder.encode(data.toString());
    }

    /** Type 1 is a success, 2 an error; both show in messageDialog. */
    public void showMessage(String message, int type) {
        // The dialog's content views exist only once it is shown, so the text and close button are
        // looked up after show().
        messageDialog.show();
        ((TextView) messageDialog.findViewById(R.id.txt)).setText(message);
        // A fresh listener replaces the previous one on each call, so repeated messages never
        // stack handlers.
        messageDialog.findViewById(R.id.close).setOnClickListener(new DialogClickListener(this, 0));
    }
}
