/*
 * Pre-draw listener that compares the rotation of fab.r with the value cached in fab.k and, on a
 * change, stores the new value and calls fab.s().
 */
package app.ui.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class RotationWatcher implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public RotationWatcher(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public final boolean onPreDraw() {
        float currRotation = fab.r.getRotation();
        if (fab.k != currRotation) {
            fab.k = currRotation;
            fab.s();
        }
        // Returning true lets the frame draw.
        return true;
    }
}
