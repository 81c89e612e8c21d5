// Stand-in for the push SDK's entry class (OneSignal): no push service; the handler is accepted
// and never called, getDeviceState() gives the device state.
package com.onesignal;

public final class OneSignal {
    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
    }

    public static OSDeviceState getDeviceState() {
        return new OSDeviceState();
    }

    public interface OSNotificationOpenedHandler {
    }
}
