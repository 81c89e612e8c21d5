/*
 * Redeem-button handler for a reward sheet in RewardsFragment. Empty input shows the reward's
 * input hint. A wallet balance below the reward's coin cost shows an interstitial and then
 * notEnough_point. Otherwise the button is disabled and dimmed, progressDialog is shown, and a
 * redeem request is enqueued with PurchaseResponseCallback, which re-enables the button.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.happytechapps.plotline.R;
import app.api.ApiService;
import app.api.RetrofitProvider;
import app.util.AppUtils;

/** Validates and submits a coin redemption from a reward sheet. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final RewardsFragment owner;
    public final EditText input;
    public final int position;
    public final Button button;

    public PurchaseClickListener(RewardsFragment owner, EditText input, int position, Button button) {
        this.owner = owner;
        this.input = input;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        String validationMessage;
        int alertType;
        if (input.getText().toString().isEmpty()) {
            validationMessage = owner.rewards.get(position).getInputHint();
            alertType = 2;
        } else if (owner.prefManager.preferences.getInt("walletbal", 0) >= Integer.parseInt(owner.rewards.get(position).getCoins())) {
            button.setEnabled(false);
            button.setAlpha(0.2f);
            try {
                owner.progressDialog.show();
                RetrofitProvider.getRetrofit(owner.context).create(ApiService.class).redeem(owner.buildRedeemRequest(owner.prefManager.getUid(),
                        input.getText().toString(), owner.rewards.get(position).getId()))
                        .enqueue(new PurchaseResponseCallback(owner, button));
                // Returning skips showMessage; the outcome is shown later by
                // PurchaseResponseCallback.
                return;
            } catch (Exception exception) {
                // If building or enqueueing the request throws, the method returns with the button
                // still disabled and progress still shown.
                return;
            }
        } else {
            AppUtils.showMaxInterstitial(owner.context);
            validationMessage = owner.getString(R.string.notEnough_point);
            alertType = 2;
        }
        owner.showMessage(validationMessage, alertType);
    }
}
