/*
 * Lets the user redeem a promo code. Submit puts the uid and the trimmed code into a JSON body,
 * encodes it with DataEncoder, shows the progress dialog and sends the request. PromoCodeCallback
 * receives this activity, so it can dismiss progressDialog and call showAlert, which reuses a
 * single alert dialog.
 */
package com.happytechapps.plotline.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happytechapps.plotline.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.model.DataEncoder;
import app.ui.handlers.EmailNavigationClickListener;
import app.ui.handlers.PromoCodeCallback;
import app.util.AppUtils;
import app.util.Prefs;

/** Redeems a promo code for coins. */
public class PromoCodeActivity extends AppCompatActivity {
    public Activity context;
    public Prefs prefManager;
    public AlertDialog progressDialog;
    public AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefManager = new Prefs(this);
        setContentView(R.layout.activity_promo_code);
        progressDialog = AppUtils.buildLoadingDialog(this);
        dialog = AppUtils.buildAlertDialog(this);
        EditText code = findViewById(R.id.code);
        findViewById(R.id.submit).setOnClickListener(v -> {
            JSONObject data = new JSONObject();
            try {
                data.put("uid", prefManager.getUid());
                // Trimmed, so " ABC " is sent as "ABC"; empty input is still sent, as "".
                data.put("code", code.getText().toString().trim());
            } catch (JSONException ignored) {
            }
            // Shown before the request is queued; dismissing it is left to PromoCodeCallback.
            progressDialog.show();
            RetrofitProvider.getRetrofit(this).create(ApiService.class).checkPromo(DataEncoder.encode(data.toString()))
                    .enqueue(new PromoCodeCallback(this));
        });
    }

    /** Type 1 is a success, 2 an error. */
    public void showAlert(String message, int type) {
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txt)).setText(message);
        // The close listener is set again on every call and replaces the previous one.
        dialog.findViewById(R.id.close).setOnClickListener(new EmailNavigationClickListener(this, 1));
    }
}
