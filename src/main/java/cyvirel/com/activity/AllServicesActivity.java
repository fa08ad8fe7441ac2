/*
 * Fetches the list of service categories and shows them as a tabbed pager under a toolbar, with a
 * cart icon and badge in the options menu. When the fetch succeeds, setupPages builds one fragment
 * per service and sets the pager adapter, then setupTabs puts a custom view on each tab; the order
 * matters because the tabs come from the adapter's pages. The fragments report button presses back
 * through OnBookActionListener. A "book" or "remove" label changes cartCount and redraws the menu
 * badge. Any other label opens a request-a-quote dialog that validates its input and posts it to
 * the API.
 */
package cyvirel.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.ServicesTabAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.fragment.ScheduleServiceFragment;
import cyvirel.com.fragment.ServicesFragment;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.listener.OnBookActionListener;
import cyvirel.com.model.AllServiceResult;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.ServiceModel;
import cyvirel.com.model.ServiceSubCategory;
import cyvirel.com.model.UserDetailModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllServicesActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,OnBookActionListener{
    @BindColor(R.color.colorAccent)
    int colorAccent;
    @BindView(R.id.tab_layout_view)
    TabLayout tabLayoutView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Index of the page to show once the pages load, taken from the "tabId" intent extra, 0 when
     * absent.
     */
    int initialTab = 0;
    /**
     * Number of services booked on this screen; it starts at 0 each time the activity is created.
     * The book callbacks change it, and it drives the badge and the checkout gate.
     */
    int cartCount = 0;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    ServicesTabAdapter adapter;

    /**
     * Ends up holding the last tab configured in setupTabs.
     */
    TabLayout.Tab tab;

    /**
     * Renders the cart menu layout with its badge into a bitmap to use as the menu icon.
     */
    private Drawable createCartIcon(int badgeCount,int backgroundResource) {
        // The view is inflated with no parent, so it gets no size until it is measured and laid
        // out by hand below.
        View menuView = LayoutInflater.from(this).inflate(R.layout.shopping_cart_count_menu_layout, null);
        menuView.setBackgroundResource(backgroundResource);
        // A count of 0 hides the whole badge panel instead of showing "0".
        if (badgeCount == 0) {
            menuView.findViewById(R.id.counterValuePanel).setVisibility(View.GONE);
        } else {
            TextView count = ((TextView) menuView.findViewById(R.id.count));
            count.setText(badgeCount + "");
        }
        // UNSPECIFIED specs let the layout take its natural wrapped size, which then becomes the
        // bitmap size.
        menuView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menuView.layout(0, 0, menuView.getMeasuredWidth(), menuView.getMeasuredHeight());
        // The drawing cache is on only long enough to snapshot the view into a bitmap, then turned
        // off.
        menuView.setDrawingCacheEnabled(true);
        menuView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = Bitmap.createBitmap(menuView.getDrawingCache());
        menuView.setDrawingCacheEnabled(false);
        return new BitmapDrawable(getResources(), bitmap);
    }
    private void readInitialTab(Bundle extras) {
        // Reads the extra from the activity's intent, not from the passed bundle.
        initialTab = getIntent().getIntExtra("tabId",0);
    }
    private void setupTabs(List<ServiceModel> services) {
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below only finds
        // tabs if setupPages already set the adapter.
        tabLayoutView.setupWithViewPager(viewPager);
        tabLayoutView.setOnTabSelectedListener(this);
        for (int i = 0; i<services.size(); i++) {
            tab = tabLayoutView.getTabAt(i);
            // The adapter builds each custom tab view from the service's name and image.
            View tabView = adapter.createTabView(services.get(i).getName(),services.get(i).getImg());
            tab.setCustomView(tabView);
        }
    }
    private void setupPages(List<ServiceModel> services) {
        // A new adapter is created on each call, replacing any earlier pages.
        adapter = new ServicesTabAdapter(getSupportFragmentManager(),this);
        try {
            for (int i = 0; i < services.size(); i++) {
                ServiceModel serviceModel = services.get(i);
                // A service with pack == 1 gets the schedule fragment with a "tabId" of 1. Every
                // other service gets a ServicesFragment keyed by its id as a string. Both kinds
                // report book actions to this activity.
                if (serviceModel.getPack() == 1) {
                    ScheduleServiceFragment scheduleServiceFragment= new ScheduleServiceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabId",1);
                    scheduleServiceFragment.setArguments(bundle);
                    scheduleServiceFragment.setListener(this);
                    adapter.addFragment(scheduleServiceFragment, serviceModel.getName());
                } else {
                    adapter.addFragment(ServicesFragment.newInstance(String.valueOf(serviceModel.getId()),this), serviceModel.getName());
                }
            }
            // Retaining as many off-screen pages as there are services keeps every page alive. For
            // example, 5 services keep all 5 fragments in memory while swiping.
            viewPager.setOffscreenPageLimit(services.size());
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(initialTab);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    private void fetchServices() {
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, where the UI setup below can run.
        apiService.getAllServices().enqueue(new Callback<AllServiceResult>() {
            @Override
            public void onResponse(Call<AllServiceResult> call, Response<AllServiceResult> response) {
                if (response.isSuccessful()) {
                    AllServiceResult allServiceResult = response.body();
                    if (allServiceResult != null) {
                        List<ServiceModel> list = allServiceResult.getList();
                        if (list != null) {
                            setupPages(list);
                            setupTabs(list);
                        } else {
                            // A successful response with no list shows this message, and no pages
                            // are built.
                            showMessage("Service List Empty");
                        }
                    } else {
                        showMessage("Server Error");
                    }
                } else {
                    // For a non-success status the error body is parsed. If parsing yields null,
                    // nothing is shown.
                    ErrorModel errorModel = ErrorParser.parseError(response);
                    if (errorModel != null) {
                        showMessage(errorModel.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<AllServiceResult> call, Throwable t) {

                // Network or conversion failures all show the same generic message.
                showMessage("Server Error");
            }
        });
    }

    /**
     * The tab callbacks do nothing; the pager follows tab selection through setupWithViewPager.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The pressed button's own label holds the booking state, trimmed and compared
     * case-insensitively. For example, with "Book" shown and a count of 0, the count becomes 1 and
     * the label "Remove"; pressing again returns it to 0 and "book".
     */
    @Override
    public void onBookClick(View view) {
        Button btn = (Button)view;
        if (btn != null) {
            String action = btn.getText().toString().trim();
            if (action.equalsIgnoreCase("book")) {
                    cartCount++;
                btn.setText("Remove");

            }else if (action.equalsIgnoreCase("remove")) {
                cartCount--;
                btn.setText("book");
            }else {
                // Any other button text opens the request-a-quote dialog
                UserDetailModel userDetailModel = ((CyviRelApplication) getApplication()).getAppPreferences().getUserModel();
                // Saved user details, when present, prefill the name and mobile fields.
                String name = null,mobile = null;
                    if (userDetailModel != null) {
                        name = userDetailModel.getName();
                        mobile = userDetailModel.getMobile();
                    }

                    // On the quote path the button's tag is cast to ServiceSubCategory.
                    final ServiceSubCategory subCategoryModel = (ServiceSubCategory)view.getTag();
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.request_quote_dialog);
                    final TextView serviceName =(TextView) dialog.findViewById(R.id.service_name);
                    final EditText nameView= (EditText) dialog.findViewById(R.id.name);
                    final EditText mobileView= (EditText) dialog.findViewById(R.id.mobile);
                    final TextView queryView = (TextView) dialog.findViewById(R.id.edit_query);
                    final Spinner spn_location = (Spinner) dialog.findViewById(R.id.location);
                    ArrayList<String> locations = new ArrayList<>();
                    // The first entry is a placeholder that the submit check below rejects.
                    locations.add("Select Location");
                    locations.add("Gurgaon");
                    locations.add("Delhi");
                    ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, locations);
                    spn_location.setAdapter(arrayAdapter);
                    final Button submit = (Button) dialog.findViewById(R.id.submit_query);
                    if (name != null) {
                        nameView.setText(name);
                    }
                    if (mobile != null) {
                        mobileView.setText(mobile);
                    }
                    serviceName.setText(subCategoryModel.getSubCategoryName());
                    // Checks run in order: name, mobile, location, then query. The first failing
                    // check shows its error and stops, so the request goes out only when all four
                    // pass.
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String user_name = nameView.getText().toString().trim();
                            String user_mobile = mobileView.getText().toString().trim();
                            String query = queryView.getText().toString().trim();
                            String location = (String) spn_location.getSelectedItem();
                            if (user_name.length() <= 0) {
                                nameView.setError("Please enter your name ");
                                nameView.requestFocus();
                            } else if (user_mobile.length() <= 0) {
                                mobileView.setError("Please enter your mobile");
                                mobileView.requestFocus();
                            } else if (location.equalsIgnoreCase("Select Location")) {
                                showToast("Please select your location");
                            } else if (query.length() <= 0) {
                                queryView.setError("Please enter your query ");
                                queryView.requestFocus();
                            } else {
                                // The dialog closes before the request starts, and progress is
                                // shown on the activity instead.
                                dialog.dismiss();
                                HashMap<String, String> deatils = new HashMap<String, String>();
                                deatils.put("name", user_name);
                                deatils.put("mobile", user_mobile);
                                deatils.put("query", query);
                                deatils.put("location", location);
                                deatils.put("channel", "Android App");
                                // Car and user ids are read from the preferences at submit time,
                                // not when the dialog opened.
                                deatils.put("car_model_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarModelID()));
                                deatils.put("car_brand_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarBrandId()));
                                deatils.put("service_sub_name", subCategoryModel.getSubCategoryName());
                                deatils.put("service_sub_id", String.valueOf(subCategoryModel.getId()));
                                // A user id is added only when a user model existed when the
                                // dialog opened.
                                if (userDetailModel != null)
                                    deatils.put("user_id", String.valueOf(userDetailModel.getId()));
                                showProgress("Please wait", "Submitting your query");
                                apiService.submitQuery(deatils).enqueue(new Callback<BaseResponseModel>() {
                                    @Override
                                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                                        // Progress is hidden in both the response and failure
                                        // callbacks, so it never stays on screen after the call
                                        // ends.
                                        hideProgress();
                                        if (response.isSuccessful()) {
                                            BaseResponseModel baseModel = response.body();
                                            if (baseModel != null) {
                                                // Both outcomes show the server's message, so the
                                                // user sees the reason either way.
                                                if (baseModel.isStatus()) {
                                                    showToast(baseModel.getMessage());
                                                } else {
                                                    showToast(baseModel.getMessage());
                                                }
                                            }
                                        } else {
                                            ErrorModel errorModel = ErrorParser.parseError(response);
                                            if (errorModel != null) {
                                                showToast(errorModel.getError());
                                            }
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                                        t.printStackTrace();
                                        hideProgress();
                                        showToast("Server Error");
                                    }
                                });
                            }
                        }
                    });

                    // A transparent window background lets the dialog layout's own shape show
                    // without the default frame.
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    ImageView deletView = (ImageView) dialog.findViewById(R.id.cancel_button);
                    deletView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        // Runs after every branch, including the dialog path. Invalidating the menu makes
        // onCreateOptionsMenu run again, which redraws the badge with the current count.
        invalidateOptionsMenu();
    }

    @Override
    public void onBookStateChanged(View view,boolean action) {
        // Only a true flag lowers the count; false just refreshes the badge.
        if (action) {
            cartCount--;
        }
        invalidateOptionsMenu();
    }

    public void showMessage(String s){
        showToast(s);

    }

    private void setupToolbar() {
        // The toolbar must already be bound by ButterKnife before it can become the action bar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Services");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_service_activity);
        // Binding has to happen right after setContentView, because every later step uses the
        // bound views.
        unbinder = ButterKnife.bind(this);
        Bundle arg = getIntent().getExtras();
        // The API client is initialized before fetchServices, which calls it.
        initApi();
        readInitialTab(arg);
        setupToolbar();
        fetchServices();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.shopping_cart, menu);
        MenuItem menuItem = menu.findItem(R.id.shopping_cart);
        if (menuItem != null) {
            // The cart icon is rebuilt as a fresh bitmap on each menu creation, so the badge
            // always shows the current cartCount.
            Drawable icon = createCartIcon(cartCount,R.drawable.ic_shopping_cart);
            menuItem.setIcon(icon);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.shopping_cart:
                // Checkout opens only when at least one service is booked. Otherwise a toast
                // explains the cart is empty.
                if (cartCount > 0) {
                    startActivity(new Intent(getApplicationContext(), CheckoutActivity.class));
                }else {
                    Toast.makeText(getApplicationContext(),"Your cart is empty please select a service",Toast.LENGTH_LONG).show();
                }
                break;
            case android.R.id.home:
                // The toolbar's up arrow just closes this screen.
                finish();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        // The cart and home cases leave consumed false. Only the default case returns the
        // superclass result.
        return consumed;
    }

    @Override
    protected void onResume() {
        // These lifecycle overrides add nothing beyond the superclass calls.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
