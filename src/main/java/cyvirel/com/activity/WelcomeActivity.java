/*
 * Shows nothing itself: it picks the next screen from stored preferences, starts it and finishes.
 * Logged-in users with a saved selected car go to MainActivity, logged-in users without one go to
 * MyCarActivity, and everyone else goes to LoginActivity.
 */
package cyvirel.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.MyCarModel;

/**
 * Entry after the version check: a signed-in user goes on as after login, anyone else to login.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPreferences preferences = new AppPreferences(this);
        Intent intent;
        if (preferences.isLoggedIn()) {
            MyCarModel car = preferences.getSelectedCar();
            if (car == null) {
                intent = new Intent(getApplicationContext(), MyCarActivity.class);
            } else {
                // The car's model id is put on the application object before MainActivity starts.
                CyviRelApplication.getInstance().setSelectedCarModelId(car.getCarModelID());
                intent = new Intent(getApplicationContext(), MainActivity.class);
            }
        } else {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }
        startActivity(intent);
        // Removes this screen from the back stack, so Back from the next screen does not return
        // here.
        finish();
    }
}
