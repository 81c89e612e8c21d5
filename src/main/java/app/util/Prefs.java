/*
 * Wraps one private preferences file and a single editor that is created once and shared by every
 * setter. saveUser writes with apply, which persists in the background, while the other setters
 * write with commit, which persists synchronously. Missing strings read as "", the wallet balance
 * as 0 and night mode as "no".
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    public SharedPreferences preferences;
    @SuppressLint("CommitPrefEdits")
    public SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public Prefs(Context con) {
        preferences = con.getSharedPreferences("com.happytechapps.plotlinea", con.MODE_PRIVATE);
        // Because this one editor is shared, any edit still pending is written by the next apply
        // or commit from any method.
        editor = preferences.edit();
    }

    public String getUid() {
        return preferences.getString("uid", "");
    }

    /**
     * Stores the user fields and sets login to true. It also copies authcode into
     * AppUtils.authToken so code in the same process sees it without reading preferences.
     */
    public void saveUser( String atype, String pid, String uid, String email, String name, String refid, String authcode, String profile) {
        editor.putString("uid", uid);
        editor.putString("email", email);
        editor.putString("usersrprofile", profile);
        editor.putString("name", name);
        editor.putString("personud", pid);
        editor.putString("refferal_id", refid);
        editor.putString("atype", atype);
        editor.putString("token", authcode);
        editor.putBoolean("login", true);
        editor.apply();
        AppUtils.authToken=authcode;
    }

    public void putString(String key, String data) {
        editor.putString(key, data);
        editor.commit();
    }

    /**
     * Returns "" for a key that was never stored, so an empty string cannot be told apart from an
     * absent one.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setWalletBalance(int balance) {
        editor.putInt("walletbal", balance);
        editor.commit();
    }

    public int getWalletBalance() {
        return preferences.getInt("walletbal", 0);
    }

    public void setNightMode(String mode) {
        editor.putString("nightmode", mode);
        editor.commit();
    }



    public String getNightMode() {
        return preferences.getString("nightmode", "no");
    }
}
