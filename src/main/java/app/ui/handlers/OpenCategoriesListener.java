/*
 * Drawer entry handler that closes the drawer and starts Categories using activity.context. The
 * current activity isn't finished, so it stays below Categories on the back stack.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.activities.Categories;
import com.happytechapps.plotline.activities.MainActivity;

/** Closes the drawer and opens the category browser. */
public final class OpenCategoriesListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenCategoriesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.drawer.close();
        activity.startActivity(new Intent(activity.context, Categories.class));
    }
}
