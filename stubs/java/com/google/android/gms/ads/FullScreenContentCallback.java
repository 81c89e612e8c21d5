// Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback), which
// app.util.InterstitialCallback extends; the app overrides none of its events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
