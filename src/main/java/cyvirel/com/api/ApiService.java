/*
 * Declares the server's mobile endpoints for a Retrofit client. GET methods send their arguments
 * as query strings or path segments, and each @FormUrlEncoded POST sends the entries of its
 * HashMap as form fields. Each method maps to one relative path under the client's base URL and
 * names the model type the response body is converted into.
 */
package cyvirel.com.api;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import cyvirel.com.model.AllServiceResult;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.CarBrandResult;
import cyvirel.com.model.CarModelResult;
import cyvirel.com.model.CouponCodeResult;
import cyvirel.com.model.HistoryModelResult;
import cyvirel.com.model.LoginResult;
import cyvirel.com.model.MyCarModelResult;
import cyvirel.com.model.OTPModel;
import cyvirel.com.model.OrderResult;
import cyvirel.com.model.PackageResult;
import cyvirel.com.model.ScheduleServiceResult;
import cyvirel.com.model.ServiceSubCategoryResult;
import cyvirel.com.model.SocialLoginResult;

import java.util.HashMap;

/**
 * Every call returns an unexecuted Call handle; nothing reaches the server until the caller
 * enqueues or executes it.
 */
public interface ApiService {

    @GET("mobile/get_car_brand")
    Call<CarBrandResult> getCarBrands();

    /**
     * The id is put into the path, so cancelOrder(42) requests mobile/order_cancel/42.
     */
    @GET("mobile/order_cancel/{id}")
    Call<BaseResponseModel> cancelOrder(@Path("id") int id);

    /**
     * Both ints become query parameters: serviceType 2 and model 7 give
     * mobile/get_package_price?service_type=2&car_model_id=7.
     */
    @GET("mobile/get_package_price")
    public Call<PackageResult> getPackagePrice(@Query("service_type") int serviceType, @Query("car_model_id") int car_model_id);

    @GET("mobile/delete_car")
    public Call<BaseResponseModel> deleteCar(@Query("user_id") int userId, @Query("car_id") long carId);

    /**
     * Unlike getPackagePrice, the service type here is a free-form string sent as-is; the schedule
     * fragment passes a fixed label.
     */
    @GET("mobile/get_sub_category")
    public Call<ServiceSubCategoryResult> getSubCategories(@Query("car_model_id") int carModelId, @Query("service_type") String serviceType);

    @GET("mobile/get_car_list")
    public Call<MyCarModelResult> myCars(@Query("user_id") String user_id);

    /**
     * Platform and version go out as query parameters, and the outcome comes back as the shared
     * BaseResponseModel.
     */
    @GET("mobile/version")
    Call<BaseResponseModel> checkAppVersion(@Query("platform") String platform, @Query("version") String version);

    /**
     * Each map key becomes a form field name; Retrofit throws when the request is built if the map
     * holds a null key or value.
     */
    @FormUrlEncoded
    @POST("mobile/login")
    Call<LoginResult> login(@FieldMap HashMap<String, String> map);

    @GET("mobile/get_car_model")
    Call<CarModelResult> getCarModels();

    @GET("mobile/get_history")
    Call<HistoryModelResult> getHistory(@Query("user_id") String user_id);

    @FormUrlEncoded
    @POST("mobile/forgot_password")
    Call<BaseResponseModel> forgotPassword(@FieldMap HashMap<String, String> params);

    @GET("mobile/get_schedule_services")
    Call<ScheduleServiceResult> getScheduleServices();

    @FormUrlEncoded
    @POST("mobile/sign_up")
    Call<BaseResponseModel> signUp(@FieldMap HashMap<String, String> params);

    @GET("mobile/get_services")
    Call<AllServiceResult> getAllServices();

    @FormUrlEncoded
    @POST("mobile/activate_account")
    Call<OTPModel> verifyOtp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/social_sign_up")
    Call<SocialLoginResult> socialLogin(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/social_phone_submit")
    Call<SocialLoginResult> updateSocialMobile(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/confirm_pass")
    Call<BaseResponseModel> resetPassword(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/coupon_code")
    Call<CouponCodeResult> applyCoupon(@FieldMap HashMap<String, String> params);

    /**
     * The field names the server expects are set by whoever fills the map; this interface does not
     * constrain them.
     */
    @FormUrlEncoded
    @POST("mobile/place_order")
    Call<OrderResult> placeOrder(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/price_quote")
    Call<BaseResponseModel> submitQuery(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("mobile/add_car")
    Call<BaseResponseModel> addCar(@FieldMap HashMap<String, String> params);
}
