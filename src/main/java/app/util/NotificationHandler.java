/*
 * Holds the App instance and a notification id, starting null, for a OneSignal notification-opened
 * handler.
 */
package app.util;

import com.happytechapps.plotline.App;
import com.onesignal.OneSignal;

public final class NotificationHandler implements OneSignal.OSNotificationOpenedHandler {
    public App app;
    public String notificationId;
    public NotificationHandler(App app) {
        notificationId=null;
        this.app=app;
    }
}
