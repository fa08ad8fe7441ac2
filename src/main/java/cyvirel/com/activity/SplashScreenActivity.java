package cyvirel.com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.d_2;

import d.b_2;
import d.l;

import cyvirel.com.R;
import cyvirel.com.model.BaseResponseModel;

public class SplashScreenActivity extends BaseActivity {

    boolean upToDate = true;
    d_2 dialog;

    private void checkVersion() {

        ApiService.checkAppVersion("android", "1.0.11").a(new d.d_2<BaseResponseModel>() {
            @Override
            public void a(b_2<BaseResponseModel> call, l<BaseResponseModel> response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.a()) {
                    if (!response.b().isStatus()) {
                        upToDate = false;
                        showUpdateDialog();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                        startActivity(intent);
                        finish();
                        upToDate = true;
                    }
                }
            }

            @Override
            public void a(b_2<BaseResponseModel> call, Throwable throwable) {
                showError("Unable to connect server please check your internet connection");
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

    }

    void showUpdateDialog() {
        d_2.a_2 builder = new d_2.a_2(this);
        builder.a("Oops!");
        builder.a(false);
        builder.b("Hi, you are using an older version of CarCare. Please update your app for better experience.");
        builder.a("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.carcare"));
                startActivity(intent);
            }
        });
        dialog = builder.b();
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

        if (!upToDate) {
            showUpdateDialog();
        } else {
            checkVersion();
        }


    }
}
