/*
 * OTP response that adds to BaseResponseModel a user record read from the JSON key "data", the
 * same shape LoginResult uses.
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class OTPModel extends BaseResponseModel {

    @SerializedName("data")
    UserDetailModel userDetailModel;

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }
}
