package app.util;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen content callback set on each loaded interstitial. It reacts to none of the ad's
 * events.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
}
