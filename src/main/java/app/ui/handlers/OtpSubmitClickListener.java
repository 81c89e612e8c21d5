/*
 * Handles two submit actions chosen by kind. Kind 0 checks the new password and its confirmation
 * on the OTP verification screen, reached through an OtpVerifyCallback. When both match, it sends
 * updatePassword with the stored email, and PasswordResetCallback handles the reply. Any other
 * kind uploads the chosen offer screenshot as a multipart part with the offer id and user id, and
 * SubmitOfferCallback handles the reply. A failed check shows a message and sends nothing.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.OtpVerification;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.api.ApiService;
import app.api.RetrofitProvider;

/**
 * Click handler shared by the password reset and the offer submit screens;
 * {@code kind} selects the action.
 */
public final class OtpSubmitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OtpSubmitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects an OtpVerifyCallback whose verification holds the reset form. Any other kind
        // expects a SubmitOfferActivity.
        switch (kind) {
            case 0:
                {
                    OtpVerifyCallback callback = (OtpVerifyCallback) target;
                    OtpVerification otp;
                    int messageRes;
                    // Both fields are trimmed before the checks and the comparison, so " abc "
                    // matches "abc", and input of only spaces counts as empty.
                    if (!TextUtils.isEmpty(callback.verification.binding.password.getText().toString().trim())
                            && !TextUtils.isEmpty(callback.verification.binding.confirmPassword.getText().toString().trim())) {
                        boolean equals = callback.verification.binding.password.getText().toString().trim()
                                .equals(callback.verification.binding.confirmPassword.getText().toString().trim());
                        otp = callback.verification;
                        if (equals) {
                            String password = otp.binding.password.getText().toString().trim();
                            otp.progressDialog.show();
                            RetrofitProvider.getRetrofit(otp.context).create(ApiService.class).updatePassword(otp.email, password)
                                    .enqueue(new PasswordResetCallback(otp));
                            return;
                        }
                        // Filled but different passwords give password_not_match, while an empty
                        // field takes the else branch and gives fil_detail.
                        messageRes = R.string.password_not_match;
                    } else {
                        otp = callback.verification;
                        messageRes = R.string.fil_detail;
                    }
                    otp.showError(otp.getString(messageRes));
                    return;
                }
            default:
                {
                    SubmitOfferActivity offer = (SubmitOfferActivity) target;
                    // Only imageUri is checked, but the file is read from imagePath, so the screen
                    // must set both when a screenshot is picked.
                    if (offer.imageUri == null) {
                        Toast.makeText(offer.context, "Please Select Offer Complete Screenshot", Toast.LENGTH_SHORT).show();
                    } else {
                        offer.progressDialog.show();
                        File file = new File(offer.imagePath);
                        MediaType mediaType = null;
                        // MediaType.get throws IllegalArgumentException for a malformed type. If
                        // that happened, mediaType stays null and the body is built without a
                        // content type.
                        try {
                            mediaType = MediaType.get("image/*");
                        } catch (IllegalArgumentException ignored) {}
                        RequestBody body = RequestBody.create(file, mediaType);
                        // The form field is named "image", and the file name is the last segment
                        // of imagePath.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), body);
                        // The offer id is the "id" extra the screen was started with, and the user
                        // id comes from prefManager.
                        RetrofitProvider.getRetrofit(offer.context).create(ApiService.class)
                                .submitCustomOffer(part, offer.getIntent().getStringExtra("id"), offer.prefManager.getUid())
                                .enqueue(new SubmitOfferCallback(offer));
                    }
                    return;
                }
        }
    }
}
