package app.ui.handlers;

import com.happytechapps.plotline.activities.LoginEmail;

import app.detector.ToggleStore;

/**
 * Stores the ad-block check result on the email login screen.
 */
public final class LoginFlagCallback implements ToggleStore.OnToggleListener {
    public final LoginEmail activity;

    public LoginFlagCallback(LoginEmail activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggle(boolean value) {
        // The email login later reads this value and sends it as "adblock".
        activity.adBlockDetected = value;
    }
}
