/*
 * Holds two parallel arrays for the service categories: entry i of serviceIcons is the drawable
 * for entry i of serviceTitles, so both arrays must keep the same length and order.
 */
package cyvirel.com.constants;

import cyvirel.com.R;

public class ServiceTypes {
    public static int[] serviceIcons = {
            R.drawable.ic_scheduled_serivices,
            R.drawable.ic_car_cleaning,
            R.drawable.ic_wheel_care,
            R.drawable.ic_car_body_repairs,
            R.drawable.ic_custom_car_request,
            R.drawable.ic_emergency_services
    };

    public static String[] serviceTitles = {
            "Schedule Service",
            "Car Cleaning",
            "Wheel Care",
            "Car Body Repairs",
            "Custom Repair Request",
            "Emergency Service"
    };
}
