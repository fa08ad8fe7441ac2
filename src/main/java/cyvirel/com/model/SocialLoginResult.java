/*
 * Social-login response that adds to BaseResponseModel the access_token, expires_in and token_type
 * strings and a SignUpAction taken from "data".
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class SocialLoginResult extends BaseResponseModel{

    @SerializedName("access_token")
    String accessToken;

    /**
     * Kept as a string, so any arithmetic on the expiry needs the caller to parse it first.
     */
    @SerializedName("expires_in")
    String expiresIn;

    @SerializedName("token_type")
    String tokenType;

    /**
     * The nested object carries its own access_token, separate from the one above.
     */
    @SerializedName("data")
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
