/*
 * Payload that SocialLoginResult holds under "data". It carries customer ids, a mobile number, a
 * social id and an access token, plus a UserDetailModel nested under "user_info". Of its fields,
 * only action has no annotation, so it matches the key "action".
 */
package cyvirel.com.model;

import com.google.gson.annotations.SerializedName;

public class SignUpAction {

    private String action;

    /**
     * Two separate int ids, read from "social_customer_id" and "customer_id"; each is 0 when its
     * key is absent.
     */
    @SerializedName("social_customer_id")
    private int socialCustomerID;

    @SerializedName("customer_id")
    private int customerId;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("social_id")
    private String socialID;

    /**
     * Separate from the access_token at the top level of SocialLoginResult; Gson fills the two
     * independently.
     */
    @SerializedName("access_token")
    String accessToken;

    @SerializedName("user_info")
    UserDetailModel userDetailModel;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAction() {
        return action;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getMobile() {
        return mobile;
    }

    public int getSocialCustomerID() {
        return socialCustomerID;
    }

    public String getSocialID() {
        return socialID;
    }

    public UserDetailModel getUserDetailModel() {
        return userDetailModel;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSocialCustomerID(int socialCustomerID) {
        this.socialCustomerID = socialCustomerID;
    }

    public void setSocialID(String socialID) {
        this.socialID = socialID;
    }

    public void setUserDetailModel(UserDetailModel userDetailModel) {
        this.userDetailModel = userDetailModel;
    }
}
