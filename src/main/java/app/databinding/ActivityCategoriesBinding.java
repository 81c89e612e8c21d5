/*
 * Looks up the categories screen's progress bar and category list by id once, from the given root,
 * so screens read fields instead of searching again.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.happytechapps.plotline.R;

/** Views of activity_categories. */
public final class ActivityCategoriesBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final RecyclerView categoryList;

    public ActivityCategoriesBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        categoryList = root.findViewById(R.id.categoryList);
    }
}
