/*
 * Lists offers in a RecyclerView, each row showing a title, a coin amount, an HTML description and
 * a rounded image from row_custom_offer. Holders are inner classes that keep a reference to this
 * adapter and attach a click listener once when created; onBindViewHolder then rewrites every
 * field for the row's position. Images load with Glide using the row's own context rather than the
 * stored one.
 */
package app.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happytechapps.plotline.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.model.Offer;
import app.ui.handlers.ItemClickListener;
import app.util.AppUtils;

public final class OfferAdapter extends RecyclerView.Adapter {
    public List<Offer> offers;
    public LayoutInflater inflater;

    public Context context;

    public final class OfferViewHolder extends RecyclerView.ViewHolder {

        public TextView title, descText, coinText;
        public RoundedImageView image;
        public static final int VIEW_TYPE = 0;
        /**
         * Gives code holding the holder, such as its click listener, a path back to this adapter's
         * offers.
         */
        public final OfferAdapter adapter = OfferAdapter.this;

        public OfferViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.image = (RoundedImageView) view.findViewById(com.applovin.sdk.R.id.image);
            this.coinText = (TextView) view.findViewById(R.id.tvcoin);
            this.descText = (TextView) view.findViewById(R.id.tvdesc);
            // Set once per holder, with the holder and code 1, so rebinding does not create new
            // listeners.
            itemView.setOnClickListener(new ItemClickListener(this, 1));
        }
    }

    public OfferAdapter(Context context, List<Offer> list) {
        this.inflater = LayoutInflater.from(context);
        this.offers = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every row has id 0, which is only used when stable ids are turned on.
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        OfferViewHolder offerViewHolder = (OfferViewHolder) holder;
        offerViewHolder.title.setText(this.offers.get(i).getTitle());
        // For an offer worth 50 coins the label reads "+50 Coin".
        offerViewHolder.coinText.setText("+" + this.offers.get(i).getCoins() + " Coin");
        // The description is parsed as HTML, so tags in it are shown as styled text instead of
        // literally.
        offerViewHolder.descText.setText(Html.fromHtml(this.offers.get(i).getDescription()));
        // Using holder.itemView's context ties the image load to the view the row lives in.
        Glide.with(holder.itemView.getContext()).load(AppUtils.apiBaseUrl + AppUtils.thumbPath + this.offers.get(i).getImage()).into(offerViewHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OfferViewHolder(this.inflater.inflate(R.layout.row_custom_offer, viewGroup, false));
    }
}
