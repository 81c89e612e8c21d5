/*
 * Lists the stories of one category. The adapter is bound to the stories list before one request
 * for page 1 of the category named by the "id" extra is queued, and the answer is added into that
 * same list. The progress bar hides on any outcome, and an empty or failed answer shows the empty
 * view instead. Taps come through RecyclerTouchListener to onItemClick, which builds the extras
 * that PdfStory or StoryDetail read.
 */
package com.happytechapps.plotline.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happytechapps.plotline.R;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.home.FrontStoryAdapter;
import app.model.Story;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.util.RecyclerTouchListener;

/** The stories of one category (extras "type" = "cat", "id", "title"). */
public class StoryFeedActivity extends AppCompatActivity implements RecyclerTouchListener.RecyclerClickListener {
    /**
     * The adapter is given this same list object, so results are added to it in place rather than
     * by replacing it.
     */
    public List<Story> stories = new ArrayList<>();
    public FrontStoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_feed);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        RecyclerView list = findViewById(R.id.storyList);
        adapter = new FrontStoryAdapter(stories, this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new RecyclerTouchListener(this, list, this));
        // Only page 1 is requested, and no later pages are loaded here.
        RetrofitProvider.getRetrofit(this).create(ApiService.class).getStoriesByCategory(getIntent().getStringExtra("id"), 1)
                .enqueue(new ApiCallback<List<Story>>() {
                    @Override
                    public void onResponse(ApiCall<List<Story>> call, ApiResponse<List<Story>> response) {
                        findViewById(R.id.progressBar).setVisibility(View.GONE);
                        // A successful answer with zero stories counts as empty, the same as a
                        // failure.
                        if (response.isSuccessful() && response.body.size() > 0) {
                            stories.addAll(response.body);
                            adapter.notifyDataSetChanged();
                        } else {
                            findViewById(R.id.empty).setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<List<Story>> call, Throwable t) {
                        findViewById(R.id.progressBar).setVisibility(View.GONE);
                        findViewById(R.id.empty).setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Long presses do nothing on this screen.
     */
    @Override
    public void onItemLongClick() {
    }

    /** Opens a story as the main screen does: "pdf" stories in PdfStory, the others in StoryDetail. */
    @Override
    public void onItemClick(int position) {
        // position indexes stories directly, so it only matches a row while the adapter shows this
        // same list.
        Story story = stories.get(position);
        Intent intent;
        // The check ignores case, so "PDF" also opens PdfStory, and every other type goes to
        // StoryDetail.
        if (story.getType().equalsIgnoreCase("pdf")) {
            intent = new Intent(this, PdfStory.class);
            intent.putExtra("url", story.getUrl());
        } else {
            intent = new Intent(this, StoryDetail.class);
            intent.putExtra("thumb", story.getThumb());
            intent.putExtra("views", story.getViews());
            intent.putExtra("desc", story.getDescription());
        }
        // id and title go to both screens, while thumb, views and desc are only added for
        // StoryDetail.
        intent.putExtra("id", story.getId());
        intent.putExtra("title", story.getTitle());
        startActivity(intent);
    }
}
