/*
 * Reacts to a Dexter permission request made from the signup screen. On grant it opens a chooser
 * for picking an image of any type, whose result returns to the signup screen with request code 0.
 * A denial does nothing, and when a rationale would be shown the request simply continues without
 * one.
 */
package app.ui.handlers;

import android.content.Intent;

import com.happytechapps.plotline.activities.Signup;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class ProfilePicturePermissionListener implements PermissionListener {
    private final Signup signupActivity;

    public ProfilePicturePermissionListener(Signup signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        signupActivity.startActivityForResult(Intent.createChooser(intent, "Select Profile Picture"), 0);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {}

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the token lets Dexter go on to the system prompt instead of leaving the
        // request pending.
        token.continuePermissionRequest();
    }
}
