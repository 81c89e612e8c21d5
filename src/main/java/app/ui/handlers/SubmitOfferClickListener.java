/*
 * Button handler for SubmitOfferActivity's result dialog. Every kind dismisses resultDialog. Kind
 * 1 also finishes the activity and starts CustomOfferActivity, while other kinds leave the user on
 * the form.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.activities.CustomOfferActivity;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

/** Dismisses the result dialog; for kind 1 also opens the custom-offer screen. */
public final class SubmitOfferClickListener implements View.OnClickListener {
    public final SubmitOfferActivity activity;
    public final int kind;

    public SubmitOfferClickListener(SubmitOfferActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.resultDialog.dismiss();
            // finish() only marks the activity to close, so the following startActivity still
            // runs, and the submit screen drops out of the back stack.
            activity.finish();
            activity.startActivity(new Intent(activity.context, CustomOfferActivity.class));
        } else {
            activity.resultDialog.dismiss();
        }
    }
}
