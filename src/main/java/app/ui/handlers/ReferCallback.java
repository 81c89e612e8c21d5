package app.ui.handlers;

import app.model.BaseResponse;
import com.happytechapps.plotline.activities.ReferActivity;

/**
 * Handles the refer request's result for ReferActivity.
 */
public final class ReferCallback implements pc.d_2<BaseResponse> {
    public final ReferActivity activity;

    public ReferCallback(ReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(pc.b_2<BaseResponse> call, pc.a0_2<BaseResponse> response) {
        // Dismissed first, so the dialog closes even when reading the body throws.
        this.activity.progressDialog.dismiss();

        try {
            ReferActivity referActivity;
            String str;
            int type = 2;
            // Success needs both response.a() and status 1. It updates the wallet balance and
            // shows the message as type 1. Otherwise the message shows as type 2.
            if (response.a() && response.b.getStatus() == 1) {
                this.activity.referDialog.dismiss();
                this.activity.prefs.setWalletBalance(response.b.getBalance());
                referActivity = this.activity;
                str = response.b.getMessage();
                type = 1;
            } else {
                referActivity = this.activity;
                str = response.b.getMessage();
            }
            referActivity.showMessage(str, type);
        } catch (Exception ignored) {
        }
    }

    /**
     * On failure the dialog is only hidden, and no message is shown.
     */
    @Override
    public final void a(pc.b_2<BaseResponse> call, Throwable t) {
        this.activity.progressDialog.hide();
    }
}
