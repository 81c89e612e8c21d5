// Stand-in for the push SDK's device state; the push token is empty (no push service).
package com.onesignal;

public final class OSDeviceState {
    public String getPushToken() {
        return "";
    }
}
