/*
 * Gates app start on a version check. Each resume asks the checkAppVersion endpoint about this
 * build. A true status sends the user to WelcomeActivity, while false shows a non-cancelable
 * update dialog whose button opens the app's store page. upToDate remembers an outdated result, so
 * later resumes show the dialog again instead of asking the server. Server and network errors go
 * to showError.
 */
package cyvirel.com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.model.BaseResponseModel;

public class SplashScreenActivity extends BaseActivity {

    /**
     * Starts true so the first onResume performs the check; only an outdated-version reply sets it
     * to false.
     */
    boolean upToDate = true;
    AlertDialog dialog;

    private void checkVersion() {

        // The platform and version are fixed strings rather than read from the package, so the
        // server judges this exact value.
        apiService.checkAppVersion("android", "1.0.11").enqueue(new retrofit2.Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                // A dialog still showing from an earlier round is dismissed before the new result
                // is handled.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.isSuccessful()) {
                    if (!response.body().isStatus()) {
                        upToDate = false;
                        showUpdateDialog();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                        startActivity(intent);
                        finish();
                        // finish only marks the activity to close and does not end this method, so
                        // the flag is still set.
                        upToDate = true;
                    }
                } else {
                    showError("Unable to connect server please check your internet connection");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable throwable) {
                showError("Unable to connect server please check your internet connection");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Oops!");
        // Back and outside taps leave the dialog up. OK closes it and opens the store, and
        // returning here runs onResume, which shows it again because upToDate is false.
        builder.setCancelable(false);
        builder.setMessage("Hi, you are using an older version of CarCare. Please update your app for better experience.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.carcare"));
                startActivity(intent);
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupWindow();

        setContentView(R.layout.activity_splash_screen);

        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A known-outdated result skips the network call; otherwise every resume, including the
        // first, runs a fresh check.
        if (!upToDate) {
            showUpdateDialog();
        } else {
            checkVersion();
        }


    }
}
