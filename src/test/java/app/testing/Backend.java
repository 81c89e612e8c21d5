package app.testing;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import app.api.RetrofitProvider;
import app.network.ApiCall;
import app.network.ApiCallback;
import app.network.ApiResponse;
import backend.BackendServer;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import retrofit2.Retrofit;

/** Shared test helper: the backend stand-in on a free localhost port, calls to it, and a looper wait. */
public final class Backend {
    /** A 1x1 PNG, the picture the tests upload. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static BackendServer server;

    private Backend() {
    }

    /** Starts the stand-in once and points the app at it (call before any app class reads the URL). */
    public static synchronized String start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        String url = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("app.api.url", url);
        return url;
    }

    public static BackendServer server() {
        start();
        return server;
    }

    /** A base URL that the stand-in answers with HTTP 404 for every call: the app gets no reply body. */
    public static final UnaryOperator<Retrofit.Builder> HTTP_ERROR = b -> b.baseUrl(start() + "missing/");
    /** A base URL where nothing listens: every call fails. */
    public static final UnaryOperator<Retrofit.Builder> OFFLINE = b -> b.baseUrl("http://127.0.0.1:1/");

    /** The app's client with interceptor run first on every call. */
    public static UnaryOperator<Retrofit.Builder> adding(Interceptor interceptor) {
        return b -> b.client(((OkHttpClient) RetrofitProvider.retrofit.callFactory()).newBuilder().addInterceptor(interceptor).build());
    }

    /** Runs action while the app's calls go through a changed copy of its client, then puts the client back. */
    public static void through(UnaryOperator<Retrofit.Builder> change, Runnable action) {
        start();
        Retrofit saved = RetrofitProvider.getRetrofit(null);
        RetrofitProvider.retrofit = change.apply(saved.newBuilder()).build();
        try {
            action.run();
        } finally {
            RetrofitProvider.retrofit = saved;
        }
    }

    /** Sends one call and waits for its answer, which must come on the main thread; a failure fails the test. */
    public static <T> ApiResponse<T> call(ApiCall<T> call) {
        AtomicReference<ApiResponse<T>> result = new AtomicReference<>();
        call.enqueue(new ApiCallback<T>() {
            @Override
            public void onResponse(ApiCall<T> c, ApiResponse<T> response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result.set(response);
            }

            @Override
            public void onFailure(ApiCall<T> c, Throwable t) {
                fail("unexpected failure: " + t);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** Clicks the view that opens the image picker and answers it with PNG under the given content uri. */
    public static void pickImage(Activity activity, View opener, Uri picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        opener.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PNG));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Waits until every call made so far is answered and its answer handled. */
    public static void settle() {
        if (RetrofitProvider.retrofit != null) {
            okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) RetrofitProvider.retrofit.callFactory()).dispatcher();
            await(() -> d.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    /** Idles the main looper with short sleeps until done holds; fails after 15 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }
}
