/*
 * Drives the order-history screens end to end under Robolectric, against the server behind the
 * AppTest helpers. The first test posts a car and an order to that server, walks from the launcher
 * to Home, and opens History from the drawer. It then checks the row and the detail, asks for the
 * assistance call, cancels the order, and checks both the list and a reopened detail. The second
 * test puts hand-built history models straight into the application and starts the detail screen
 * for each one. The third checks the booking-date formatter on its own.
 */
package cyvirel.com;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import cyvirel.com.activity.HistoryActivity;
import cyvirel.com.activity.HistoryDetailActivity;
import cyvirel.com.activity.MainActivity;
import cyvirel.com.activity.MyCarActivity;
import cyvirel.com.activity.WelcomeActivity;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.model.HistoryModel;
import cyvirel.com.model.UserDetailModel;
import cyvirel.com.view.BindingAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order history, the order's detail, cancelling it and calling for help. */
// A common phone screen: Robolectric's default 320 x 470 leaves the detail's price list no height.
@Config(qualifiers = "w360dp-h760dp")
public class HistoryTest extends AppTest {

    /** From the launcher to the home screen of a signed-in user, booking the car added beforehand. */
    static Activity homeWithCar() throws Exception {
        // The chain follows the app's own launch order: launcher, then Welcome, then My Car, then
        // Home. Each next call is handed the activity before it.
        Activity welcome = next(launch(), WelcomeActivity.class);
        Activity cars = next(welcome, MyCarActivity.class);
        RecyclerView carList = (RecyclerView) cars.findViewById(R.id.car_list);
        // Rows exist only once the list has loaded, so clicking before a child is there would fail
        // on getChildAt(0).
        waitFor("car list", () -> carList.getChildCount() > 0);
        // Booking a car is what moves My Car on to Home. The car added by the caller is the only
        // one, so row 0 is it.
        carList.getChildAt(0).findViewById(R.id.book_car).performClick();
        return next(cars, MainActivity.class);
    }

