package app.click;

import android.Manifest;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.activities.LoginActivity;
import com.happytechapps.plotline.activities.SubmitOfferActivity;
import com.karumi.dexter.Dexter;

import app.ui.handlers.ImagePickPermissionListener;

/**
 * Type 1 expects a LoginActivity and closes its message dialog. Type 3 expects a
 * SubmitOfferActivity and asks for storage read permission before a screenshot is picked.
 */
public final class ViewClickListener implements View.OnClickListener {
    private final AppCompatActivity activity;
    private final int type;

    public ViewClickListener(AppCompatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 1:
                ((LoginActivity) activity).messageDialog.dismiss();
                break;
            case 3:
                SubmitOfferActivity offer = (SubmitOfferActivity) activity;
                Dexter.withActivity(offer).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new ImagePickPermissionListener(offer)).check();
                break;
        }
    }
}
