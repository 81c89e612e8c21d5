package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.OtpVerification;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

import java.io.File;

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
        // Kind 0 expects an OtpVerifyCallback whose activity holds the reset form. Any other kind
        // expects a SubmitOfferActivity.
        switch (kind) {
            case 0:
                {
                    OtpVerifyCallback callback = (OtpVerifyCallback) target;
                    OtpVerification otp;
                    int messageRes;
                    // Both entries are trimmed before they are checked, so "abc " matches "abc"
                    // and the trimmed value is sent. If either one is empty, fil_detail is shown;
                    // if they differ, password_not_match is shown.
                    if (!TextUtils.isEmpty(callback.activity.binding.password.getText().toString().trim())
                            && !TextUtils.isEmpty(callback.activity.binding.confirmPassword.getText().toString().trim())) {
                        boolean equals = callback.activity.binding.password.getText().toString().trim()
                                .equals(callback.activity.binding.confirmPassword.getText().toString().trim());
                        otp = callback.activity;
                        if (equals) {
                            String password = otp.binding.password.getText().toString().trim();
                            // The progress dialog is shown before the request, and the request
                            // uses the email held by the activity.
                            otp.progressDialog.show();
                            ((ApiService) RetrofitProvider.getRetrofit(otp.context).b()).resetPassword(otp.email, password)
                                    .y(new ResetPasswordCallback(otp));
                            return;
                        }
                        messageRes = R.string.password_not_match;
                    } else {
                        otp = callback.activity;
                        messageRes = R.string.fil_detail;
                    }
                    otp.showMessage(otp.getString(messageRes));
                    return;
                }
            default:
                {
                    SubmitOfferActivity offer = (SubmitOfferActivity) target;
                    // Without a selected screenshot only a toast appears and nothing is sent. The
                    // upload itself reads imagePath.
                    if (offer.imageUri == null) {
                        Toast.makeText(offer.context, "Please Select Offer Complete Screenshot", Toast.LENGTH_SHORT).show();
                    } else {
                        offer.progressDialog.show();
                        File file = new File(offer.imagePath);
                        zb.v_2.a_2 mediaTypes = zb.v_2.f;
                        zb.v_2 mediaType = null;
                        try {
                            mediaType = mediaTypes.a("image/*");
                        } catch (IllegalArgumentException ignored) {}
                        zb.a0_2 body = new zb.a0_2(file, mediaType);
                        // The part carries the file's own name. The request also sends the "id"
                        // extra from the launching intent and the current user's id.
                        zb.w_2.c_2 part = zb.w_2.c_2.a(file.getName(), body);
                        ((ApiService) RetrofitProvider.getRetrofit(offer.context).b())
                                .submitOffer(part, offer.getIntent().getStringExtra("id"), offer.user.getId())
                                .y(new SubmitOfferCallback(offer));
                    }
                    return;
                }
        }
    }
}
