/*
 * Asks a user who signed in through a social account for a phone number and sends it to the server
 * together with the social id and type taken from the launching Intent. onCreate binds the views,
 * calls initApi and reads the social_id and social_type extras. onClickOtpCodeBtn checks the
 * number and posts it. On a true status whose sign-up action contains "otp_screen", it opens
 * OtpVerify with the returned mobile and finishes. Other outcomes are reported through
 * showMessage, which shows a toast.
 */
package cyvirel.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.helper.Validator;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.SignUpAction;
import cyvirel.com.model.SocialLoginResult;

import java.util.HashMap;

public class OtpNumberActivity extends BaseActivity {

    @BindView(R.id.otp_code)
    EditText otpCode;
    /**
     * These defaults last only until onCreate replaces them with the Intent extras.
     */
    String socialId = "-1";
    String socialType = "unknown";

    @OnClick(R.id.otp_code_btn)
    void onClickOtpCodeBtn(){
        String mobile = otpCode.getText().toString().trim();
        // An invalid number puts an error on the field and focuses it, and no request is sent.
        if(Validator.isValidPhone(mobile)){

            HashMap<String, String> signUpParams = new HashMap<String, String>();
            signUpParams.put("social_id", socialId);
            signUpParams.put("mobile", mobile);
            signUpParams.put("social_type", socialType);

            // The callback runs later on the main thread, after the showProgress call below.
            apiService.updateSocialMobile(signUpParams).enqueue(new Callback<SocialLoginResult>() {
                @Override
                public void onResponse(Call<SocialLoginResult> call, Response<SocialLoginResult> response) {
                    hideProgress();
                    if(response.isSuccessful()){
                        SocialLoginResult socialLoginResult = response.body();
                        if(socialLoginResult !=null){
                            if(socialLoginResult.isStatus()){
                                SignUpAction action = socialLoginResult.getSignUpAction();

                                // A true status with no action, or with another action, leaves the
                                // user on this screen with no message.
                                if(action != null && action.getAction().contains("otp_screen")){
                                    Intent intent = new Intent(OtpNumberActivity.this.getApplicationContext(), OtpVerify.class);
                                    intent.putExtra("mobile", action.getMobile());
                                    startActivity(intent);
                                    // Finishing removes this screen, so Back from OtpVerify does
                                    // not return here.
                                    finish();
                                }


                            }else{
                                showMessage("Request unsuccessful");
                            }
                        }else {
                            showMessage("Request unsuccessful");
                        }
                    }else{
                        // When the error body cannot be parsed, no message is shown.
                        ErrorModel model = ErrorParser.parseError(response);
                        if(model != null){
                            showMessage(model.getError());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SocialLoginResult> call, Throwable t) {
                    hideProgress();
                    showMessage("Server error");


                }
            });

            showProgress("Please wait", "Updating phone number");


        }else {
            otpCode.setError("Please enter a valid phone no");
            otpCode.requestFocus();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_number);
        ButterKnife.bind(this);
        initApi();
        // getStringExtra returns null for a missing extra, and that null replaces the default.
        socialId = getIntent().getStringExtra("social_id");
        socialType = getIntent().getStringExtra("social_type");
    }

    public void showMessage(String message) {
        showToast(message);

    }
}
