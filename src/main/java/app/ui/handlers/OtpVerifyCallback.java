/*
 * Handles the OTP check on OtpVerification. The static hideProgress runs first. Code 201 shows
 * passwordDialog and wires its close and submit buttons, while any other code clears the OTP field
 * and shows the server message. The password buttons get listeners only after an OTP is accepted.
 */
package app.ui.handlers;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.OtpVerification;
import app.model.BaseResponse;

/** Completes OTP verification and shows the new-password dialog on success. */
public final class OtpVerifyCallback implements ApiCallback<BaseResponse> {
    public final OtpVerification verification;

    public OtpVerifyCallback(OtpVerification verification) {
        this.verification = verification;
    }

    @Override
    public void onResponse(ApiCall<BaseResponse> call, ApiResponse<BaseResponse> response) {
        OtpVerification.hideProgress(verification);
        if (response.isSuccessful()) {
            int resultCode = response.body.getCode();
            if (resultCode == 201) {
                verification.passwordDialog.show();
                // Both listeners receive this callback rather than the activity:
                // LoginOrDismissClickListener with kind 1 and OtpSubmitClickListener with kind 0.
                verification.passwordBinding.closeButton.setOnClickListener(new LoginOrDismissClickListener(this, 1));
                verification.passwordBinding.submitButton.setOnClickListener(new OtpSubmitClickListener(this, 0));
            } else {
                // Clearing the field leaves it empty for a new code after a rejection.
                verification.binding.otpInput.setText(null);
                verification.showError(response.body.getMessage());
            }
        }
    }

    @Override
    public void onFailure(ApiCall<BaseResponse> call, Throwable error) {
        // A transport failure only hides progress.
        OtpVerification.hideProgress(verification);
    }
}
