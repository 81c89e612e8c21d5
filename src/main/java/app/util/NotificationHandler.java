package app.util;

import com.happytechapps.plotline.App;
import com.onesignal.p3_2;

/**
 * Holds the App and a notification id that starts as null.
 */
public final class NotificationHandler implements p3_2.s_2 {
    public App app;
    public String notificationId;
    public NotificationHandler(App app) {
        notificationId=null;
        this.app=app;
    }
}
