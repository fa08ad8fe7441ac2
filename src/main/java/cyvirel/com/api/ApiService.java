package cyvirel.com.api;

import d.b_2;
import d.b.d_2;
import d.b.e;
import d.b.f;
import d.b.o;
import d.b.s;
import d.b.t;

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
 * Every call returns an unexecuted b_2 handle; nothing reaches the server until the caller
 * enqueues or executes it.
 */
public interface ApiService {

    @f(a = "mobile/get_car_brand")
    b_2<CarBrandResult> getCarBrands();

    /**
     * The id is substituted into the path segment, so the request is a GET with no body.
     */
    @f(a = "mobile/order_cancel/{id}")
    b_2<BaseResponseModel> cancelOrder(@s(a = "id") int id);

    @f(a = "mobile/get_package_price")
    public b_2<PackageResult> getPackagePrice(@t(a = "service_type") int serviceType, @t(a = "car_model_id") int car_model_id);

    /**
     * User id and car id travel as query parameters of a GET, not as a form body.
     */
    @f(a = "mobile/delete_car")
    public b_2<BaseResponseModel> deleteCar(@t(a = "user_id") int userId, @t(a = "car_id") long carId);

    @f(a = "mobile/get_sub_category")
    public b_2<ServiceSubCategoryResult> getSubCategories(@t(a = "car_model_id") int carId, @t(a = "service_type") String serviceType);

    @f(a = "mobile/get_car_list")
    public b_2<MyCarModelResult> getCarList(@t(a = "user_id") String user_id);

    @f(a = "mobile/version")
    b_2<BaseResponseModel> checkVersion(@t(a = "platform") String platform, @t(a = "version") String version);

    @e
    @o(a = "mobile/login")
    b_2<LoginResult> login(@d_2 HashMap<String, String> map);

    @f(a = "mobile/get_car_model")
    b_2<CarModelResult> getCarModels();

    @f(a = "mobile/get_history")
    b_2<HistoryModelResult> getHistory(@t(a = "user_id") String user_id);

    @e
    @o(a = "mobile/forgot_password")
    b_2<BaseResponseModel> forgotPassword(@d_2 HashMap<String, String> params);

    @f(a = "mobile/get_schedule_services")
    b_2<ScheduleServiceResult> getScheduleServices();

    @e
    @o(a = "mobile/sign_up")
    b_2<BaseResponseModel> signUp(@d_2 HashMap<String, String> params);

    @f(a = "mobile/get_services")
    b_2<AllServiceResult> getServices();

    @e
    @o(a = "mobile/activate_account")
    b_2<OTPModel> activateAccount(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/social_sign_up")
    b_2<SocialLoginResult> socialSignUp(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/social_phone_submit")
    b_2<SocialLoginResult> socialPhoneSubmit(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/confirm_pass")
    b_2<BaseResponseModel> confirmPassword(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/coupon_code")
    b_2<CouponCodeResult> applyCouponCode(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/place_order")
    b_2<OrderResult> placeOrder(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/price_quote")
    b_2<BaseResponseModel> requestPriceQuote(@d_2 HashMap<String, String> params);

    @e
    @o(a = "mobile/add_car")
    b_2<BaseResponseModel> addCar(@d_2 HashMap<String, String> params);
}
