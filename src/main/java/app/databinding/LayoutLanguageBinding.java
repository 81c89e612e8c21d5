/*
 * Keeps the language dialog's close button and its two CardView options, passed in already found,
 * so no lookup happens here.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

/**
 * Views of layout_language.
 */
public final class LayoutLanguageBinding {
    public final AppCompatButton close;
    public final CardView en;
    public final CardView hi;

    public LayoutLanguageBinding(LinearLayout root, AppCompatButton close, CardView en, CardView hi) {
        this.close = close;
        this.en = en;
        this.hi = hi;
    }
}
