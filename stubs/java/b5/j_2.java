// Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback), which
// app.util.InterstitialCallback extends; the app overrides none of its events.
package b5;

public abstract class j_2 {
}
