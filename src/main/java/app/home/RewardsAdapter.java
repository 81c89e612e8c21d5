/*
 * Lists redeemable rewards in a RecyclerView with row_rewards, each row showing a title, a
 * required-coin line and a rounded image. Holders are inner classes, each with a click listener
 * attached once at creation. onBindViewHolder builds the coin line from a string resource and the
 * reward's coin count, and loads the image with Glide from the API thumbnail path.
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.model.Reward;
import app.ui.handlers.MultiActionClickListener;
import app.util.AppUtils;
import app.util.OnRewardClickListener;
import app.util.Prefs;

public final class RewardsAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<Reward> rewards;
    public Prefs prefs;
    public OnRewardClickListener listener;

    public final class RewardsViewHolder extends RecyclerView.ViewHolder {

        public TextView title, desc;
        public RoundedImageView image;
        /**
         * Lets the holder's listener reach this adapter and its rewards list.
         */
        public final RewardsAdapter adapter = RewardsAdapter.this;

        public RewardsViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.image = (RoundedImageView) view.findViewById(com.applovin.sdk.R.id.image);
            this.desc = (TextView) view.findViewById(R.id.tvdesc);
            // Built once per holder with the holder and code 2; it is not replaced when the row is
            // rebound.
            itemView.setOnClickListener(new MultiActionClickListener(this, 2));
        }
    }

    public RewardsAdapter(Context context, List<Reward> list) {
        this.inflater = LayoutInflater.from(context);
        this.rewards = list;
    }

    @Override
    public final int getItemCount() {
        return this.rewards.size();
    }

    @Override
    public final long getItemId(int i) {
        // Each row returns id 0, which only matters if stable ids are turned on.
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RewardsViewHolder myViewHolder = (RewardsViewHolder) holder;
        myViewHolder.title.setText(rewards.get(i).getTitle());
        // The label is the required_coin string, a space, then the count; with 100 coins it ends
        // in " 100".
        myViewHolder.desc.setText(myViewHolder.itemView.getContext().getString(R.string.required_coin) + " " + rewards.get(i).getCoins());
        // The URL joins apiBaseUrl, thumbPath and the image name with no separator added.
        Glide.with(holder.itemView.getContext()).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + rewards.get(i).getImage()).into(myViewHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RewardsViewHolder(this.inflater.inflate(R.layout.row_rewards, viewGroup, false));
    }
}
