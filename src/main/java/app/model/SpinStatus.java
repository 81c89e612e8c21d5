/*
 * Spin screen status: the spin count, kept as a string, and an ads switch.
 */
package app.model;

public class SpinStatus {
    private String spinCount;
    private boolean adsEnabled;

    public String getSpinCount() {
        return spinCount;
    }

    public boolean isAdsEnabled() {
        return adsEnabled;
    }
}
