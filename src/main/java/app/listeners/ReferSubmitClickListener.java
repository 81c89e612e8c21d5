/*
 * On a tap, builds a JSON payload of the stored user id and the typed code, Base64-encodes it with
 * DataEncoder, shows the activity's progress dialog and queues the refer-check call, whose answer
 * goes to ReferCallback.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.happytechapps.plotline.activities.ReferActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.model.DataEncoder;
import app.ui.handlers.ReferCallback;

/** Sends the friend's referral code typed in the refer dialog; ReferCallback shows the result. */
public final class ReferSubmitClickListener implements View.OnClickListener {
    public final ReferActivity activity;
    public final EditText input;

    public ReferSubmitClickListener(ReferActivity activity, EditText input, int kind) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        JSONObject data = new JSONObject();
        try {
            data.put("uid", activity.prefs.getUid());
            // Trimming drops spaces around a pasted code, so " AB12 " is sent as "AB12".
            data.put("code", input.getText().toString().trim());
        } catch (JSONException ignored) {
        }
        // Shown before the request is queued, so the dialog is up before any answer can arrive.
        activity.progressDialog.show();
        RetrofitProvider.getRetrofit(activity).create(ApiService.class).checkRefer(DataEncoder.encode(data.toString()))
                .enqueue(new ReferCallback(activity));
    }
}
