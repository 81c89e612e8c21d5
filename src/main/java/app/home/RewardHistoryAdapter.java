/*
 * Shows a reward history list in a RecyclerView using item_reward, one row per entry with title,
 * currency, optional description and date. Unlike the other adapters it keeps no Context, only an
 * inflater built from the one passed in. The holder finds its four views once; onBindViewHolder
 * sets them for the row's position, showing or hiding the description as needed.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happytechapps.plotline.R;

import java.util.List;

import app.model.RewardHistoryItem;

/**
 * items is used as given; its size drives getItemCount and each bind indexes into it.
 */
public final class RewardHistoryAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<RewardHistoryItem> items;

    public final class RewardHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title, currency, desc, date;

        public RewardHistoryViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(com.applovin.sdk.R.id.title);
            this.currency = (TextView) view.findViewById(R.id.currency);
            this.desc = (TextView) view.findViewById(R.id.desc);
            this.date = (TextView) view.findViewById(R.id.date);
        }
    }

    public RewardHistoryAdapter(Context context, List<RewardHistoryItem> list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int i) {
        // All rows report id 0; that value matters only if stable ids are enabled.
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RewardHistoryViewHolder myViewHolder = (RewardHistoryViewHolder) holder;
        // Title, currency and date are set on every bind, so recycled rows always show the current
        // entry's values.
        myViewHolder.title.setText(items.get(i).getTitle());
        myViewHolder.currency.setText(items.get(i).getCurrency());
        // The description is optional. A non-null value is written and its view made visible; a row
        // without one hides it, as item_reward does, so a recycled row shows no earlier text.
        if (items.get(i).getDescription() != null) {
            myViewHolder.desc.setText(items.get(i).getDescription());
            myViewHolder.desc.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.desc.setVisibility(View.GONE);
        }
        // The date is shown as the item returns it; no formatting happens here.
        myViewHolder.date.setText(items.get(i).getDate());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params,
        // and RecyclerView adds it itself.
        return new RewardHistoryViewHolder(this.inflater.inflate(R.layout.item_reward, viewGroup, false));
    }
}
