// Stand-in for the push SDK's device state; a is the push token (empty: no push service).
package com.onesignal;

public final class r0_2 {
    public String a = "";
}
