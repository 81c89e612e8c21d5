// Stand-in for the mediation SDK's error (MaxError); carries nothing.
package com.applovin.mediation;

public class MaxError {
}
