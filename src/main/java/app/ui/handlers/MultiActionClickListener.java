/*
 * Runs one of three actions chosen by kind, with target cast to the type each one needs. Kind 0
 * closes the message dialog of LoginEmail, and kind 1 shares the referral text from ReferActivity.
 * Any other kind fills and opens the redeem dialog for a tapped reward. The redeem path binds the
 * dialog's close button to LoginActionClickListener kind 1, which dismisses the same dialog. It
 * binds the send button to PurchaseClickListener with the input field and the reward position.
 */
package app.ui.handlers;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.ReferActivity;

import app.home.RewardsAdapter;
import app.util.AppUtils;
import app.util.OnRewardClickListener;

/**
 * Click handler shared by the login screen, the refer screen and the reward list;
 * {@code kind} selects the action.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((LoginEmail) target).messageDialog.dismiss();
                return;
            case 1:
                {
                    ReferActivity refer = (ReferActivity) target;
                    ReferActivity context = refer.activity;
                    String shareMessage = refer.getString(R.string.refer_share);
                    String packageName = refer.getPackageName();
                    // The shared text is the refer_share string, a blank line, the store page
                    // built from this app's package name, another blank line and the code stored
                    // under "refferal_id".
                    AppUtils.shareText(context,
                            shareMessage + "\n\n https://play.google.com/store/apps/details?id=" + packageName
                            + "\n\n Use My Referral Code - " + refer.prefs.getString("refferal_id"));
                    return;
                }
            default:
                {
                    RewardsAdapter.RewardsViewHolder rewardHolder = (RewardsAdapter.RewardsViewHolder) target;
                    OnRewardClickListener listener = rewardHolder.adapter.listener;
                    // This position indexes fragment.rewards for the title, the hint, the
                    // input type and the redeem request.
                    int adapterPosition = rewardHolder.getAdapterPosition();
                    // The cast requires the adapter's listener to be a RewardsFragment, whose
                    // rewards list and redeemDialog are then used directly.
                    RewardsFragment fragment = (RewardsFragment) listener;
                    fragment.redeemDialog.show();
                    EditText input = (EditText) fragment.redeemDialog.findViewById(R.id.email);
                    Button button = (Button) fragment.redeemDialog.findViewById(R.id.send);
                    ((TextView) fragment.redeemDialog.findViewById(R.id.name))
                            .setText(fragment.rewards.get(adapterPosition).getInputHint());
                    input.setHint(fragment.rewards.get(adapterPosition).getInputHint());
                    String inputType = fragment.rewards.get(adapterPosition).getInputType();
                    // An input type other than "text", "number" or "email" leaves the field's
                    // input type unchanged. Since the same dialog is reused, that can be the type
                    // set for an earlier reward.
                    if (inputType.equals("text")) {
                        input.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else if (inputType.equals("number")) {
                        input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    } else if (inputType.equals("email")) {
                        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                    // Both buttons are bound again on every open, replacing the listeners from a
                    // previous reward, so the send button carries the current position.
                    fragment.redeemDialog.findViewById(R.id.close).setOnClickListener(new LoginActionClickListener(fragment, 1));
                    button.setOnClickListener(new PurchaseClickListener(fragment, input, adapterPosition, button));
                    return;
                }
        }
    }
}
