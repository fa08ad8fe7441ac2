/*
 * Drives checkout of services booked on the services screen. servicesScreen signs in a user with
 * one Swift, books it from the my-cars screen and opens the services grid. book adds services tab
 * by tab, and openCart opens CheckoutActivity, whose steps are told apart by the header text (USER
 * DETAIL, PAYMENT, ORDER DETAILS). servicesScreen must run before openCart, which must run before
 * view, text or history, because they set and read the user and checkout fields. click idles the
 * main looper after each click, so assertions see the screen after the click has been handled.
 */
package cyvirel.com;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import cyvirel.com.activity.AllServicesActivity;
import cyvirel.com.activity.CheckoutActivity;
import cyvirel.com.activity.HistoryActivity;
import cyvirel.com.activity.MainActivity;
import cyvirel.com.activity.MyCarActivity;
import cyvirel.com.activity.WelcomeActivity;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.UserDetailModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checkout of services booked on the services screen, and the rules of each checkout step. */
@Config(qualifiers = "w360dp-h800dp")
public class CheckoutTest extends AppTest {

    /**
     * Set by servicesScreen; history uses its id.
     */
    UserDetailModel user;
    /**
     * Set by openCart; view and text look ids up in it.
     */
    Activity checkout;

    @Test
    public void bookedServicesAreOrderedAndListedInHistory() throws Exception {
        Activity services = servicesScreen();
        book(services, 1, "Car Wash");
        book(services, 1, "Interior Detailing");
        book(services, 2, "Wheel Alignment");
        openCart(services);
        // Prices 299 + 1499 + 499 give 2297, shown as both subtotal and total.
        assertTrue(texts(view(R.id.recycler_item)).containsAll(Arrays.asList("Car Wash", "299", "Interior Detailing", "1499", "Wheel Alignment", "499")));
        assertEquals("₹ 2297", text(R.id.sub_total_amount));
        assertEquals("₹ 2297", text(R.id.total_amount));

        ((EditText) view(R.id.coupon_code)).setText("first10");
        click(view(R.id.apply_btn));
        waitFor("coupon verdict", () -> String.valueOf(toast()).startsWith("Coupon"));
        assertEquals("Coupon applied: 10% off your first service", toast());

        // After removing Interior Detailing, 2297 - 1499 leaves 798 as the total.
        click(inRow(view(R.id.recycler_item), "Interior Detailing", R.id.remove_service));
        assertEquals(2, ((RecyclerView) view(R.id.recycler_item)).getChildCount());
        assertEquals("₹ 798", text(R.id.total_amount));

        click(view(R.id.service_booked_next));
        // The user-detail step is prefilled with the signed-in user's name, email and mobile.
        assertEquals("USER DETAIL", text(R.id.screen_name_header));
        assertEquals(Arrays.asList(user.getName(), user.getEmail(), user.getMobile()),
                Arrays.asList(text(R.id.user_name), text(R.id.user_email), text(R.id.user_phone)));
        ((EditText) view(R.id.user_address)).setText("12 Park Street");
        String date = pickTomorrow();
        ((Spinner) view(R.id.selected_time_slot)).setSelection(2);
        click(view(R.id.payment_next));
        assertEquals("PAYMENT", text(R.id.screen_name_header));
        click(view(R.id.cod_btn));
        click(view(R.id.payment_proceed));

        // The order id is filled in once the server's reply has been handled.
        waitFor("order details", () -> text(R.id.order_id).length() > 0);
        assertEquals("ORDER DETAILS", text(R.id.screen_name_header));
        assertEquals("Maruti Suzuki Swift", text(R.id.car_model_name));
        assertTrue(texts(view(R.id.result_services_list)).containsAll(Arrays.asList("₹ 499", "₹ 299")));
        assertEquals("₹ 798", text(R.id.result_total_amount));
        String order = history();
        // The order read back from the backend must carry the shown id, amount 798, the picked
        // date and the slot, and list only the services left in the cart.
        assertTrue(order, order.contains("\"order_id\":\"" + text(R.id.order_id) + "\"") && order.contains("\"amount\":\"798\"")
                && order.contains("\"pick_date\":\"" + date + "\"") && order.contains("\"time_slot\":\"12 - 01 PM\""));
        assertTrue(order, order.contains("\"Car Wash\"") && order.contains("\"Wheel Alignment\"") && !order.contains("Interior Detailing"));

        click(view(R.id.finish_btn));
        Activity history = next(checkout, HistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.history_list);
        waitFor("history row", () -> list.getChildCount() > 0);
        assertTrue(texts(list).contains("Order ID : " + text(R.id.order_id)));
    }

