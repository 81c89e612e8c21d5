/*
 * Finds the forgot-password dialog's email field and its submit and close controls by id from the
 * dialog's root, once, when the binding is built.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import com.happytechapps.plotline.R;

/** Views of layout dialog_forgot. */
public final class DialogForgotBinding {
    public final View root;
    public final EditText email;
    public final View submit;
    public final View close;

    public DialogForgotBinding(View root) {
        this.root = root;
        email = root.findViewById(R.id.email);
        submit = root.findViewById(R.id.submit);
        close = root.findViewById(R.id.close);
    }
}
