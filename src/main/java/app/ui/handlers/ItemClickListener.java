/*
 * Handles two kinds of click chosen by kind, with holder cast to the type that kind needs. Kind 0
 * opens the forgot-password dialog of LoginEmail and binds its buttons. Close goes to
 * ReferActionClickListener kind 0, which dismisses that dialog, and submit goes to
 * DialogActionClickListener kind 0, which sends the reset request. Any other kind treats holder as
 * an offer view holder and starts SubmitOfferActivity with the tapped offer's fields as extras.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

import app.home.OfferAdapter;

/**
 * Click handler shared by the login screen and the offer list; {@code kind} selects the action.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;

    public ItemClickListener(Object holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    LoginEmail login = (LoginEmail) holder;
                    login.forgotDialog.show();
                    // Both buttons are bound again on each open, and each new listener replaces
                    // the old one.
                    login.forgotBinding.close.setOnClickListener(new ReferActionClickListener(login, 0));
                    login.forgotBinding.submit.setOnClickListener(new DialogActionClickListener(login, 0));
                    return;
                }
            default:
                {
                    OfferAdapter.OfferViewHolder offerHolder = (OfferAdapter.OfferViewHolder) holder;
                    Intent intent = new Intent(offerHolder.adapter.context, SubmitOfferActivity.class);
                    offerHolder.getPosition();
                    // Each extra reads the offer at the holder's current position from the
                    // adapter's offers list, so the list must still hold that index when the click
                    // arrives.
                    intent.putExtra("id", offerHolder.adapter.offers.get(offerHolder.getPosition()).getId());
                    intent.putExtra("title", offerHolder.adapter.offers.get(offerHolder.getPosition()).getTitle());
                    intent.putExtra("image", offerHolder.adapter.offers.get(offerHolder.getPosition()).getImage());
                    intent.putExtra("coin", offerHolder.adapter.offers.get(offerHolder.getPosition()).getCoins());
                    intent.putExtra("description", offerHolder.adapter.offers.get(offerHolder.getPosition()).getDescription());
                    intent.putExtra("url", offerHolder.adapter.offers.get(offerHolder.getPosition()).getUrl());
                    offerHolder.adapter.context.startActivity(intent);
                    return;
                }
        }
    }
}
