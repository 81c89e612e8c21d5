package app.ui.handlers;

import android.view.View;

/**
 * Long-click listener that does nothing and leaves the event unconsumed.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
