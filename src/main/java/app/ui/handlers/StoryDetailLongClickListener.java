/*
 * Handles a long press on the story screen. When the server settings allow long presses and the
 * user is signed in, it sends a login request of type "gl" built from the stored email and person
 * id, and StoryDetailAuthCallback handles the reply. When nobody is signed in, it opens
 * LoginActivity instead. Every path returns false, so the long press is never consumed.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import com.happytechapps.plotline.App;
import com.happytechapps.plotline.activities.LoginActivity;
import com.happytechapps.plotline.activities.StoryDetail;

import org.json.JSONObject;

import app.api.ApiService;
import app.api.RetrofitProvider;
import app.model.DataEncoder;
import app.security.RootDetector;
import app.util.AppUtils;

/**
 * On a long press in the story screen, sends the signed-in account to the
 * server, or opens the login screen when nobody is signed in.
 */
public final class StoryDetailLongClickListener implements View.OnLongClickListener {
    public final StoryDetail activity;

    public StoryDetailLongClickListener(StoryDetail activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        StoryDetail __act = activity;
        if (!App.settings.isLongPressEnabled()) return false;
        // The signed-in state is the "login" boolean in preferences, which reads as false when it
        // was never written.
        if (!__act.prefs.preferences.getBoolean("login", false)) {
            __act.startActivity(new Intent(__act.context, LoginActivity.class));
            return false;
        }
        String __email = __act.prefs.getString("email");
        String __person = __act.prefs.getString("personud");
        JSONObject __jo = new JSONObject();
        try {
            __jo.put("email", __email);
            __jo.put("type", "gl");
            // With org.json, putting a null value removes the key, so the payload carries no
            // password field.
            __jo.put("password", (String) null);
            __jo.put("adblock", false);
            __jo.put("person", __person);
            __jo.put("root", RootDetector.isRooted());
            __jo.put("vp", AppUtils.isVpnActive());
        } catch (Exception ignored) {}
        // The JSON text is passed through DataEncoder.encode and the result is sent as the login
        // payload.
        String __enc = DataEncoder.encode(__jo.toString());
        __act.progressDialog.show();
        ApiService __service = RetrofitProvider.getRetrofit(__act.context).create(ApiService.class);
        __service.login(__enc).enqueue(new StoryDetailAuthCallback(__act));
        return false;
    }
}
