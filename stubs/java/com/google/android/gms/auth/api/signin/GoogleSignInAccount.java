// Stand-in for the sign-in service's signed-in account (GoogleSignInAccount). There is no sign-in
// service: whoever answers the sign-in Intent puts the account in the result with
// putExtra(EXTRA, account), and the caller reads it back with fromIntent(data).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
    public static final String EXTRA = "googleSignInAccount";

    private final String id;
    private final String email;

    public GoogleSignInAccount(String id, String email) {
        this.id = id;
        this.email = email;
    }

    /** The account in a sign-in result, or null when there is none (cancelled). */
    public static GoogleSignInAccount fromIntent(Intent data) {
        return data == null ? null : (GoogleSignInAccount) data.getSerializableExtra(EXTRA);
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
