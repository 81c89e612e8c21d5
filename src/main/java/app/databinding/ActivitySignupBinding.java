/*
 * Finds the signup screen's profile image, username, email and password fields and its submit
 * control by id, once, from the root. Submit is a plain View, so any view type in the layout fits.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.happytechapps.plotline.R;

/** Views of layout activity_signup. */
public final class ActivitySignupBinding {
    public final View root;
    public final ImageView profile;
    public final EditText username;
    public final EditText email;
    public final EditText password;
    public final View submit;

    public ActivitySignupBinding(View root) {
        this.root = root;
        profile = root.findViewById(R.id.profile);
        username = root.findViewById(R.id.username);
        email = root.findViewById(R.id.email);
        password = root.findViewById(R.id.password);
        submit = root.findViewById(R.id.submit);
    }
}
