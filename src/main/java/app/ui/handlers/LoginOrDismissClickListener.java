package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginActivity;
import com.happytechapps.plotline.activities.LoginEmail;

/**
 * target is an Object. Action 0 casts it to LoginActivity and any other action to OtpVerifyCallback, so
 * the two arguments must match.
 */
public final class LoginOrDismissClickListener implements View.OnClickListener {
    private final int action;
    private final Object target;

    public LoginOrDismissClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) target;
                // The transition is set after startActivity, which it applies to.
                loginActivity.startActivity(new Intent(loginActivity.context, LoginEmail.class));
                loginActivity.overridePendingTransition(R.anim.exit, R.anim.enter);
                break;
            }
            default: {
                ((OtpVerifyCallback) target).verification.passwordDialog.dismiss();
                break;
            }
        }
    }
}
