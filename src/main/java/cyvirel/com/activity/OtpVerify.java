/*
 * Handles the one-time-code step after signup: a code, typed in or delivered by broadcast, is
 * posted together with the mobile number from the launching intent to the verifyOtp endpoint. When
 * a successful response carries user details, those details and a logged-in flag are saved to app
 * preferences. The activity then moves to the car picker or to the main screen, depending on
 * whether a car is already selected. Error bodies are parsed and shown in a Snackbar, and
 * transport failures show a generic message. The broadcast receiver is registered in onResume and
 * unregistered in onPause, so codes are only taken while the screen is in the foreground.
 */
package cyvirel.com.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.OTPModel;
import cyvirel.com.model.UserDetailModel;

import java.util.HashMap;

public class OtpVerify extends BaseActivity {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.otp_code)
    EditText otpCode;

    @BindView(R.id.otp_code_btn)
    Button otpCodeBtn;
    /**
     * Read from the "mobile" extra in onCreate and sent as "username". It is null when the extra
     * is absent; the button path wraps it in String.valueOf, which turns null into the text
     * "null", while verifyOtp puts it in as is.
     */
    private String mobile;
    CyviRelApplication app;

    /**
     * Used for codes that arrive by broadcast: it writes the code into the field so the user sees
     * it, then sends the request without the network and empty-input checks that the button
     * handler performs.
     */
    public void verifyOtp(String code) {
        hideKeyboard();
        otpCode.setText(code);

        HashMap<String, String> data = new HashMap<>();
        data.put("code", code);
        data.put("username", mobile);
        // On Android, Retrofit delivers onResponse and onFailure on the main thread, which is why
        // these callbacks can touch views and start activities directly.
        apiService.verifyOtp(data).enqueue(new Callback<OTPModel>() {
            @Override
            public void onResponse(Call<OTPModel> call, Response<OTPModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    OTPModel otpModel = response.body();
                    // If the body or its user detail is null, the progress is already hidden but
                    // no message is shown and the user stays on this screen.
                    if (otpModel != null) {
                        UserDetailModel detailModel = otpModel.getUserDetailModel();
                        if (detailModel != null) {
                            app.getAppPreferences().saveUserDetail(detailModel);
                            app.getAppPreferences().setLoggedIn(true);
                            Intent intent;
                            // With no stored car the user goes to MyCarActivity to pick one.
                            // Otherwise the stored car is written back, and its model id is copied
                            // to the application instance before MainActivity opens.
                            if (app.getAppPreferences().getSelectedCar() == null)
                                intent = new Intent(getApplicationContext(), MyCarActivity.class);
                            else {
                                CyviRelApplication.getInstance().getAppPreferences().setSelectedCar(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar());
                                CyviRelApplication.getInstance().setSelectedCarModelId(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarModelID());

                                intent = new Intent(getApplicationContext(), MainActivity.class);
                            }
                            startActivity(intent);
                            // finish takes this screen off the back stack, so Back from the next
                            // screen does not return to code entry.
                            finish();
                        }
                    }
                } else {
                    // Non-2xx replies are decoded into an ErrorModel; when parsing yields null,
                    // nothing is shown.
                    ErrorModel errorModel = ErrorParser.parseError(response);
                    if (errorModel != null) {
                        showMessage(errorModel.getError());
                    }
                }
            }


            @Override
            public void onFailure(Call<OTPModel> call, Throwable throwable) {
                hideProgress();
                showMessage("Server Error");
            }
        });
        // Called after enqueue but still shown before either callback runs, because the callbacks
        // are posted to the main thread, which is busy executing this method.
        showProgress("Please wait", "Verifying otp");
    }

    public void showMessage(String message) {
        Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Set by the constructor to the newest OtpVerify. onDestroy clears it only if it still points
     * at the activity being destroyed, so an older instance finishing late does not wipe out a
     * newer one.
     */
    private static OtpVerify instance;

    public OtpVerify() {
        instance = this;

    }

    /**
     * Bound to both parent and container. Returning false leaves the event unconsumed, so the
     * view's own touch handling still runs after the keyboard is hidden.
     */
    @OnTouch
    boolean onTouchParent() {

        hideKeyboard();

        return false;
    }

    @OnClick
    void onClickOtpCodeBtn() {
        hideKeyboard();
        if (!networkHelper.isNetworkAvailable()) {
            showMessage("Please check internet connection");

        } else {

            final String code = otpCode.getText().toString().trim();


            // trim reduces all-whitespace input to length 0, so blank input marks the field and
            // sends nothing. Any non-empty text is sent as is, with no length or digit check.
            if (code.length() <= 0) {
                otpCode.setError("Please enter a valid otp");
                otpCode.requestFocus();
            } else {

                HashMap<String, String> data = new HashMap<>();
                data.put("code", code);
                data.put("username", String.valueOf(mobile));
                apiService.verifyOtp(data).enqueue(new Callback<OTPModel>() {
                    @Override
                    public void onResponse(Call<OTPModel> call, Response<OTPModel> response) {
                        hideProgress();
                        if (response.isSuccessful()) {
                            OTPModel otpModel = response.body();
                            if (otpModel != null) {
                                UserDetailModel detailModel = otpModel.getUserDetailModel();
                                if (detailModel != null) {
                                    app.getAppPreferences().saveUserDetail(detailModel);
                                    app.getAppPreferences().setLoggedIn(true);
                                    Intent intent;
                                    if (app.getAppPreferences().getSelectedCar() == null)
                                        intent = new Intent(getApplicationContext(), MyCarActivity.class);
                                    else {
                                        CyviRelApplication.getInstance().getAppPreferences().setSelectedCar(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar());
                                        CyviRelApplication.getInstance().setSelectedCarModelId(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarModelID());

                                        intent = new Intent(getApplicationContext(), MainActivity.class);
                                    }
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            ErrorModel errorModel = ErrorParser.parseError(response);
                            if (errorModel != null) {
                                showMessage(errorModel.getError());
                            }
                        }
                    }


                    @Override
                    public void onFailure(Call<OTPModel> call, Throwable throwable) {
                        hideProgress();
                        showMessage("Server Error");
                    }
                });
                showProgress("Please wait", "Verifying otp");
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verify);
        ButterKnife.bind(this);

        mobile = getIntent().getStringExtra("mobile");

        app = CyviRelApplication.getInstance();

        initViews();
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume. Each resume creates a new receiver, so this
        // removes the most recent one.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only broadcasts with this action arrive here. The permission argument to
        // registerReceiver means a sender must hold that permission for its broadcast to be
        // delivered.
        IntentFilter intentFilter = new IntentFilter("SmsMessage.intent.MAIN");
        smsReceiver = new BroadcastReceiver() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onReceive(Context context, Intent intent) {
                try {

                    // The extra is read as code|rest, split on a literal pipe (escaped because
                    // split takes a regex), and only the part before the first pipe is used:
                    // "1234|ab" gives "1234". A missing extra, or one without a pipe, throws
                    // before verifyOtp is reached, and the catch reports it in a Toast.
                    String otpString = intent.getStringExtra("get_otp");
                    String otp = otpString.split("\\|")[0];
                    String orderId = otpString.split("\\|")[1];

                    verifyOtp(otp);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Exception :" + e, Toast.LENGTH_SHORT).show();
                }
            }
        };
        registerReceiver(smsReceiver, intentFilter, "cyvirel.com.permission.OTP", null);
    }

    /**
     * Replaced on every onResume; holds the receiver that onPause must unregister.
     */
    BroadcastReceiver smsReceiver;
}
