package app.util;

/**
 * Full-screen content callback set on each loaded interstitial. It reacts to none of the ad's
 * events.
 */
public final class InterstitialCallback extends b5.j_2 {
}
