/*
 * Finds the submit-offer screen's views by id once: the offer's image, its title, coin and
 * description texts, the open and upload buttons, a progress bar and the content layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.happytechapps.plotline.R;

/** Views of activity_submit_offer. */
public final class ActivitySubmitOfferBinding {
    public final View root;
    public final ImageView image;
    public final TextView title, coin, desc;
    public final Button open, upload;
    /**
     * Nothing here toggles progress or content, so callers own the visibility of both.
     */
    public final ProgressBar progress;
    public final LinearLayout content;

    public ActivitySubmitOfferBinding(View root) {
        this.root = root;
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
        coin = root.findViewById(R.id.coin);
        desc = root.findViewById(R.id.desc);
        open = root.findViewById(R.id.open);
        upload = root.findViewById(R.id.upload);
        progress = root.findViewById(R.id.progress);
        content = root.findViewById(R.id.content);
    }
}
