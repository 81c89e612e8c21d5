/*
 * Handles clicks for three screens, picked by the action code given at construction, and casts the
 * stored activity to the screen that code expects, so the two must match or the cast throws
 * ClassCastException. Action 0 builds a Google sign-in intent from the login screen's sign-in
 * state and starts it for a result. Action 1 dismisses the OTP screen's password dialog. Any other
 * action inflates the custom offer dialog on the offer submission screen, binds its views, shows
 * it and wires its two click targets.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginActivity;
import com.happytechapps.plotline.activities.OtpVerification;
import com.happytechapps.plotline.activities.SubmitOfferActivity;

import app.auth.SignInState;
import app.authutil.SignInIntents;
import app.click.ViewClickListener;
import app.databinding.CustomOfferBinding;
import app.viewbinding.ViewFinder;

public final class ActionClickListener2 implements View.OnClickListener {
    private final AppCompatActivity activity;
    /**
     * Selects the branch in onClick; 0 and 1 are the only explicit cases, and every other value
     * takes the offer dialog branch.
     */
    private final int action;

    public ActionClickListener2(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                LoginActivity loginActivity = (LoginActivity) activity;
                SignInState signInState = loginActivity.signInClient;
                Context context = signInState.context;
                // modeIndex is the mode minus one, so mode 3 gives index 2 and mode 4 gives index
                // 3; the zero check below uses the raw mode.
                int mode = signInState.getSignInMode();
                int modeIndex = mode - 1;
                // A mode of 0 ends the click with a NullPointerException, because throw null
                // throws one.
                if (mode == 0) {
                    throw null;
                }
                Intent intent;
                // Intent choice by mode: 3 gets the fallback action, 4 keeps the intent as
                // created, and any other nonzero mode, for example 1 or 2, gets the
                // no-implementation action; every case starts from createSignInIntent with the
                // same context and options.
                if (modeIndex != 2) {
                    if (modeIndex != 3) {
                        GoogleSignInOptions options = signInState.signInOptions;
                        SignInIntents.logger.log("getNoImplementationSignInIntent()");
                        intent = SignInIntents.createSignInIntent(context, options);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = SignInIntents.createSignInIntent(context, signInState.signInOptions);
                    }
                } else {
                    GoogleSignInOptions options = signInState.signInOptions;
                    SignInIntents.logger.log("getFallbackSignInIntent()");
                    intent = SignInIntents.createSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                // The sign-in result comes back to the login screen tagged with request code 100.
                loginActivity.startActivityForResult(intent, 100);
                break;
            }
            case 1: {
                ((OtpVerification) activity).passwordDialog.dismiss();
                break;
            }
            default: {
                SubmitOfferActivity submitOfferActivity = (SubmitOfferActivity) activity;
                // Inflated with a null parent and without attaching; the root is cast to CardView
                // below, so the layout's root must be one.
                View inflate = submitOfferActivity.getLayoutInflater().inflate(R.layout.custom_offer_dialog, null, false);
                // missingId always holds the ID of the view being looked up next, so when a lookup
                // returns null the exception below names that view; for example, if only the
                // submit button is absent, missingId is R.id.submit when the chain falls through.
                int missingId = R.id.enter_your_;
                // This text view and the next image view are only checked for presence; neither is
                // passed into the binding.
                TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.enter_your_);
                if (textView != null) {
                    missingId = com.applovin.sdk.R.id.image;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, com.applovin.sdk.R.id.image);
                    if (imageView != null) {
                        missingId = R.id.img;
                        ImageView imgView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.img);
                        if (imgView != null) {
                            missingId = R.id.layout_img;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout_img);
                            if (linearLayout != null) {
                                missingId = R.id.submit;
                                AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildViewById(inflate, R.id.submit);
                                if (appCompatButton != null) {
                                    // The binding and dialog are stored on the activity, replacing
                                    // any earlier ones, and later code reaches the submit button
                                    // and image layout through these fields.
                                    submitOfferActivity.offerBinding = new CustomOfferBinding((CardView) inflate, imgView, linearLayout, appCompatButton);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(submitOfferActivity.context);
                                    CardView cardView = submitOfferActivity.offerBinding.root;
                                    builder.setView(cardView);
                                    submitOfferActivity.dialog = builder.create();
                                    // getWindow is called after create, since the window settings
                                    // need the built dialog.
                                    submitOfferActivity.dialog.getWindow().setBackgroundDrawableResource(R.color.transprent);
                                    submitOfferActivity.dialog.getWindow().setWindowAnimations(R.style.Dialoganimation);
                                    // Touches outside the card do not close it; show comes after
                                    // all setup so these settings are in place when it opens.
                                    submitOfferActivity.dialog.setCanceledOnTouchOutside(false);
                                    submitOfferActivity.dialog.show();
                                    // Listeners are attached after show: submit goes to
                                    // OtpSubmitClickListener with action 1 and the image layout to
                                    // ViewClickListener with action 3.
                                    submitOfferActivity.offerBinding.submit.setOnClickListener(new OtpSubmitClickListener(submitOfferActivity, 1));
                                    submitOfferActivity.offerBinding.layoutImg.setOnClickListener(new ViewClickListener(submitOfferActivity, 3));
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null; the message carries the resource
                // name of the first missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
