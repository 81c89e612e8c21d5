/*
 * Drives the sign-up, e-mail login, Google login and password reset screens as a user would, with
 * Robolectric activities talking to the app's Backend test server, which is started once for the
 * class. Helpers build a screen, fill its bound fields and click, then wait with Backend.await for
 * the next screen to be started, so each step depends on the answer before it. Every account gets
 * a unique email from a static counter plus nanoTime, so tests can share one server without
 * colliding. Backend.settle runs after each test. The reset tests read the one-time code from the
 * server's outbox.
 */
package com.happytechapps.plotline.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.happytechapps.plotline.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.testing.Backend;
import app.util.Prefs;

/** The account screens driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * newEmail and the Google test both use this counter, so a Google id and its email share one
     * number.
     */
    private static int accounts;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void deviceId() {
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /** Waits until the last started screen is target; returns its intent and forgets the others. */
    private static Intent awaitStarted(Activity from, Class<?> target) {
        Backend.await(() -> {
            // peekNextStartedActivity shows the most recent start without consuming it, so the
            // wait can poll until the target is on top.
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName());
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        // Clearing the rest stops earlier starts from being taken for later ones by the next
        // await.
        shadowOf(from).clearNextStartedActivities();
        return next;
    }

    private static String newEmail() {
        // Example: the third call gives reader3-, then the current nanoTime, then @example.com.
        return "reader" + (++accounts) + "-" + System.nanoTime() + "@example.com";
    }

    private static void pickPicture(Signup signup) {
        // signupValidationMessages shows that sign-up asks for a profile image when none is
        // chosen, so signUp picks one before submitting.
        Backend.pickImage(signup, signup.binding.profile, Uri.parse("content://media/external/images/media/7"));
    }

    private static Signup fillSignup(String name, String email, String password) {
        Signup signup = Robolectric.buildActivity(Signup.class).setup().get();
        signup.binding.username.setText(name);
        signup.binding.email.setText(email);
        signup.binding.password.setText(password);
        return signup;
    }

    private static void signUp(String email, String password) {
        Signup signup = fillSignup("Reader", email, password);
        pickPicture(signup);
        signup.binding.submit.performClick();
        // Sign-up counts as done once the app moves on to LoginEmail.
        awaitStarted(signup, LoginEmail.class);
    }

    private static LoginEmail logIn(String email, String password) {
        LoginEmail login = Robolectric.buildActivity(LoginEmail.class).setup().get();
        login.binding.email.setText(email);
        login.binding.password.setText(password);
        login.binding.login.performClick();
        return login;
    }

    private static String dialogText(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void newAccountIsCreatedWithItsPicture() {
        signUp(newEmail(), "secret1");
        assertEquals("Account created, please login", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginByEmailOpensMainAndSavesUser() {
        String email = newEmail();
        signUp(email, "secret1");
        LoginEmail login = logIn(email, "secret1");
        awaitStarted(login, MainActivity.class);
        Prefs prefs = new Prefs(login);
        assertEquals("email", prefs.getString("atype"));
        assertEquals(email, prefs.getString("email"));
        assertFalse(prefs.getUid().isEmpty());
        // The password must not be among the saved preferences.
        assertFalse(prefs.preferences.contains("password"));
    }

    @Test
    public void loginByGoogleSendsTheReturnedAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.google).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        // The Google button starts sign-in for a result with request code 100. The reply is fed
        // back through receiveResult with that same intent.
        assertEquals(100, signIn.requestCode);
        String email = newEmail();
        Intent result = new Intent().putExtra(GoogleSignInAccount.EXTRA,
                new GoogleSignInAccount("g-" + accounts, email));
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, result);
        awaitStarted(login, SpinActivity.class);
        assertEquals("gl", login.prefs.getString("atype"));
        assertEquals(email, login.prefs.getString("email"));
        // newEmail above raised accounts, so g- plus its value is the id sent in the result and
        // expected back under personud.
        assertEquals("g-" + accounts, login.prefs.getString("personud"));
    }

    private static OtpVerification requestReset(String email) {
        LoginEmail login = Robolectric.buildActivity(LoginEmail.class).setup().get();
        login.binding.forgot.performClick();
        assertTrue(login.forgotDialog.isShowing());
        login.forgotBinding.email.setText(email);
        login.forgotBinding.submit.performClick();
        // The intent the login screen started is used to build OtpVerification, so the code screen
        // receives whatever login passed to it.
        return Robolectric.buildActivity(OtpVerification.class, awaitStarted(login, OtpVerification.class)).setup().get();
    }

    @Test
    public void forgottenPasswordIsReplacedThroughTheMailedCode() {
        String email = newEmail();
        signUp(email, "oldpass1");
        OtpVerification otp = requestReset(email);
        otp.binding.otpInput.setText(mailedCode(email));
        otp.binding.verify.performClick();
        Backend.await(() -> otp.passwordDialog.isShowing());
        otp.binding.password.setText("newpass1");
        otp.binding.confirmPassword.setText("newpass1");
        // The interceptor may add URLs from a different thread than the one that later reads them,
        // so the list is copy-on-write.
        List<String> urls = new CopyOnWriteArrayList<>();
        Backend.through(Backend.adding(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }), () -> {
            otp.passwordBinding.submitButton.performClick();
            awaitStarted(otp, LoginEmail.class);
        });
        // The first request after submitting must be the update_password call, and the new
        // password must not appear in its URL.
        assertTrue(urls.get(0).contains("update_password"));
        assertFalse(urls.get(0).contains("newpass1"));
        assertFalse(otp.passwordDialog.isShowing());

        // Logging in with the new password shows that the reset took effect on the server.
        LoginEmail again = logIn(email, "newpass1");
        awaitStarted(again, MainActivity.class);
    }

    private static String mailedCode(String email) {
        List<String> outbox = Backend.server().outbox();
        // The newest mail is used, so the code belongs to the latest reset request.
        String mail = outbox.get(outbox.size() - 1);
        assertTrue(mail.contains(email));
        // The code is a six-digit number standing alone as a word, and the mail must contain one.
        Matcher code = Pattern.compile("\\b(\\d{6})\\b").matcher(mail);
        assertTrue(code.find());
        return code.group(1);
    }

    @Test
    public void loginEmailValidationMessages() {
        // Validation runs before any request. An empty email, an empty password and the
        // three-character abc each set a field error, and no progress dialog appears.
        LoginEmail login = logIn("", "secret1");
        assertEquals("Enter Valid Email Required", login.binding.email.getError().toString());
        login.binding.email.setText("someone@example.com");
        login.binding.password.setText("");
        login.binding.login.performClick();
        assertEquals("Enter Valid Password", login.binding.password.getError().toString());
        login.binding.password.setText("abc");
        login.binding.login.performClick();
        assertEquals("Enter Valid Password", login.binding.password.getError().toString());
        assertFalse(login.progressDialog.isShowing());

        // A well-formed but wrong password reaches the server, and its refusal shows in the
        // message dialog. With HTTP_ERROR the same click shows the generic error instead.
        login.binding.password.setText("wrongpass");
        login.binding.login.performClick();
        Backend.await(() -> login.messageDialog.isShowing());
        assertEquals("Wrong email or password", dialogText(login.messageDialog));
        login.messageDialog.findViewById(R.id.close).performClick();
        assertFalse(login.messageDialog.isShowing());
        Backend.through(Backend.HTTP_ERROR, () -> {
            login.binding.login.performClick();
            Backend.await(() -> login.messageDialog.isShowing());
        });
        assertEquals("Something went wrong!", dialogText(login.messageDialog));

        login.binding.forgot.performClick();
        // An email made only of spaces counts as invalid and is reported in the message dialog,
        // not on the field.
        login.forgotBinding.email.setText("  ");
        login.forgotBinding.submit.performClick();
        assertEquals(login.getString(R.string.error_invalid_email), dialogText(login.messageDialog));
        login.forgotBinding.close.performClick();
        assertFalse(login.forgotDialog.isShowing());
    }

    @Test
    public void signupValidationMessages() {
        // With every field empty and no picture, each field gets its own error and the missing
        // picture is reported in a dialog.
        Signup signup = fillSignup("", "", "");
        signup.binding.submit.performClick();
        assertEquals(signup.getString(R.string.username), signup.binding.username.getError().toString());
        assertEquals(signup.getString(R.string.email), signup.binding.email.getError().toString());
        assertEquals(signup.getString(R.string.error_invalid_password), signup.binding.password.getError().toString());
        assertEquals(signup.getString(R.string.please_select_profile_image), dialogText(signup.messageDialog));
        signup.messageDialog.findViewById(R.id.close).performClick();
        assertFalse(signup.messageDialog.isShowing());

        signup.binding.email.setText("not-an-email");
        signup.binding.submit.performClick();
        assertEquals(signup.getString(R.string.error_invalid_email), signup.binding.email.getError().toString());

        Signup weak = fillSignup("Reader", newEmail(), "abc");
        pickPicture(weak);
        weak.binding.submit.performClick();
        // Name, email and picture are valid, so abc fails only on the password, and the progress
        // dialog never shows.
        assertEquals("Enter Valid Password Required", weak.binding.password.getError().toString());
        assertFalse(weak.progressDialog.isShowing());
    }

    @Test
    public void otpAndNewPasswordValidationMessages() {
        String email = newEmail();
        signUp(email, "oldpass1");
        OtpVerification otp = requestReset(email);
        String code = mailedCode(email);
        ConnectivityManager network = otp.getSystemService(ConnectivityManager.class);
        NetworkInfo connected = network.getActiveNetworkInfo();
        // Removing the active network makes verify refuse with the no_internet toast. The saved
        // network info is restored afterwards.
        shadowOf(network).setActiveNetworkInfo(null);
        otp.binding.otpInput.setText(code);
        otp.binding.verify.performClick();
        assertEquals(otp.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        shadowOf(network).setActiveNetworkInfo(connected);

        // Five digits are refused locally with invalid_otp.
        otp.binding.otpInput.setText("12345");
        otp.binding.verify.performClick();
        assertEquals(otp.getString(R.string.invalid_otp), ShadowToast.getTextOfLatestToast());

        // This six-digit code always differs from the mailed one: 111111 if the mail held 000000,
        // otherwise 000000. The server rejects it, the input is cleared and the password dialog
        // stays closed.
        otp.binding.otpInput.setText(code.equals("000000") ? "111111" : "000000");
        otp.binding.verify.performClick();
        Backend.await(() -> otp.binding.otpInput.getText().length() == 0);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.passwordDialog.isShowing());

        otp.binding.otpInput.setText(code);
        otp.binding.verify.performClick();
        Backend.await(() -> otp.passwordDialog.isShowing());
        // Submitting the new-password dialog empty gives fil_detail. Submitting newpass1 against
        // newpass2 gives password_not_match. Neither shows the progress dialog.
        otp.passwordBinding.submitButton.performClick();
        assertEquals(otp.getString(R.string.fil_detail), ShadowToast.getTextOfLatestToast());
        otp.binding.password.setText("newpass1");
        otp.binding.confirmPassword.setText("newpass2");
        otp.passwordBinding.submitButton.performClick();
        assertEquals(otp.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast());
        assertFalse(otp.progressDialog.isShowing());
        otp.passwordBinding.closeButton.performClick();
        assertFalse(otp.passwordDialog.isShowing());
    }
}
