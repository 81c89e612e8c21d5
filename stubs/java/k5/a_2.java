// Stand-in for the ad SDK's interstitial ad (InterstitialAd): b(..) "loads" one (fails without an
// ad unit id), c(..) takes the full-screen callback, e(..) shows nothing.
package k5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public static void b(Activity activity, String adUnitId, b5.e_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.d(new b5.k_2("No ad unit id"));
            } else {
                loadCallback.e(new a_2());
            }
        });
    }

    public void c(b5.j_2 callback) {
    }

    public void e(Activity activity) {
    }
}
