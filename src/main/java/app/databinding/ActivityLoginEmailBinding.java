/*
 * Finds the email login screen's two text fields and its login, signup and forgot controls by id,
 * once, from the root. The controls are typed as plain View, so any clickable view type in the
 * layout fits.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import com.happytechapps.plotline.R;

/** Views of layout activity_login_email. */
public final class ActivityLoginEmailBinding {
    public final View root;
    public final EditText email;
    public final EditText password;
    public final View login;
    public final View signup;
    public final View forgot;

    public ActivityLoginEmailBinding(View root) {
        this.root = root;
        email = root.findViewById(R.id.email);
        password = root.findViewById(R.id.password);
        login = root.findViewById(R.id.login);
        signup = root.findViewById(R.id.signup);
        forgot = root.findViewById(R.id.forgot);
    }
}
