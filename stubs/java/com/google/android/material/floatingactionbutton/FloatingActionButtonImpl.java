// Stand-in for Material's package-private FloatingActionButtonImpl (the FAB's elevation and
// shadow logic) under the member names app.ui.fab uses: r the button, s the shadow delegate,
// d elevation, e hovered/focused and f pressed translationZ, k last rotation, b min touch target,
// D..I state sets, y interpolator, f(Rect) shadow padding, t() applies it. Other hooks are empty.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

public class FloatingActionButtonImpl {
    public static final int[] D = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] E = {android.R.attr.state_hovered, android.R.attr.state_focused,
            android.R.attr.state_enabled};
    public static final int[] F = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] G = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] H = {android.R.attr.state_enabled};
    public static final int[] I = {};

    public final FloatingActionButton r;
    public final z7.b_2 s;
    public float d;
    public float e;
    public float f;
    public float k;
    public boolean b;
    public TimeInterpolator y = new LinearInterpolator();

    public FloatingActionButtonImpl(FloatingActionButton view, z7.b_2 shadowViewDelegate) {
        r = view;
        s = shadowViewDelegate;
    }

    public float e() {
        return d;
    }

    public void k(int[] state) {
    }

    public void i() {
    }

    public void l(float elevation, float hovered, float pressed) {
    }

    public void p() {
    }

    public void j() {
    }

    public void s() {
    }

    public boolean q() {
        return true;
    }

    public void f(Rect padding) {
        int shadow = (int) Math.ceil(e() + f);
        padding.set(shadow, shadow, shadow, shadow);
    }

    public void t() {
        Rect padding = new Rect();
        f(padding);
        r.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }
}
