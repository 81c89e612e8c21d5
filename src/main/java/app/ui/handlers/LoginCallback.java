package app.ui.handlers;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.LoginActivity;
import com.happytechapps.plotline.activities.SpinActivity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.click.ViewClickListener;
import app.model.LoginResponse;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import app.util.AppUtils;
import app.util.Prefs;

public final class LoginCallback implements ApiCallback<LoginResponse> {
    private final LoginActivity loginActivity;

    public LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(ApiCall<LoginResponse> call, ApiResponse<LoginResponse> response) {
        LoginActivity login = loginActivity;
        if (login.progressDialog.isShowing()) {
            login.progressDialog.dismiss();
        }
        // Only body code 201 counts as a login. Everything else shows the server message in
        // messageDialog.
        if (response.isSuccessful() && response.body.getStatus() ==201) {
            try {
                // data must decode to a JSON object, or a JSONException skips the whole login.
                JSONObject jSONObject = new JSONObject(AppUtils.decodeDoubleBase64(response.body.getData()));
                String decodedToken = AppUtils.decodeDoubleBase64(response.body.getToken());
                Prefs prefs = loginActivity.prefs;
                Objects.requireNonNull(prefs);
                // uid and token are required (getString), while the other fields default to "".
                // The saved token is the decoded token with the JSON "token" text removed, as the
                // email login saves it. For example, "abcXYZ" minus "XYZ" leaves "abc".
                prefs.saveUser("gl",jSONObject.optString("personud"),jSONObject.getString("uid"), jSONObject.optString("email"), jSONObject.optString("name"),jSONObject.optString("refferal_id"), decodedToken.replace(jSONObject.getString("token"), ""), jSONObject.optString("profile"));
                Prefs walletPrefs = loginActivity.prefs;
                Objects.requireNonNull(walletPrefs);
                // balance must be an int. If it is missing, the user is already saved but
                // navigation never happens.
                walletPrefs.setWalletBalance(jSONObject.getInt("balance"));
                Intent intent = new Intent(loginActivity.context, SpinActivity.class);
                loginActivity.startActivity(intent);
                loginActivity.overridePendingTransition(R.anim.enter, R.anim.exit);
            } catch (JSONException e) {
                // A parse failure prints the stack trace and shows a toast; the user stays on this screen.
                e.printStackTrace();
                Toast.makeText(loginActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        } else {
            try {
                // A null body shows a general message. The catch covers missing views in messageDialog.
                LoginActivity messageLogin = loginActivity;
                String message = response.body == null ? "Something went wrong!" : response.body.getMessage();
                messageLogin.messageDialog.show();
                ((TextView) messageLogin.messageDialog.findViewById(R.id.txt)).setText(message);
                // The close listener is reattached each time the dialog is shown.
                messageLogin.messageDialog.findViewById(R.id.close).setOnClickListener(new ViewClickListener(messageLogin, 1));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onFailure(ApiCall<LoginResponse> call, Throwable e) {
        Log.e("onFailure__","onFailure: "+e.getMessage());
        LoginActivity login = loginActivity;
        if (login.progressDialog.isShowing()) {
            login.progressDialog.dismiss();
        }
    }
}
