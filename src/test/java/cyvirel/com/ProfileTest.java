/*
 * Robolectric tests of the profile screen, using helpers from AppTest and HistoryTest. The first
 * test reaches the screen from the home screen's drawer and checks the shown texts and the default
 * avatar. The second test saves a picture URL in AppPreferences, then starts ProfileActivity
 * directly, and waits for Picasso to deliver either a cropped picture or the avatar fallback.
 */
package cyvirel.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cyvirel.com.activity.ProfileActivity;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.UserDetailModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen shows the signed-in user. */
public class ProfileTest extends AppTest {

    @Test
    public void profileShowsTheSavedUser() throws Exception {
        UserDetailModel user = signedInUser();
        // The car is added before the home screen opens. Model 201 and brand 2 are sent together,
        // so they must stay a matching pair in the catalogue.
        post("add_car", "user_id=" + user.getId() + "&car_model_id=201&car_brand_id=2");
        Activity main = HistoryTest.homeWithCar();
        HistoryTest.pickDrawerItem(main, R.id.nav_profile);
        Activity profile = next(main, ProfileActivity.class);
        // The expected list is ordered: name, then email, then mobile.
        assertEquals(Arrays.asList(user.getName(), user.getEmail(), user.getMobile()), texts(profile.findViewById(android.R.id.content)));
        ImageView picture = (ImageView) profile.findViewById(R.id.profile_picture);
        // A user signed up by phone has no picture: the avatar shows.
        assertEquals(R.drawable.ic_avatar, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    /** Picasso hands results over in batches after a delay, so the clock must move while waiting. */
    static void waitWithClock(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            // Each poll moves the paused main looper 250 ms forward before checking, so delayed
            // deliveries get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void pictureIsCroppedRoundOrFallsBackToTheAvatar() throws Exception {
        File wide = File.createTempFile("picture", ".png");
        wide.deleteOnExit();
        // A blank 60 x 40 image is enough, since only the drawable's size is checked.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", wide);
        UserDetailModel user = signedInUser();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());

        user.setProfilePic("file://" + wide.getAbsolutePath());
        preferences.saveUserDetail(user);
        // A fresh activity is started after saving, so it reads the updated user.
        ImageView picture = (ImageView) start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class))
                .findViewById(R.id.profile_picture);
        // 60 x 40 is cropped to the 40 x 40 square the circle is drawn in.
        waitWithClock("round picture", () -> picture.getDrawable() != null
                && picture.getDrawable().getIntrinsicWidth() == 40 && picture.getDrawable().getIntrinsicHeight() == 40);

        // If the cyvirel.base_url property is unset, System.getProperty gives null and the URL
        // starts with "null"; either way the load fails.
        user.setProfilePic(System.getProperty("cyvirel.base_url") + "no-such-picture.png");
        preferences.saveUserDetail(user);
        ImageView missing = (ImageView) start(new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class))
                .findViewById(R.id.profile_picture);
        waitWithClock("avatar", () -> missing.getDrawable() != null
                && shadowOf(missing.getDrawable()).getCreatedFromResId() == R.drawable.ic_avatar);
    }
}
