/*
 * Completes a redemption started by PurchaseClickListener. progressDialog is dismissed first. On a
 * successful response with body code 1, the redeem dialog closes, the returned balance is stored
 * and shown in walletBalance. Both outcomes show an interstitial. Every response and every failure
 * re-enables the button at full alpha, undoing the disable applied before the request.
 */
package app.ui.handlers;

import android.widget.Button;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.model.BaseResponse;
import app.util.AppUtils;

/** Updates reward UI after server-side redemption validation completes. */
public final class PurchaseResponseCallback implements ApiCallback<BaseResponse> {
    public final RewardsFragment owner;
    public final Button button;

    public PurchaseResponseCallback(RewardsFragment owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        owner.progressDialog.dismiss();
        int alertType = 2;
        if (response.isSuccessful() && response.body.getCode() == 1) {
            alertType = 1;
            owner.redeemDialog.dismiss();
            AppUtils.showMaxInterstitial(owner.context);
            owner.prefManager.setWalletBalance(response.body.getBalance());
            // The label reads the balance back from prefManager rather than from the body.
            owner.binding.walletBalance.setText(String.valueOf(owner.prefManager.getWalletBalance()));
        } else {
            alertType = 2;
            AppUtils.showMaxInterstitial(owner.context);
        }
        // A null body falls back to the fixed message; alertType is 1 only for code 1.
        owner.showMessage(response.body == null ? "Something went wrong!" : response.body.getMessage(), alertType);
        button.setEnabled(true);
        button.setAlpha(1.0f);
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        owner.progressDialog.dismiss();
        // Failure uses a toast instead of showMessage, and the redeem dialog stays open.
        Toast.makeText(owner.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
        button.setEnabled(true);
        button.setAlpha(1.0f);
    }
}
