package cyvirel.com.model;

import com.google.gson.a.c_2;

/**
 * Login response whose "data" object maps to the user details.
 */
public class LoginResult extends BaseResponseModel{

    @c_2(a = "data")
    UserDetailModel userDetailModel;

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }
}
