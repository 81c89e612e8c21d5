/*
 * Click handler for the "hi" card in the language sheet. It dismisses activity.languageDialog,
 * which must already be set, and then calls activity.setLanguage("hi").
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.MainActivity;

/** Dismisses the language sheet and applies the "hi" language. */
public final class MainDialogDismissListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainDialogDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.languageDialog.dismiss();
        activity.setLanguage("hi");
    }
}
