/*
 * Finds only the password dialog's submit and close buttons; its two password fields are looked up
 * by ActivityOtpVerificationBinding.
 */
package app.databinding;

import android.view.View;

import com.happytechapps.plotline.R;

/** Views of layout dialog_password. */
public final class DialogPasswordBinding {
    public final View submitButton;
    public final View closeButton;

    public DialogPasswordBinding(View root) {
        submitButton = root.findViewById(R.id.submitButton);
        closeButton = root.findViewById(R.id.closeButton);
    }
}
