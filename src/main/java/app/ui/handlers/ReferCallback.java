/*
 * Callback for the refer request: on a response it dismisses the progress dialog and shows either
 * the success message, after closing the refer dialog and saving the new wallet balance, or an
 * error message; on failure it only hides the progress dialog.
 */
package app.ui.handlers;

import app.model.BaseResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.ReferActivity;

public final class ReferCallback implements ApiCallback<BaseResponse> {
    public final ReferActivity activity;

    public ReferCallback(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        this.activity.progressDialog.dismiss();

        try {
            ReferActivity referActivity;
            String str;
            int type = 2;
            // Success needs both response.isSuccessful() and code 1. It updates the wallet balance and
            // shows the message as type 1. Otherwise the message shows as type 2.
            if (response.isSuccessful() && response.body.getCode() == 1) {
                this.activity.referDialog.dismiss();
                this.activity.prefs.setWalletBalance(response.body.getBalance());
                referActivity = this.activity;
                str = response.body.getMessage();
                type = 1;
            } else {
                referActivity = this.activity;
                // A null body falls back to a fixed text; any exception in this block, such as one
                // from a successful response without a body, is dropped without a message.
                str = response.body == null ? "Something went wrong!" : response.body.getMessage();
            }
            referActivity.showMessage(str, type);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailure(ApiCall<BaseResponse> call, Throwable t) {
        this.activity.progressDialog.hide();
    }
}
