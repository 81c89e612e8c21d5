/*
 * Handles the continue button on the splash screen, driven by the destination given at
 * construction. "maintenance" only dismisses the splash dialog; any other value starts the main
 * screen. The destination must not be null, since equals is called on it.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SplashActivity;

import java.util.Objects;

public final class SplashContinueClickListener implements View.OnClickListener {
    private final SplashActivity splashActivity;
    private final String destination;

    public SplashContinueClickListener(SplashActivity splashActivity, String destination) {
        this.splashActivity = splashActivity;
        this.destination = destination;
    }

    @Override
    public void onClick(View view) {
        SplashActivity splash = splashActivity;
        String str = destination;
        Objects.requireNonNull(splash);

        if (str.equals("maintenance")) {
            splash.dialog.dismiss();
        } else {
            // The splash screen is not finished here, so it stays on the back stack under the main
            // screen.
            splash.overridePendingTransition(R.anim.exit, R.anim.enter);
            splash.startActivity(new Intent(splash, MainActivity.class));
        }
    }
}
