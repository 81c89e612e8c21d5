package app.detector;

import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;

/**
 * Ad-block check: an ad host that resolves to a loopback or zero address is blocked. The lookup
 * runs off the main thread and the result is reported on the main thread.
 */
public final class ToggleStore {
    private static final String AD_HOST = "pagead2.googlesyndication.com";

    public interface OnToggleListener {
        void onToggle(boolean value);
    }

    private ToggleStore() {
    }

    public static void check(OnToggleListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean blocked;
            try {
                InetAddress address = InetAddress.getByName(AD_HOST);
                blocked = address.isLoopbackAddress() || address.isAnyLocalAddress();
            } catch (Exception e) {
                // An unknown host is no proof of a blocker.
                blocked = false;
            }
            boolean result = blocked;
            handler.post(() -> listener.onToggle(result));
        }).start();
    }
}
