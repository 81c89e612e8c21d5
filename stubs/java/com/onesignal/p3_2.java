// Stand-in for the push SDK's entry class (OneSignal): no push service; the handler is accepted
// and never called, p() gives the device state, s_2 is the notification-opened handler type.
package com.onesignal;

public final class p3_2 {
    public static void setNotificationOpenedHandler(s_2 handler) {
    }

    public static r0_2 p() {
        return new r0_2();
    }

    public interface s_2 {
    }
}
