/*
 * Handles a login response on StoryDetail. progressDialog is dismissed first, and a non-successful
 * response or a status other than 201 shows a toast. Otherwise data and token pass through
 * AppUtils.decodeDoubleBase64. The user is saved under the account type already stored at "atype",
 * the balance is stored, AppUtils.authToken is set to the decoded token with the JSON "token"
 * value removed, and SpinActivity starts.
 */
package app.ui.handlers;

import android.content.Intent;
import android.widget.Toast;

import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import com.happytechapps.plotline.activities.SpinActivity;
import com.happytechapps.plotline.activities.StoryDetail;
import app.model.LoginResponse;
import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Login callback for the story detail screen; opens the spin screen on success. */
public final class StoryDetailAuthCallback implements ApiCallback<LoginResponse> {
    public final StoryDetail detail;

    public StoryDetailAuthCallback(StoryDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(ApiCall<LoginResponse> call, ApiResponse<LoginResponse> response) {
        detail.progressDialog.dismiss();
        if (!response.isSuccessful() || response.body.getStatus() != 201) {
            Toast.makeText(detail, response.body == null ? "Something went wrong!" : response.body.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String authenticationJson = AppUtils.decodeDoubleBase64(response.body.getData());
            JSONObject jsonObject = new JSONObject(authenticationJson);
            String authenticationToken = AppUtils.decodeDoubleBase64(response.body.getToken());
            // The token slot is saved as "" here and the referral id uses optString, so only uid,
            // balance and token use getString and can throw.
            detail.prefs.saveUser(detail.prefs.getString("atype"),
                    jsonObject.optString("personud"),
                    jsonObject.getString("uid"),
                    jsonObject.optString("email"),
                    jsonObject.optString("name"),
                    jsonObject.optString("refferal_id"),
                    "",
                    jsonObject.optString("profile"));
            detail.prefs.setWalletBalance(jsonObject.getInt("balance"));
            // authToken is set after saveUser and setWalletBalance, so a missing "token" leaves
            // the user stored with no auth token and no navigation.
            AppUtils.authToken = authenticationToken.replace(jsonObject.getString("token"), "");
            detail.startActivity(new Intent(detail.context, SpinActivity.class));
        } catch (JSONException jsonException) {
            // A JSONException is only printed, and the user gets no message.
            jsonException.printStackTrace();
        }
    }

    @Override
    public void onFailure(ApiCall<LoginResponse> call, Throwable error) {
        // A transport failure dismisses progress without any message.
        detail.progressDialog.dismiss();
    }
}
