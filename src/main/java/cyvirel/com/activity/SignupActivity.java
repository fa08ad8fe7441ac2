/*
 * Collects name, email, mobile and password, checks them locally, and posts them to the signUp
 * endpoint. A reply with a true status opens OtpVerify with the mobile number, where the code is
 * verified. Validation stops at the first field that fails, marking it with an error and focusing
 * it. Taps and touches on the background hide the keyboard.
 */
package cyvirel.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.helper.Validator;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.ErrorModel;

import java.util.HashMap;

public class SignupActivity extends BaseActivity {

  @BindView(R.id.sign_up_name)
  EditText signUpName;
  @BindView(R.id.sign_up_email)
  EditText signUpEmail;
  @BindView(R.id.sign_up_mobile)
  EditText signUpMobile;
  @BindView(R.id.sign_up_password)
  EditText signUpPassword;
  @BindView(R.id.parent)
  LinearLayout parent;

  public void showMessage(String message) {
    Snackbar.make(parent, message, Snackbar.LENGTH_LONG).show();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupWindow();

    setContentView(R.layout.signup_screen);
    ButterKnife.bind(this);

    initViews();
  }


  @OnClick
  void onClickParent() {
    hideKeyboard();
  }

  @OnTouch
  boolean onParentTouch() {
    hideKeyboard();
    return false;
  }

  /**
   * The checks run in a fixed order: network, name, email, mobile, password. Each failure returns
   * early, so only one error shows at a time and no request is sent.
   */
  public void onClickSubmit(View v) {
    hideKeyboard();
    if (!networkHelper.isNetworkAvailable()) {
      showMessage("Please check internet connection");
      return;
    }

    final String name = signUpName.getText().toString().trim();
    final String email = signUpEmail.getText().toString().trim();
    final String mobile = signUpMobile.getText().toString().trim();
    // The password is trimmed like the other fields, so leading and trailing spaces are dropped
    // before both the length check and the request.
    final String password = signUpPassword.getText().toString().trim();


    if (name.length() <= 0) {
      signUpName.setError("Please enter a name");
      signUpName.requestFocus();
      return;
    }
    if (!Validator.isValidEmail(email)) {
      signUpEmail.setError("Please enter a valid email");
      signUpEmail.requestFocus();
      return;
    }
    // Only the length is tested: "12345" (5 characters) fails, while any 10 or more characters
    // pass, digits or not.
    if (mobile.length() < 10) {
      signUpMobile.setError("Please enter a valid mobile no");
      signUpMobile.requestFocus();
      return;
    }
    // Fewer than 6 characters after trimming is rejected, so exactly 6 passes; "abc12" (5
    // characters) does not.
    if (password.length() < 6) {
      signUpPassword.setError("Password should be > 6");
      signUpPassword.requestFocus();
      return;
    }

    HashMap<String, String> data = new HashMap<>();

    data.put("name", name);
    data.put("email", email);
    data.put("mobile", mobile);
    data.put("password", password);


    apiService.signUp(data).enqueue(new Callback<BaseResponseModel>() {
      @Override public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
        hideProgress();
        if (response.isSuccessful()) {
          BaseResponseModel body = response.body();
          // A 2xx reply can still report failure through status false. Its message is then shown
          // and the user stays here; a null body falls back to "Server Error".
          if (body != null && body.isStatus()) {
            showMessage(body.getMessage());
            Intent intent = new Intent(getApplicationContext(), OtpVerify.class);
            // Passed under the "mobile" key that OtpVerify reads in onCreate; it is the trimmed
            // value, captured as final so this callback can use it.
            intent.putExtra("mobile", mobile);
            startActivity(intent);
            finish();
          } else {
            showMessage(body != null ? body.getMessage() : "Server Error");
          }
        } else {
          ErrorModel errorModel = ErrorParser.parseError(response);
          if (errorModel != null) {
            showMessage(errorModel.getError());
          }
        }
      }

      @Override public void onFailure(Call<BaseResponseModel> call, Throwable throwable) {
        hideProgress();
        showMessage("Server Error");
      }
    });

    // Shown after enqueue, yet before either callback can run, since those are posted to this same
    // main thread.
    showProgress("Please wait", "Signing up..");
  }
}
