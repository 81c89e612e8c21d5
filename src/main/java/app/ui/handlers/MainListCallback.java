/*
 * Feeds categories from a successful, non-empty reply into the main screen's category adapter one
 * at a time, then shows the categories section after any reply. A failed call does nothing.
 */
package app.ui.handlers;

import android.view.View;

import com.happytechapps.plotline.activities.MainActivity;

import java.util.List;
import java.util.Objects;

import app.home.CategoryAdapter;
import app.model.Category;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class MainListCallback implements ApiCallback<List<Category>> {
    private final MainActivity mainActivity;

    public MainListCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onResponse(ApiCall<List<Category>> call, ApiResponse<List<Category>> response) {
        if (response.isSuccessful() && response.body.size() > 0) {
            MainActivity main = mainActivity;
            Objects.requireNonNull(main);
            // Each category is added straight to the adapter's own items list and announced at the
            // new last position; for example, with 2 items present, the first new one is inserted
            // at index 2 and the next at index 3.
            for (int i = 0; i < response.body.size(); i++) {
                CategoryAdapter adapter = main.categoryAdapter;
                Category category = response.body.get(i);
                List<Category> items = adapter.items;
                items.add(category);
                adapter.notifyItemInserted(items.size() - 1);
            }
        }
        // Shown even when the reply was empty or unsuccessful.
        mainActivity.binding.categoriesLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(ApiCall<List<Category>> call, Throwable e) {
    }
}
