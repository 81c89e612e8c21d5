/*
 * Runs one of two dialog actions chosen by kind, casting the stored activity to the screen that
 * action needs. Kind 0 checks the forgot-password email and starts the reset request through the
 * API, and OtpSendCallback handles the reply. Any other kind opens the refer dialog and wires its
 * submit and close buttons, so the activity must then be a ReferActivity. A kind paired with the
 * wrong activity fails at the cast with a ClassCastException.
 */
package app.ui.handlers;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.ReferActivity;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.listeners.ReferSubmitClickListener;

/**
 * Click handler shared by the login and refer screens; {@code kind} selects the action.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public DialogActionClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    LoginEmail login = (LoginEmail) activity;
                    // The email is trimmed before the empty check, so input of only spaces counts
                    // as empty and shows the invalid-email error without sending any request.
                    if (TextUtils.isEmpty(login.forgotBinding.email.getText().toString().trim())) {
                        login.showError(login.getString(R.string.error_invalid_email));
                    } else {
                        String email = login.forgotBinding.email.getText().toString().trim();
                        // The progress dialog is shown before the request. OtpSendCallback
                        // receives the same trimmed email.
                        login.progressDialog.show();
                        RetrofitProvider.getRetrofit(login.context).create(ApiService.class).resetPassword(email)
                                .enqueue(new OtpSendCallback(login, email));
                    }
                    return;
                }
            default:
                {
                    ReferActivity refer = (ReferActivity) activity;
                    // The buttons are bound each time the dialog opens. setOnClickListener
                    // replaces the previous listener, so opening the dialog again does not stack
                    // handlers.
                    refer.referDialog.show();
                    EditText codeInput = (EditText) refer.referDialog.findViewById(R.id.refer);
                    ((Button) refer.referDialog.findViewById(R.id.submit))
                            .setOnClickListener(new ReferSubmitClickListener(refer, codeInput, 1));
                    // The close button gets DialogCloseClickListener and submit gets
                    // ReferSubmitClickListener with the code field, both with kind 1.
                    refer.referDialog.findViewById(R.id.close).setOnClickListener(new DialogCloseClickListener(refer, 1));
                    return;
                }
        }
    }
}
