/*
 * Runs a two-step password reset on one button. The first press validates a username, either an
 * e-mail address or a phone number of at least 10 characters, and asks the server for a reset
 * code. After a successful reply, the same button checks the new password and the code and submits
 * them. The passwordResetStep flag picks which step a press runs, and username is kept from step
 * one for step two. While the screen is resumed, a permission-guarded broadcast receiver fills the
 * code field from an intent extra.
 */
package cyvirel.com.activity;

import android.databinding.DataBindingUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.databinding.ForgotPasswordBinding;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.helper.Validator;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.ErrorModel;

import java.util.HashMap;

public class ForgotPasswordActivity extends BaseActivity
{
    ForgotPasswordBinding binding;
    String username;
    /**
     * False until the server accepts the username, then true so the next press submits the new
     * password. Nothing sets it back to false.
     */
    private boolean passwordResetStep = false;
    @BindView(R.id.otp_code)
    EditText otpCode;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_pass)
    EditText confirmPass;
    @BindView(R.id.code)
    EditText code;
    BroadcastReceiver otpReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setFullScreen();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        unbinder = ButterKnife.bind(this);
        // The message and loading flag start in the username-entry state, and the forgotPassword
        // success handler changes both.
        binding.setMessage("Please enter Mobile No./ Email");
        binding.setLoading(false);
        initApi();
    }

    @Override
    protected void onPause()
    {
        // Pairs with the registration in onResume, so the receiver listens only while the screen
        // is in front.
        unregisterReceiver(otpReceiver);
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        IntentFilter filter = new IntentFilter("SmsMessage.intent.MAIN");
        otpReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                try
                {
                    // The extra holds pipe-separated parts; the first one fills the code field
                    String otpString = intent.getStringExtra("get_otp");
                    String otp = otpString.split("\\|")[0];
                    // A null extra, or one with no pipe, throws here before setText runs. For
                    // example, "1234" splits into a single part, so the catch below shows a toast
                    // and leaves the code field unchanged.
                    String orderId = otpString.split("\\|")[1];
                    code.setText(otp);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Exception :" + e, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Giving a permission name means only senders that hold that permission can deliver this
        // broadcast.
        this.registerReceiver(otpReceiver, filter, "cyvirel.com.permission.OTP", null);
    }

    @OnClick(R.id.otp_code_btn)
    void onClickOtpCodeBtn()
    {
        hideKeyboard();
        // Step two runs only after a successful forgotPassword reply has set the flag.
        if (passwordResetStep)
        {

            String password = newPassword.getText().toString().trim();
            String confirmPassword = confirmPass.getText().toString().trim();
            String otp = code.getText().toString().trim();

            // The trimmed password needs at least 6 characters, so "abc12" (5 characters) is
            // rejected with this toast.
            if (password.length() < 6)
            {
                showToast("Please enter new password");
                return;
            }

            if (!password.equals(confirmPassword))
            {
                showToast("Password not matched with new password");
                return;
            }

            // Once the password rules pass, a non-empty trimmed code is required before username,
            // password and code go to submitNewPassword.
            if (otp.length() > 0)
            {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("username", username);
                hashMap.put("password", password);
                hashMap.put("code", otp);
                submitNewPassword(hashMap);
                return;
            }
            else
            {
                showToast("Please enter otp");
                return;
            }
        }

        // Step one: the same field accepts either an e-mail address or a phone number.
        username = otpCode.getText().toString().trim();
        if (Validator.isValidEmail(username))
        {
            // E-mail usernames skip the phone number checks
        }
        else if (username.length() < 10)
        {
            // Input that is not an e-mail address and is shorter than 10 characters, such as a
            // 9-digit number, stops here before the phone-format check.
            showToast("Please check your username");
            otpCode.requestFocus();
            return;
        }
        else if (!PhoneNumberUtils.isGlobalPhoneNumber(username))
        {
            otpCode.requestFocus();
            showToast("Please check your username");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("username", username);
        // The request is queued before showProgress runs, but Retrofit delivers the callback on a
        // later main-thread turn, so hideProgress still comes after the dialog appears.
        apiService.forgotPassword(hashMap).enqueue(new Callback<BaseResponseModel>()
        {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
            {
                hideProgress();
                if (response.isSuccessful())
                {
                    BaseResponseModel baseResponseModel = response.body();
                    if (baseResponseModel.isStatus())
                    {
                        binding.setMessage("Please enter new password");
                        // A true status moves the screen to step two: a new message, loading set
                        // to true, and the flag that reroutes the next button press.
                        binding.setLoading(true);
                        passwordResetStep = true;
                    }
                    else
                    {
                        showToast("Unsuccessful response");
                    }
                }
                else
                {
                    // If parseError returns null, the failure shows no message; only the progress
                    // dialog is hidden.
                    ErrorModel errorModel = ErrorParser.parseError(response);
                    if (errorModel != null)
                    {
                        showToast(errorModel.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t)
            {
                hideProgress();
                showToast("Server error");
            }
        });
        showProgress("Please wait", "Resetting your password");
    }

    /**
     * Sends username, password and code to resetPassword. On a true status it shows the server's
     * message and closes the screen.
     */
    private void submitNewPassword(HashMap<String, String> hashMap)
    {
        apiService.resetPassword(hashMap).enqueue(new Callback<BaseResponseModel>()
        {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
            {
                hideProgress();
                if (response.isSuccessful())
                {
                    BaseResponseModel baseResponseModel = response.body();
                    // A successful HTTP reply with a false status shows nothing, so the screen
                    // stays on step two for another attempt.
                    if (baseResponseModel.isStatus())
                    {
                        showToast(baseResponseModel.getMessage());
                        ForgotPasswordActivity.this.finish();
                    }
                }
                else
                {
                    ErrorModel errorModel = ErrorParser.parseError(response);
                    if (errorModel != null)
                    {
                        showToast(errorModel.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t)
            {
                hideProgress();
                showToast("Server Error");
            }
        });
        showProgress("Please wait", "Updating your password");
    }

    @Override
    protected void onDestroy()
    {
        // unbinder holds the result of ButterKnife.bind from onCreate; unbinding clears the bound
        // fields and the button listener.
        if (unbinder != null)
            unbinder.unbind();
        super.onDestroy();
    }
}
