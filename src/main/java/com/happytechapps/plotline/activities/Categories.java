/*
 * Shows every category in a two-column grid. The adapter is built over categoryItems before the
 * request goes out, and CategoriesLoadCallback gets this activity, so it can reach the list, the
 * adapter and the binding through their public fields.
 */
package com.happytechapps.plotline.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.happytechapps.plotline.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.databinding.ActivityCategoriesBinding;
import app.home.CategoryAdapter;
import app.model.Category;
import app.ui.handlers.CategoriesLoadCallback;
import app.util.AppUtils;

/** All categories; a tap opens the stories of that category. */
public class Categories extends AppCompatActivity {
    public ActivityCategoriesBinding binding;
    /**
     * The adapter keeps this same list object, so changes to it show in the grid once
     * categoryAdapter is notified.
     */
    public List<Category> categoryItems = new ArrayList<>();
    public CategoryAdapter categoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityCategoriesBinding(getLayoutInflater().inflate(R.layout.activity_categories, null));
        setContentView(binding.root);
        // 1 selects the large category layout.
        AppUtils.maxRetries = 1;
        categoryAdapter = new CategoryAdapter(categoryItems, this);
        binding.categoryList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.categoryList.setAdapter(categoryAdapter);
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getCategories().enqueue(new CategoriesLoadCallback(this));
    }
}
