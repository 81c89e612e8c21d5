/*
 * Handles the splash config response. On status 1 it stores the first settings entry and the info
 * block in App's static fields, parses the ad config into AppUtils flags and ad unit ids, then
 * picks the next screen. An "update" alert shows the update dialog when the latest version is
 * above 3, and otherwise opens MainActivity. Any other alert type shows a maintenance dialog that
 * cannot be cancelled. With no alert, MainActivity opens. Errors show a toast, and the splash
 * screen stays.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.MainActivity;
import com.happytechapps.plotline.activities.SplashActivity;

import org.json.JSONObject;

import app.model.ConfigResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.util.AppUtils;

/**
 * Loads the app settings on the splash screen, then shows the update or
 * maintenance dialog or opens the main screen.
 */
public final class SplashServerCallback implements ApiCallback<ConfigResponse> {
    public final SplashActivity activity;

    public SplashServerCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(ApiCall<ConfigResponse> call, ApiResponse<ConfigResponse> response) {
        // A false response.isSuccessful() and a status other than 1 both end in the same "Server Error!!"
        // toast, and the splash screen stays open.
        if (response.isSuccessful()) {
            if (response.body.getStatus() == 1) {
                App.settings = response.body.getData().get(0);
                App.config = response.body.getInfo();
                try {
                    // All square brackets are removed so that a one-element array such as [{...}]
                    // parses as a single object, but brackets inside values are removed as well.
                    String jobj = App.settings.getAdConfig().replace("[", "").replace("]", "");
                    // Fields are assigned in order, so a missing or mistyped key throws and skips
                    // the rest, leaving later AppUtils values as they were. The exception is
                    // swallowed and routing goes on.
                    JSONObject jsonObject = new JSONObject(jobj);
                    AppUtils.bannerAdUnitId = jsonObject.getString("auBanner");
                    AppUtils.interstitialAdUnitId = jsonObject.getString("auInter");
                    AppUtils.notificationsEnabled = jsonObject.getBoolean("packBanner");
                    AppUtils.debugMode = jsonObject.getBoolean("referBanner");
                    AppUtils.loggedIn = jsonObject.getBoolean("admob");
                    AppUtils.vpnDetected = jsonObject.getBoolean("homeBanner");
                    AppUtils.premiumUser = jsonObject.getBoolean("spinBanner");
                    AppUtils.darkMode = jsonObject.getBoolean("redeemBanner");
                } catch (Exception ignored) {}
                if (response.body.getData().get(0).isAlert()) {
                    if (response.body.getData().get(0).getAlertType().equals("update")) {
                        // Only a value above 3 shows the update dialog, and 3 or lower goes
                        // straight to the main screen.
                        if (3 < response.body.getData().get(0).getLatestVersion()) {
                            this.activity.showAppDialog(response.body.getData().get(0).getAlertMessage(), "update", response.body.getData().get(0).getUpdateUrl(), response.body.getData().get(0).isCancelable());
                            return;
                        }
                        this.activity.overridePendingTransition(R.anim.exit, R.anim.enter);
                        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                    } else {
                        // The maintenance dialog gets an empty url and is not cancelable, and
                        // "maintenance" is the type SplashLinkClickListener treats as only closing
                        // the dialog.
                        this.activity.showAppDialog(response.body.getData().get(0).getAlertMessage(), "maintenance", "", false);
                    }
                } else {
                    this.activity.overridePendingTransition(R.anim.exit, R.anim.enter);
                    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
                }
            } else {
                Toast.makeText(this.activity, "Server Error!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity, "Server Error!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(ApiCall<ConfigResponse> call, Throwable t) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(this.activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
