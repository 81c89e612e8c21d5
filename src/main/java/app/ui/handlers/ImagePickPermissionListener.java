package app.ui.handlers;

import android.content.Intent;

import com.happytechapps.plotline.activities.SubmitOfferActivity;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/** Opens the image picker once the permission is granted. */
public final class ImagePickPermissionListener implements PermissionListener {
    public final SubmitOfferActivity activity;

    public ImagePickPermissionListener(SubmitOfferActivity activity) {
        this.activity = activity;
    }

    /**
     * A denial is silent: no picker opens and the user sees nothing.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 0);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                   PermissionToken token) {
        // Continuing the token lets the permission request go on instead of leaving it pending on
        // the rationale step.
        token.continuePermissionRequest();
    }
}
