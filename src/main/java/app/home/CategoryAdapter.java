/*
 * Shows categories in a RecyclerView, each row a circular image above a name. One adapter serves
 * two row layouts, both keyed off the static AppUtils.maxRetries: onCreateViewHolder inflates
 * item_front_categories when it is 0 and item_categories otherwise, and onBindViewHolder fills a
 * row only when it is 0 or 1. Each holder fills itself in bindItem from the enclosing adapter's
 * items and context, loading the picture with Glide.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import app.model.Category;
import app.ui.handlers.LoginActionClickListener;
import app.util.AppUtils;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Category> items;

    public Context context;

    /**
     * An inner (non-static) class, so bindItem can read the adapter's items and context directly;
     * the adapter field exposes that same outer instance.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public CircleImageView image;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            TextView textView = (TextView) itemView.findViewById(com.applovin.sdk.R.id.title);
            this.title = textView;
            this.image = (CircleImageView) itemView.findViewById(R.id.imageview);
            // The listener is made once per holder, not per bind, and receives the holder itself
            // plus the code 2.
            itemView.setOnClickListener(new LoginActionClickListener(this, 2));
        }

        public final void bindItem(int i) {
            this.title.setText(CategoryAdapter.this.items.get(i).getName());
            // The URL is apiBaseUrl, thumbPath and the image name joined with nothing added, so
            // any slash between them must already be in those strings.
            Glide.with(CategoryAdapter.this.context).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + CategoryAdapter.this.items.get(i).getImage()).into(this.image);
        }
    }

    public CategoryAdapter(List<Category> list, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // For any other value, say 2, the row is left untouched, and a recycled row keeps the
        // title and image it last showed.
        if (AppUtils.maxRetries == 0 || AppUtils.maxRetries == 1) {
            ((CategoryViewHolder) holder).bindItem(i);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Every position reports type 0, so rows from both layouts share one recycling pool.
        return CategoryViewHolder.VIEW_TYPE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        CategoryViewHolder categoryViewHolder;
        // The field is read when a holder is created; holders already made keep their layout if it
        // changes later.
        if (AppUtils.maxRetries == 0) {
            categoryViewHolder = new CategoryViewHolder(this.inflater.inflate(R.layout.item_front_categories, viewGroup, false));
        } else {
            categoryViewHolder = new CategoryViewHolder(this.inflater.inflate(R.layout.item_categories, viewGroup, false));
        }
        return categoryViewHolder;
    }
}
