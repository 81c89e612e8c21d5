package app.ui.handlers;

import com.happytechapps.plotline.activities.SplashActivity;

import app.detector.ToggleStore;

/**
 * Listener for the splash screen that keeps its activity but takes no action on any value it
 * receives.
 */
public final class SplashPermissionCallback implements ToggleStore.OnToggleListener {
    public final SplashActivity activity;

    public SplashPermissionCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggle(boolean value) {
        // the result is not used on the splash screen
    }
}
