/*
 * Handles the OTP-send response on LoginEmail. Progress is hidden on every path. Only a successful
 * response whose body code is 201 shows a toast and starts OtpVerification with the address in the
 * "email" extra; other codes show the server message through showError.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.OtpVerification;
import app.model.BaseResponse;

/** Opens OTP confirmation only when the backend has accepted the request. */
public final class OtpSendCallback implements ApiCallback<BaseResponse> {
    public final LoginEmail activity;
    public final String email;

    public OtpSendCallback(LoginEmail activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        activity.hideProgress();
        // A non-successful HTTP response does nothing beyond hiding progress, and no error is
        // shown.
        if (response.isSuccessful()) {
            int resultCode = response.body.getCode();
            if (resultCode == 201) {
                Toast.makeText(activity.context, "Otp Sent to Email Please Check", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(activity.context, OtpVerification.class);
                // The address given at construction is passed on under the "email" key.
                intent.putExtra("email", email);
                activity.startActivity(intent);
            } else {
                activity.showError(response.body.getMessage());
            }
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        // A transport failure only hides progress, without any message.
        activity.hideProgress();
    }
}
