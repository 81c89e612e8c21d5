/*
 * Handles one of two clicks, picked by the action code: 0 treats the activity as the email login
 * screen and opens signup, and any other code treats it as the promo code screen and dismisses its
 * dialog. The activity passed in must be the matching screen or the cast fails.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.PromoCodeActivity;
import com.happytechapps.plotline.activities.Signup;

public final class EmailNavigationClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final int action;

    public EmailNavigationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                LoginEmail loginEmail = (LoginEmail) activity;
                loginEmail.overridePendingTransition(R.anim.exit, R.anim.enter);
                // The email login screen is not finished, so back returns to it from signup.
                loginEmail.startActivity(new Intent(loginEmail.context, Signup.class));
                break;
            }
            default: {
                ((PromoCodeActivity) activity).dialog.dismiss();
                break;
            }
        }
    }
}
