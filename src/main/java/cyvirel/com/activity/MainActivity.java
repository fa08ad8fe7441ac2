/*
 * Runs the home screen: two linked spinners pick a car brand and model, a grid picks a service, a
 * toolbar item changes the city and a navigation drawer leads to other screens. onCreate sets the
 * layout, binds the annotated views, builds the drawer and avatar, and finally calls initViews,
 * which fills the spinners and grid. onResume reads the stored selected car into the hasCar flag
 * that openServices checks before any service screen opens. The city dialog from showCityPopup
 * hands this activity to its adapter as listener, and onStart and onStop open and close an app
 * indexing session built from fields set in onCreate.
 */
package cyvirel.com.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.AppCompatDrawableManager;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import cyvirel.com.R;
import cyvirel.com.adapter.CarModelListAdapter;
import cyvirel.com.adapter.LocationAdapter;
import cyvirel.com.adapter.ServiceGridAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.constants.ServiceTypes;
import cyvirel.com.transform.CircleTransform;
import cyvirel.com.helper.AppPreferences;
import cyvirel.com.listener.OnCartChangeListener;
import cyvirel.com.model.CarBrand;
import cyvirel.com.model.CarModel;
import cyvirel.com.model.CarModelDao;
import cyvirel.com.model.LocationModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity
                implements NavigationView.OnNavigationItemSelectedListener,
                AdapterView.OnItemClickListener, OnCartChangeListener {

    @BindView(R.id.select_car_sp)
    Spinner selectCarSP;

    @BindView(R.id.select_car_model_sp)
    Spinner selectCarModelSP;

    @BindView(R.id.services_grid)
    GridView servicesGrid;

    @BindView(R.id.selected_car_name)
    TextView selectedCarName;

    ServiceGridAdapter servicesAdapter;
    CarModelListAdapter carModelAdapter;
    ListView cityListView;
    LocationAdapter locationAdapter;
    ArrayList<LocationModel> locations;
    DrawerLayout drawer;
    /**
     * Null until showCityPopup first runs; onCartChanged dismisses whatever dialog it holds.
     */
    android.support.v7.app.AlertDialog cityDialog = null;
    private CarBrand selectedBrand = null;
    /**
     * Read by spinner position in the brand listener, so it must line up item for item with what
     * the brand spinner shows.
     */
    private List<CarBrand> brands = new ArrayList<>();
    /**
     * The same list object backs carModelAdapter; the brand listener clears and refills it in
     * place and then notifies the adapter, so it must not be swapped for a new list.
     */
    private List<CarModel> models = new ArrayList<>();
    CarModel selectedModel = null;
    CyviRelApplication app;
    MenuItem locationiMenuItem;
    private AppPreferences session;


    @OnClick(R.id.add_new_car)
    void addNewCarClick() {
        startActivity(new Intent(getApplicationContext(), MyCarActivity.class));
    }

    @OnClick(R.id.book_service_btn)
    void onClickBookServiceBtn() {
       openServices(0);
    }

    /**
     * Set only in onResume from the stored selected car, so openServices sees the car as of the
     * last resume.
     */
    boolean hasCar = false;

    /**
     * With no car known it shows a snackbar that stays until dismissed and offers to open the car
     * screen; otherwise it opens the services screen on the given tab.
     */
    private void openServices(int tabId) {
        if (!hasCar) {
            Snackbar.make(drawer, "No car added. Please add a car", Snackbar.LENGTH_INDEFINITE)
                    .setAction("ADD CAR", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent n = new Intent(MainActivity.this, MyCarActivity.class);
                            startActivity(n);
                        }
                    }).show();
        } else {
            Intent servicesIntent = new Intent(getApplicationContext(), AllServicesActivity.class);
            servicesIntent.putExtra("tabId", tabId);
            // Both booking collections held by the application are emptied before every services
            // visit, so items from an earlier booking do not carry over.
            CyviRelApplication.getInstance().getBookedServiceList().clear();
            CyviRelApplication.getInstance().getBookedServiceMap().clear();
            startActivity(servicesIntent);
        }
    }


    // Registers the vector drawable inflate delegate through reflection on API 21 and 22.
    private void registerVectorDelegate() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                // Any failed lookup, access or call below lands in a catch that only prints the
                // trace, so the activity continues without the delegate.
                Class<?> inflateDelegateClass = Class.forName("android.support.v7.widget.AppCompatDrawableManager$InflateDelegate");

                Class<?> vdcDelegateClass = Class.forName("android.support.v7.widget.AppCompatDrawableManager$VdcInflateDelegate");
                AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
                Constructor<?> vdcConstructor = vdcDelegateClass.getDeclaredConstructor();
                // setAccessible is needed because the constructor and addDelegate are not public.
                vdcConstructor.setAccessible(true);
                Object delegate = vdcConstructor.newInstance();

                Method method = AppCompatDrawableManager.class.getDeclaredMethod("addDelegate", String.class, inflateDelegateClass);
                method.setAccessible(true);

                // Registers the delegate under the tag "vector" on the shared drawable manager
                // instance.
                method.invoke(drawableManager, "vector", delegate);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a title whose leading space is drawn as the placeholder icon, followed by the text;
     * for example "Delhi" becomes the six characters " Delhi" with the image span covering only
     * index 0 to 1.
     */
    protected SpannableStringBuilder buildTitleWithIcon(String title) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(" ");
        // The span is set before the title is appended, so spanStr.length() is 1 and the icon
        // replaces only the space.
        spanStr.setSpan(new ImageSpan(getApplicationContext(), R.drawable.ic_placeholder), 0, spanStr.length(), 0);
        spanStr.append(title);
        return spanStr;
    }

    @Override
    public void onCartChanged(String name, boolean add, int data) {
        session.setSelectedCity(name);
        locationiMenuItem.setTitle(name);
        cityDialog.dismiss();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_car) {
            startActivity(new Intent(getApplicationContext(), MyCarActivity.class));
        } else if (id == R.id.nav_history) {
            startActivity(new Intent(getApplicationContext(), HistoryActivity.class));
        } else if (id == R.id.nav_logout) {
            // Logout clears the stored session and finishes this activity so back does not return
            // to the home screen.
            session.clearSession();
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.nav_profile) {
            startActivity(new Intent(getApplicationContext(), ProfileActivity.class));
        }

        // The drawer is closed for every item, unknown ids included, and true marks the selection
        // as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }


    @Override
    public void initViews() {
        super.initViews();
        // Replaces the session taken from the application in onCreate with a new AppPreferences
        // built on this activity.
        session = new AppPreferences(this);
        // Asks for the options menu to be rebuilt, so onCreateOptionsMenu reads the selected city
        // again.
        supportInvalidateOptionsMenu();
        carModelAdapter = new CarModelListAdapter(this, models);
        selectCarModelSP.setAdapter(carModelAdapter);

        // Grid cells come from the two ServiceTypes arrays; onItemClick maps positions 0 to 6 to
        // tab ids.
        servicesAdapter = new ServiceGridAdapter(this, ServiceTypes.serviceTitles, ServiceTypes.serviceIcons);
        servicesGrid.setAdapter(servicesAdapter);
        servicesGrid.setOnItemClickListener(this);

        selectCarSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each brand change rebuilds models with a placeholder entry of id -1 at position
                // 0 and then appends the brand's stored models unless the brand id is "-1". For
                // example, a brand with three stored models leaves four entries.
                CarModel model = new CarModel();
                model.setCarModelID(-1);
                model.setModel("Select Model");
                models.clear();
                models.add(model);
                selectedBrand = brands.get(i);
                if (selectedBrand != null && !selectedBrand.getCar_brand_id().equals("-1")) {
                    // Reads every stored model whose CarBrandID equals the selected brand's id.
                    List<CarModel> modelList = carModelDao.queryBuilder().where(CarModelDao.Properties.CarBrandID.eq(selectedBrand.getCar_brand_id())).list();
                    models.addAll(modelList);
                }
                carModelAdapter.notifyDataSetChanged();
                // Moves the model spinner back to the placeholder after the list changes.
                selectCarModelSP.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        selectCarModelSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // While position 0 is chosen, selectedModel is the placeholder with id -1.
                selectedModel = models.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * This field and the three below describe the page for app indexing; onCreate sets them and
     * buildIndexAction reads them.
     */
    private Uri siteUri;

    private String pageTitle;
    private String pageDescription;

    private GoogleApiClient apiClient;

    /**
     * Wraps a page built from the title, description and address fields in a completed view
     * action; onStart and onStop each build a fresh one, so start and end describe the same page.
     */
    public com.google.android.gms.appindexing.Action buildIndexAction() {
        // Add data to the entity, such as name for display and search.
        com.google.android.gms.appindexing.Thing webPage = new com.google.android.gms.appindexing.Thing.Builder()
                .setName(pageTitle)
                .setDescription(pageDescription)
                .setUrl(siteUri)
                .build();

        return new com.google.android.gms.appindexing.Action.Builder(
                "http://schema.org/ViewAction")
                .setObject(webPage)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    public void showCityPopup() {
        // The list is rebuilt with four fixed cities on every call, the first flagged true; the
        // adapter also gets the stored city and this activity as the listener for a choice.
        locations = new ArrayList<>();
        locations.add(new LocationModel("Gurgaon", true));
        locations.add(new LocationModel("Delhi", false));
        locations.add(new LocationModel("Noida", false));
        locations.add(new LocationModel("Ghaziabad", false));


        android.support.v7.app.AlertDialog.Builder citybuilder = new android.support.v7.app.AlertDialog.Builder(this);
        // Inflated with a null parent because the dialog supplies the container once setView is
        // called.
        View customView = LayoutInflater.from(this).inflate(R.layout.select_city_popup, null, false);
        cityListView = (ListView) customView.findViewById(R.id.select_city_lv);
        locationAdapter = new LocationAdapter(this, locations, session.getSelectedCity(), this);
        cityListView.setAdapter(locationAdapter);
        locationAdapter.notifyDataSetChanged();
        citybuilder.setView(customView);
        // Keeping the dialog in cityDialog lets onCartChanged dismiss it after a city is picked.
        cityDialog = citybuilder.create();
        cityDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, and only with the drawer closed does it leave the
        // activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The client and the page fields must be set here, before onStart connects the client and
        // builds the index action from them.
        apiClient = new GoogleApiClient.Builder(this).addApi(com.google.android.gms.appindexing.AppIndex.API).build();
        siteUri = Uri.parse("http://autopal.example");
        pageTitle = "Car Wash | Repair | Car Wash - Hyundai | Maruti in Gurgaon-AutoPal";
        pageDescription = "AutoPal is your personal car expert, advisor and mechanic!\n" +
                "\n" +
                "For servicing, repairs and cleaning we have a network of partner automobile workshops, offering standardized service experience." +
                "We ensure that all our partner service centres have genuine spare parts and consumbales, highly skilled technicians, and manufacturer recommended procedures. " +
                "Our car experts will pay personal attention to your car and ensure that you get the best service for your vehicle. You can access your vehicle service history " +
                "and other details on our proprietary customer dashboard, giving you a seamless customer experience.\n\n" +
                "Unlike other platforms we do not work on a lead generation model but own the complete experience right from procurement of spare parts to quality control at the partner service centres!";


        // The layout must be set before the toolbar lookup and ButterKnife.bind, which both search
        // it for views.
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Keeps the binding handle; its unbind later nulls the four bound fields and removes the
        // two click listeners.
        unbinder = ButterKnife.bind(this);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle follows drawer events, and syncState makes the toolbar icon match whether the
        // drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        app = CyviRelApplication.getInstance();
        session = app.getAppPreferences();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // The avatar lives in the first header view of the navigation drawer.
        final ImageView avatarImageView = (ImageView) navigationView.getHeaderView(0).findViewById(R.id.imageView);

        try {
            // A stored picture is loaded and cropped to a circle, with the black avatar as
            // fallback on error; without a picture, the black avatar is loaded through the same
            // circle transform.
            if (session != null && session.getUserModel() != null && session.getUserModel().getPicture() != null) {
                Picasso.with(this)
                        .load(session.getUserModel().getPicture())
                        .transform(new CircleTransform())
                        .into(avatarImageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                avatarImageView.setImageResource(R.drawable.ic_avatar_black);
                            }
                        });
            } else
                Picasso.with(this)
                        .load(R.drawable.ic_avatar_black)
                        .transform(new CircleTransform())
                        .into(avatarImageView);

        } catch (Exception e) {
            // Any exception while setting up the avatar is only printed, leaving the image view as
            // the layout defines it.
            e.printStackTrace();
        }


        navigationView.setNavigationItemSelectedListener(this);
        registerVectorDelegate();
        // initViews runs last because it needs the bound views and the drawer, and it then sets
        // its own session.
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // Kept so onCartChanged can retitle the item later; the icon title appears only when a
        // city is stored.
        locationiMenuItem = menu.findItem(R.id.action_select_location);
        if (session.getSelectedCity() != null)
            locationiMenuItem.setTitle(buildTitleWithIcon(session.getSelectedCity()));
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions 0 to 6 open the services screen with the position as tab id; any other
        // position does nothing.
        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                openServices(i);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_select_location) {
            showCityPopup();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, for example after adding a car, so the label and
        // hasCar follow the stored selected car.
        if (app.getAppPreferences().getSelectedCar() != null) {
            // Shows the brand and model joined by one space.
            selectedCarName.setText(app.getAppPreferences().getSelectedCar().getBrand() + " " + app.getAppPreferences().getSelectedCar().getModel());
            hasCar = true;
        } else {
            selectedCarName.setText("No car added.");
            hasCar = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each onStart begins an indexing session that onStop ends with an equal action, so the
        // two must stay paired.
        apiClient.connect();
        com.google.android.gms.appindexing.Action listenAction = buildIndexAction();
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(apiClient, listenAction);
    }

    @Override
    protected void onStop() {

        com.google.android.gms.appindexing.Action listenAction = buildIndexAction();
        // The session is ended before the client disconnects and before super.onStop runs.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(apiClient, listenAction);
        apiClient.disconnect();
        super.onStop();
    }
}
