/*
 * On a tap, dismisses the refer activity's referDialog, which must already be set when the click
 * arrives.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.ReferActivity;

/** Closes the refer dialog. */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final ReferActivity activity;

    public DialogCloseClickListener(ReferActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.referDialog.dismiss();
    }
}