    /** Opens the drawer and picks an item, as a user does. */
    static void pickDrawerItem(Activity main, int id) {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void historyShowsCancelsAndCallsForAnOrder() throws Exception {
        // The car and the order are created on the server before any screen starts, so the history
        // list has exactly one order to show.
        UserDetailModel user = signedInUser();
        post("add_car", "user_id=" + user.getId() + "&car_model_id=101&car_brand_id=1&registration_no=HR26AB1234");
        // Swift (rate 100): Standard Service package 3999 + Car Wash 299.
        String placed = post("place_order", "user_id=" + user.getId() + "&car_model_id=101&name=Test+User&email="
                + user.getEmail() + "&phone=" + user.getMobile() + "&address=12+Park+Street&payment_option=COD"
                + "&pick_date=05%2F01%2F2030&time_slot=10+-+11+AM&services=1%232%2C2%2311&amount=4298");
        // The server's raw reply doubles as the failure message, so a rejected order shows why it
        // failed.
        assertTrue(placed, placed.contains("\"status\":true"));

        Activity main = homeWithCar();
        pickDrawerItem(main, R.id.nav_history);
        Activity history = next(main, HistoryActivity.class);
        RecyclerView orders = (RecyclerView) history.findViewById(R.id.history_list);
        // The wait needs exactly one row; any other order left for this user would keep it
        // waiting.
        waitFor("history rows", () -> orders.getChildCount() == 1);
        List<String> row = texts(orders.getChildAt(0));
        // The text is kept whole, label included, because the detail check below looks for that
        // same string.
        String orderId = row.get(0);
        assertTrue(orderId, orderId.matches("Order ID : \\d+"));
        // Index 1 of the row is not checked. Indices 2 to 5 hold car, status, date and slot, and
        // the date is the posted 05%2F01%2F2030 after URL decoding.
        assertEquals(Arrays.asList("Maruti Suzuki Swift", "Booked", "Date : 05/01/2030", "Time : 10 - 11 AM"), row.subList(2, 6));

        orders.getChildAt(0).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // The list is paused by hand, as it would be when the detail covers it. The resume after
        // cancelling pairs with this pause.
        instrumentation.callActivityOnPause(history);
        Activity detail = next(history, HistoryDetailActivity.class);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // The total ₹ 4298 is the posted amount, 3999 + 299.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(orderId, "Brand  : Maruti Suzuki", "Model : Swift",
                "Type : Petrol", "Appointment Date : 05/01/2030", "Time : 10 - 11 AM", "₹ 4298")));
        ListView prices = (ListView) detail.findViewById(R.id.price_list);
        // ListView builds its rows only during layout, hence the wait for both.
        waitFor("price rows", () -> prices.getChildCount() == 2);
        // Rows are numbered from 1, with the Car Wash service listed before the Standard Service
        // package.
        assertEquals(Arrays.asList("1) Car Wash", "₹ 299", "2) Standard Service", "₹ 3999"), texts(prices));

        // Need assistance: asks for the phone permission first; once granted, the call starts.
        detail.findViewById(R.id.need_assistance).performClick();
        // The click must ask for CALL_PHONE instead of dialling straight away.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is recorded in the shadow application before the result arrives, so a
        // permission check made inside the callback also sees it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        detail.onRequestPermissionsResult(200, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+910000000000", call.getDataString());

        // Cancel asks first, then the order is cancelled on the server and shows so in the list
        // (ButterKnife takes the next click once the main looper has run).
        waitFor("main looper", () -> true);
        detail.findViewById(R.id.cancel_order).performClick();
        AlertDialog confirm = (AlertDialog) dialog();
        // Confirming sends the cancel request. The detail finishes only after the reply, which is
        // why the wait below is on isFinishing.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("cancel reply", detail::isFinishing);
        assertEquals("Order Cancel Successfully", toast());
        instrumentation.callActivityOnResume(history); // back on the list once the detail closes
        // The child is looked up on every poll, because the reload after the resume may rebind the
        // row.
        waitFor("cancelled row", () -> texts(orders.getChildAt(0)).contains("Cancelled"));

        orders.getChildAt(0).performClick();
        Activity again = next(history, HistoryDetailActivity.class);
        // Reopening the order, now cancelled, must hide the cancel button.
        assertEquals(View.GONE, again.findViewById(R.id.cancel_order).getVisibility());
    }

    @Test
    public void detailListsServicesOfEitherKind() throws Exception {
        // Gson's fromJson reads these single-quoted strings leniently. Package prices are numbers
        // and standalone prices are strings, so both forms get parsed.
        String[] orders = {
                // Standalone services only, package list empty
                "{'status':'Booked','created_at':'2024-03-09 17:45:10','services':{'sch':[],'non':["
                        + "{'sub_service_name':'Wheel Alignment','price':{'price':'499'}},"
                        + "{'sub_service_name':'Flat Tyre','price':{'price':'299'}}]}}",
                // Packages only, no standalone list
                "{'status':'Booked','created_at':'2024-03-09','services':{'sch':[{'name':'Basic Service','price':{'price':2499}}]}}",
                // No services at all
                "{'status':'Booked','created_at':'2024-03-09'}"};
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("1) Wheel Alignment", "₹ 499", "2) Flat Tyre", "₹ 299"),
                Arrays.asList("1) Basic Service", "₹ 2499"),
                Arrays.<String>asList());
        for (int i = 0; i < orders.length; i++) {
            // The detail takes its order from the application, so the model must be set before the
            // activity starts.
            CyviRelApplication.getInstance().setHistory(new Gson().fromJson(orders[i], HistoryModel.class));
            Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), HistoryDetailActivity.class));
            ListView prices = (ListView) detail.findViewById(R.id.price_list);
            // Comparing child count with adapter count also covers the empty order: both are 0, so
            // the wait ends at once.
            waitFor("price rows", () -> prices.getChildCount() == prices.getCount());
            // Expected lists pair with the orders by index, so the two arrays must stay the same
            // length and in the same order.
            assertEquals(expected.get(i), texts(prices));
        }
    }

    /** A year-first date is shown day first; another form as it came. */
    @Test
    public void bookingDateIsShownDayFirst() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        BindingAdapters.setBookingDate(view, "2024-03-09 17:45:10");
        // The time is dropped and 2024-03-09 is turned into 09/03/2024.
        assertEquals("Bookng Date : 09/03/2024", view.getText().toString());
        BindingAdapters.setBookingDate(view, "09/03/2024");
        // Input that is not year-first comes through unchanged after the label.
        assertEquals("Bookng Date : 09/03/2024", view.getText().toString());
    }
}
