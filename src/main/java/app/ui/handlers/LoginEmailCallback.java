/*
 * Handles the email-login response on LoginEmail. Progress is hidden first on every path, and a
 * non-successful response or a body status other than 201 shows an error. Otherwise the data and
 * token fields pass through AppUtils.decodeDoubleBase64 and the data is parsed as JSON. The user
 * is then saved through prefManager, the static AppUtils.authToken is set, and MainActivity starts
 * with a custom transition. A transport failure only hides progress.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginEmail;
import com.happytechapps.plotline.activities.MainActivity;
import app.model.LoginResponse;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Persists the logged-in user and opens the main screen. */
public final class LoginEmailCallback implements ApiCallback<LoginResponse> {
    public final LoginEmail activity;

    public LoginEmailCallback(LoginEmail activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiCall<LoginResponse> call, ApiResponse<LoginResponse> response) {
        activity.hideProgress();
        // Short-circuiting skips the status check when isSuccessful() is false. The body may then
        // be null, and the ternary covers that case with a fixed message.
        if (!response.isSuccessful() || response.body.getStatus() != 201) {
            activity.showError(response.body == null ? "Something went wrong!" : response.body.getMessage());
            return;
        }
        try {
            String credGourp = AppUtils.decodeDoubleBase64(response.body.getData());
            JSONObject jsonObject = new JSONObject(credGourp);
            String login = AppUtils.decodeDoubleBase64(response.body.getToken());
            // The StringBuilder round trip yields the same string. replace removes every
            // occurrence of the JSON "token" value: decoded token "abcXYZ" with "token":"XYZ"
            // gives authToken "abc".
            AppUtils.authToken = new StringBuilder(login).toString().replace(jsonObject.getString("token"), "");
            // The same stripped token is stored in preferences. getString on uid, refferal_id and
            // token throws JSONException if the key is absent, while email and name fall back to
            // "" through optString.
            activity.prefManager.saveUser("email",
                    null,
                    jsonObject.getString("uid"),
                    jsonObject.optString("email"),
                    jsonObject.optString("name"),
                    jsonObject.getString("refferal_id"),
                    login.replace(jsonObject.getString("token"), ""),
                    "");
            activity.prefManager.setWalletBalance(jsonObject.getInt("balance"));
            activity.prefManager.putString("", jsonObject.getString("from_refferal_id"));
            // getString("name") can throw here after the user and balance are already stored,
            // which leaves them saved while MainActivity is not started.
            Toast.makeText(activity.getApplicationContext(), "Welcome " + jsonObject.getString("name"), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(activity.context, MainActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.exit, R.anim.enter);
        } catch (JSONException e) {
            // Any JSONException shows the generic error and keeps the user on this screen.
            e.printStackTrace();
            activity.showError("Something went wrong!");
        }
    }

    @Override
    public void onFailure(ApiCall<LoginResponse> call, Throwable error) {
        // A transport failure hides progress without showing any message.
        activity.hideProgress();
    }
}
