/*
 * Login response that adds to BaseResponseModel a user record that Gson reads from the JSON key
 * "data".
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends BaseResponseModel{

    @SerializedName("data")
    UserDetailModel userDetailModel;

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }
}
