/*
 * Click handler for three screens, keyed by mode: 0 opens the website URL on Aboutus, 1 submits
 * the OTP on OtpVerification, any other value opens an offer URL from SubmitOfferActivity's intent
 * and schedules a refresh.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.happytechapps.plotline.App;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.Aboutus;
import com.happytechapps.plotline.activities.OtpVerification;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

import app.api.ApiService;
import app.api.RetrofitProvider;

public final class OtpClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int mode;

    public OtpClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Aboutus aboutus = (Aboutus) this.activity;
                aboutus.openLink(App.config.getWebsiteUrl());
                break;
            case 1:
                OtpVerification otpVerification = (OtpVerification) this.activity;
                int message;
                if (App.isNetworkAvailable()) {
                    // The trimmed entry must be exactly 6 characters: " 123456 " is sent as
                    // "123456", while "12345" falls through to the invalid OTP error.
                    if (((PinEntryEditText) otpVerification.binding.otpInput).getText().toString().trim().length() == 6) {
                        String string = ((PinEntryEditText) otpVerification.binding.otpInput).getText().toString().trim();
                        otpVerification.progressDialog.show();
                        RetrofitProvider.getRetrofit(otpVerification.context).create(ApiService.class).verifyOtp(string, otpVerification.email).enqueue(new OtpVerifyCallback(otpVerification));
                        // Returning here skips the error message below; OtpVerifyCallback receives
                        // the result.
                        return;
                    }
                    message = R.string.invalid_otp;
                } else {
                    message = R.string.no_internet;
                }
                // One shared error path: message is no_internet when offline and invalid_otp when
                // the length check fails.
                otpVerification.showError(otpVerification.getString(message));
                break;
            default:
                SubmitOfferActivity submitOfferActivity = (SubmitOfferActivity) this.activity;
                submitOfferActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(submitOfferActivity.getIntent().getStringExtra("url"))));
                // new Handler() binds to the calling thread's looper, the main thread for a click,
                // and runs SubmitOfferRefreshRunnable 5 seconds after the viewer is launched.
                new Handler().postDelayed(new SubmitOfferRefreshRunnable(submitOfferActivity), 5000);
                break;
        }
    }
}
