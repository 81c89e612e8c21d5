/*
 * Click handler whose mode picks both the action and the expected activity: 0 opens Categories
 * from MainActivity, any other value asks for storage read permission on Signup.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.Categories;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.Signup;
import com.karumi.dexter.Dexter;

public final class ActionClickListener implements View.OnClickListener {

    public final AppCompatActivity activity;
    public final int mode;

    public ActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException when mode and the activity type do not match.
                MainActivity main = (MainActivity) this.activity;
                main.startActivity(new Intent(main.context, Categories.class));
                break;
            default:
                Signup signup = (Signup) this.activity;
                // Dexter reports the permission result to ProfilePicturePermissionListener, which
                // is given the Signup screen.
                Dexter.withActivity(signup.context).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new ProfilePicturePermissionListener(signup)).check();
                break;
        }
    }
}
