/*
 * Builds and shows the language-selection bottom sheet from the navigation drawer. On click it
 * closes the drawer, stores a new BottomSheetDialog in activity.languageDialog, inflates
 * layout_language and checks that each expected child view exists. Only then does it wrap the root
 * in a LayoutLanguageBinding kept on activity.languageBinding. Buttons get listeners after the
 * sheet is shown: en and close use MenuClickListener kind 1, and hi uses
 * MainDialogDismissListener, which dismisses activity.languageDialog, so that field must already
 * hold this sheet.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.MainActivity;
import app.databinding.LayoutLanguageBinding;
import app.viewbinding.ViewFinder;

/** Opens the language picker sheet and wires its buttons. */
public final class LanguageSheetClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LanguageSheetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.drawer.close();
        // Each click replaces any earlier dialog in activity.languageDialog, so later dismiss
        // calls reach only the newest sheet.
        activity.languageDialog = new BottomSheetDialog(activity);
        // With a null parent and attachToRoot false, inflate returns the layout root itself, which
        // is cast to LinearLayout further down.
        View sheetView = activity.getLayoutInflater().inflate(R.layout.layout_language, null, false);
        // Every view of the layout must exist; the id of the first missing one ends up in the exception.
        int missingId = R.id.LinearLayout;
        // The ImageView, TextView and RelativeLayout lookups are only null-checked and then
        // discarded. Only closeButton, enCard and hiCard reach the binding.
        if ((RelativeLayout) ViewFinder.findChildViewById(sheetView, R.id.LinearLayout) != null) {
            missingId = R.id.close;
            AppCompatButton closeButton = (AppCompatButton) ViewFinder.findChildViewById(sheetView, R.id.close);
            if (closeButton != null) {
                missingId = R.id.en;
                CardView enCard = (CardView) ViewFinder.findChildViewById(sheetView, R.id.en);
                if (enCard != null) {
                    missingId = R.id.hi;
                    CardView hiCard = (CardView) ViewFinder.findChildViewById(sheetView, R.id.hi);
                    if (hiCard != null) {
                        missingId = R.id.image_view_login;
                        if ((ImageView) ViewFinder.findChildViewById(sheetView, R.id.image_view_login) != null) {
                            missingId = R.id.tvName;
                            if ((TextView) ViewFinder.findChildViewById(sheetView, R.id.tvName) != null) {
                                missingId = R.id.tvName1;
                                if ((TextView) ViewFinder.findChildViewById(sheetView, R.id.tvName1) != null) {
                                    missingId = R.id.tvdesc;
                                    if ((TextView) ViewFinder.findChildViewById(sheetView, R.id.tvdesc) != null) {
                                        missingId = R.id.tvdesc1;
                                        if ((TextView) ViewFinder.findChildViewById(sheetView, R.id.tvdesc1) != null) {
                                            missingId = R.id.v8;
                                            if ((RelativeLayout) ViewFinder.findChildViewById(sheetView, R.id.v8) != null) {
                                                missingId = R.id.view;
                                                if ((RelativeLayout) ViewFinder.findChildViewById(sheetView, R.id.view) != null) {
                                                    missingId = R.id.view1;
                                                    if ((RelativeLayout) ViewFinder.findChildViewById(sheetView, R.id.view1) != null) {
                                                        // The root must be a LinearLayout. A root of another
                                                        // type throws ClassCastException here, even after
                                                        // every child check has passed.
                                                        LinearLayout layout = (LinearLayout) sheetView;
                                                        activity.languageBinding = new LayoutLanguageBinding(layout, closeButton,
                                                                enCard, hiCard);
                                                        activity.languageDialog.setContentView(layout);
                                                        // The window background is set from
                                                        // R.color.transprent rather than left at the dialog
                                                        // default.
                                                        activity.languageDialog.getWindow()
                                                                .setBackgroundDrawableResource(R.color.transprent);
                                                        // Listeners are attached after show(). This click
                                                        // handler runs on the main thread, so no tap on the
                                                        // sheet can be handled before this method returns.
                                                        activity.languageDialog.show();
                                                        // en and close share the same MenuClickListener
                                                        // kind, so they behave alike; only hi uses
                                                        // MainDialogDismissListener.
                                                        activity.languageBinding.en.setOnClickListener(new MenuClickListener(activity, 1));
                                                        activity.languageBinding.hi.setOnClickListener(new MainDialogDismissListener(activity));
                                                        activity.languageBinding.close.setOnClickListener(new MenuClickListener(activity, 1));
                                                        // Returning here skips the throw below. Falling out
                                                        // of any nested if reaches the throw with the id of
                                                        // the view that was missing.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String resourceName = sheetView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
