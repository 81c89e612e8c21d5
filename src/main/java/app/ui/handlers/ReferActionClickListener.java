/*
 * Handles two clicks chosen by kind. Kind 0 dismisses the forgot-password dialog of LoginEmail.
 * Any other kind copies the referral code of ReferActivity to the clipboard and confirms with a
 * toast. The activity is cast to the screen each kind needs, so the kind given to the constructor
 * must match the activity.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.ReferActivity;

/**
 * Click handler shared by the login and refer screens; {@code kind} selects the action.
 */
public final class ReferActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ReferActionClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((LoginEmail) activity).forgotDialog.dismiss();
                return;
            default:
                {
                    ReferActivity refer = (ReferActivity) activity;
                    Context context = refer.activity;
                    // The code is read from prefs under "refferal_id" on every click, so the copy
                    // always holds the currently stored value.
                    String referralId = refer.prefs.getString("refferal_id");
                    ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText("link", referralId));
                    Toast.makeText(context, "Status copied to clipboard!", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
