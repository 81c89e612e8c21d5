package app.api;

import app.util.AppUtils;

import ec.g_2;

import java.io.IOException;

import zb.e0_2;
import zb.u_2;
import zb.z;

/**
 * Adds the JSON Accept and Bearer Authorization headers to every request. The token is read per
 * call, and a null token yields "Bearer null".
 */
public final class AuthInterceptor implements u_2 {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override // zb.u_2
    public final e0_2 a(u_2.a_2 chain) throws IOException {
        g_2 realChain = (g_2) chain;
        z request = realChain.f;
        z.a_2 builder = new z.a_2(request);
        builder.b("Accept", "application/json");
        StringBuilder bearer = android.support.v4.media.c_2.a("Bearer ");
        bearer.append(AppUtils.authToken);
        builder.b("Authorization", bearer.toString());
        return realChain.c(builder.a());
    }
}
