/*
 * Copies each toggle state reported by ToggleStore into the login screen's toggleState field, so
 * the screen can read the latest value later.
 */
package app.ui.handlers;

import com.happytechapps.plotline.activities.LoginActivity;

import app.detector.ToggleStore;

public final class LoginStateListener implements ToggleStore.OnToggleListener {
    private final LoginActivity loginActivity;

    public LoginStateListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onToggle(boolean state) {
        loginActivity.toggleState = state;
    }
}
