/*
 * Turns the sign-in options into an intent for the sign-in action, aimed at the calling app's own
 * package and carrying only the email request flag. A small nested logger writes debug lines under
 * this class's tag.
 */
package app.authutil;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Builds the intent that opens the sign-in screen. Its result carries the signed-in account
 * (GoogleSignInAccount.fromIntent).
 */
public final class SignInIntents {
    public static final Logger logger = new Logger();

    private SignInIntents() {
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // setPackage restricts which components may answer the intent to this package's own.
        intent.setPackage(context.getPackageName());
        intent.putExtra("requestEmail", options.requestsEmail);
        return intent;
    }

    public static final class Logger {
        public void log(String message) {
            Log.d("SignInIntents", message);
        }
    }
}
