/*
 * Offers Google sign-in and a way to the email login, and runs the ToggleStore check with
 * LoginStateListener. When the Google sign-in result comes back, onActivityResult puts the account
 * and device checks into one JSON body, encodes it with DataEncoder and sends it as a login
 * request. The progress dialog is shown before that request, and LoginCallback receives this
 * activity to handle the answer.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.happytechapps.plotline.R;

import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.auth.SignInState;
import app.detector.ToggleStore;
import app.model.DataEncoder;
import app.security.RootDetector;
import app.ui.handlers.ActionClickListener2;
import app.ui.handlers.LoginCallback;
import app.ui.handlers.LoginOrDismissClickListener;
import app.ui.handlers.LoginStateListener;
import app.util.AppUtils;
import app.util.Prefs;

/** Sign-in choice: Google sign-in, or the email login screen. */
public class LoginActivity extends AppCompatActivity {
    public Activity context;
    public Prefs prefs;
    /**
     * Sent as "adblock" in the login body; it stays false unless code outside this class sets it,
     * such as the ToggleStore check started in onCreate.
     */
    public boolean toggleState;
    public SignInState signInClient;
    public AlertDialog progressDialog;
    public AlertDialog messageDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        prefs = new Prefs(this);
        progressDialog = AppUtils.buildLoadingDialog(this);
        messageDialog = AppUtils.buildAlertDialog(this);
        // Asking for the email here is what lets the account returned in onActivityResult carry
        // the address that the login body sends.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        signInClient = new SignInState(this, options);
        findViewById(R.id.google).setOnClickListener(new ActionClickListener2(this, 0));
        findViewById(R.id.email_login).setOnClickListener(new LoginOrDismissClickListener(this, 0));
        ToggleStore.check(new LoginStateListener(this));
    }

    /** The sign-in result (request 100) carries the account; it is sent as a "gl" login. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Read before the checks; for a cancelled sign-in or another request it can be null, and
        // the guard below returns without sending anything.
        GoogleSignInAccount account = GoogleSignInAccount.fromIntent(data);
        if (requestCode != 100 || resultCode != RESULT_OK || account == null) {
            return;
        }
        JSONObject object = new JSONObject();
        // A failed put is swallowed, so the request still goes out, only without the fields that
        // came after the failure.
        try {
            object.put("email", account.getEmail());
            object.put("type", "gl");
            object.put("adblock", toggleState);
            object.put("person", account.getId());
            object.put("root", RootDetector.isRooted());
            object.put("vp", AppUtils.isVpnActive());
        } catch (Exception ignored) {
        }
        // Shown before the call is queued; dismissing it is left to LoginCallback, which holds
        // this activity.
        progressDialog.show();
        RetrofitProvider.getRetrofit(context).create(ApiService.class)
                .loginByGloin(DataEncoder.encode(object.toString())).enqueue(new LoginCallback(this));
    }
}
