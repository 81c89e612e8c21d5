/*
 * Receives the category request's result for the Categories screen. The progress bar is hidden on
 * both reply and failure; a successful, non-empty list is appended to the screen's items and the
 * adapter redraws once. A failed call shows a short error toast.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.Toast;

import com.happytechapps.plotline.activities.Categories;

import java.util.List;
import java.util.Objects;

import app.model.Category;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;

public final class CategoriesLoadCallback implements ApiCallback<List<Category>> {
    private final Categories categoriesActivity;

    public CategoriesLoadCallback(Categories categoriesActivity) {
        this.categoriesActivity = categoriesActivity;
    }

    @Override
    public void onResponse(ApiCall<List<Category>> call, ApiResponse<List<Category>> response) {
        categoriesActivity.binding.progressBar.setVisibility(View.GONE);
        // An unsuccessful or empty reply leaves the list's visibility and contents unchanged and
        // shows no message; items are added to the existing ones, so a second successful reply
        // appends again rather than replacing.
        if (response.isSuccessful() && response.body.size() > 0) {
            categoriesActivity.binding.categoryList.setVisibility(View.VISIBLE);
            Categories categories = categoriesActivity;
            Objects.requireNonNull(categories);
            for (int i = 0; i < response.body.size(); i++) {
                categories.categoryItems.add(response.body.get(i));
            }
            // One full refresh after the loop rather than one notification per item.
            categories.categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(ApiCall<List<Category>> call, Throwable e) {
        categoriesActivity.binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(categoriesActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }
}
