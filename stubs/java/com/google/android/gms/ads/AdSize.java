// Stand-in for the ad SDK's ad size (AdSize); BANNER is the banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
