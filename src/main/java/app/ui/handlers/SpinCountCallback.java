/*
 * Handles the spin status reply. A successful reply stores the remaining spin count and the ads
 * flag in AppUtils' static fields, shows the count on screen and, when it is "0", dims and
 * disables the spin button. A failed call only logs its message.
 */
package app.ui.handlers;

import android.util.Log;

import com.happytechapps.plotline.activities.SpinActivity;

import app.model.SpinStatus;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.util.AppUtils;

public final class SpinCountCallback implements ApiCallback<SpinStatus> {
    private final SpinActivity spinActivity;

    public SpinCountCallback(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void onResponse(ApiCall<SpinStatus> call, ApiResponse<SpinStatus> response) {
        if (response.isSuccessful()) {
            // The count arrives as text and is parsed here, so a non-numeric value throws
            // NumberFormatException before the screen is updated.
            AppUtils.retryCount = Integer.parseInt(response.body.getSpinCount());
            AppUtils.adsEnabled = response.body.isAdsEnabled();
            spinActivity.binding.spinCountText.setText(response.body.getSpinCount());
            // Compared as text, not through the parsed value stored above.
            if (response.body.getSpinCount().equals("0")) {
                spinActivity.binding.spinButton.setEnabled(false);
                spinActivity.binding.spinButton.setAlpha(0.7f);
            }
        }
    }

    @Override
    public void onFailure(ApiCall<SpinStatus> call, Throwable e) {
        Log.e("spinonFailure","onFailure: "+e.getMessage());
    }
}
