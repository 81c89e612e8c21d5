/*
 * Turns the promo-code response into an alert on PromoCodeActivity. After dismissing
 * progressDialog, it shows an interstitial through AppUtils.showMaxInterstitial and then picks the
 * message and alertType. Body code 1 gives type 1, the server message and the new wallet balance;
 * other codes give type 2 with the server message; a non-successful response gives type 2 with a
 * fixed message.
 */
package app.ui.handlers;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.PromoCodeActivity;
import app.model.BaseResponse;
import app.util.AppUtils;

/** Shows the promo-code result and updates the wallet balance on success. */
public final class PromoCodeCallback implements ApiCallback<BaseResponse> {
    public final PromoCodeActivity activity;

    public PromoCodeCallback(PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        activity.progressDialog.dismiss();
        // Any exception in this block, including one from the interstitial call, is swallowed, and
        // no alert appears.
        try {
            AppUtils.showMaxInterstitial(activity.context);
            int alertType = 2;
            String message = null;
            if (response.isSuccessful()) {
                if (response.body.getCode() == 1) {
                    alertType = 1;
                    activity.prefManager.setWalletBalance(response.body.getBalance());
                    message = response.body.getMessage();
                } else {
                    message = response.body.getMessage();
                }
            } else {
                message = "Something went wrong!";
            }
            activity.showAlert(message, alertType);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        // On failure the dialog is hidden rather than dismissed, and no message is shown.
        activity.progressDialog.hide();
    }
}
