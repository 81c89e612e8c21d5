/*
 * Handles the signup request's reply. The progress dialog is dismissed first on both reply and
 * failure. A successful reply whose body code is 201 shows the server's message and opens the
 * email login screen; any other reply shows the server's message or a general one.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.Signup;

import app.model.BaseResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class SignupCallback implements ApiCallback<BaseResponse> {
    private final Signup signupActivity;

    public SignupCallback(Signup signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        Signup signup = signupActivity;
        if (signup.progressDialog.isShowing()) {
            signup.progressDialog.dismiss();
        }
        // A successful HTTP reply with any other body code falls through to the toast below; for
        // example, code 200 shows the body's message without navigating.
        if (response.isSuccessful() && response.body.getCode() == 201) {
            Toast.makeText(signupActivity, response.body.getMessage(), Toast.LENGTH_SHORT).show();
            // The signup screen is not finished, so it stays beneath the login screen.
            signupActivity.startActivity(new Intent(signupActivity.context, LoginEmail.class));
            return;
        }
        // A missing body shows a general message; a failure to show it is swallowed here.
        try {
            Toast.makeText(signupActivity, response.body == null ? "Something went wrong!" : response.body.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable e) {
        Signup signup = signupActivity;
        if (signup.progressDialog.isShowing()) {
            signup.progressDialog.dismiss();
        }
    }
}
