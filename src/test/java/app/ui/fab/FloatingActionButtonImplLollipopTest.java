/*
 * Exercises FloatingActionButtonImplLollipop and RotationWatcher on a single FloatingActionButton
 * built from the application context. The first test checks that elevation is read back from the
 * button and that the impl installs its own state list animator only while the button has none. It
 * also checks how padding behaves with and without compat padding. The second test counts calls to
 * s() while the button's rotation changes.
 */
package app.ui.fab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.animation.StateListAnimator;
import android.graphics.Rect;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatingActionButtonImplLollipopTest {
    private final FloatingActionButton button = new FloatingActionButton(RuntimeEnvironment.getApplication());
    private final FloatingActionButtonImplLollipop impl =
            new FloatingActionButtonImplLollipop(button, new FloatingActionButton.b_2(button));

    @Test
    public void elevationStateListAnimatorAndPadding() {
        button.setElevation(7f);
        assertEquals(7f, impl.e(), 0f);

        // With no animator on the button, l() is expected to install the impl's stateAnimator;
        // once the button holds an animator of its own, a later l() leaves that one in place.
        button.setStateListAnimator(null);
        impl.l(2f, 4f, 8f);
        assertSame(impl.stateAnimator, button.getStateListAnimator());
        StateListAnimator own = new StateListAnimator();
        button.setStateListAnimator(own);
        impl.l(2f, 4f, 8f);
        assertSame(own, button.getStateListAnimator());

        Rect padding = new Rect(1, 1, 1, 1);
        // The rect goes in as 1, 1, 1, 1 and must come back all zero.
        impl.f(padding);
        assertEquals(new Rect(), padding);
        assertFalse(impl.q());
        // With compat padding the padding is updated, and neither call throws.
        button.m = true;
        assertTrue(impl.q());
        impl.l(2f, 4f, 8f);
        impl.j();
    }

    @Test
    public void rotationWatcherCallsSOnlyOnChange() {
        int[] calls = {0};
        // The anonymous subclass only counts calls, so the watcher's effect shows as a number.
        FloatingActionButtonImpl counting = new FloatingActionButtonImpl(button, null) {
            @Override
            public void s() {
                calls[0]++;
            }
        };
        RotationWatcher watcher = new RotationWatcher(counting);
        // Trace: a draw at 0 degrees, then two draws at 45 degrees. Only the change to 45 counts,
        // so the total is 1.
        assertTrue(watcher.onPreDraw());
        button.setRotation(45f);
        watcher.onPreDraw();
        watcher.onPreDraw();
        assertEquals(1, calls[0]);
    }
}
