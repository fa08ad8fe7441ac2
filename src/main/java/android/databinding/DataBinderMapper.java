/*
 * Turns a data-binding layout into its binding object in two steps. getLayoutId maps a root view's
 * tag string to a layout resource id, and getDataBinder maps that id to the static bind method of
 * the matching binding class. The two switches must list the same thirteen layouts; a layout added
 * to only one of them yields 0 or null. The View[] overload and convertBrIdToString return null
 * for any input, so only single-root bindings are produced and no BR id is turned into a name.
 */
package android.databinding;

import android.view.View;

import cyvirel.com.R;
import cyvirel.com.databinding.CarBrandRowBinding;
import cyvirel.com.databinding.CarItemRowBinding;
import cyvirel.com.databinding.ForgotPasswordBinding;
import cyvirel.com.databinding.HistoryDetailBinding;
import cyvirel.com.databinding.HistoryItemBinding;
import cyvirel.com.databinding.HistoryListItemBinding;
import cyvirel.com.databinding.LoginBinding;
import cyvirel.com.databinding.MyCarItemBinding;
import cyvirel.com.databinding.PaymentItemBinding;
import cyvirel.com.databinding.ScheduleServicesItemBinding;
import cyvirel.com.databinding.Screen1Binding;
import cyvirel.com.databinding.ServiceItemBinding;
import cyvirel.com.databinding.ServicesItemBinding;

/**
 * Maps the app's data-binding layouts to their binding classes, for DataBindingUtil and ViewDataBinding.
 */
public class DataBinderMapper {

    /** Read by ViewDataBinding: 14 and above keeps a binding under its own view tag id. */
    public static final int TARGET_MIN_SDK = 16;

    /**
     * Holds no state; every lookup is a pure switch on its arguments.
     */
    public DataBinderMapper() {
    }

    /**
     * Binds a view that is already inflated: each case calls the binding class's bind and passes
     * the caller's component through unchanged. Example: R.layout.car_item_row returns
     * CarItemRowBinding.bind(view, bindingComponent).
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_forgot_password:
                return ForgotPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_history_detail:
                return HistoryDetailBinding.bind(view, bindingComponent);
            case R.layout.schedule_services_item_row:
                return ScheduleServicesItemBinding.bind(view, bindingComponent);
            case R.layout.serivces_item_row:
                return ServicesItemBinding.bind(view, bindingComponent);
            case R.layout.car_brand_row_item:
                return CarBrandRowBinding.bind(view, bindingComponent);
            case R.layout.car_item_row:
                return CarItemRowBinding.bind(view, bindingComponent);
            case R.layout.history_item:
                return HistoryItemBinding.bind(view, bindingComponent);
            case R.layout.history_list_item_row:
                return HistoryListItemBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            case R.layout.my_car_item_row:
                return MyCarItemBinding.bind(view, bindingComponent);
            case R.layout.payment_item_row:
                return PaymentItemBinding.bind(view, bindingComponent);
            case R.layout.screen1:
                return Screen1Binding.bind(view, bindingComponent);
            case R.layout.service_item_row:
                return ServiceItemBinding.bind(view, bindingComponent);
        }
        // Any layout id not in the switch ends here as null rather than as an exception, including
        // the 0 that getLayoutId gives for an unknown tag.
        return null;
    }

    /**
     * Returns null for any input; none of these layouts is bound from an array of root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Expects tags of the form layout/<name>_0, and the string switch needs an exact,
     * case-sensitive match. Example: "layout/screen1_0" returns R.layout.screen1, while
     * "layout/screen1_1" or "screen1" fall through to 0.
     */
    public int getLayoutId(String tag) {
        // A switch on a null String would throw NullPointerException, so null is answered with 0
        // first.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_forgot_password_0":
                return R.layout.activity_forgot_password;
            case "layout/activity_history_detail_0":
                return R.layout.activity_history_detail;
            case "layout/schedule_services_item_row_0":
                return R.layout.schedule_services_item_row;
            case "layout/serivces_item_row_0":
                return R.layout.serivces_item_row;
            case "layout/car_brand_row_item_0":
                return R.layout.car_brand_row_item;
            case "layout/car_item_row_0":
                return R.layout.car_item_row;
            case "layout/history_item_0":
                return R.layout.history_item;
            case "layout/history_list_item_row_0":
                return R.layout.history_list_item_row;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/my_car_item_row_0":
                return R.layout.my_car_item_row;
            case "layout/payment_item_row_0":
                return R.layout.payment_item_row;
            case "layout/screen1_0":
                return R.layout.screen1;
            case "layout/service_item_row_0":
                return R.layout.service_item_row;
        }
        // 0 stands for no matching layout; getDataBinder has no case for it and would return null.
        return 0;
    }

    /**
     * Returns null for every id.
     */
    public String convertBrIdToString(int id) {
        return null;
    }
}
