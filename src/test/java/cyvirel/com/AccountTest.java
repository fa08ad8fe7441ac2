/*
 * Robolectric tests drive sign-up, login, password reset, social sign-in and logout by typing into
 * fields, clicking, and waiting on toasts, dialogs, field errors and started screens through
 * helpers inherited from AppTest. Most tests reach the login screen through the launcher and the
 * welcome screen, and many first create a user on the backend. SMS codes are read from the shared
 * smsCodes map, keyed by mobile number. The social identity travels in cyvirel.stub.* system
 * properties that settle clears after each test, and startRefusals swaps cyvirel.base_url and puts
 * it back in its finally block.
 */
package cyvirel.com;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Random;

import cyvirel.com.activity.ForgotPasswordActivity;
import cyvirel.com.activity.LoginActivity;
import cyvirel.com.activity.MainActivity;
import cyvirel.com.activity.MyCarActivity;
import cyvirel.com.activity.OtpNumberActivity;
import cyvirel.com.activity.OtpVerify;
import cyvirel.com.activity.SignupActivity;
import cyvirel.com.activity.WelcomeActivity;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.UserDetailModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs from the launcher, and the rules they rest on. */
public class AccountTest extends AppTest {

    /** Resets the sign-in identity that a test set. */
    @After
    public void settle() {
        // All three are cleared because socialBranches sets the id and email without a name; a
        // leftover value would leak into the next test's social sign-in.
        System.clearProperty("cyvirel.stub.social_id");
        System.clearProperty("cyvirel.stub.name");
        System.clearProperty("cyvirel.stub.email");
    }