    @Test
    public void cartTotalsFollowRemovalsAndCouponsAreChecked() throws Exception {
        Activity services = servicesScreen();
        book(services, 1, "Car Wash");
        book(services, 1, "Interior Detailing");
        openCart(services);
        // 299 + 1499 = 1798.
        assertEquals("₹ 1798", text(R.id.sub_total_amount));

        click(view(R.id.apply_btn));
        // An empty code is refused on the field itself; an unknown code is refused by a toast
        // after the server replies.
        assertEquals("Please enter a valid coupon", ((EditText) view(R.id.coupon_code)).getError().toString());
        ((EditText) view(R.id.coupon_code)).setText("NOSUCHCODE");
        click(view(R.id.apply_btn));
        waitFor("coupon verdict", () -> "Coupon code invalid".equals(toast()));

        click(inRow(view(R.id.recycler_item), "Car Wash", R.id.remove_service));
        // Removing Car Wash leaves 1499; removing the last service leaves 0 with no rows.
        assertEquals(Arrays.asList("₹ 1499", "₹ 1499"), Arrays.asList(text(R.id.sub_total_amount), text(R.id.total_amount)));
        click(inRow(view(R.id.recycler_item), "Interior Detailing", R.id.remove_service));
        assertEquals(0, ((RecyclerView) view(R.id.recycler_item)).getChildCount());
        assertEquals(Arrays.asList("₹ 0", "₹ 0"), Arrays.asList(text(R.id.sub_total_amount), text(R.id.total_amount)));
    }

    @Test
    public void userDetailsAndPaymentOptionAreRequired() throws Exception {
        Activity services = servicesScreen();
        book(services, 1, "Car Wash");
        openCart(services);
        click(view(R.id.service_booked_next));

        // Each mistake is undone by refused, so every later check tests only its own rule.
        refused(R.id.user_name, " ", "Please enter your name");
        refused(R.id.user_phone, "98765", "Please enter valid phone no.");
        refused(R.id.user_email, "user@example", "Please enter valid email");
        // Address and then date are checked in turn by toast, and the screen stays on USER DETAIL
        // until both are given.
        click(view(R.id.payment_next));
        assertEquals("Please enter your address", toast());
        ((EditText) view(R.id.user_address)).setText("12 Park Street");
        click(view(R.id.payment_next));
        assertEquals("Please enter pickup date", toast());
        assertEquals("USER DETAIL", text(R.id.screen_name_header));

        pickTomorrow();
        click(view(R.id.payment_next));
        assertEquals("PAYMENT", text(R.id.screen_name_header));
        click(view(R.id.payment_proceed));
        assertEquals("Please select a payment option", toast());
        click(view(R.id.cod_btn));
        // A second click on the option deselects it; resetting the toasts makes the next assertion
        // see a new toast, not the earlier one.
        click(view(R.id.cod_btn));
        ShadowToast.reset();
        click(view(R.id.payment_proceed));
        assertEquals("Please select a payment option", toast());
        assertEquals("PAYMENT", text(R.id.screen_name_header));
        // No order may have been placed: the history data array is empty.
        assertTrue(history().contains("\"data\":[]"));
    }

