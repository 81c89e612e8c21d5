package app.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.api.RetrofitProvider;
import backend.BackendServer;
import java.util.function.BooleanSupplier;

/** Shared test helper: the backend stand-in on a free localhost port, and a looper wait. */
public final class Backend {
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
