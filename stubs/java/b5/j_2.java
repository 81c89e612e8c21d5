// Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback), which
// app.util.InterstitialCallback extends: the stand-in interstitial calls the dismiss method after
// "showing".
package b5;

public abstract class j_2 {
    public void onAdDismissedFullScreenContent() {
    }
}