    /** An order that the server accepts shows its details also when no car is selected any more. */
    @Test
    public void orderPlacedWithoutASelectedCarShowsItsDetails() throws Exception {
        Activity services = servicesScreen();
        book(services, 1, "Car Wash");
        // Only place_order gets the canned reply with order id 77; all other requests still reach
        // the backend.
        answer(200, "{\"status\":true,\"data\":{\"order_id\":\"77\"}}", "place_order");
        openCart(services);
        click(view(R.id.service_booked_next));
        ((EditText) view(R.id.user_address)).setText("12 Park Street");
        pickTomorrow();
        click(view(R.id.payment_next));
        click(view(R.id.cod_btn));
        // Clearing the selected car just before the order is sent tests that the details screen
        // does not need it.
        new AppPreferences(checkout).setSelectedCar(null);
        click(view(R.id.payment_proceed));
        waitFor("order details", () -> "77".equals(text(R.id.order_id)));
        assertEquals("ORDER DETAILS", text(R.id.screen_name_header));
    }

    /** Types a mistake into a user-detail field: NEXT shows the field's error, then the field is set back. */
    void refused(int field, String typed, String message) {
        EditText edit = (EditText) view(field);
        // The field's text is kept so it can be put back afterwards.
        String kept = edit.getText().toString();
        edit.setText(typed);
        click(view(R.id.payment_next));
        assertEquals(message, String.valueOf(edit.getError()));
        assertEquals("USER DETAIL", text(R.id.screen_name_header));
        edit.setText(kept);
    }

    /** Signs in a user with one car (Swift), then goes launcher → my cars → book → home → Car Cleaning. */
    Activity servicesScreen() throws Exception {
        user = signedInUser();
        post("add_car", "user_id=" + user.getId() + "&car_model_id=101&car_brand_id=1&registration_no=DL01AB1234");
        Activity myCars = next(next(launch(), WelcomeActivity.class), MyCarActivity.class);
        RecyclerView cars = myCars.findViewById(R.id.car_list);
        waitFor("car row", () -> cars.getChildCount() > 0);
        click(inRow(cars, "Maruti Suzuki Swift", R.id.book_car));
        Activity main = next(myCars, MainActivity.class);
        GridView grid = main.findViewById(R.id.services_grid);
        // Position 1 of the home grid opens the services screen.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Activity services = next(main, AllServicesActivity.class);
        // Done once the Wheel Alignment row, with its booking button, is in the window.
        waitFor("services", () -> inRow(services.getWindow().getDecorView(), "Wheel Alignment", R.id.booking_btn) != null);
        return services;
    }

    static void book(Activity services, int tab, String service) {
        ((TabLayout) services.findViewById(R.id.tab_layout_view)).getTabAt(tab).select();
        click(inRow(services.getWindow().getDecorView(), service, R.id.booking_btn));
        assertEquals(service + " Service added to cart", toast());
    }

    void openCart(Activity services) throws Exception {
        // Opens the cart through the options menu item, as a tap on the toolbar would.
        shadowOf(services).clickMenuItem(R.id.shopping_cart);
        checkout = next(services, CheckoutActivity.class);
    }

    /** Opens the pickup date dialog and sets tomorrow; returns the date as the screen shows it. */
    String pickTomorrow() {
        click(view(R.id.date_ll));
        DatePickerDialog dialog = (DatePickerDialog) dialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Calendar.MONTH counts from 0, hence the +1; the day and month are zero-padded to two
        // digits.
        String date = String.format("%02d/%02d/%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
        assertEquals(date, text(R.id.selected_date));
        return date;
    }

    /** The user's orders as the backend stand-in holds them. */
    String history() throws Exception {
        // Read through the current base URL, so while a proxy is active the request goes through
        // it as well.
        try (Scanner in = new Scanner(new URL(System.getProperty("cyvirel.base_url") + "mobile/get_history?user_id=" + user.getId()).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    View view(int id) {
        return checkout.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, so the assertions see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the given id in the list row that shows the given text. */
    static View inRow(View root, String text, int id) {
        // Only the direct children of the first RecyclerView met on each branch are treated as
        // rows; searching stops there and does not descend further.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                View found = list.getChildAt(i).findViewById(id);
                // A row must both contain the view id and show the text; the first row that does
                // wins, and null is returned if none does.
                if (found != null && texts(list.getChildAt(i)).contains(text)) return found;
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = inRow(((ViewGroup) root).getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
