/*
 * Adds a JSON Accept header and a bearer Authorization header to every outgoing request, reading
 * the token again on each call so a changed token applies to later requests.
 */
package app.api;

import app.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        builder.header("Accept", "application/json");
        // If the token is null, StringBuilder appends the text null, producing "Bearer null".
        StringBuilder bearer = new StringBuilder("Bearer ");
        bearer.append(AppUtils.authToken);
        builder.header("Authorization", bearer.toString());
        return chain.proceed(builder.build());
    }
}
