// Stand-in for Material's FloatingActionButton under the member names app.ui.fab uses: m is the
// compat-padding flag, b_2 the shadow delegate (this$0 its button). No layout uses a FAB; this
// hides the real one, which only BottomAppBar and the FAB transformation behaviours reference.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    public boolean m;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    public static final class b_2 implements z7.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}
