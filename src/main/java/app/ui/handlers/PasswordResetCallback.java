/*
 * Handles the new-password response on OtpVerification. Progress is hidden first. Code 201
 * dismisses passwordDialog, shows password_update_msg and starts LoginEmail, while other codes
 * keep the dialog open and show the server message. A non-successful response or a transport
 * failure only hides progress.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.OtpVerification;
import app.model.BaseResponse;

/** Closes the password dialog and returns the user to email login. */
public final class PasswordResetCallback implements ApiCallback<BaseResponse> {
    public final OtpVerification activity;

    public PasswordResetCallback(OtpVerification activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        OtpVerification.hideProgress(activity);
        if (response.isSuccessful()) {
            int resultCode = response.body.getCode();
            if (resultCode == 201) {
                activity.passwordDialog.dismiss();
                Toast.makeText(activity, activity.getString(R.string.password_update_msg), Toast.LENGTH_SHORT).show();
                // OtpVerification isn't finished, so it stays below LoginEmail on the back stack.
                activity.startActivity(new Intent(activity.context, LoginEmail.class));
            } else {
                activity.showError(response.body.getMessage());
            }
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        OtpVerification.hideProgress(activity);
    }
}
