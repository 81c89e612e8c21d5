/*
 * Looks up the custom offer screen's progress bar and RecyclerView by id once from the root; a
 * view missing from the layout leaves its field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.happytechapps.plotline.R;

/** Views of activity_custom_offer. */
public final class ActivityCustomOfferBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final RecyclerView rv;

    public ActivityCustomOfferBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progress_bar);
        rv = root.findViewById(R.id.rv);
    }
}
