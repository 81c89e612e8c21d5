package app.model;

import android.util.Base64;

/** Encodes a request payload the way the login screen does: Base64.DEFAULT of the text's bytes. */
public final class DataEncoder {
    private DataEncoder() {
    }

    public static String encode(String data) {
        return new String(Base64.encode(data.getBytes(), Base64.DEFAULT));
    }
}
