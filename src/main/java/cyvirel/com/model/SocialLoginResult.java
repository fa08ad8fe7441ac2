package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * Social login response: token fields at the top level, with the sign up outcome under "data".
 */
public class SocialLoginResult extends BaseResponseModel{

    @c_2(a = "access_token")
    String accessToken;

    /**
     * Kept as a string; it must be parsed before any expiry time can be computed.
     */
    @c_2(a = "expires_in")
    String expiresIn;

    @c_2(a = "token_type")
    String tokenType;

    @c_2(a = "data")
    SignUpAction signUpAction;

    public String getAccessToken() {
        return accessToken;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public SignUpAction getSignUpAction() {
        return signUpAction;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setSignUpAction(SignUpAction signUpAction) {
        this.signUpAction = signUpAction;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
