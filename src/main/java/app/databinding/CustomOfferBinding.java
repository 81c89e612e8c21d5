/*
 * Holds the custom offer dialog's card root, image, image layout and submit button, all passed in
 * already found, so this class does no lookup and relies on the caller to pass views from the same
 * dialog.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

/**
 * Views of custom_offer_dialog.
 */
public final class CustomOfferBinding {
    public final CardView root;
    public final ImageView img;
    public final LinearLayout layoutImg;
    public final AppCompatButton submit;

    public CustomOfferBinding(CardView root, ImageView img, LinearLayout layoutImg, AppCompatButton submit) {
        this.root = root;
        this.img = img;
        this.layoutImg = layoutImg;
        this.submit = submit;
    }
}
