/*
 * Runs one of three actions chosen by kind, with target cast to the type that action needs. Kind 0
 * checks the email login form and builds a JSON object of the credentials and device flags. It
 * Base64-encodes the object and posts it through the API login call, and LoginEmailCallback
 * handles the reply. Kind 1 closes the redeem dialog of RewardsFragment. Any other kind opens
 * StoryFeedActivity for the tapped category from a CategoryAdapter holder.
 */
package app.ui.handlers;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.StoryFeedActivity;

import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.home.CategoryAdapter;
import app.security.RootDetector;
import app.util.AppUtils;

/**
 * Click handler shared by the login screen, the rewards screen and the category list;
 * {@code kind} selects the action.
 */
public final class LoginActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LoginActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    LoginEmail login = (LoginEmail) target;
                    String email = login.binding.email.getText().toString();
                    String password = login.binding.password.getText().toString();
                    // errorField is set on each invalid path and picks the message below. It is
                    // the email field for an empty email and the password field for a password of
                    // one to four characters.
                    TextView errorField;
                    if (email.isEmpty()) {
                        errorField = login.binding.email;
                    } else {
                        // An empty password returns early with its own toast and error, so it
                        // never reaches the shared message code.
                        if (password.isEmpty()) {
                            Toast.makeText(login.context, "Enter Valid Password", Toast.LENGTH_SHORT).show();
                            login.binding.password.setError("Enter Valid Password");
                            return;
                        }
                        // Five characters is the shortest password that is sent: "abcd" falls
                        // through to the password error, while "abcde" goes to the request.
                        if (password.length() >= 5) {
                            boolean adBlock = login.adBlockDetected;
                            JSONObject object = new JSONObject();
                            // A failure in any put is ignored and stops the remaining puts, but
                            // the object built so far is still sent.
                            try {
                                object.put("email", email);
                                object.put("type", "email");
                                object.put("password", password);
                                object.put("adblock", adBlock);
                                object.put("root", RootDetector.isRooted());
                                object.put("vp", AppUtils.isVpnActive());
                            } catch (Exception ignored) {}
                            String json = object.toString();
                            // Base64.DEFAULT wraps the output into lines and ends it with a
                            // newline, so the payload string contains line breaks. The JSON bytes
                            // come from the platform default charset.
                            byte[] encoded = Base64.encode(json.getBytes(), Base64.DEFAULT);
                            String payload = new String(encoded);
                            // The progress dialog is shown before the request is queued, and
                            // LoginEmailCallback gets the activity to act on the reply.
                            login.progressDialog.show();
                            RetrofitProvider.getRetrofit(login.context).create(ApiService.class).login(payload)
                                    .enqueue(new LoginEmailCallback(login));
                            return;
                        }
                        errorField = login.binding.password;
                    }
                    // Only the empty-email path and the short-password path reach here, and a
                    // reference comparison of the field picks the message.
                    String message = errorField == login.binding.password ? "Enter Valid Password" : "Enter Valid Email Required";
                    errorField.setError(message);
                    Toast.makeText(login.context, message, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                ((RewardsFragment) target).redeemDialog.dismiss();
                return;
            default:
                {
                    CategoryAdapter.CategoryViewHolder categoryHolder = (CategoryAdapter.CategoryViewHolder) target;
                    Intent intent = new Intent(categoryHolder.adapter.context, StoryFeedActivity.class);
                    intent.putExtra("type", "cat");
                    // The id and title come from the item at the holder's adapter position, read
                    // at click time.
                    intent.putExtra("id", categoryHolder.adapter.items.get(categoryHolder.getAdapterPosition()).getId());
                    intent.putExtra("title", categoryHolder.adapter.items.get(categoryHolder.getAdapterPosition()).getName());
                    categoryHolder.adapter.context.startActivity(intent);
                    return;
                }
        }
    }
}
