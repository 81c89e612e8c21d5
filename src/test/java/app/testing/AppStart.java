package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: the backend stand-in on a free port, then the manifest's launcher activity,
 * following each screen the app opens itself and printing what it shows. Not a test (no *Test name);
 * run it with: mvn -o -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    /** The HTTP log at body level drowns the screens; kept here, as the logging system holds it weakly. */
    private static final Logger HTTP_LOG = Logger.getLogger("okhttp3");

    @Test
    public void start() throws Exception {
        HTTP_LOG.setLevel(Level.WARNING);
        System.out.println("backend stand-in: " + Backend.start());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 1; next != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("\n== screen " + screen + ": " + type.getSimpleName());
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            String toast = null;
            // Idle the looper (advancing its clock) until the app opens another screen, or 10 s (app time) pass.
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
                next = shadowOf(app).getNextStartedActivity();
                String t = ShadowToast.getTextOfLatestToast();
                if (t != null && !t.equals(toast)) {
                    System.out.println("  toast: " + (toast = t));
                }
            }
            print("", activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == activity)) {
                    print("  dialog: ", dialog.getWindow().getDecorView());
                }
            }
        }
        Backend.server().stop();
    }

    private static void print(String prefix, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(prefix + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
