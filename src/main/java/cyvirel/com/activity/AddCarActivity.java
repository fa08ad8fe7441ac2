/*
 * Lets the user pick a car brand and model from auto-complete fields backed by two local database
 * tables, add year, registration number and mileage, and send them to the server as a car.
 * onCreate binds views, then fetchCarLists either builds the brand field from the stored tables
 * when they are recent, or downloads both lists at once, replaces the tables and builds the field
 * once the model request ends. Picking a brand loads that brand's models into the list the model
 * adapter shares and enables the model field; any later edit of the brand text clears the model
 * choice. saveCarClick checks both choices and posts a string map of the form.
 */
package cyvirel.com.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.CarBrandAdapter;
import cyvirel.com.adapter.CarModelAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.CarBrand;
import cyvirel.com.model.CarBrandDao;
import cyvirel.com.model.CarBrandResult;
import cyvirel.com.model.CarModel;
import cyvirel.com.model.CarModelDao;
import cyvirel.com.model.CarModelResult;
import cyvirel.com.model.ErrorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddCarActivity extends BaseActivity {
    @BindView(R.id.car_brand_name)
    AutoCompleteTextView carBrandName;
    @BindView(R.id.car_model_name)
    AutoCompleteTextView carModelName;
    @BindView(R.id.year)
    EditText year;
    @BindView(R.id.registration_no)
    EditText registrationNo;
    @BindView(R.id.save_car)
    Button saveCar;
    @BindView(R.id.average_mileage)
    EditText averageMileage;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    AppPreferences prefs;
    CarBrandAdapter carBrandAdapter;
    CarModelAdapter carModelAdapter;
    CarBrandDao carBrandDao;
    CarBrand selectedBrand;
    CarModel selectedModel;
    /**
     * The adapters receive both the full and the filtered list; item clicks index the filtered
     * list by position, so positions must follow its order.
     */
    private ArrayList<CarBrand> filteredBrands = new ArrayList<>();
    private ArrayList<CarBrand> allBrands = new ArrayList<>();

    private ArrayList<CarModel> filteredModels = new ArrayList<>();
    private ArrayList<CarModel> allModels = new ArrayList<>();
    /**
     * Counts how many of the two downloaded lists were saved; the timestamp is written only when
     * it reaches exactly 2, so a failure of either download leaves the old timestamp and the next
     * launch downloads again.
     */
    private int savedLists;


    /**
     * Shows the text as a toast.
     */
    public void showMessage(String message) {
        showToast(message);

    }

    private void handleError(Response<BaseResponseModel> response) {
        ErrorModel model = ErrorParser.parseError(response);
        if (model != null)
            showToast(model.getError());
    }

    /**
     * Drops and recreates the brand table before inserting, so the new list replaces the stored
     * one instead of adding to it; the insert runs in one transaction.
     */
    private void saveBrands(List<CarBrand> carBrand) {
        CarBrandDao.dropTable(CyviRelApplication.getInstance().getDatabase(), true);
        CarBrandDao.createTable(CyviRelApplication.getInstance().getDatabase(), true);

        carBrandDao.insertInTx(carBrand);
    }

    /**
     * Same replace-then-insert as saveBrands, but for the model table, taking the model DAO from
     * the session each time.
     */
    private void saveModels(List<CarModel> carModels) {
        CarModelDao.dropTable(CyviRelApplication.getInstance().getDatabase(), true);
        CarModelDao.createTable(CyviRelApplication.getInstance().getDatabase(), true);
        CyviRelApplication.getInstance().getDaoSession().getCarModelDao().insertInTx(carModels);
    }

    @OnTouch
    boolean onTouch() {
        return false;
    }

    private void setupBrandField() {
        // Brands come from the local table sorted by name ascending and are appended to allBrands,
        // the list the adapter is built on.
        List<CarBrand> brandDbList = carBrandDao.queryBuilder()
                .orderAsc(CarBrandDao.Properties.Car_brand_name)
                .list();
        allBrands.addAll(brandDbList);
        carBrandAdapter = new CarBrandAdapter(this, R.layout.car_brand_row_item, allBrands, filteredBrands);
        carBrandName.setAdapter(carBrandAdapter);
        carBrandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit of the brand text, typed or set in code, refilters the brands and drops
                // the model choice; the model field stays disabled until a brand is picked from
                // the list.
                carBrandAdapter.getFilter().filter(s);
                carModelName.setEnabled(false);
                // Clearing the model text also fires the model field's watcher, which refilters
                // the models with an empty string.
                carModelName.setText("");
                selectedModel = null;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        carBrandName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedBrand = filteredBrands.get(position);
                // setText fires onTextChanged above, which disables the model field and nulls
                // selectedModel, so the enable at the end of this handler must stay after this
                // call.
                carBrandName.setText(selectedBrand.getCar_brand_name());
                hideKeyboard();
                CarModel model = new CarModel();
                model.setCarModelID(-1);
                model.setModel("");

                // allModels is cleared and refilled in place because carModelAdapter holds this
                // same list instance.
                allModels.clear();
                // A brand id of -1 skips the query and leaves the model list empty.
                if (selectedBrand != null && !selectedBrand.getCar_brand_id().equals("-1")) {
                    List<CarModel> carModelDb = carModelDao.queryBuilder()
                            .where(CarModelDao.Properties.CarBrandID.eq(selectedBrand.getCar_brand_id()))
                            .list();
                    allModels.addAll(carModelDb);
                }
                carModelName.setEnabled(true);
            }
        });
    }

    private void fetchCarLists() {
        long now = System.currentTimeMillis();
        long prev = prefs.getCarListsSavedAt();
        Log.e("Time", "Cur Time" + now + " " + "last time" + prev);
        // The tables are reused when saved less than 100000000 ms (about 27.8 hours) ago; for
        // example, a save 50000000 ms ago skips the network and builds the brand field straight
        // from the database.
        if (System.currentTimeMillis() - prefs.getCarListsSavedAt() < 100000000L) {
            setupBrandField();
            return;
        }
        // The dialog is hidden by both brand callbacks and by the model failure callback.
        showProgress("Please wait", "getting car list for you");
        // Both requests are started at once without waiting for each other. Either successful
        // callback counts its save, and the timestamp is rewritten once both lists are saved.
        apiService.getCarBrands().enqueue(new retrofit2.Callback<CarBrandResult>() {
            @Override
            public void onResponse(retrofit2.Call<CarBrandResult> call, Response<CarBrandResult> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    CarBrandResult model = response.body();
                    if (model != null && model.getCarBrandList() != null) {
                        saveBrands(model.getCarBrandList());
                        if (++savedLists == 2) prefs.setCarListsSavedAt(System.currentTimeMillis());
                        // The models may have come first and set up the brand field from the old table.
                        if (carBrandAdapter != null) {
                            // When the brand field already exists, its list is refilled in place
                            // from the new table; otherwise setupBrandField reads the new table
                            // later, when the model request ends.
                            allBrands.clear();
                            allBrands.addAll(carBrandDao.queryBuilder().orderAsc(CarBrandDao.Properties.Car_brand_name).list());
                        }
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CarBrandResult> call, Throwable t) {
                hideProgress();
            }
        });

        apiService.getCarModels().enqueue(new retrofit2.Callback<CarModelResult>() {
            @Override
            public void onResponse(retrofit2.Call<CarModelResult> call, Response<CarModelResult> response) {
                // Every outcome of this request, including failure, calls setupBrandField, so the
                // brand field is built once per fetch from whatever the brand table holds at that
                // point.
                if (response.isSuccessful()) {
                    CarModelResult result = response.body();
                    if (result != null && result.getCarModelList() != null) {
                        saveModels(result.getCarModelList());
                        if (++savedLists == 2) prefs.setCarListsSavedAt(System.currentTimeMillis());
                        setupBrandField();
                    } else {
                        // A successful response without a model list leaves the stored models
                        // table unchanged.
                        showMessage("Unable to fetch Car Model List");
                        setupBrandField();
                    }
                } else {
                    setupBrandField();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CarModelResult> call, Throwable t) {
                hideProgress();
                setupBrandField();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_car);
        // Binding has to come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initApi();
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("Add New Car");
        }
        // prefs and the brand DAO must be assigned before fetchCarLists, which reads the timestamp
        // and may call setupBrandField right away.
        prefs = CyviRelApplication.getInstance().getAppPreferences();
        carBrandDao = CyviRelApplication.getInstance().getDaoSession().getCarBrandDao();
        // Built on allModels, which the brand click handler later clears and refills.
        carModelAdapter = new CarModelAdapter(this, R.layout.car_brand_row_item, allModels, filteredModels);
        fetchCarLists();
        carModelName.setAdapter(carModelAdapter);
        carModelName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the model field filters the current brand's models; unlike the brand
                // watcher it does not reset selectedModel.
                carModelAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        carModelName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The model is taken from the filtered list by clicked position; writing its name
                // back with setText refilters but keeps the selection.
                selectedModel = filteredModels.get(position);
                hideKeyboard();
                if (selectedModel != null)
                    carModelName.setText(selectedModel.getModel());
            }
        });

    }

    @OnClick(R.id.save_car)
    void saveCarClick() {
        // The null checks run first so the placeholder comparisons below never dereference a
        // missing choice; a brand named Select Car or a model named Select Model counts as not
        // chosen.
        if(selectedBrand == null){
            showMessage("Please Select A Car");
        }else if(selectedModel == null){
            showMessage("Please select a model");
        }
        else if (selectedBrand.getCar_brand_name().equals("Select Car")) {
            showMessage("Please Select A Car");
        } else if (selectedModel.getModel().equals("Select Model")) {
            showMessage("Please select a model");
        } else {
            String reg = registrationNo.getText().toString();
            String year = this.year.getText().toString().trim();
            String mileage = averageMileage.getText().toString().trim();
            reg = reg.length() > 0 ? reg : "";
            // A year shorter than four characters is sent empty: 98 becomes an empty string while
            // 2015 is kept.
            year = year.length() >= 4 ? year : "";

            mileage = mileage.length() > 0 ? mileage : "";
            HashMap<String, String> parms = new HashMap<>();
            parms.put("user_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getUserModel().getId()));
            parms.put("car_model_id", String.valueOf(selectedModel.getCarModelID()));
            parms.put("car_brand_id", String.valueOf(selectedBrand.getCar_brand_id()));
            // The odometer is sent as 0 from this screen.
            parms.put("odometer_reading", String.valueOf(0));
            parms.put("brand", selectedBrand.getCar_brand_name());
            parms.put("model", selectedModel.getModel());

            // Diesel wins over CNG: a model flagged for both is sent with fuel_type 1; neither
            // flag gives 2.
            if (selectedModel.getDiesel() == 1) {
                parms.put("fuel_type", String.valueOf(1));
            } else if (selectedModel.getCng() == 1) {
                parms.put("fuel_type", String.valueOf(3));
            } else {
                parms.put("fuel_type", String.valueOf(2));
            }

            parms.put("registration_no", reg);
            parms.put("average_mileage", mileage);
            parms.put("year", year);
            parms.put("add_car", String.valueOf(true));
            parms.put("update_car", String.valueOf(true));
            showProgress("Please wait", "Adding Your car");
            apiService.addCar(parms).enqueue(new retrofit2.Callback<BaseResponseModel>() {
                @Override
                public void onResponse(retrofit2.Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                    hideProgress();
                    // The activity closes only on a 2xx response whose body has a true status; a
                    // false status shows its message and stays, a null body does nothing, and
                    // non-2xx responses go to handleError.
                    if (response.isSuccessful()) {
                        BaseResponseModel model = response.body();
                        if (model != null) {
                            if (model.isStatus()) {
                                showToast(model.getMessage());
                                finish();
                            } else {
                                showToast(model.getMessage());
                            }
                        }
                    } else {
                        handleError(response);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseResponseModel> call, Throwable t) {
                    hideProgress();
                    // Network or conversion failures print the stack trace and show a generic
                    // toast.
                    t.printStackTrace();
                    showToast("Server Error");
                }
            });
        }
    }

}
