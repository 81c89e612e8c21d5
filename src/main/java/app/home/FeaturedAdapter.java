/*
 * Lists featured stories in a RecyclerView with the item_front row layout, showing each story's
 * title, view count and thumbnail. The holder only looks up its three views once; onBindViewHolder
 * writes all of them on every bind, so a recycled row never keeps data from its previous position.
 * The list is kept by reference, so later changes to it appear only after the RecyclerView is
 * notified.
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
import app.util.AppUtils;

public final class FeaturedAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutInflater inflater;
    public List<Story> items;

    public final class FeaturedViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, viewsText;

        public FeaturedViewHolder(View view) {
            super(view);
            this.title = (TextView) itemView.findViewById(com.applovin.sdk.R.id.title);
            this.image = (ImageView) itemView.findViewById(R.id.imageview);
            this.viewsText = (TextView) itemView.findViewById(R.id.text_views);
        }
    }

    public FeaturedAdapter(List<Story> list, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int i) {
        // A single view type means all rows come from one pool and share the item_front layout.
        return 0;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FeaturedViewHolder(this.inflater.inflate(R.layout.item_front, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeaturedViewHolder featuredViewHolder = (FeaturedViewHolder) holder;
        featuredViewHolder.title.setText(this.items.get(i).getTitle());
        // String.valueOf turns the count into plain text, so a numeric value is not taken by
        // setText as a string resource id.
        featuredViewHolder.viewsText.setText(String.valueOf(this.items.get(i).getViews()));
        // Glide is tied to the adapter's context, not the row view; the URL pieces are joined with
        // no separator added.
        Glide.with(this.context).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + this.items.get(i).getImage()).into(featuredViewHolder.image);
    }
}
