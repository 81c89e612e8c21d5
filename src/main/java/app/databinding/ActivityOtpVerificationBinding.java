package app.databinding;

import android.view.View;
import android.widget.EditText;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.happytechapps.plotline.R;

/**
 * Views of layout activity_otp_verification, with the two password fields of the new-password
 * dialog (dialog_password) that opens once the code is accepted.
 */
public final class ActivityOtpVerificationBinding {
    public final View root;
    public final PinEntryEditText otpInput;
    public final View verify;
    public final EditText password;
    public final EditText confirmPassword;

    public ActivityOtpVerificationBinding(View root, View passwordDialog) {
        this.root = root;
        otpInput = root.findViewById(R.id.otpInput);
        verify = root.findViewById(R.id.verify);
        password = passwordDialog.findViewById(R.id.password);
        confirmPassword = passwordDialog.findViewById(R.id.confirmPassword);
    }
}
