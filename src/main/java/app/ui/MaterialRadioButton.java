package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.applovin.sdk.R;

import e0.f_2;

import l6.r30;

import s0.b_2;

import s7.r_2;

import w7.c_2;

public final class MaterialRadioButton extends AppCompatRadioButton {

    // Combinations of android.R.attr.state_enabled (16842910) and android.R.attr.state_checked (16842912)
    public static final int[][] CHECKED_STATES = new int[][] {
        new int[] {16842910, 16842912},
        new int[] {16842910, -16842912},
        new int[] {-16842910, 16842912},
        new int[] {-16842910, -16842912}
    };

    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context must be computed inline because super() has to come first; it uses the same
        // default attribute and style as the attribute read below.
        super(h8.a_2.a(context, attrs, R.attr.radioButtonStyle, com.happytechapps.plotline.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        // Attributes are read from the context actually handed to the superclass, not the
        // constructor argument.
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = r_2.d(context2, attrs, r30.u, R.attr.radioButtonStyle, com.happytechapps.plotline.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is applied only when present; an unset attribute leaves b_2.a_2.c uncalled.
        if (obtainStyledAttributes.hasValue(0)) {
            b_2.a_2.c(this, c_2.a(context2, obtainStyledAttributes, 0));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(1, false);
        // Recycle only after the last read; reading a recycled TypedArray is invalid.
        obtainStyledAttributes.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred to attach, and applied only when b_2.a_2.a(this) is still null at that point.
        if (this.useMaterialThemeColors && b_2.a_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached; later theme changes are not picked up.
        if (this.materialThemeTintList == null) {
            int activatedColor = f_2.c(this, R.attr.colorControlActivated);
            int onSurfaceColor = f_2.c(this, com.happytechapps.plotline.R.attr.colorOnSurface);
            int surfaceColor = f_2.c(this, com.happytechapps.plotline.R.attr.colorSurface);
            int[][] states = CHECKED_STATES;
            int[] colors = new int[4];
            // Colors must stay in the same order as CHECKED_STATES rows: enabled+checked,
            // enabled+unchecked, disabled+checked, disabled+unchecked. Both disabled rows share
            // 0.38.
            colors[0] = f_2.i(surfaceColor, activatedColor, 1.0f);
            colors[1] = f_2.i(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = f_2.i(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = f_2.i(surfaceColor, onSurfaceColor, 0.38f);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sends null rather than the tint read in the constructor.
        b_2.a_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
