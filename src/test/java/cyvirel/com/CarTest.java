/*
 * Tests for the my-cars list and the add-car screen against the backend, using the AppTest
 * helpers. Cars are either added directly with post or saved through the screen with save, which
 * drives both autocomplete fields through pick. pick types a prefix, waits until offered lists the
 * wanted name, then calls the field's item-click listener at that index. addCarScreen opens the
 * screen and waits for its brand adapter, and save waits until the screen finishes.
 */
package cyvirel.com;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cyvirel.com.activity.AddCarActivity;
import cyvirel.com.activity.MainActivity;
import cyvirel.com.activity.MyCarActivity;
import cyvirel.com.activity.WelcomeActivity;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.CarBrand;
import cyvirel.com.model.CarModel;
import cyvirel.com.model.CarModelDao;
import cyvirel.com.model.UserDetailModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My cars and adding a car, and the rules they rest on. */
public class CarTest extends AppTest {

    @Test
    public void myCarsListSetDefaultDeleteAndBook() throws Exception {
        UserDetailModel user = signedInUser();
        // Two cars, with model ids 101 and 202 and brand ids 1 and 2, so the list has rows at
        // index 0 (DL1) and 1 (HR2).
        post("add_car", "user_id=" + user.getId() + "&car_model_id=101&car_brand_id=1&registration_no=DL1");
        post("add_car", "user_id=" + user.getId() + "&car_model_id=202&car_brand_id=2&registration_no=HR2");
        // Launcher, then WelcomeActivity, then the my-cars screen, each reached through the intent
        // that the previous screen started.
        Activity cars = next(next(launch(), WelcomeActivity.class), MyCarActivity.class);
        RecyclerView list = cars.findViewById(R.id.car_list);
        waitFor("two cars", () -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Hyundai Creta Diesel", "Diesel", "0 kms", "HR2", "Set default", "Book"), texts(list.getChildAt(1)));

        // Making HR2 the default must both show a toast and change the selected car held in
        // AppPreferences.
        list.getChildAt(1).findViewById(R.id.set_default).performClick();
        assertEquals("Your Default car updated Successfully", toast());
        assertEquals("HR2", new AppPreferences(cars).getSelectedCar().getRegistrationNo());

        // Deleting asks first; only the positive button sends the delete, and the list shrinks
        // once the reply arrives.
        list.getChildAt(0).findViewById(R.id.delete_car).performClick();
        AlertDialog confirm = (AlertDialog) dialog();
        assertEquals(Arrays.asList("Warning", "Ary sure you want to delete your car?", "NO", "YES"), texts(confirm.getWindow().getDecorView()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("one car", () -> list.getChildCount() == 1);
        assertEquals("Hyundai Creta Diesel", texts(list.getChildAt(0)).get(0));

        // Booking the remaining car, model 202, opens MainActivity with that car's name and stores
        // its model id on the application.
        list.getChildAt(0).findViewById(R.id.book_car).performClick();
        Activity main = next(cars, MainActivity.class);
        assertEquals("Hyundai Creta Diesel", ((TextView) main.findViewById(R.id.selected_car_name)).getText().toString());
        assertEquals(202, CyviRelApplication.getInstance().getSelectedCarModelId());
    }

    @Test
    public void addCarFromMyCars() throws Exception {
        signedInUser();
        Activity welcome = next(launch(), WelcomeActivity.class);
        // Built through a controller instead of start, so the test can later pause, stop and
        // restart this screen the way it would be covered and revisited.
        ActivityController<MyCarActivity> myCars = Robolectric.buildActivity(MyCarActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        myCars.get().findViewById(R.id.add_car).performClick();
        AddCarActivity add = (AddCarActivity) next(myCars.get(), AddCarActivity.class);
        myCars.pause().stop();
        // Saving with nothing picked is refused with a toast before any request is sent.
        add.findViewById(R.id.save_car).performClick();
        assertEquals("Please Select A Car", toast());

        save(add, "Hy", "Hyundai", "Cr", "Creta Diesel");
        assertEquals("Car added successfully", toast());
        // Returning to the screen must list the car saved on AddCarActivity.
        myCars.restart().start().resume();
        RecyclerView list = myCars.get().findViewById(R.id.car_list);
        waitFor("car listed", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("Hyundai Creta Diesel", "Diesel", "0 kms", "HR26AB1234", "Set default", "Book"), texts(list.getChildAt(0)));
    }

    @Test
    public void brandsByPrefixThenOnlyThePickedBrandsModels() throws Exception {
        signedInUser();
        AddCarActivity add = addCarScreen();
        AutoCompleteTextView brand = add.findViewById(R.id.car_brand_name);
        AutoCompleteTextView model = add.findViewById(R.id.car_model_name);
        // One letter must offer both brands that start with h, in this order.
        brand.setText("h");
        waitFor("brands offered", () -> offered(brand).size() == 2);
        assertEquals(Arrays.asList("Honda", "Hyundai"), offered(brand));

        pick(brand, "Hy", "Hyundai");
        // The same prefix offers only models of the picked brand: Creta Diesel for Hyundai and
        // City for Honda.
        model.setText("c");
        waitFor("Creta offered", () -> offered(model).contains("Creta Diesel"));
        assertEquals(Collections.singletonList("Creta Diesel"), offered(model));
        pick(brand, "Ho", "Honda");
        model.setText("c");
        waitFor("City offered", () -> offered(model).contains("City"));
        assertEquals(Collections.singletonList("City"), offered(model));

        // A model picked for one brand is not saved with another
        pick(model, "Ci", "City");
        // Switching the brand after a model was picked must leave no model selected.
        pick(brand, "Hy", "Hyundai");
        add.findViewById(R.id.save_car).performClick();
        assertEquals("Please select a model", toast());
    }

    /** A list that failed to come is fetched again on the next visit, and brands are offered without new models. */
    @Test
    public void aFailedListIsFetchedAgain() throws Exception {
        signedInUser();
        // The first visit gets a 500 for the brand list.
        answer(500, "{}", "get_car_brand");
        addCarScreen().finish();
        // This replaces the earlier proxy, so on the second visit brands come from the backend and
        // only the model list fails; the test requires that Hyundai can still be picked.
        answer(500, "{}", "get_car_model");
        AddCarActivity again = addCarScreen();
        pick(again.findViewById(R.id.car_brand_name), "Hy", "Hyundai");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void fuelTypeFollowsTheModelsFlags() throws Exception {
        signedInUser();
        save(addCarScreen(), "Ma", "Maruti Suzuki", "D", "Dzire Diesel");
        save(addCarScreen(), "Ma", "Maruti Suzuki", "W", "WagonR CNG");
        save(addCarScreen(), "Ma", "Maruti Suzuki", "S", "Swift");
        RecyclerView list = start(new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class)).findViewById(R.id.car_list);
        waitFor("three cars", () -> list.getChildCount() == 3);
        List<String> fuels = new ArrayList<>();
        // Index 1 of each row's texts is the fuel line, as the rows in the other tests show.
        for (int i = 0; i < 3; i++) fuels.add(texts(list.getChildAt(i)).get(1));
        assertEquals(Arrays.asList("Diesel", "CNG", "Petrol"), fuels);
    }

    @Test
    public void carModelRoundTripThroughDao() throws Exception {
        CarModelDao dao = CyviRelApplication.getInstance().getDaoSession().getCarModelDao();
        // Arguments: a null id, model id 202, brand id "2", the name, three ints 0, 1 and 0, then
        // filler strings c7 to c32, each distinct, so columns that were swapped would show up in
        // the comparison.
        CarModel stored = new CarModel(null, 202, "2", "Creta Diesel", 0, 1, 0, "c7", "c8", "c9", "c10", "c11", "c12",
                "c13", "c14", "c15", "c16", "c17", "c18", "c19", "c20", "c21", "c22", "c23", "c24", "c25", "c26", "c27",
                "c28", "c29", "c30", "c31", "c32");
        dao.insertInTx(Collections.singletonList(stored));
        // Detaching clears greenDAO's identity scope, so the query below builds a new object from
        // the database instead of returning the cached one.
        dao.detachAll();
        CarModel read = dao.queryBuilder().where(CarModelDao.Properties.CarBrandID.eq("2")).unique();
        // Comparing Gson JSON checks every serialized field of both objects without CarModel
        // needing an equals method.
        assertEquals(new Gson().toJson(stored), new Gson().toJson(read));
    }

    /** Opens the add-car screen and waits until the brands are offered. */
    static AddCarActivity addCarScreen() throws Exception {
        AddCarActivity add = (AddCarActivity) start(new Intent(RuntimeEnvironment.getApplication(), AddCarActivity.class));
        AutoCompleteTextView brand = add.findViewById(R.id.car_brand_name);
        // A non-null adapter on the brand field is the sign that the brand list has been handled.
        waitFor("brands", () -> brand.getAdapter() != null);
        return add;
    }

    /** Picks brand and model as a user does, fills year and reg no, saves and waits for the screen to close. */
    static void save(AddCarActivity add, String brandTyped, String brand, String modelTyped, String model) {
        pick(add.findViewById(R.id.car_brand_name), brandTyped, brand);
        pick(add.findViewById(R.id.car_model_name), modelTyped, model);
        ((TextView) add.findViewById(R.id.year)).setText("2018");
        ((TextView) add.findViewById(R.id.registration_no)).setText("HR26AB1234");
        add.findViewById(R.id.save_car).performClick();
        // The screen finishing is the signal that the save succeeded.
        waitFor("car saved", add::isFinishing);
    }

    /** Types a prefix into an autocomplete field, then picks the offered item with the given name. */
    static void pick(AutoCompleteTextView field, String typed, String name) {
        field.setText(typed);
        waitFor(name + " offered", () -> offered(field).contains(name));
        // The listener gets a null parent and view with the index from offered, so it must look
        // the item up by position in the adapter order.
        field.getOnItemClickListener().onItemClick(null, null, offered(field).indexOf(name), 0);
    }

    static List<String> offered(AutoCompleteTextView field) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Any item that is not a CarBrand is cast to CarModel; items of another type would
            // throw ClassCastException.
            names.add(item instanceof CarBrand ? ((CarBrand) item).getCar_brand_name() : ((CarModel) item).getModel());
        }
        return names;
    }
}
