/*
 * Tests the Home screen, the services screen with its six tabs, the shared cart, the schedule
 * packages and the quote dialog, all under Robolectric against the AppTest server. Most tests
 * begin at home(), which signs in, adds a Swift, books it from My Car and returns a controller for
 * Home. Holding the controller lets a test pause and resume Home. services() goes on from a Home
 * tile to AllServicesActivity, and page and list reach into a tab's fragment. The cart is the
 * application-wide booked-service map, read alongside the activity's private cartCount. click
 * idles the main looper after each tap, so toasts, dialogs and posted updates have happened before
 * the asserts. Some tests make the server reply with a chosen status and body, or with a delay, to
 * exercise the failure paths.
 */
package cyvirel.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

import cyvirel.com.activity.AllServicesActivity;
import cyvirel.com.activity.CheckoutActivity;
import cyvirel.com.activity.HistoryActivity;
import cyvirel.com.activity.LoginActivity;
import cyvirel.com.activity.MainActivity;
import cyvirel.com.activity.MyCarActivity;
import cyvirel.com.activity.ProfileActivity;
import cyvirel.com.activity.WelcomeActivity;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.UserDetailModel;
import cyvirel.com.view.BindingAdapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home screen, services and their cart, packages, quotes. */
public class HomeServicesTest extends AppTest {

