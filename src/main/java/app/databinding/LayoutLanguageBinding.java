package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

/**
 * Views of layout_language.
 */
public final class LayoutLanguageBinding {
    public final LinearLayout root;
    public final AppCompatButton close;
    public final CardView en;
    public final CardView hi;

    public LayoutLanguageBinding(LinearLayout root, AppCompatButton close, CardView en, CardView hi) {
        this.root = root;
        this.close = close;
        this.en = en;
        this.hi = hi;
    }
}
