// Stand-in for the ad SDK's interstitial load callback: e(ad) on load, d(error) on failure.
package k5;

public abstract class b_2 {
    public void e(Object ad) {
    }

    public void d(b5.k_2 error) {
    }
}
