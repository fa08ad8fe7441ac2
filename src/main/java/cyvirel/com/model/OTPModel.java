package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * Same shape as the login result: "data" maps to the user details.
 */
public class OTPModel extends BaseResponseModel {

    @c_2(a = "data")
    UserDetailModel userDetailModel;

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }
}
