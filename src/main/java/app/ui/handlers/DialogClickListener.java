/*
 * Shared click handler whose int kind decides what target is. Kind 0 treats target as a
 * RewardsFragment and closes its message dialog. Any other kind treats it as a
 * StoryAdapter.StoryViewHolder and shows a short "post" toast through the adapter's context.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import app.home.StoryAdapter;

/** Dismisses the rewards message dialog or shows a "post" toast, depending on kind. */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                RewardsFragment fragment = (RewardsFragment) target;
                fragment.messageDialog.dismiss();
                break;

            // The cast follows kind alone, so a target of the wrong type for its kind fails with
            // ClassCastException only when clicked.
            default:
                Toast.makeText(((StoryAdapter.StoryViewHolder) target).adapter.context, "post", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
