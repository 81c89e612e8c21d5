package com.happytechapps.plotline.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Server settings. The address comes from the app.api.url system property (default: this
 * machine, port 8080) and is returned Base64-encoded, as AppUtils decodes it; it must end in "/".
 */
public final class Const {
    private Const() {
    }

    public static String getAU() {
        String url = System.getProperty("app.api.url", "http://127.0.0.1:8080/");
        return Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8));
    }

    public static String getAK() {
        return System.getProperty("app.api.key", "");
    }
}
