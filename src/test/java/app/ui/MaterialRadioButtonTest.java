/*
 * Checks that a MaterialRadioButton created with the useMaterialThemeColors attribute has a button
 * tint once it is attached to an activity, and that turning the option off removes the tint. The
 * tint is read back for each state set in CHECKED_STATES, so the assertions depend on the order of
 * those sets.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.res.ColorStateList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.happytechapps.plotline.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaterialRadioButtonTest {
    @Test
    public void materialTintListOnAttachAndNullWhenTurnedOff() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MaterialRadioButton button = new MaterialRadioButton(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        // The button is attached to the activity before the tint is read; from this point the test
        // expects the tint to be present.
        activity.setContentView(button);

        ColorStateList tint = CompoundButtonCompat.getButtonTintList(button);
        int[][] states = MaterialRadioButton.CHECKED_STATES;
        // The first state set resolves to the theme's colorControlActivated. Sets 0 and 1 must
        // differ, as must 1 and 2, while 2 and 3 share one colour. 0 is only the fallback passed
        // to getColorForState.
        assertEquals(MaterialColors.getColor(button, R.attr.colorControlActivated), tint.getColorForState(states[0], 0));
        assertNotEquals(tint.getColorForState(states[0], 0), tint.getColorForState(states[1], 0));
        assertNotEquals(tint.getColorForState(states[1], 0), tint.getColorForState(states[2], 0));
        assertEquals(tint.getColorForState(states[2], 0), tint.getColorForState(states[3], 0));

        button.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(button));
    }
}
