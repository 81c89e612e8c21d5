/*
 * Checks the static helpers in AppUtils under Robolectric, with Backend started once for the
 * class. It covers hashing and decoding of strings, the range of random ids, how the two dialog
 * builders react to a back press, and the chooser intent built for sharing text.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.testing.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void md5DoubleBase64AndRandomId() {
        // md5 returns the digest as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AppUtils.md5("abc"));
        assertEquals("hi", AppUtils.decodeDoubleBase64("YUdrPQ=="));
        // All 2000 draws must lie from 0 to 899. id is assigned inside the assertion, so each draw
        // is checked exactly once.
        for (int i = 0, id; i < 2000; i++) assertTrue((id = AppUtils.randomId()) >= 0 && id < 900);
    }

    @Test
    public void alertDialogClosesOnBackButLoadingDialogDoesNot() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AlertDialog alert = AppUtils.buildAlertDialog(activity);
        alert.show();
        assertFalse(shadowOf(alert).isCancelableOnTouchOutside());
        // Neither dialog closes on an outside touch; they differ only on back. The alert closes,
        // while the loading dialog stays shown.
        alert.onBackPressed();
        assertFalse(alert.isShowing());

        AlertDialog loading = AppUtils.buildLoadingDialog(activity);
        loading.show();
        assertFalse(shadowOf(loading).isCancelableOnTouchOutside());
        loading.onBackPressed();
        assertTrue(loading.isShowing());
    }

    @Test
    public void shareTextOpensAChooserWithThePlainText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppUtils.shareText(activity, "read this");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The text/plain send intent is wrapped in the chooser's EXTRA_INTENT, so it is read from
        // there and not from the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("read this", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
