/*
 * Runs the login screen with three ways in: username and password, Facebook, or Google sign-in.
 * The password path checks the username locally, then posts it to apiService.login. Both social
 * paths gather profile fields into a map and post it to apiService.socialLogin, and they share one
 * callback. That callback reads socialId and socialType, which were stored before the request, to
 * pick the next screen: phone entry, OTP check, or the signed-in flow. onActivityResult sends
 * request code 2 to Google handling and every other code to Facebook's callbackManager.
 * navigateAfterLogin then opens either the car picker or the main screen, depending on whether a
 * car is saved.
 */
package cyvirel.com.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.helper.Validator;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.LoginResult;
import cyvirel.com.model.SocialLoginResult;
import cyvirel.com.model.UserDetailModel;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Created in onCreate and written by every login callback to hold the login state, the access
     * token and the user detail.
     */
    AppPreferences sessionManager;
    /**
     * Filled only by the Facebook path, then saved even when a field is missing; the Google path
     * never touches it.
     */
    UserDetailModel userDetails;
    CallbackManager callbackManager;
    GraphRequest meRequest;
    /**
     * Both social paths set this before the socialLogin request is sent, and socialLoginCallback
     * passes it on to the next screen; it stays "-1" if the Facebook profile has no id.
     */
    String socialId = "-1";
    String socialType;

    GoogleApiClient googleApiClient;
    GoogleSignInOptions googleSignInOptions;

    @BindView(R.id.login_username)
    EditText loginUsername;

    @BindView(R.id.login_password)
    EditText loginPassword;

    @BindView(R.id.login_btn)
    Button loginBtn;

    @BindView(R.id.sign_up_btn)
    TextView signUpBtn;

    @BindView(R.id.forgot_btn)
    TextView forgotBtn;

    @BindView(R.id.login_with_gplus)
    ImageButton loginWithGplus;

    @BindView(R.id.login_with_fb)
    ImageButton loginWithFb;

    @BindView(R.id.parent)
    LinearLayout parent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // The SDK is initialized before CallbackManager and LoginManager are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());

        callbackManager = CallbackManager.Factory.create();
        // Facebook results arrive only because onActivityResult hands every request code other
        // than 2 to callbackManager, which then calls onSuccess, onCancel or onError here.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<com.facebook.login.LoginResult>() {
            @Override
            public void onSuccess(com.facebook.login.LoginResult loginResult) {
                if (loginResult != null) {
                    // The progress shown here is hidden by socialLoginCallback, or by the
                    // null-profile branch in fetchFacebookUser.
                    showProgress("Please wait", "Logging...");
                    Log.e("UserID", loginResult.getAccessToken().getUserId());
                    fetchFacebookUser(loginResult.getAccessToken());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });

        // The layout must be inflated before ButterKnife.bind, because binding looks up required
        // views by id and fails if any is missing.
        setContentView(R.layout.activity_login_screen);
        ButterKnife.bind(this);
        initViews();
        sessionManager = new AppPreferences(this);
        userDetails = new UserDetailModel();
        googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        // enableAutoManage ties the Google client to this activity's lifecycle and reports
        // connection failures to onConnectionFailed.
        googleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this,this).addApi(Auth.GOOGLE_SIGN_IN_API,googleSignInOptions).build();
        if(!hasReadSmsPermission())
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_SMS},200);

    }

    private boolean hasReadSmsPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    @OnTouch({R.id.parent, R.id.scroll})
    boolean onClickParent(){
        hideKeyboard();
        return false;
    }

    private void fetchFacebookUser(AccessToken accessToken) {
        // The callback runs once executeAsync finishes; object is null when the Graph request gave
        // no profile.
        meRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    try {
                        HashMap<String,String> requestParams = new HashMap<>();
                        requestParams.put("social_type","facebook");
                        socialType = "facebook";
                        // Each profile field is optional; a missing field is left out of the
                        // request rather than sent empty.
                        if (object.has("email")){
                            requestParams.put("email",object.getString("email"));
                            userDetails.setEmail(object.getString("email"));
                        }
                        if (object.has("id")){
                            requestParams.put("social_id",object.getString("id"));
                            socialId = object.getString("id");
                        }
                        if (object.has("gender")){
                            userDetails.setGender(object.getString("gender"));
                        }

                        if (object.has("name")){
                            userDetails.setName(object.getString("name"));
                            requestParams.put("name",object.getString("name"));
                        }
                        if (object.has("picture")){
                            JSONObject picObject = object.getJSONObject("picture");
                            // Reads the picture URL from picture.data.url, the nesting that the
                            // picture.type(large) field request returns; if url is absent,
                            // getString throws and the catch below ends the attempt before any
                            // request is sent.
                            if (picObject.has("data")){
                                JSONObject dataObject = picObject.getJSONObject("data");
                                String url = dataObject.getString("url");
                                requestParams.put("picture",url);
                                userDetails.setProfilePic(url);
                            }
                        }
                        // The full profile JSON also goes to the server, next to the fields picked
                        // out above.
                        requestParams.put("json",object.toString());
                        requestParams.put("client_id","need");
                        requestParams.put("client_secret","need");
                        apiService.socialLogin(requestParams).enqueue(socialLoginCallback);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Runs whether or not the request was sent, so any fields read before an
                    // exception are still saved.
                    sessionManager.saveUserDetail(userDetails);
                } else {
                    hideProgress();
                    showSnackbar("Unable to login");
                }
            }
        });
        Bundle bundle = new Bundle();
        // The fields listed here decide which keys the callback above can find.
        bundle.putString("fields", "name,id,email,gender,cover,picture.type(large)");
        meRequest.setParameters(bundle);
        meRequest.executeAsync();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @OnClick(R.id.login_with_fb)
    public void onSignUpWithFb() {
        // Starts Facebook login; the result comes back through onActivityResult and
        // callbackManager to the onSuccess registered in onCreate.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @OnClick(R.id.login_with_gplus)
    public void onSignUpWithGplus() {
        startGoogleSignIn();
    }

    private void startGoogleSignIn(){
        Intent signInIntent = Auth.GoogleSignInApi
                .getSignInIntent(googleApiClient);
        // Request code 2 is the value onActivityResult matches for Google.
        startActivityForResult(signInIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a result with code 2 is parsed as a Google sign-in; Facebook's login
        // returns its own request code, which falls to the default branch.
        switch (requestCode){
            case 2:
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleGoogleSignIn(result);
                break;
            default:
                callbackManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    private void handleGoogleSignIn(GoogleSignInResult googleSignInResult){
        // Unlike the Facebook path, a missing account field is sent as an empty string rather than
        // left out.
        if (googleSignInResult.isSuccess()) {
            HashMap<String, String> requestParams = new HashMap<>();
            String email = "";
            String name = "";
            String profilepic = "";
            String social_id = "";

            GoogleSignInAccount account = googleSignInResult.getSignInAccount();
            if (account.getDisplayName() != null)
                name = account.getDisplayName();

            if (account.getEmail() != null)
                email = account.getEmail();

            if (account.getPhotoUrl() != null)
                profilepic = account.getPhotoUrl().toString();

            if (account.getId() != null)
                social_id = account.getId();

            requestParams.put("name", name);
            requestParams.put("email", email);
            requestParams.put("picture", profilepic);
            requestParams.put("social_id", social_id);
            // socialId and socialType must be set before the response arrives, because
            // socialLoginCallback reads them to build the next screen's extras.
            this.socialId = social_id;
            requestParams.put("social_type", "gplus");
            socialType = "gplus";
            apiService.socialLogin(requestParams).enqueue(socialLoginCallback);
            // Retrofit on Android delivers the callback later on the main thread, so hideProgress
            // in the callback still runs after this show.
            showProgress("Please wait", "Logging..");
        } else {
            showSnackbar("Unable to login" + googleSignInResult.getStatus());
        }
    }

    /**
     * Chooses what follows a social login: a token with a sign-up action logs in directly;
     * otherwise the action string picks the next screen; a missing sign-up action shows an error.
     */
    Callback<SocialLoginResult> socialLoginCallback = new Callback<SocialLoginResult>() {
        @Override
        public void onResponse(Call<SocialLoginResult> call, Response<SocialLoginResult> response) {
            hideProgress();
            if (response.isSuccessful()) {
                SocialLoginResult socialLoginResult = response.body();
                if (socialLoginResult != null) {
                    // A token here sets the logged-in flag and saves the returned user detail
                    // before navigating.
                    if (socialLoginResult.getSignUpAction() != null && socialLoginResult.getSignUpAction().getAccessToken() != null){
                        //user directly can be moved to Main activity
                        sessionManager.setLoggedIn(true);
                        sessionManager.setAccessToken(socialLoginResult.getSignUpAction().getAccessToken());
                        sessionManager.saveUserDetail(socialLoginResult.getSignUpAction().getUserDetailModel());
                        navigateAfterLogin();
                    }else {
                        if (socialLoginResult.getSignUpAction() == null) {
                            showSnackbar("Unexpected response");
                            return;
                        }
                        // For example, status true with action "phone_screen" opens
                        // OtpNumberActivity with social_id and social_type, while "otp_screen"
                        // opens OtpVerify with service_id and the returned mobile; any other
                        // action string leaves the screen as it is.
                        if (socialLoginResult.isStatus() && socialLoginResult.getSignUpAction().getAction() != null){
                            if (socialLoginResult.getSignUpAction().getAction().equals("phone_screen")){
                                Intent signUpIntent = new Intent(getApplicationContext(), OtpNumberActivity.class);
                                signUpIntent.putExtra("social_id", socialId);
                                signUpIntent.putExtra("social_type",socialType);
                                startActivity(signUpIntent);
                                finish();
                            } else if (socialLoginResult.getSignUpAction().getAction().equals("otp_screen")){
                                Intent otpIntent = new Intent(getApplicationContext(), OtpVerify.class);
                                otpIntent.putExtra("service_id", socialId);
                                otpIntent.putExtra("mobile",socialLoginResult.getSignUpAction().getMobile());
                                startActivity(otpIntent);
                                finish();
                            }
                        } else if (socialLoginResult.getSignUpAction().getAccessToken() != null){
                            sessionManager.setAccessToken(socialLoginResult.getSignUpAction().getAccessToken());
                            navigateAfterLogin();
                        }else {
                            showSnackbar("Unexpected response");
                        }
                    }
                }
            } else {
                // The error body is parsed into an ErrorModel; a null result shows nothing.
                ErrorModel errorModel = ErrorParser.parseError(response);
                if (errorModel != null) {
                    showError(errorModel.getError());
                }
            }
        }

        @Override
        public void onFailure(Call<SocialLoginResult> call, Throwable t) {
            hideProgress();
            t.printStackTrace();
            showError("Server Error");
        }
    };


    @OnClick(R.id.forgot_btn)
    public void onForgotPassword() {
        startActivity(new Intent(getApplicationContext(),ForgotPasswordActivity.class));
    }

    @OnClick(R.id.sign_up_btn)
    public void onSignUpClick(View view) {
        startActivity(new Intent(getApplicationContext(),SignupActivity.class));
    }

    @OnClick(R.id.login_btn)
    public void OnSignIn(){
        hideKeyboard();
        // Without a network no request is made and no progress is shown.
        if(!networkHelper.isNetworkAvailable())
            showSnackbar("Please check internet connection");
        else{
            String userName = loginUsername.getText().toString().trim();

            // Anything that is not an email must look like a phone number
            if(!Validator.isValidEmail(userName)) {
                // For example, "12345" fails on length alone, while "+15550100123" passes the
                // length check and must then pass the global phone number format check.
                if (userName.length() < 10){
                    showError("Please check your username");
                    return;
                }
                if(!PhoneNumberUtils.isGlobalPhoneNumber(userName)){
                    showError("Please check your username");
                    return;
                }

            }

            // The password is only trimmed; it has no local check and is sent even when empty.
            String password = loginPassword.getText().toString().trim();
            HashMap<String,String> requestParams = new HashMap<>();
            requestParams.put("username",userName);
            requestParams.put("password",password);
            apiService.login(requestParams).enqueue(loginCallback);
            showProgress("Please wait","Logging...");
        }
    }

    Callback<LoginResult> loginCallback = new Callback<LoginResult>() {
        @Override
        public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
            hideProgress();
            if(response.isSuccessful()){
                LoginResult loginResult = response.body();
                if(loginResult != null){
                    // The logged-in flag and the user detail are saved as soon as a body exists,
                    // even if its user detail is null.
                    sessionManager.setLoggedIn(true);
                    sessionManager.saveUserDetail(loginResult.getUserDetailModel());
                    if (loginResult.getUserDetailModel() != null){
                        // Either status value goes to navigateAfterLogin; only a null user detail
                        // leaves the login screen open.
                        if (loginResult.getUserDetailModel().getStatus() == 0){

                            navigateAfterLogin();
                        }else {
                            navigateAfterLogin();
                        }
                    }
                }
            }else{
                ErrorModel errorModel = ErrorParser.parseError(response);
                if(errorModel != null){
                    showSnackbar(errorModel.getError());
                }
            }
        }

        @Override
        public void onFailure(Call<LoginResult> call, Throwable t) {
            hideProgress();
            showSnackbar("Server error");
            t.printStackTrace();
        }
    };

    public void showSnackbar(String error){
        // Anchored to parent, so it works only after the views are bound in onCreate.
        Snackbar.make(parent,error, Snackbar.LENGTH_LONG).show();
    }



    void navigateAfterLogin(){
        Intent intent;
        // With no saved car the user goes to MyCarActivity; otherwise the saved car is written
        // back, its model id is set on the application instance, and MainActivity opens.
        if(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar() == null)
            intent = new Intent(getApplicationContext(),MyCarActivity.class);
        else{
            CyviRelApplication.getInstance().getAppPreferences().setSelectedCar(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar());
            CyviRelApplication.getInstance().setSelectedCarModelId(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarModelID());
            intent = new Intent(getApplicationContext(), MainActivity.class);
        }
        startActivity(intent);
        // Finishing means Back from the next screen does not return to login.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode==200){
            // Results that are empty or not granted both count as a denial and only show a
            // reminder; login keeps working.
            if(grantResults.length <= 0 || grantResults[0]!=PackageManager.PERMISSION_GRANTED){
                Toast.makeText(getApplicationContext(),"Please allow read sms",Toast.LENGTH_LONG).show();
            }
        }
    }
}
