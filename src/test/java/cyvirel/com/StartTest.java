package cyvirel.com;

import android.app.Activity;

import org.junit.Test;

import cyvirel.com.activity.LoginActivity;
import cyvirel.com.activity.SplashScreenActivity;
import cyvirel.com.activity.WelcomeActivity;

import static org.junit.Assert.assertTrue;

/** The launcher screen checks the version and a new user lands on Login. */
public class StartTest extends AppTest {

    @Test
    public void newUserReachesLogin() throws Exception {
        printScreens = Boolean.getBoolean("cyvirel.screens");
        Activity splash = launch();
        assertTrue(splash instanceof SplashScreenActivity);
        Activity welcome = next(splash, WelcomeActivity.class);
        next(welcome, LoginActivity.class);
    }
}
