/*
 * Click handler for the close button of Signup's message dialog; the constructor always sets mode
 * to 0, which selects the branch that dismisses messageDialog.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.Signup;

public final class SignupDialogListener implements View.OnClickListener {
    public final Signup signup;
    public final int mode;

    public SignupDialogListener(Signup signup) {
        this.signup = signup;
        this.mode = 0;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 1:
                Intent intent = new Intent(signup.context, LoginEmail.class);
                signup.overridePendingTransition(R.anim.enter, R.anim.exit);
                signup.startActivity(intent);
                break;
            default:
                signup.messageDialog.dismiss();
                break;
        }
    }
}
