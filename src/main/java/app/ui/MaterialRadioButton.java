/*
 * A radio button that can take its button tint from the Material theme colors. The constructor
 * applies an explicit buttonTint attribute and records the useMaterialThemeColors flag. On attach,
 * the theme-based tint is applied only if that flag is on and no tint is set. The theme tint list
 * is built once on demand and reused, and setUseMaterialThemeColors switches between it and no
 * tint.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.applovin.sdk.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialRadioButton extends AppCompatRadioButton {

    // Combinations of android.R.attr.state_enabled (16842910) and android.R.attr.state_checked (16842912)
    public static final int[][] CHECKED_STATES = new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built lazily by getMaterialThemeColorsTintList and then reused, so theme colors are read
     * only on the first build.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped with the theme overlay before the super call, so getContext below
        // returns the wrapped context and attributes resolve against it.
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.radioButtonStyle, com.happytechapps.plotline.R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray obtainStyledAttributes = ThemeEnforcement.obtainStyledAttributes(context2, attrs, com.google.android.material.R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, com.happytechapps.plotline.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // The tint is applied only when present; an unset attribute leaves the button tint as is.
        if (obtainStyledAttributes.hasValue(com.google.android.material.R.styleable.MaterialRadioButton_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, obtainStyledAttributes, com.google.android.material.R.styleable.MaterialRadioButton_buttonTint));
        }
        this.useMaterialThemeColors = obtainStyledAttributes.getBoolean(com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        // Recycled after the last read, since a TypedArray's values must not be used once it is
        // returned.
        obtainStyledAttributes.recycle();
    }

    @Override // android.widget.TextView, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deferred to attach, and applied only when no button tint is set at that point.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int activatedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int onSurfaceColor = MaterialColors.getColor(this, com.happytechapps.plotline.R.attr.colorOnSurface);
            int surfaceColor = MaterialColors.getColor(this, com.happytechapps.plotline.R.attr.colorSurface);
            // ColorStateList uses the first state set that matches, and a negative attribute means
            // that state must be absent, so colors[i] pairs with CHECKED_STATES[i].
            int[][] states = CHECKED_STATES;
            int[] colors = new int[4];
            // layer draws the second color over surfaceColor at the given opacity. Checked and
            // enabled gets the activated color at full opacity. Unchecked and enabled gets
            // on-surface at 54 percent. Both disabled states get on-surface at 38 percent.
            colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0f);
            colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint to null rather than restoring a tint that came from the
        // buttonTint attribute.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
