/*
 * Shows the signed-in user's cars from the server in a RecyclerView and lets the user delete a
 * car, make one the default, or pick one for booking. onCreate binds the views and registers this
 * activity as the adapter's OnPackageClickListener, and onResume reloads the list through
 * loadMyCars each time the screen comes back. The default car and the selected car live in the
 * shared AppPreferences, which loadMyCars, deleteCar and the row actions all update. The floating
 * button opens AddCarActivity. addCarClickListener builds an add-car dialog whose brand and model
 * spinners are filled from local DAOs and whose submit posts to addCar and then reloads the list.
 */
package cyvirel.com.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.CarBrandAdapter2;
import cyvirel.com.adapter.CarModelListAdapter;
import cyvirel.com.adapter.MyCarListAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.listener.OnPackageClickListener;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.CarBrand;
import cyvirel.com.model.CarBrandDao;
import cyvirel.com.model.CarModel;
import cyvirel.com.model.CarModelDao;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.MyCarModel;
import cyvirel.com.model.MyCarModelResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCarActivity extends BaseActivity implements OnPackageClickListener {

    @BindView(R.id.car_list)
    RecyclerView carList;
    @BindView(R.id.parent)
    CoordinatorLayout parent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_car)
    FloatingActionButton addCar;

    /**
     * Built in onCreate over myCars and told of changes by loadMyCars.
     */
    MyCarListAdapter carListAdapter;
    CarBrandDao carBrandDao;
    CarModel selectedModel;

    CarBrandAdapter2 brandAdapter;
    CarModelListAdapter modelAdapter;

    Spinner brandSpinner;

    CyviRelApplication app;
    /**
     * selectedBrand and selectedModel are set by the dialog spinners and stay set after the dialog
     * closes, so the submit checks test both for null and for the placeholder entries.
     */
    CarBrand selectedBrand;

    /**
     * brands and models back the dialog spinners. Index 0 of each holds a placeholder, so a
     * spinner position maps straight to a list index.
     */
    private List<CarBrand> brands = new ArrayList<>();
    private List<CarModel> models = new ArrayList<>();
    AppPreferences userManager;

    /**
     * The same list object given to carListAdapter; loadMyCars refills it in place.
     */
    List<MyCarModel> myCars = new ArrayList<>();
    /**
     * Reused across submissions. Each submit puts all thirteen keys again, so values from an
     * earlier car are overwritten rather than carried over.
     */
    HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Builds and shows a new add-car dialog on each click. The brand spinner is filled first, its
     * listener refills the model list on every brand change, and the model listener only records
     * the choice.
     */
    View.OnClickListener addCarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Dialog dialog = new Dialog(MyCarActivity.this);
            dialog.setContentView(R.layout.add_new_car_dialog);
            brandSpinner = (Spinner) dialog.findViewById(R.id.car_brand_name);
            populateBrandSpinner(brandSpinner);
            brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Placeholder entry shown first in the model spinner
                    CarModel nullModel = new CarModel();
                    nullModel.setCarModelID(-1);
                    nullModel.setModel("Select Model");
                    // The list is cleared and the placeholder re-added on each brand change, so
                    // position 0 is always "Select Model" and none of the previous brand's models
                    // remain.
                    models.clear();
                    models.add(nullModel);

                    selectedBrand = brands.get(i);
                    // The placeholder brand has id "-1", so choosing it leaves only the model
                    // placeholder. Any other brand loads its rows from the local CarModel table;
                    // for example, brand id "5" adds every model whose CarBrandID equals "5".
                    if(selectedBrand != null && !selectedBrand.getCar_brand_id().equals("-1")) {
                        List<CarModel> list = carModelDao.queryBuilder()
                                .where(CarModelDao.Properties.CarBrandID.eq(selectedBrand.getCar_brand_id())
                                ).list();

                        models.addAll(list);

                    }
                    // modelAdapter is created further down in this same click handler, before the
                    // dialog is shown.
                    modelAdapter.notifyDataSetChanged();

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            Spinner modelSpinner = (Spinner) dialog.findViewById(R.id.model);
            modelAdapter = new CarModelListAdapter(MyCarActivity.this, models);
            modelSpinner.setAdapter(modelAdapter);
            modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Position 0 yields the placeholder model, which the submit check later
                    // rejects by its name.
                    selectedModel = models.get(i);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            final EditText year = (EditText) dialog.findViewById(R.id.year);
            final EditText registration = (EditText) dialog.findViewById(R.id.registration_no);
            final EditText averageMileage = (EditText) dialog.findViewById(R.id.average_mileage);

            Button button = (Button) dialog.findViewById(R.id.submit_query);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Null checks come before the placeholder-name checks, so getCar_brand_name
                    // and getModel are only called on non-null objects.
                    if(selectedBrand == null){
                        showRetrySnackbar("Please Select A Car");
                        return;
                    }
                    if(selectedModel == null){
                        showRetrySnackbar("Please select a model");
                        return;
                    }
                    if(selectedBrand.getCar_brand_name().equals("Select Car")){
                        showRetrySnackbar("Please Select A Car");
                        return;
                    }
                    if(selectedModel.getModel().equals("Select Model")){
                        showRetrySnackbar("Please select a model");
                        return;
                    }

                    String reg = registration.getText().toString();
                    String y = year.getText().toString().trim();
                    String avg = averageMileage.getText().toString().trim();
                    if(reg.length()<=0){reg = "";}
                    // A trimmed year shorter than four characters is sent as empty: "98" becomes
                    // "" while "2015" is kept.
                    if(y.length()<4){y = "";}
                    if(avg.length()<=0){avg = "";}



                    // The dialog closes before the request; its field values have already been
                    // read into locals.
                    dialog.dismiss();
                    requestParams.put("user_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getUserModel().getId()));
                    requestParams.put("car_model_id", String.valueOf(selectedModel.getCarModelID()));
                    requestParams.put("car_brand_id", String.valueOf(selectedBrand.getCar_brand_id()));
                    // This dialog always sends an odometer reading of 0.
                    requestParams.put("odometer_reading", String.valueOf(0));
                    requestParams.put("brand", selectedBrand.getCar_brand_name());
                    requestParams.put("model", selectedModel.getModel());
                    // fuel_type: 1 for diesel, 3 for CNG, otherwise 2
                    if(selectedModel.getDiesel() == 1){
                        requestParams.put("fuel_type", String.valueOf(1));
                    }else{
                        if(selectedModel.getCng() == 1){
                            requestParams.put("fuel_type", String.valueOf(3));
                        }else{
                            requestParams.put("fuel_type", String.valueOf(2));
                        }
                    }
                    requestParams.put("registration_no", reg);
                    requestParams.put("average_mileage", avg);
                    requestParams.put("year", y);
                    requestParams.put("add_car", String.valueOf(true));
                    requestParams.put("update_car", String.valueOf(true));
                    showProgress("Please wait", "Adding Your car");


                    // A true status shows the message and reloads the list so the new car appears.
                    // A false status only shows the message, and a null body shows nothing.
                    apiService.addCar(requestParams).enqueue(new Callback<BaseResponseModel>() {
                        @Override
                        public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                BaseResponseModel baseResponseModel = response.body();

                                if(baseResponseModel !=null){
                                    if(baseResponseModel.isStatus()){
                                        showToast(baseResponseModel.getMessage());
                                        loadMyCars();
                                    }else {
                                        showToast(baseResponseModel.getMessage());
                                    }
                                }

                            } else {
                                showErrorFrom(response);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                            hideProgress();
                            t.printStackTrace();
                            showToast("Server Error");

                        }
                    });

                }
            });
            // Replaces the default window background with a transparent one, so only the dialog
            // layout is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView cancel = (ImageView) dialog.findViewById(R.id.cancel_button);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        }
    };

    /**
     * Refills brands from the local CarBrand table sorted by name, with the "Select Car"
     * placeholder at index 0, and gives the spinner a new adapter. It needs carBrandDao, which
     * onCreate sets.
     */
    private void populateBrandSpinner(Spinner brandSpinner) {
        // Placeholder entry shown first in the brand spinner
        CarBrand nullBrand = new CarBrand(null, "-1", "Select Car");

        List<CarBrand> list = carBrandDao.queryBuilder().orderAsc(CarBrandDao.Properties.Car_brand_name).list();
        brands.clear();
        brands.add(nullBrand);
        brands.addAll(list);
        brandAdapter = new CarBrandAdapter2(this, brands);
        brandSpinner.setAdapter(brandAdapter);

    }

    /**
     * Shows the parsed server error as a toast. When ErrorParser returns null, nothing is shown.
     */
    private void showErrorFrom(Response<BaseResponseModel> response) {
        ErrorModel errorModel = ErrorParser.parseError(response);
        if(errorModel != null){
            showToast(errorModel.getError());
        }
    }

    /**
     * Fetches the user's cars and keeps the preferences in step. An empty list clears both the
     * selected and the default car. A non-empty list with no stored default makes the first car
     * both; for example, [A, B] with no default stores A twice. A null body or list, or a parsed
     * error, shows a RETRY snackbar that calls this method again.
     */
    private void loadMyCars() {
        apiService.myCars(String.valueOf(
                CyviRelApplication
                        .getInstance()
                        .getAppPreferences()
                        .getUserModel()
                        .getId()))
                .enqueue(new Callback<MyCarModelResult>() {
                    @Override
                    public void onResponse(Call<MyCarModelResult> call, Response<MyCarModelResult> response) {
                        if (response.isSuccessful()) {
                            MyCarModelResult myCarModelResult = response.body();

                            if (myCarModelResult != null) {
                                List<MyCarModel> list = myCarModelResult.getMyCarModels();
                                if(list != null) {
                                    if(list.size()<=0){
                                        showMessage("No car added in your account");
                                        app.getAppPreferences().setSelectedCar(null);
                                        app.getAppPreferences().setMyDefaultCar(null);
                                    }else{
                                        if(app.getAppPreferences().getMyDefaultCar() == null ){
                                            MyCarModel firstCar = list.get(0);
                                            app.getAppPreferences().setMyDefaultCar(firstCar);
                                            app.getAppPreferences().setSelectedCar(firstCar);

                                        }
                                    }
                                    // Refilled in place rather than replaced, because this is the
                                    // list carListAdapter was built with.
                                    myCars.clear();
                                    myCars.addAll(list);
                                    carListAdapter.notifyDataSetChanged();
                                }else{
                                    showRetrySnackbar("Something went wrong");
                                }

                            } else {
                                showRetrySnackbar("Something went wrong");
                            }

                        } else {
                            // When the error body cannot be parsed, no message is shown.
                            ErrorModel errorModel = ErrorParser.parseError(response);
                            if (errorModel != null) {
                                showRetrySnackbar(errorModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCarModelResult> call, Throwable t) {
                        showRetrySnackbar("Server unreachable");

                    }
                });


    }

    /**
     * Order matters here. ButterKnife.bind must run before carList and toolbar are used, and
     * initApi, app and carBrandDao are all set before onResume's loadMyCars or any dialog uses
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_car_activity);

        ButterKnife.bind(this);
        carListAdapter = new MyCarListAdapter(this, myCars);
        carListAdapter.setListener(this);
        carList.setLayoutManager(new LinearLayoutManager(this));
        carList.setAdapter(carListAdapter);
        initApi();
        // userManager and app.getAppPreferences() refer to the same preferences object.
        app = CyviRelApplication.getInstance();
        userManager = app.getAppPreferences();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("My Car");
        }

        // Returning from AddCarActivity triggers onResume, which reloads the list.
        addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyCarActivity.this, AddCarActivity.class);
                startActivity(intent);
            }
        });
        carBrandDao = CyviRelApplication.getInstance().getDaoSession().getCarBrandDao();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so cars added or changed on other screens show up here.
        loadMyCars();
    }

    /**
     * Removes a car on the server. On a true status the list is reloaded and the selected car is
     * always cleared. myDefaultCar is cleared, and the user is told, only when the deleted car was
     * that default.
     */
    void deleteCar(final int carId ){
        apiService.deleteCar(app.getAppPreferences().getUserModel().getId(), carId)
                .enqueue(new Callback<BaseResponseModel>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                        hideProgress();
                        if(response.isSuccessful()){
                            BaseResponseModel baseResponseModel = response.body();
                            // A successful response whose status is false shows nothing.
                            if(baseResponseModel.isStatus()){
                                showMessage(baseResponseModel.getMessage());
                                loadMyCars();
                                app.getAppPreferences().setSelectedCar(null);
                                // For example, a stored default with id 7 and a carId of 7 clears
                                // the default and shows the info dialog, while a carId of 9 leaves
                                // the default in place.
                                if(app.getAppPreferences().getMyDefaultCar() != null  && app.getAppPreferences().getMyDefaultCar().getId()==carId){
                                    app.getAppPreferences().setMyDefaultCar(null);
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MyCarActivity.this);
                                    builder.setTitle("info");
                                    builder.setMessage("You have deleted your default car please make a car default from your car list");
                                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            }
                        }else{
                            ErrorModel errorModel = ErrorParser.parseError(response);
                            if(errorModel !=null){
                                showMessage(errorModel.getError());
                            }else{
                                showMessage("Oops! Something wrong happened");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                        hideProgress();
                        t.printStackTrace();
                        showMessage("Oops! Something wrong happened");

                    }
                });
        // Retrofit delivers Android callbacks on the main thread, so the hideProgress in either
        // callback runs only after this showProgress.
        showProgress("Please wait","Removing car from your list");
    }

    /**
     * Handles row actions by position code: 0 confirms and then deletes, 1 does nothing, and 2
     * makes the row's car both default and selected. Each row view carries its MyCarModel as its
     * tag, and a null tag does nothing.
     */
    @Override
    public void onPackageSelected(View view, int package_position) {
        switch (package_position){
            case 0: final MyCarModel car = (MyCarModel)view.getTag();
                if(car != null){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Warning");
                    builder.setMessage("Ary sure you want to delete your car?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteCar(car.getId());
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
            case 1:
                break;
            case 2: MyCarModel mycar = (MyCarModel)view.getTag();
                if(mycar != null){
                    app.getAppPreferences().setMyDefaultCar(mycar);
                    // The selected car is read back from the default just stored, so both
                    // preferences name the same car.
                    app.getAppPreferences().setSelectedCar(app.getAppPreferences().getMyDefaultCar());
                    showToast("Your Default car updated Successfully");

                }
                break;

        }
    }

    /**
     * A short snackbar on the CoordinatorLayout with no action.
     */
    void showMessage(String s){
        Snackbar snackbar = Snackbar.make(parent, s,
                Snackbar.LENGTH_SHORT);
        snackbar.show();

    }
    /**
     * An indefinite snackbar whose RETRY always calls loadMyCars, whatever the message. The
     * add-car dialog's validation messages use it too, so RETRY there also reloads the list.
     */
    public void showRetrySnackbar(String message) {
        Snackbar.make(this.parent, message,
                Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMyCars();
            }
        }).show();

    }

    /**
     * Stores the car's model id and the car itself as the selected ones before opening
     * MainActivity. myDefaultCar is left unchanged.
     */
    @Override
    public void onClickBook(View view) {
        MyCarModel myCar = (MyCarModel) view.getTag();
        if(myCar != null){
            Intent intent = new Intent(this,MainActivity.class);
            // The model id goes on the application object, while the car itself goes into
            // preferences.
            app.setSelectedCarModelId(myCar.getCarModelID());
            app.getAppPreferences().setSelectedCar(myCar);
            startActivity(intent);
        }

    }
}
