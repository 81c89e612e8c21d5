/*
 * Validates the signup form and, when it passes, sends it as a multipart request. Every field
 * check runs before the result is used, so each bad field shows its error at once, and a missing
 * profile image opens the message dialog. A valid form is rechecked, then the image file becomes
 * an "image" part and the other fields go into a JSON object that is Base64-encoded and sent
 * alongside it, with SignupCallback receiving the response.
 */
package app.ui.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.happytechapps.plotline.R;
import com.happytechapps.plotline.activities.Signup;
import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.security.RootDetector;
import app.util.AppUtils;

public final class SignupSubmitListener implements View.OnClickListener {
    public final Signup signup;

    public SignupSubmitListener(Signup signup) {
        this.signup = signup;
    }

    public void onClick(View v) {
        // Starts true and is cleared by any failed check; the checks do not return early.
        boolean validate = true;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.signup.context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        // Only warns; the form is still validated and submitted
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            Toast.makeText(signup.context, signup.getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
        }

        if (TextUtils.isEmpty(signup.binding.username.getText().toString().trim())) {
            validate = false;
            signup.binding.username.setError(signup.getResources()
                    .getString(R.string.username));
        }
        if (TextUtils.isEmpty(signup.binding.email.getText().toString().trim())) {
            validate = false;
            signup.binding.email.setError(this.signup.getResources()
                    .getString(R.string.email));
        } else if (!this.signup.binding.email.getText().toString().trim().matches(signup.emailPattern)) {
            validate = false;
            this.signup.binding.email.setError(this.signup.getResources()
                    .getString(R.string.error_invalid_email));
        }
        if (TextUtils.isEmpty(this.signup.binding.password.getText().toString().trim())) {
            validate = false;
            this.signup.binding.password.setError(this.signup.getResources()
                    .getString(R.string.error_invalid_password));
        }
        if (this.signup.profileImage == null) {
            String message = this.signup.getString(R.string.please_select_profile_image);
            this.signup.messageDialog.show();
            TextView txt = (TextView) this.signup.messageDialog.findViewById(R.id.txt);
            txt.setText(message);
            // The close button gets a SignupDialogListener, which dismisses this dialog.
            this.signup.messageDialog.findViewById(R.id.close).setOnClickListener(new SignupDialogListener(this.signup));
            validate = false;
        }
        if (validate) {
            String name = this.signup.binding.username.getText().toString().trim();
            String email = this.signup.binding.email.getText().toString().trim();
            String password = this.signup.binding.password.getText().toString().trim();
            // These repeat the emptiness checks on freshly read values; the new rule is the
            // minimum password length below.
            if (name.isEmpty()) {
                this.signup.binding.username.setError("Valid Username Required");
                Toast.makeText(this.signup.context, " Valid Username Required", Toast.LENGTH_SHORT).show();
                return;
            } else if (email.isEmpty()) {
                this.signup.binding.email.setError("Enter Valid Email Required");
                Toast.makeText(this.signup.context, "Enter Valid Email Required", Toast.LENGTH_SHORT).show();
                return;
            } else if (password.isEmpty()) {
                Toast.makeText(this.signup.context, "Enter Valid Password", Toast.LENGTH_SHORT).show();
                this.signup.binding.password.setError("Enter Valid Password");
                return;
            } else if (password.length() < 5) {
                this.signup.binding.password.setError("Enter Valid Password Required");
                Toast.makeText(this.signup.context, "Enter Valid Password Required", Toast.LENGTH_SHORT).show();
                return;
            } else {
                File imageFile = new File(this.signup.imagePath);
                MediaType imageType = null;
                // MediaType.get throws IllegalArgumentException on a malformed type; it is caught
                // and imageType stays null, which OkHttp accepts as no content type.
                try {
                    imageType = MediaType.get("image/*");
                } catch (IllegalArgumentException ignored) {
                }
                MultipartBody.Part body = MultipartBody.Part.createFormData("image",
                        imageFile.getName(),
                        RequestBody.create(
                                imageFile,
                                imageType
                        )
                );
                this.signup.progressDialog.show();
                // The device id is the AppUtils.md5 result of Settings.Secure.ANDROID_ID,
                // upper-cased.
                String deviceId = AppUtils.md5(Settings.Secure.getString(this.signup.context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                JSONObject obj = new JSONObject();
                OSDeviceState status = OneSignal.getDeviceState();
                // Any exception while filling obj is ignored, so the fields put before it stay and
                // the rest are left out of the payload.
                try {
                    obj.put("name", name);
                    obj.put("email", email);
                    obj.put("type", "email");
                    obj.put("device", deviceId);
                    obj.put("password", password);
                    obj.put("p_token", status.getPushToken());
                    obj.put("root", RootDetector.isRooted());
                } catch (Exception ignored) {
                }
                String payload = obj.toString();
                // getBytes uses the platform default charset, UTF-8 on Android, and Base64.DEFAULT
                // wraps the output with a newline every 76 characters and one at the end, so the
                // sent string carries those line breaks.
                byte[] bs = Base64.encode(payload.getBytes(), Base64.DEFAULT);

                ApiService apiService = RetrofitProvider.getRetrofit(this.signup.context).create(ApiService.class);
                // The request runs asynchronously and its result goes to SignupCallback.
                apiService.signUp(
                        body,
                        new String(bs)
                ).enqueue(new SignupCallback(this.signup));
            }
        }
    }
}