    /** An outdated app gets the update dialog; an unreachable or refusing server the code's message. */
    @Test
    public void startRefusals() throws Exception {
        // Saved so that the finally block can restore the backend address for the tests that run
        // later.
        String url = System.getProperty("cyvirel.base_url");
        File data = File.createTempFile("catalogue", ".txt");
        // The second backend loads this catalogue, and the test expects its minimum version to be
        // above the app's own, so that the update dialog appears.
        Files.write(data.toPath(), "setting|min_version|9.0.0\n".getBytes(StandardCharsets.UTF_8));
        int port = freePort();
        // The java launcher runs the single source file as a second backend on its own port, with
        // stderr merged so that the reader below sees every line.
        Process newer = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/backend/Backend.java", String.valueOf(port), data.getPath()).redirectErrorStream(true).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(newer.getInputStream()));
            String line;
            // Reads output until the backend reports it is listening; a null line means the
            // process ended first, and the assert fails instead of letting the loop spin.
            do {
                line = out.readLine();
                assertNotNull("stand-in did not start", line);
            } while (!line.contains("listening"));
            System.setProperty("cyvirel.base_url", "http://127.0.0.1:" + port + "/mobile/index.php/");
            Activity splash = launch();
            waitFor("update dialog", () -> dialog() != null && dialog().isShowing());
            assertTrue(texts(dialog().getWindow().getDecorView()).contains("Oops!"));
            ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The positive button should open the store, which the next assert checks by its
            // market: URI scheme.
            waitFor("store", () -> shadowOf(splash).peekNextStartedActivity() != null);
            assertEquals("market", shadowOf(splash).getNextStartedActivity().getData().getScheme());

            // A fresh free port with nothing bound to it makes the connection fail, which drives
            // the unreachable-server message.
            System.setProperty("cyvirel.base_url", "http://127.0.0.1:" + freePort() + "/mobile/index.php/");
            launch();
            waitFor("failure", () -> "Unable to connect server please check your internet connection".equals(toast()));

            // The next expected toast has the same text as the last one, so without this reset
            // waitFor would match the old toast at once.
            ShadowToast.reset();
            // Has the version call answer 503 with an empty body, so the refusal path shows the
            // same connection message.
            answer(503, "", "version");
            launch();
            waitFor("refusal", () -> "Unable to connect server please check your internet connection".equals(toast()));
        } finally {
            // Runs even when an assert failed, so the address, the extra process and the temp file
            // never outlive this test.
            System.setProperty("cyvirel.base_url", url);
            newer.destroy();
            data.delete();
        }
    }

    /** Sign up, then the typed SMS code logs the new user in. */
    @Test
    public void signUpThenVerifyTypedOtp() throws Exception {
        Activity login = loginScreen();
        click(login, R.id.sign_up_btn);
        Activity signup = next(login, SignupActivity.class);
        String mobile = newMobile();
        type(signup, R.id.sign_up_email, "s" + mobile + "@example.com");
        type(signup, R.id.sign_up_mobile, mobile);
        type(signup, R.id.sign_up_password, "secret1");
        View submit = button(signup, "Sign up");
        // Every other field is already valid here, so the empty name is the only error the first
        // submit can show.
        submit.performClick();
        assertEquals("Please enter a name", error(signup, R.id.sign_up_name));
        type(signup, R.id.sign_up_name, "Asha Rao");
        submit.performClick();
        Activity otp = next(signup, OtpVerify.class);
        assertEquals(mobile, otp.getIntent().getStringExtra("mobile"));

        click(otp, R.id.otp_code_btn);
        assertEquals("Please enter a valid otp", error(otp, R.id.otp_code));
        // code blocks until the backend has sent an SMS for this number and smsCodes holds its
        // code.
        type(otp, R.id.otp_code, code(mobile));
        click(otp, R.id.otp_code_btn);
        next(otp, MyCarActivity.class);
        assertTrue(prefs().isLoggedIn());
        assertEquals("Asha Rao", prefs().getUserModel().getName());
    }

    /** Log in with the email; a short username that is no email is refused first. */
    @Test
    public void logInWithEmail() throws Exception {
        UserDetailModel user = registeredUser();
        Activity login = loginScreen();
        // Five digits are neither an email nor a ten-character phone number, so the app refuses
        // them before any request.
        type(login, R.id.login_username, "98765");
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login_btn);
        waitFor("username message", () -> "Please check your username".equals(toast()));
        type(login, R.id.login_username, user.getEmail());
        click(login, R.id.login_btn);
        next(login, MyCarActivity.class);
        assertTrue(prefs().isLoggedIn());
        assertEquals(user.getId(), prefs().getUserModel().getId());
    }

    /** Reset the password by SMS code; then the old password fails and the new one logs in. */
    @Test
    public void forgotPasswordSetsANewOne() throws Exception {
        UserDetailModel user = registeredUser();
        Activity login = loginScreen();
        click(login, R.id.forgot_btn);
        Activity forgot = next(login, ForgotPasswordActivity.class);
        assertTrue(screen(forgot).contains("Please enter Mobile No./ Email"));
        // Drops the code sent at registration, so that code() waits for the reset code and does
        // not return the stale one.
        smsCodes.remove(user.getMobile());
        type(forgot, R.id.otp_code, user.getMobile());
        click(forgot, R.id.otp_code_btn);
        waitFor("second step", () -> screen(forgot).contains("Please enter new password"));
        // The second step shows the new-password fields and hides the first field; the code is
        // then typed into R.id.code, not R.id.otp_code.
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.new_password).getVisibility());
        assertEquals(View.GONE, forgot.findViewById(R.id.otp_code).getVisibility());
        type(forgot, R.id.code, code(user.getMobile()));
        type(forgot, R.id.new_password, "newpass9");
        // A confirmation that differs from the new password is refused with a toast, and the
        // screen stays open.
        type(forgot, R.id.confirm_pass, "newpass8");
        click(forgot, R.id.otp_code_btn);
        assertEquals("Password not matched with new password", toast());
        type(forgot, R.id.confirm_pass, "newpass9");
        click(forgot, R.id.otp_code_btn);
        waitFor("reset", forgot::isFinishing);
        assertEquals("Password updated successfully", toast());

        // The login screen is still underneath, so the old password can be tried straight away and
        // must now fail.
        type(login, R.id.login_username, user.getMobile());
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login_btn);
        waitFor("refusal", () -> screen(login).contains("Invalid username or password"));
        type(login, R.id.login_password, "newpass9");
        click(login, R.id.login_btn);
        next(login, MyCarActivity.class);
    }

    /** Facebook sign-in adds a phone number, and the SMS broadcast verifies its code. */
    @Test
    public void facebookSignInVerifiedBySms() throws Exception {
        String mobile = socialIdentity("Ravi Kumar");
        Activity login = loginScreen();
        click(login, R.id.login_with_fb);
        Activity phone = next(login, OtpNumberActivity.class);
        assertEquals("facebook", phone.getIntent().getStringExtra("social_type"));
        // A letter in the number makes the phone rule fail.
        type(phone, R.id.otp_code, "98x7");
        click(phone, R.id.otp_code_btn);
        assertEquals("Please enter a valid phone no", error(phone, R.id.otp_code));
        type(phone, R.id.otp_code, mobile);
        click(phone, R.id.otp_code_btn);
        Activity otp = next(phone, OtpVerify.class);
        // Sends the code as "<code>|<mobile>" in the get_otp extra, guarded by the OTP permission;
        // the test then expects login without typing anything on the OTP screen.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("SmsMessage.intent.MAIN").putExtra("get_otp", code(mobile) + "|" + mobile), "cyvirel.com.permission.OTP");
        next(otp, MyCarActivity.class);
        assertTrue(prefs().isLoggedIn());
        assertEquals("Ravi Kumar", prefs().getUserModel().getName());
    }

    /** Google sign-in sends its own type with the phone; a second sign-in logs straight in. */
    @Test
    public void googleSignInThenSignInAgain() throws Exception {
        String mobile = socialIdentity("Meera Nair");
        Activity login = loginScreen();
        googleSignIn(login, Activity.RESULT_OK);
        Activity phone = next(login, OtpNumberActivity.class);
        assertEquals("gplus", phone.getIntent().getStringExtra("social_type"));
        type(phone, R.id.otp_code, mobile);
        click(phone, R.id.otp_code_btn);
        Activity otp = next(phone, OtpVerify.class);
        type(otp, R.id.otp_code, code(mobile));
        click(otp, R.id.otp_code_btn);
        next(otp, MyCarActivity.class);

        // Only the local session is cleared, so the server still knows this Google account with
        // its mobile, and the second sign-in skips the phone step.
        prefs().clearSession();
        login = loginScreen();
        googleSignIn(login, Activity.RESULT_OK);
        next(login, MyCarActivity.class);
        assertTrue(prefs().isLoggedIn());
        assertEquals(mobile, prefs().getUserModel().getMobile());
    }

    /** A signed-in user with a car logs out from the drawer and logs in again. */
    @Test
    public void logOutThenLogInAgain() throws Exception {
        UserDetailModel user = signedInUser();
        // Gives the user a car on the backend, so that MyCarActivity has a row to tap.
        post("add_car", "user_id=" + user.getId() + "&car_model_id=101&car_brand_id=1&year=2018&registration_no=KA01AB1234");
        // With a session stored, the launcher leads through the welcome screen to MyCarActivity
        // instead of to login.
        Activity cars = next(next(launch(), WelcomeActivity.class), MyCarActivity.class);
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.car_list);
        // Waits until the RecyclerView has laid out at least one row before tapping its book
        // button.
        waitFor("car list", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.book_car).performClick();
        Activity main = next(cars, MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        next(main, LoginActivity.class);
        assertFalse(prefs().isLoggedIn());

        Activity login = loginScreen();
        type(login, R.id.login_username, user.getMobile());
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login_btn);
        // Unlike the logins in other tests, this user has a car, and the test expects MainActivity
        // rather than MyCarActivity.
        next(login, MainActivity.class);
        assertTrue(prefs().isLoggedIn());
    }

    /** The username rule: 10 characters that are no phone number are refused, a short email is sent. */
    @Test
    public void usernameRule() throws Exception {
        Activity login = loginScreen();
        // Ten letters have a phone number's length but are no digits and no email, so the app
        // refuses them locally.
        type(login, R.id.login_username, "abcdefghij");
        type(login, R.id.login_password, "secret1");
        click(login, R.id.login_btn);
        waitFor("username message", () -> "Please check your username".equals(toast()));
        // An email passes the local rule however short it is, so the server answers and refuses
        // it.
        type(login, R.id.login_username, "a@b.co");
        click(login, R.id.login_btn);
        waitFor("server refusal", () -> screen(login).contains("Invalid username or password"));
    }

    /** Sign-up field rules, and a refused sign-up shows the server's error. */
    @Test
    public void signUpRules() throws Exception {
        UserDetailModel user = registeredUser();
        Activity login = loginScreen();
        click(login, R.id.sign_up_btn);
        Activity signup = next(login, SignupActivity.class);
        View submit = button(signup, "Sign up");
        type(signup, R.id.sign_up_name, "Asha Rao");
        type(signup, R.id.sign_up_email, "asha.example.com");
        submit.performClick();
        assertEquals("Please enter a valid email", error(signup, R.id.sign_up_email));
        type(signup, R.id.sign_up_email, "asha@example.com");
        type(signup, R.id.sign_up_mobile, "98765");
        submit.performClick();
        assertEquals("Please enter a valid mobile no", error(signup, R.id.sign_up_mobile));
        type(signup, R.id.sign_up_mobile, user.getMobile());
        // A five-character password is refused and a six-character one is accepted.
        type(signup, R.id.sign_up_password, "12345");
        submit.performClick();
        assertEquals("Password should be > 6", error(signup, R.id.sign_up_password));
        type(signup, R.id.sign_up_password, "123456");
        submit.performClick();
        // The mobile already belongs to the registered user, so the server refuses this sign-up.
        waitFor("refusal", () -> screen(signup).contains("Mobile number already registered"));

        // A reply with status false shows its message; one with no body the code's message.
        String[][] replies = {{"200", "{\"status\":false,\"message\":\"Sign up is paused\"}", "Sign up is paused"}, {"204", "", "Server Error"}};
        for (String[] reply : replies) {
            answer(Integer.parseInt(reply[0]), reply[1], "sign_up");
            // Each case opens a fresh SignupActivity directly, with a new mobile, so only the
            // stubbed reply decides the message.
            Activity again = start(new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class));
            type(again, R.id.sign_up_name, "Asha Rao");
            type(again, R.id.sign_up_email, "asha@example.com");
            type(again, R.id.sign_up_mobile, newMobile());
            type(again, R.id.sign_up_password, "123456");
            button(again, "Sign up").performClick();
            waitFor(reply[2], () -> screen(again).contains(reply[2]));
        }
    }

    /** The new-password rules after the user left the screen and came back, and a wrong code is refused with the server's error. */
    @Test
    public void newPasswordRules() throws Exception {
        UserDetailModel user = registeredUser();
        ActivityController<ForgotPasswordActivity> controller = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        // Runs the screen through pause, stop, restart, start and resume to cover a user who left
        // and came back before typing.
        controller.pause().stop().restart().start().resume();
        Activity forgot = controller.get();
        // The first step also accepts an email instead of a mobile number.
        type(forgot, R.id.otp_code, user.getEmail());
        click(forgot, R.id.otp_code_btn);
        waitFor("second step", () -> screen(forgot).contains("Please enter new password"));
        // Five characters fail the length rule, and the toast asks again for a new password.
        type(forgot, R.id.new_password, "abc12");
        type(forgot, R.id.confirm_pass, "abc12");
        click(forgot, R.id.otp_code_btn);
        assertEquals("Please enter new password", toast());
        type(forgot, R.id.new_password, "abc123");
        type(forgot, R.id.confirm_pass, "abc123");
        click(forgot, R.id.otp_code_btn);
        // With valid matching passwords the empty code field is checked next.
        assertEquals("Please enter otp", toast());
        type(forgot, R.id.code, "000000x");
        click(forgot, R.id.otp_code_btn);
        waitFor("refusal", () -> "Invalid otp".equals(toast()));
        // A refused code keeps the screen open, unlike a successful reset.
        assertFalse(forgot.isFinishing());
    }

    /** Social branches: a cancelled sign-in, an id still waiting for its code, an email taken by another account, a reply with no sign-up action. */
    @Test
    public void socialBranches() throws Exception {
        UserDetailModel user = registeredUser();
        String mobile = socialIdentity("Kiran Das");
        Activity login = loginScreen();
        // A cancelled Google result comes back with no data, and the app shows a message that
        // starts with "Unable to login".
        googleSignIn(login, Activity.RESULT_CANCELED);
        waitFor("cancelled", () -> screen(login).stream().anyMatch(s -> s.startsWith("Unable to login")));

        click(login, R.id.login_with_fb);
        Activity phone = next(login, OtpNumberActivity.class);
        type(phone, R.id.otp_code, mobile);
        click(phone, R.id.otp_code_btn);
        // The first Facebook sign-in reaches the OTP screen, but its code is never entered.
        next(phone, OtpVerify.class);
        Activity again = loginScreen();
        click(again, R.id.login_with_fb);
        // The same identity, still waiting for its code, skips phone entry and goes straight to
        // OtpVerify with the pending mobile.
        Activity otp = next(again, OtpVerify.class);
        assertEquals(mobile, otp.getIntent().getStringExtra("mobile"));
        type(otp, R.id.otp_code, "000000x");
        click(otp, R.id.otp_code_btn);
        waitFor("wrong code", () -> screen(otp).contains("Invalid otp"));

        // A new social id paired with the email of an existing account, so the server refuses the
        // phone step.
        System.setProperty("cyvirel.stub.social_id", "fb-" + newMobile());
        System.setProperty("cyvirel.stub.email", user.getEmail());
        Activity third = loginScreen();
        click(third, R.id.login_with_fb);
        Activity taken = next(third, OtpNumberActivity.class);
        type(taken, R.id.otp_code, newMobile());
        click(taken, R.id.otp_code_btn);
        waitFor("refusal", () -> "This email is registered with another mobile number".equals(toast()));

        // The social_sign_up reply carries status and message only, and the app is expected to
        // show "Unexpected response" for it.
        answer(200, "{\"status\":true,\"message\":\"Login successful\"}", "social_sign_up");
        Activity fourth = loginScreen();
        googleSignIn(fourth, Activity.RESULT_OK);
        waitFor("no sign-up action", () -> screen(fourth).contains("Unexpected response"));
    }

    // ---- helpers ----

    static Activity loginScreen() throws Exception {
        // With no session, the launcher leads through the welcome screen to login.
        return next(next(launch(), WelcomeActivity.class), LoginActivity.class);
    }

    /** A user registered and activated on the stand-in, not signed in on this device. */
    static UserDetailModel registeredUser() throws Exception {
        // Keeps the account registered and active on the backend but removes it from this device,
        // so tests can log in with it.
        UserDetailModel user = signedInUser();
        prefs().clearSession();
        return user;
    }

    /** Sets a fresh identity for the sign-in stand-ins; returns a fresh mobile number. */
    static String socialIdentity(String name) {
        // Each identity is keyed on a fresh mobile, so the backend sees a new social account every
        // time.
        String mobile = newMobile();
        System.setProperty("cyvirel.stub.social_id", "id-" + mobile);
        System.setProperty("cyvirel.stub.name", name);
        System.setProperty("cyvirel.stub.email", "m" + mobile + "@example.com");
        return mobile;
    }

    /** Taps the Google button and returns the sign-in screen's answer to the app. */
    static void googleSignIn(Activity login, int resultCode) {
        click(login, R.id.login_with_gplus);
        Intent signIn;
        // Pops started-for-result intents until the Google sign-in one is found; the others
        // started by the click are discarded.
        do {
            signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        } while (!"com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(signIn.getAction()));
        // The sign-in intent doubles as the result data on RESULT_OK; a cancel returns no data.
        shadowOf(login).receiveResult(signIn, resultCode, resultCode == Activity.RESULT_OK ? signIn : null);
    }

    static AppPreferences prefs() {
        // A new AppPreferences on each call, so every check reads what the app has stored at that
        // moment.
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    static String newMobile() {
        // nextInt gives 0 to 899999998, so the number runs from 9100000000 to 9999999998: ten
        // digits starting with 9.
        return "9" + (100000000 + new Random().nextInt(899999999));
    }

    static String code(String mobile) {
        waitFor("SMS code", () -> smsCodes.containsKey(mobile));
        return smsCodes.get(mobile);
    }

    static int freePort() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes at once, so the port is
        // handed back unused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static java.util.List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks after the main looper ran, as ButterKnife drops a click that follows another at once. */
    static void click(Activity activity, int id) {
        waitFor("idle", () -> true);
        activity.findViewById(id).performClick();
    }

    static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Returns null when the field has no error, so asserts can compare it directly with a
        // string.
        return error == null ? null : error.toString();
    }

    static View button(Activity activity, String text) {
        // Matches buttons by their exact text among the window's touchable views; the
        // AssertionError names the button that was not found.
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (view instanceof Button && text.equals(((Button) view).getText().toString())) return view;
        }
        throw new AssertionError("no button " + text);
    }
}
