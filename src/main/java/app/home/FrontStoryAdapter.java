/*
 * Lists stories in a RecyclerView using the same item_front layout and view ids as the featured
 * list, showing title, view count and thumbnail. onCreateViewHolder inflates a row and its holder
 * caches the three views; onBindViewHolder then overwrites all three for the given position on
 * every bind. The story list and context are those passed to the constructor, and nothing here
 * notifies the RecyclerView when the list changes.
 */
package app.home;

import android.annotation.SuppressLint;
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
import app.util.AppUtils;

public final class FrontStoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Story> items;

    public Context context;

    public FrontStoryAdapter(List<Story> list, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every position reports item id 0; ids only take effect when stable ids are enabled on
        // the adapter.
        return 0L;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FrontStoryViewHolder(this.inflater.inflate(R.layout.item_front, viewGroup, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FrontStoryViewHolder frontStoryViewHolder = (FrontStoryViewHolder) holder;
        frontStoryViewHolder.title.setText(this.items.get(i).getTitle());
        // The count goes through String.valueOf so setText shows it as text rather than treating a
        // number as a resource id.
        frontStoryViewHolder.viewsText.setText(String.valueOf(this.items.get(i).getViews()));
        // The image URL is apiBaseUrl, thumbPath and the story's image name concatenated directly.
        Glide.with(this.context).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + this.items.get(i).getImage()).into(frontStoryViewHolder.image);
    }

    public final class FrontStoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, viewsText;

        /**
         * Views are found on the passed view, which is the same object as itemView after
         * super(view).
         */
        public FrontStoryViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(com.applovin.sdk.R.id.title);
            this.image = (ImageView) view.findViewById(R.id.imageview);
            this.viewsText = (TextView) view.findViewById(R.id.text_views);
        }
    }
}
