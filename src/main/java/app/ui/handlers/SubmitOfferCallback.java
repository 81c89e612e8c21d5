/*
 * Handles the offer-submission response on SubmitOfferActivity. progressDialog is dismissed first.
 * A successful response with body code 1 shows the server message as alert type 1 and stores the
 * returned balance. Any other outcome shows type 0 with the server message, or a fixed one when
 * the body is null, and a transport failure shows a toast.
 */
package app.ui.handlers;

import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.SubmitOfferActivity;
import app.model.BaseResponse;

/** Shows the offer submission result and updates the local wallet balance on success. */
public final class SubmitOfferCallback implements ApiCallback<BaseResponse> {
    public final SubmitOfferActivity activity;

    public SubmitOfferCallback(SubmitOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        activity.progressDialog.dismiss();
        // Exceptions from showAlert or from the preference write are swallowed.
        try {
            if (response.isSuccessful() && response.body.getCode() == 1) {
                // The alert is shown before the balance is stored.
                activity.showAlert(response.body.getMessage(), 1);
                activity.prefManager.setWalletBalance(response.body.getBalance());
            } else {
                activity.showAlert(response.body == null ? "Something went wrong!" : response.body.getMessage(), 0);
            }
        } catch (Exception exception) {
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        activity.progressDialog.dismiss();
        Toast.makeText(activity.context, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
