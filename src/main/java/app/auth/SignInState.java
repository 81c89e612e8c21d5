package app.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** The sign-in client of the login screen: where it runs and what it asks for. */
public final class SignInState {
    /** The sign-in service is taken as present, so the plain sign-in intent is used. */
    private static final int MODE_SERVICE_PRESENT = 4;

    public final Context context;
    public final GoogleSignInOptions signInOptions;

    public SignInState(Context context, GoogleSignInOptions signInOptions) {
        this.context = context;
        this.signInOptions = signInOptions;
    }

    public int getSignInMode() {
        return MODE_SERVICE_PRESENT;
    }
}