    /** A signed-in user with a Swift goes launcher → Welcome → My Car, books that car and lands on Home. */
    static ActivityController<MainActivity> home() throws Exception {
        // Each call signs in and adds the car again. The year field goes with it here, unlike the
        // history tests.
        UserDetailModel user = signedInUser();
        post("add_car", "user_id=" + user.getId() + "&car_model_id=101&car_brand_id=1&registration_no=HR26AB1234&year=2015");
        Activity cars = next(next(launch(), WelcomeActivity.class), MyCarActivity.class);
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.car_list);
        // Exactly one row is expected, so a leftover car from earlier in the same test would stall
        // this wait.
        waitFor("car list", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.book_car).performClick();
        Intent[] intent = new Intent[1];
        // The intent is caught by hand instead of through next(), so Home can be built with a
        // controller the caller keeps for pause and resume. The one-element array lets the lambda
        // hand the intent out.
        waitFor("Home", () -> (intent[0] = shadowOf(cars).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), intent[0].getComponent().getClassName());
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent[0]).setup();
        // Home is treated as ready only once the services grid has laid out all six tiles. Tile
        // positions used by tapTile assume these six.
        waitFor("layout", () -> ((GridView) home.get().findViewById(R.id.services_grid)).getChildCount() == 6);
        return home;
    }

    static void tapTile(Activity home, int position) {
        GridView grid = (GridView) home.findViewById(R.id.services_grid);
        // The grid's item listener gets the tapped child and its position; the id passed is 0.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    /**
     * Only children currently laid out are searched, and the first whose texts contain the given
     * string wins. A miss fails with every row's texts, which shows what was on screen.
     */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void homeShowsTheCarOpensServicesPicksACityAndItsDrawerLeads() throws Exception {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        assertEquals("Maruti Suzuki Swift", ((TextView) home.findViewById(R.id.selected_car_name)).getText().toString());
        // Booking the Swift stores its model id, 101, as the application's selected car.
        assertEquals(101, CyviRelApplication.getInstance().getSelectedCarModelId());

        tapTile(home, 2);
        Activity services = next(home, AllServicesActivity.class);
        // Tile index 2 is passed on unchanged as the tabId extra.
        assertEquals(2, services.getIntent().getIntExtra("tabId", -1));

        shadowOf(home).clickMenuItem(R.id.action_select_location);
        ListView cities = (ListView) dialog().findViewById(R.id.select_city_lv);
        waitFor("cities", () -> cities.getChildCount() == 4);
        assertEquals("[Gurgaon, Delhi (Coming Soon), Noida (Coming Soon), Ghaziabad (Coming Soon)]", texts(cities).toString());
        // A view is built for position 0 and then rebound to position 1. Clicking it proves the
        // rebound row acts as row 1, a coming-soon city, and keeps the dialog open.
        View recycled = cities.getAdapter().getView(1, cities.getAdapter().getView(0, null, cities), cities);
        recycled.findViewById(R.id.item_click_ll).performClick();
        assertTrue(dialog().isShowing());
        // Picking Gurgaon closes the dialog, stores the city and puts it as the toolbar item's
        // title, as the next asserts check.
        cities.getChildAt(0).findViewById(R.id.item_click_ll).performClick();
        assertFalse(dialog().isShowing());
        assertEquals("Gurgaon", new AppPreferences(home).getSelectedCity());
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        assertEquals("Gurgaon", toolbar.getMenu().findItem(R.id.action_select_location).getTitle().toString());

        // Drawer → My Car: the user deletes the only car, comes back, and Home has no car to serve.
        NavigationView drawer = (NavigationView) home.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_car, 0);
        // Home is paused before My Car takes over, so the resume below runs the same refresh a
        // user returning to Home would get.
        controller.pause();
        Activity cars = next(home, MyCarActivity.class);
        RecyclerView list = (RecyclerView) cars.findViewById(R.id.car_list);
        waitFor("car list", () -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.delete_car).performClick();
        ((android.support.v7.app.AlertDialog) dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the list and the stored selected car must be cleared before Home is resumed.
        // Otherwise Home could still show the deleted Swift.
        waitFor("car deleted", () -> list.getChildCount() == 0 && new AppPreferences(home).getSelectedCar() == null);
        cars.finish();
        controller.resume();
        // With no car selected, Home shows this text, and the tile tap below must not start any
        // screen.
        assertEquals("No car added.", ((TextView) home.findViewById(R.id.selected_car_name)).getText().toString());
        tapTile(home, 1);
        // The snackbar's text view is looked up each poll because it is added to the window only
        // when shown.
        waitFor("snackbar", () -> home.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals("No car added. Please add a car", ((TextView) home.getWindow().getDecorView()
                .findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());

        drawer.getMenu().performIdentifierAction(R.id.nav_history, 0);
        assertEquals(HistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logout starts the login screen, finishes Home and clears the logged-in flag, all checked
        // right after.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(new AppPreferences(home).isLoggedIn());
    }

    /** Home → a tile → the services screen; waits for that tab's page to list its rows. */
    static AllServicesActivity services(int tile) throws Exception {
        MainActivity home = home().get();
        tapTile(home, tile);
        AllServicesActivity services = (AllServicesActivity) next(home, AllServicesActivity.class);
        // The page for the tapped tile is not awaited here; callers wait on its rows through list
        // or page.
        waitFor("tabs", () -> ((TabLayout) services.findViewById(R.id.tab_layout_view)).getTabCount() == 6);
        return services;
    }

    static View page(AllServicesActivity services, int tab) {
        ViewPager pager = (ViewPager) services.findViewById(R.id.viewpager);
        // Gives the root view of the fragment the adapter returns for that tab. It is null until
        // that view exists, which is what one test polls for.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    static RecyclerView list(AllServicesActivity services, int tab, int rows) {
        RecyclerView list = (RecyclerView) page(services, tab).findViewById(R.id.services_list);
        waitFor("rows", () -> list.getChildCount() == rows);
        return list;
    }

    static int cartCount(AllServicesActivity services) {
        // The count is a private field of the activity, read by reflection under the name
        // cartCount and unboxed to int.
        return ReflectionHelpers.getField(services, "cartCount");
    }

    static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, such as toasts, dialogs or adapter updates,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HashMap<String, BookedServiceModel> cart() {
        // The map lives in the application, so bookings from every tab land in it, keyed by
        // service name.
        return CyviRelApplication.getInstance().getBookedServiceMap();
    }

    @Test
    public void servicesTabsListPricesAndBookIntoTheCart() throws Exception {
        AllServicesActivity services = services(1);
        TabLayout tabs = (TabLayout) services.findViewById(R.id.tab_layout_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            names.add(((TextView) tab.findViewById(R.id.tab_text)).getText().toString());
        }
        assertEquals("[Schedule Services, Car Cleaning, Wheel Care, Car Body Protection, Custom Repair, Emergency Services]", names.toString());
        // Tile 1 opens the pager on tab 1, Car Cleaning.
        assertEquals(1, ((ViewPager) services.findViewById(R.id.viewpager)).getCurrentItem());
        RecyclerView list = list(services, 1, 3);
        assertEquals("[Car Wash, ₹ 299, book]", texts(row(list, "Car Wash")).toString());
        assertEquals("[Interior Detailing, ₹ 1499, book]", texts(row(list, "Interior Detailing")).toString());
        // A quote-only row has no price and a Request quote button instead of book.
        assertEquals("[Dry Cleaning, Request quote]", texts(row(list, "Dry Cleaning")).toString());

        click(row(list, "Car Wash").findViewById(R.id.info));
        assertEquals("Car Wash", ((TextView) dialog().findViewById(R.id.info_title)).getText().toString());
        assertTrue(((TextView) dialog().findViewById(R.id.description)).getText().toString().startsWith("Foam wash"));
        click(dialog().findViewById(R.id.cancel_button));
        assertFalse(dialog().isShowing());

        shadowOf(services).clickMenuItem(R.id.shopping_cart);
        // An empty cart gives a toast and no checkout.
        assertEquals("Your cart is empty please select a service", toast());

        Button book = (Button) row(list, "Car Wash").findViewById(R.id.booking_btn);
        click(book);
        assertEquals("Car Wash Service added to cart", toast());
        assertEquals("Remove", book.getText().toString());
        assertEquals(299, cart().get("Car Wash").getServicePrice());
        // The booked model keeps both prices: 299 charged and 399 market.
        assertEquals(399, cart().get("Car Wash").getMarketPrice());
        assertEquals(1, cartCount(services));
        shadowOf(services).clickMenuItem(R.id.shopping_cart);
        // With one item in the cart, the cart menu item opens checkout instead of the toast.
        assertEquals(CheckoutActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());

        // A second tap on the same button removes the service, and the count and label return to
        // their empty state.
        click(book);
        assertEquals("Car Wash Service removed from cart", toast());
        assertEquals("book", book.getText().toString());
        assertTrue(cart().isEmpty());
        assertEquals(0, cartCount(services));
        shadowOf(services).clickMenuItem(R.id.shopping_cart);
        assertEquals("Your cart is empty please select a service", toast());
    }

    @Test
    public void packagesShowTheirPricesAndOnlyOneStaysBooked() throws Exception {
        AllServicesActivity services = services(0);
        View page = page(services, 0);
        RecyclerView schedule = (RecyclerView) page.findViewById(R.id.schedule_list);
        TextView general = (TextView) page.findViewById(R.id.general_service_price);
        // Three conditions are waited on together: all seven package items in the adapter, at
        // least one laid out, and the general price filled in. The price text comes separately
        // from the list.
        waitFor("packages", () -> schedule.getAdapter().getItemCount() == 7 && schedule.getChildCount() > 0 && general.getText().length() > 0);
        assertEquals("₹ 2499", general.getText().toString());
        assertEquals("₹ 3999", ((TextView) page.findViewById(R.id.standard_service_price)).getText().toString());
        assertEquals("₹ 5999", ((TextView) page.findViewById(R.id.comprehensive_price)).getText().toString());
        assertTrue(texts(schedule).contains("Engine Oil Replacement"));
        assertTrue(texts(schedule).contains("Coolant Top-up"));

        Button generalBtn = (Button) page.findViewById(R.id.general_service_btn);
        Button standardBtn = (Button) page.findViewById(R.id.standard_service_btn);
        click(generalBtn);
        // The toast names Basic Service while the cart key is General Service. Both strings are
        // checked as they are.
        assertEquals("Basic Service Service Added into card", toast());
        assertEquals("[General Service]", cart().keySet().toString());
        // Booking a second package replaces the first, so the cart still holds one key and the
        // general button goes back to BOOK.
        click(standardBtn);
        assertEquals("[Standard Service]", cart().keySet().toString());
        assertEquals(3999, cart().get("Standard Service").getServicePrice());
        // The package keeps 3999 as its price and 4799 as its market price.
        assertEquals(4799, cart().get("Standard Service").getMarketPrice());
        assertEquals("BOOK", generalBtn.getText().toString());
        assertEquals("Remove", standardBtn.getText().toString());
        assertEquals(1, cartCount(services));
        click(standardBtn);
        assertEquals("Service removed from card", toast());
        assertTrue(cart().isEmpty());
        assertEquals(0, cartCount(services));

        click(generalBtn);
        // Two taps on the same package book it and then remove it, leaving the cart empty and the
        // count 0.
        click(generalBtn);
        assertEquals("Service removed from card", toast());
        assertTrue(cart().isEmpty());
        assertEquals(0, cartCount(services));
    }

    /** Opens the quote dialog from the quote-only Dry Cleaning row of Car Cleaning. */
    static Dialog quoteDialog(AllServicesActivity services) {
        // The quote row's booking button opens the dialog instead of adding to the cart.
        click(row(list(services, 1, 3), "Dry Cleaning").findViewById(R.id.booking_btn));
        Dialog dialog = dialog();
        assertEquals("Dry Cleaning", ((TextView) dialog.findViewById(R.id.service_name)).getText().toString());
        return dialog;
    }

    @Test
    public void quoteOnlyServiceSendsARequest() throws Exception {
        AllServicesActivity services = services(1);
        Dialog dialog = quoteDialog(services);
        // The name is pre-filled from the signed-in user's stored details.
        assertEquals("Test User", ((EditText) dialog.findViewById(R.id.name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_query)).setText("Seats have coffee stains");
        click(dialog.findViewById(R.id.submit_query));
        // Location is checked before sending, and the dialog stays open after the refusal.
        assertEquals("Please select your location", toast());
        assertTrue(dialog.isShowing());

        ((Spinner) dialog.findViewById(R.id.location)).setSelection(1);
        click(dialog.findViewById(R.id.submit_query));
        assertFalse(dialog.isShowing());
        waitFor("reply", () -> "Thank you, we will call you with a quote for Dry Cleaning".equals(toast()));
        // A quote request adds nothing to the cart.
        assertTrue(cart().isEmpty());
        assertEquals(0, cartCount(services));
    }

    @Test
    public void quoteIsSentAlsoWithoutStoredUserDetails() throws Exception {
        AllServicesActivity services = services(1);
        // Clearing the session removes the stored user, so the dialog opens with an empty name and
        // the fields are typed in by hand.
        new AppPreferences(services).clearSession();
        Dialog dialog = quoteDialog(services);
        assertEquals("", ((EditText) dialog.findViewById(R.id.name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.name)).setText("Asha");
        ((EditText) dialog.findViewById(R.id.mobile)).setText("9876543210");
        ((EditText) dialog.findViewById(R.id.edit_query)).setText("Seats have coffee stains");
        ((Spinner) dialog.findViewById(R.id.location)).setSelection(1);
        click(dialog.findViewById(R.id.submit_query));
        waitFor("reply", () -> "Thank you, we will call you with a quote for Dry Cleaning".equals(toast()));
    }

    @Test
    public void quoteDialogChecksNameThenMobileThenQuery() throws Exception {
        Dialog dialog = quoteDialog(services(1));
        EditText name = (EditText) dialog.findViewById(R.id.name);
        EditText mobile = (EditText) dialog.findViewById(R.id.mobile);
        EditText query = (EditText) dialog.findViewById(R.id.edit_query);
        ((Spinner) dialog.findViewById(R.id.location)).setSelection(2);
        // A name of blanks only counts as empty. Each check stops at the first bad field, so the
        // order of the three errors is tested one by one.
        name.setText("  ");
        click(dialog.findViewById(R.id.submit_query));
        assertEquals("Please enter your name ", name.getError().toString());
        name.setText("Asha");
        mobile.setText("");
        click(dialog.findViewById(R.id.submit_query));
        assertEquals("Please enter your mobile", mobile.getError().toString());
        mobile.setText("9876543210");
        click(dialog.findViewById(R.id.submit_query));
        assertEquals("Please enter your query ", query.getError().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void cartCountsBookingsFromEveryTab() throws Exception {
        AllServicesActivity services = services(1);
        click(row(list(services, 1, 3), "Car Wash").findViewById(R.id.booking_btn));
        // Tab 2's list is waited on separately, since each tab's page loads its own rows.
        Button alignment = (Button) row(list(services, 2, 3), "Wheel Alignment").findViewById(R.id.booking_btn);
        click(alignment);
        View packages = page(services, 0);
        waitFor("packages", () -> ((TextView) packages.findViewById(R.id.general_service_price)).getText().length() > 0);
        click(packages.findViewById(R.id.general_service_btn));
        // The comprehensive package replaces general, so four taps leave three items: Car Wash,
        // Wheel Alignment and Comprehensive.
        click(packages.findViewById(R.id.comprehensive_price_btn));
        assertEquals(3, cartCount(services));
        // Unbooking Wheel Alignment from its own tab lowers the same shared count to 2.
        click(alignment);
        assertEquals(2, cartCount(services));
        // A TreeSet sorts the keys, because the order of a HashMap's keys is not fixed.
        assertEquals("[Car Wash, Comprehensive Service]", new TreeSet<>(cart().keySet()).toString());
    }

    /** A failed services list is reported. */
    @Test
    public void servicesScreenToldOfAFailedList() throws Exception {
        home();
        // The base URL is changed only after home(), so Home still reached the test server. The
        // services screen started below points at a local port taken from the helper.
        System.setProperty("cyvirel.base_url", "http://127.0.0.1:" + AccountTest.freePort() + "/mobile/index.php/");
        start(new Intent(RuntimeEnvironment.getApplication(), AllServicesActivity.class).putExtra("tabId", 1));
        waitFor("failure", () -> "Server Error".equals(toast()));
    }

    /** A bookable service whose price or market price is missing or "NA" goes into the cart with the known price. */
    @Test
    public void serviceWithoutAFullPriceIsBooked() throws Exception {
        // The first %d is the row id, the first %s its name and the second %s any extra fields.
        // Hand Wash gets none, so it has no price object at all.
        String row = "{\"id\":%d,\"service_id\":2,\"name\":\"Car Cleaning\",\"sub_service_name\":\"%s\",\"request_quote\":0,\"status\":1%s}";
        answer(200, "{\"status\":true,\"message\":\"Car Cleaning\",\"data\":[" + String.format(row, 1, "Foam Wash",
                ",\"price\":{\"price\":\"350\",\"market_price\":\"NA\"}") + "," + String.format(row, 2, "Hand Wash", "") + "]}", "get_sub_category");
        AllServicesActivity services = services(1);
        RecyclerView list = list(services, 1, 2);
        click(row(list, "Foam Wash").findViewById(R.id.booking_btn));
        click(row(list, "Hand Wash").findViewById(R.id.booking_btn));
        // Foam Wash keeps its 350 price even though its market price reads NA.
        assertEquals(350, cart().get("Foam Wash").getServicePrice());
        // Hand Wash, with no price object, still goes into the cart.
        assertEquals("[Foam Wash, Hand Wash]", new TreeSet<>(cart().keySet()).toString());
    }

    /** An empty reply for the packages page's list is reported. */
    @Test
    public void packagesPageToldOfAnEmptyList() throws Exception {
        // Makes the package-list endpoint answer 204 with an empty body; the page must report it
        // as Server Error.
        answer(204, "", "get_schedule_services");
        services(0);
        waitFor("message", () -> "Server Error".equals(toast()));
    }

    /** A reply that arrives after the user left the services screen is dropped. */
    @Test
    public void replyAfterLeavingIsDropped() throws Exception {
        // The latch holds the reply to get_package_price until it is counted down, so the reply
        // arrives after the screen is gone.
        held = new CountDownLatch(1);
        // The body held back is HTML and not JSON.
        answer(200, "<html>", "get_package_price");
        MainActivity home = home().get();
        tapTile(home, 0);
        ActivityController<AllServicesActivity> services = Robolectric.buildActivity(AllServicesActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitFor("tabs", () -> ((TabLayout) services.get().findViewById(R.id.tab_layout_view)).getTabCount() == 6);
        waitFor("packages page", () -> page(services.get(), 0) != null);
        // The services screen is destroyed with its packages page still waiting for the held
        // reply.
        services.pause().stop().destroy();
        held.countDown();
        // First the reply must have been sent; then half a second of idling lets any late handling
        // run. The test passes if nothing throws during that time.
        waitFor("reply", () -> answered.get() > 0);
        long settled = System.currentTimeMillis() + 500;
        waitFor("reply handled", () -> System.currentTimeMillis() > settled);
    }

    @Test
    public void priceShowsOnlyOnABookableRowWithAPrice() {
        TextView price = new TextView(RuntimeEnvironment.getApplication());
        // A null price shows NA and hides the view.
        BindingAdapters.setPriceVisibility(price, null, 0);
        assertEquals("NA", price.getText().toString());
        assertEquals(View.GONE, price.getVisibility());
        BindingAdapters.setPriceVisibility(price, "450", 0);
        assertEquals("₹ 450", price.getText().toString());
        assertEquals(View.VISIBLE, price.getVisibility());
        // A price of na, lower case, is hidden too.
        BindingAdapters.setPriceVisibility(price, "na", 0);
        assertEquals(View.GONE, price.getVisibility());
        BindingAdapters.setPriceVisibility(price, "450", 0);
        // With 1 as the third argument, even a real price is hidden again.
        BindingAdapters.setPriceVisibility(price, "450", 1);
        assertEquals(View.GONE, price.getVisibility());
    }
}
