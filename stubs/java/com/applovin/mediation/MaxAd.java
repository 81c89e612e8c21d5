// Stand-in for the mediation SDK's loaded-ad handle (MaxAd); carries nothing.
package com.applovin.mediation;

public class MaxAd {
}
