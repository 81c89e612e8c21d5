package app.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for the hand-written bindings.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Searches the children of rootView (not rootView itself) for the id, depth first. Returns null
     * when rootView is not a ViewGroup or no child holds the id.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
