/*
 * Drives a floating action button's shadow through view elevation and translationZ. On API 21
 * exactly, k() sets both properties directly from the enabled, pressed, focused and hovered state;
 * on later levels l() builds a StateListAnimator that animates the same two properties per state
 * set, and on API 21 it refreshes the drawable state instead. stateAnimator remembers the animator
 * this class installed, so l() replaces only its own. q() is true in exactly the two cases where
 * f() does not set zero padding, and l() calls t() in those cases.
 */
package app.ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

import java.util.ArrayList;

public final class FloatingActionButtonImplLollipop extends FloatingActionButtonImpl {
    public StateListAnimator stateAnimator;

    public FloatingActionButtonImplLollipop(FloatingActionButton view, z7.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final float e() {
        return r.getElevation();
    }

    @Override
    public final void k(int[] state) {
        // On any other API level this method does nothing; l() covers those levels with a
        // StateListAnimator instead.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            // translationZ stays 0 unless the button is pressed (f) or focused or hovered (e); a
            // disabled button gets 0 for both elevation and translationZ.
            float translationZ = 0.0f;
            FloatingActionButton translationZView;
            if (r.isEnabled()) {
                r.setElevation(d);
                // Pressed is tested first, so a button that is both pressed and focused takes f
                // rather than e.
                if (r.isPressed()) {
                    translationZView = r;
                    translationZ = f;
                } else if (r.isFocused() || r.isHovered()) {
                    translationZView = r;
                    translationZ = e;
                } else {
                    translationZView = r;
                }
            } else {
                r.setElevation(0.0f);
                translationZView = r;
            }
            translationZView.setTranslationZ(translationZ);
        }
    }

    @Override
    public final void i() {
    }

    @Override
    public final void l(float elevation, float hovered, float pressed) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            r.refreshDrawableState();
        } else {
            StateListAnimator wrappedStateListAnimator = r.getStateListAnimator();
            // Rebuilds only when the view still carries the animator this class last installed, or
            // both are null, so an animator set on the view from elsewhere is left in place.
            if (wrappedStateListAnimator == stateAnimator) {
                StateListAnimator newStateListAnimator = new StateListAnimator();
                // Each state set gets an animator that jumps elevation at once and moves
                // translationZ over 100 ms; D uses pressed, while E, F and G use hovered.
                newStateListAnimator.addState(D, createShadowAnimator(elevation, pressed));
                newStateListAnimator.addState(E, createShadowAnimator(elevation, hovered));
                newStateListAnimator.addState(F, createShadowAnimator(elevation, hovered));
                newStateListAnimator.addState(G, createShadowAnimator(elevation, hovered));
                AnimatorSet set = new AnimatorSet();
                ArrayList<Animator> animators = new ArrayList<>();
                // The H animator plays in order: elevation jumps, then on API 22 to 24
                // translationZ animates for 100 ms toward the value it had when l() ran, then to 0
                // over 100 ms, so the H change lasts 200 ms there and 100 ms elsewhere.
                animators.add(ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0));

                if (Build.VERSION_CODES.LOLLIPOP_MR1 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                    animators.add(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, r.getTranslationZ()).setDuration(100));
                }

                animators.add(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, 0.0f).setDuration(100));
                set.playSequentially(animators.toArray(new Animator[0]));
                set.setInterpolator(y);
                newStateListAnimator.addState(H, set);
                newStateListAnimator.addState(I, createShadowAnimator(0.0f, 0.0f));
                stateAnimator = newStateListAnimator;
                r.setStateListAnimator(stateAnimator);
            }
        }

        if (q()) {
            t();
        }
    }

    @Override
    public final void p() {
    }

    @Override
    public final void j() {
        t();
    }

    @Override
    public final void s() {
    }

    @Override
    public final boolean q() {
        return ((FloatingActionButton.b_2) s).this$0.m || (b && r.getSizeDimension() < 0);
    }

    @Override
    public final void f(Rect padding) {
        if (((FloatingActionButton.b_2) s).this$0.m) {
            super.f(padding);
        } else if (b && r.getSizeDimension() < 0) {
            // Example: getSizeDimension() of -48 gives (0 - -48) / 2 = 24 on each side; integer
            // division makes -47 give 23.
            int minPadding = (0 - r.getSizeDimension()) / 2;
            padding.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            int minPadding = 0;
            padding.set(minPadding, minPadding, minPadding, minPadding);
        }
    }

    /**
     * Elevation jumps with a 0 ms animator while translationZ runs for 100 ms alongside it, both
     * under interpolator y.
     */
    public final Animator createShadowAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(r, "elevation", elevation).setDuration(0))
                .with(ObjectAnimator.ofFloat(r, View.TRANSLATION_Z, translationZ).setDuration(100));
        set.setInterpolator(y);
        return set;
    }
}
