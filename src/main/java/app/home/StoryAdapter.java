/*
 * Lists stories in a RecyclerView with item_story rows showing title, view count and thumbnail.
 * Holders are inner classes that attach a click listener once when created and keep a reference
 * back to this adapter. onBindViewHolder fills every view for the given position on each bind,
 * loading the image with Glide through the adapter's context.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;

import java.util.List;

import app.model.Story;
import app.ui.handlers.DialogClickListener;
import app.util.AppUtils;

public final class StoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Story> stories;
    public Context context;

    public StoryAdapter(List<Story> list, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.stories = list;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int i) {
        // One view type, so every row is built from item_story.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.stories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoryViewHolder(this.inflater.inflate(R.layout.item_story, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        storyViewHolder.title.setText(this.stories.get(i).getTitle());
        // String.valueOf keeps setText from reading a numeric count as a resource id.
        storyViewHolder.viewsText.setText(String.valueOf(this.stories.get(i).getViews()));
        // The URL is apiBaseUrl, thumbPath and the image name concatenated with nothing between
        // them.
        Glide.with(this.context).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + this.stories.get(i).getImage()).into(storyViewHolder.image);
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, viewsText;
        /**
         * Gives the click listener, which receives this holder, access to the adapter and its
         * stories.
         */
        public final StoryAdapter adapter = StoryAdapter.this;

        public StoryViewHolder(View view) {
            super(view);
            this.title = (TextView) itemView.findViewById(com.applovin.sdk.R.id.title);
            this.image = (ImageView) itemView.findViewById(R.id.imageview);
            this.viewsText = (TextView) itemView.findViewById(R.id.text_views);
            // The listener gets this holder and code 1 and is not replaced when the row is
            // rebound.
            itemView.setOnClickListener(new DialogClickListener(this, 1));
        }
    }
}
