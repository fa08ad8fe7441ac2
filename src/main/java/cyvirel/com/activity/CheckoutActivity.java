/*
 * Runs a four-step checkout (cart review, customer details, payment choice, order confirmation),
 * where each step is a layout section shown by toggling visibility and named in the header text.
 * onCreate copies the booked services from the application's map into bookedServices, which both
 * adapters share, and updateTotals keeps totalPrice in line with that list. Removal callbacks from
 * the cart adapter shrink the list and the map. paymentNextClick validates and stores the customer
 * fields; paymentProceedClick packs them with the date, slot, payment option, car ids and service
 * ids into a placeOrder request, and the response fills the confirmation section. Back and up both
 * go through handleBack, which reads the header text to decide between restarting at home and
 * simply finishing.
 */
package cyvirel.com.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.BookedServiceAdapter;
import cyvirel.com.adapter.PaymentAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.Validator;
import cyvirel.com.listener.OnServiceRemoveListener;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.CouponCodeResult;
import cyvirel.com.model.OrderDetail;
import cyvirel.com.model.OrderResult;
import cyvirel.com.model.UserDetailModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the listener passed to PaymentAdapter.setListener in onCreate, so removals in the cart
 * list arrive at onServiceRemove.
 */
public class CheckoutActivity extends BaseActivity implements OnServiceRemoveListener {

    /**
     * Filled by ButterKnife.bind in onCreate; every bound field is null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.screen_name_header)
    TextView screenNameHeader;
    @BindView(R.id.payment_method)
    LinearLayout paymentMethod;
    @BindView(R.id.payment_success_screen)
    LinearLayout paymentSuccessScreen;
    @BindView(R.id.car_model_name)
    TextView carModelName;
    @BindView(R.id.order_id)
    TextView orderId;
    @BindView(R.id.recycler_item)
    RecyclerView recyclerView;
    @BindView(R.id.user_detail)
    LinearLayout userDetail;
    @BindView(R.id.service_confirmation)
    LinearLayout serviceConfirmation;
    @BindView(R.id.coupon_code)
    EditText couponCode;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.user_email)
    EditText userEmail;
    @BindView(R.id.user_address)
    EditText userAddress;
    @BindView(R.id.result_services_list)
    ListView resultServicesList;
    @BindView(R.id.landmark)
    TextView landmarkTV;
    @BindView(R.id.locality)
    TextView localityTV;
    @BindView(R.id.payment_proceed)
    TextView paymentProceed;
    @BindView(R.id.result_total_amount)
    TextView resultTotalAmount;
    @BindView(R.id.progress_view_1)
    View progressView1;
    @BindView(R.id.progress_view_2)
    View progressView2;
    @BindView(R.id.progress_view_3)
    View progressView3;
    @BindView(R.id.selected_date)
    TextView selectedDate;
    @BindView(R.id.selected_time_slot)
    Spinner selectedTimeSlot;
    @BindView(R.id.apply_btn)
    TextView applyBtn;
    @BindView(R.id.sub_total_amount)
    TextView subTotalAmount;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.service_booked_next)
    TextView serviceBookedNext;

    @BindView(R.id.cod_btn)
    Button codBtn;
    @BindView(R.id.net_banking_btn)
    Button netBankingBtn;
    @BindView(R.id.debit_card_btn)
    Button debitCardBtn;

    /**
     * Both adapters wrap the same bookedServices list, so each change to it must be followed by
     * notifying both of them.
     */
    PaymentAdapter paymentAdapter;
    BookedServiceAdapter serviceAdapter;
    LatLng deliveryLocation = null;

    /**
     * Holds "COD" while cash on delivery is toggled on and null otherwise; paymentProceedClick
     * refuses to place an order while it is null.
     */
    String paymentOption = null;

    /**
     * Filled in onCreate and shrunk by onServiceRemove; both the totals and the order's services
     * string are derived from it.
     */
    List<BookedServiceModel> bookedServices = new ArrayList<>();

    /**
     * Written only by updateTotals; sent as the order amount and shown on the confirmation screen.
     */
    int totalPrice = 0;
    /**
     * Overwritten on every paymentNextClick, even when its validation then fails;
     * paymentProceedClick sends whatever was stored last, or these empty defaults if
     * paymentNextClick never ran.
     */
    String customerName = "";
    String customerPhone = "";
    String customerEmail = "";
    String customerAddress = "";
    String remarks = "";
    String extraNote = "";
    String localityText = "";
    String landmarkText = "";

    public void showMessage(String message) {
        showToast(message);

    }

    /**
     * Set to today each time the picker opens and used as its initial date; the chosen date is
     * kept only in selectedDate's text.
     */
    int selectedDay;
    int selectedMonth;
    int selectedYear;

    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            String updatedDayInString = "";
            String updatedMonthInString = "";

            if (day < 10) {
                updatedDayInString = "0" + day;
            } else {
                updatedDayInString = String.valueOf(day);
            }
            if ((month + 1) < 10) {
                updatedMonthInString = "0" + (month + 1);
            } else {
                updatedMonthInString = String.valueOf((month + 1));
            }

            selectedDate.setText(updatedDayInString + "/" + updatedMonthInString + "/" + year);
        }
    };

    @OnClick
    void dateLLClick() {

        // Wired to the date_ll view by the view binder.
        Calendar calendar = Calendar.getInstance();
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        selectedMonth = calendar.get(Calendar.MONTH);
        selectedYear = calendar.get(Calendar.YEAR);

        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, selectedYear, selectedMonth, selectedDay);
        // Sets the minimum to ten seconds before now, so today stays selectable while earlier days
        // are blocked.
        dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 10000);
        dialog.show();
    }

    @OnClick
    void applyBtnClick() {

        String couponCodeText = couponCode.getText().toString().trim();
        // Trimmed first, so a code made only of spaces is rejected without a network call.
        if (couponCodeText.length() <= 0) {
            couponCode.setError("Please enter a valid coupon");
            couponCode.requestFocus();
        } else {

            showProgress("Please wait", "Applying Coupon");
            HashMap<String, String> queryParams = new HashMap<>();
            queryParams.put("coupon", couponCodeText);

            // The result only produces a toast; the coupon code is not stored and neither the
            // totals nor the order request change.
            apiService.applyCoupon(queryParams).enqueue(new Callback<CouponCodeResult>() {
                @Override
                public void onResponse(Call<CouponCodeResult> call, Response<CouponCodeResult> response) {

                    hideProgress();

                    // Success needs a 2xx response, a body and a true status; every other case,
                    // including onFailure, shows the same invalid-coupon message.
                    if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
                        showMessage(response.body().getMessage());
                    } else {
                        showMessage("Coupon code invalid");
                    }
                }

                @Override
                public void onFailure(Call<CouponCodeResult> call, Throwable t) {

                    hideProgress();
                    t.printStackTrace();

                    showMessage("Coupon code invalid");
                }
            });
        }
    }

    @OnClick
    protected void serviceBookedNextOnClick() {

        // Cart to details step: slides the detail section in, marks the first progress view in the
        // accent colour and hides the cart.
        Animation enter = AnimationUtils.loadAnimation(this, R.anim.enter);
        userDetail.startAnimation(enter);

        userDetail.setVisibility(View.VISIBLE);
        progressView1.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        serviceConfirmation.setVisibility(View.GONE);

        screenNameHeader.setText("USER DETAIL");

        // Prefills name, email and phone from the saved user model when there is one; the address
        // is never prefilled.
        UserDetailModel mainModel = CyviRelApplication.getInstance().getAppPreferences().getUserModel();
        if (mainModel != null) {
            userName.setText(mainModel.getName());
            userEmail.setText(mainModel.getEmail());
            userPhone.setText(mainModel.getMobile());
        }
    }

    @OnClick
    protected void userDetailBackClick() {

        // Reverses serviceBookedNextOnClick: the cart comes back and the first progress view
        // returns to grey.
        Animation exitBack = AnimationUtils.loadAnimation(this, R.anim.exit_back);
        serviceConfirmation.startAnimation(exitBack);

        serviceConfirmation.setVisibility(View.VISIBLE);
        progressView1.setBackgroundColor(getResources().getColor(R.color.colorGrey));

        userDetail.setVisibility(View.GONE);

        screenNameHeader.setText("YOUR CART");
    }

    @OnClick
    protected void bankDetailBackClick() {

        // Reverses the payment step and refills name, email and phone from the saved model,
        // replacing whatever the user had typed there.
        Animation exitBack = AnimationUtils.loadAnimation(this, R.anim.exit_back);
        userDetail.startAnimation(exitBack);

        userDetail.setVisibility(View.VISIBLE);
        progressView2.setBackgroundColor(getResources().getColor(R.color.colorGrey));

        paymentMethod.setVisibility(View.GONE);

        screenNameHeader.setText("USER DETAIL");

        UserDetailModel mainModel = CyviRelApplication.getInstance().getAppPreferences().getUserModel();
        if (mainModel != null) {
            userName.setText(mainModel.getName());
            userEmail.setText(mainModel.getEmail());
            userPhone.setText(mainModel.getMobile());
        }
    }

    /**
     * First tap selects COD and the next clears it. The other two payment buttons only show a
     * toast and never set paymentOption, so this toggle is the only way to pass the payment check
     * in paymentProceedClick.
     */
    boolean codSelected = false;

    @OnClick
    void codBtnClick() {

        if (codSelected) {

            codSelected = false;
            paymentOption = null;
            codBtn.setBackgroundResource(R.drawable.bank_selection_back);
        } else {

            codSelected = true;
            paymentOption = "COD";
            codBtn.setBackgroundResource(R.drawable.bank_selected_drawables);
        }
    }

    @OnClick
    void netBankingBtn() {
        showToast("Coming Soon");
    }

    @OnClick
    void debitCardBtnClick() {
        showToast("Coming Soon");
    }

    @OnClick
    void paymentNextClick() {

        // Name, phone and email are trimmed, but the address, landmark and locality are stored as
        // typed.
        customerName = userName.getText().toString().trim();
        customerPhone = userPhone.getText().toString().trim();
        customerEmail = userEmail.getText().toString().trim();
        customerAddress = userAddress.getText().toString();
        landmarkText = landmarkTV.getText().toString();
        localityText = localityTV.getText().toString();

        // Checks run in order and stop at the first failure; the phone check counts characters
        // only, so any input of ten or more characters passes.
        if (customerName.length() <= 0) {

            userName.setError("Please enter your name");
            userName.requestFocus();
        } else if (customerPhone.length() < 10) {

            userPhone.setError("Please enter valid phone no.");
            userPhone.requestFocus();
        } else if (!Validator.isValidEmail(customerEmail)) {

            userEmail.setError("Please enter valid email");
            userEmail.requestFocus();
        } else if (customerAddress.length() <= 0) {

            showToast("Please enter your address");
            userAddress.requestFocus();
        } else if (selectedDate.getText().toString().equalsIgnoreCase("select date")) {

            showToast("Please enter pickup date");
        } else {

            // Every check passed: details to payment step.
            Animation enter = AnimationUtils.loadAnimation(this, R.anim.enter);
            paymentMethod.startAnimation(enter);

            paymentMethod.setVisibility(View.VISIBLE);
            progressView2.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            userDetail.setVisibility(View.GONE);

            screenNameHeader.setText("PAYMENT");
        }
    }

    @OnClick
    void paymentProceedClick() {

        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("name", customerName);
        queryParams.put("email", customerEmail);
        queryParams.put("phone", customerPhone);

        // Append the locality to a copy so repeated taps do not add it again
        String fullAddress = customerAddress;
        if (localityText != null && localityText.length() > 0) {
            fullAddress += "," + localityText;
        }
        queryParams.put("address", fullAddress);
        queryParams.put("latitude", "");
        queryParams.put("longitude", "");

        // The three car keys are added only when a car is selected; otherwise they are left out of
        // the request entirely.
        if (CyviRelApplication.getInstance().getAppPreferences().getSelectedCar() != null) {
            queryParams.put("car_brand_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarBrandId()));
            queryParams.put("car_model_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getCarModelID()));
            queryParams.put("car_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getSelectedCar().getId()));
        }

        // The map built above is discarded when no option is chosen; nothing is sent.
        if (paymentOption == null) {
            showToast("Please select a payment option");
        } else {

            queryParams.put("payment_option", paymentOption);
            queryParams.put("pick_date", selectedDate.getText().toString());
            // The slot list set in onCreate is non-empty, so the spinner has a selected item to
            // read here.
            queryParams.put("time_slot", selectedTimeSlot.getSelectedItem().toString());
            queryParams.put("amount", String.valueOf(totalPrice));

            // Relies on getUserModel() returning a model whenever isLoggedIn() is true.
            if (CyviRelApplication.getInstance().getAppPreferences().isLoggedIn()) {

                queryParams.put("user_id", String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getUserModel().getId()));
            }

            // Services are sent as "serviceId#subCategoryId" pairs separated by commas
            StringBuilder sb = new StringBuilder();
            // For services with ids (3,7) and (4,9) the loop builds "3#7,4#9"; an empty list sends
            // an empty string.
            for (int a = 0; a < bookedServices.size(); a++) {

                String serviceId = String.valueOf(bookedServices.get(a).getServiceID());
                String subCategoryId = String.valueOf(bookedServices.get(a).getServiceSubCategoryID());
                if (a == (bookedServices.size() - 1)) {
                    sb.append(serviceId).append("#").append(subCategoryId);
                } else {
                    sb.append(serviceId).append("#").append(subCategoryId).append(",");
                }
            }

            queryParams.put("services", sb.toString());

            Call<OrderResult> orderCall = apiService.placeOrder(queryParams);
            // The progress dialog opens after the call is created and both callbacks close it.
            showProgress("Please wait", "Placing order");
            orderCall.enqueue(new Callback<OrderResult>() {
                @Override
                public void onResponse(Call<OrderResult> call, Response<OrderResult> response) {

                    hideProgress();

                    // The confirmation screen appears only for a 2xx response whose body and order
                    // detail are both present; every other outcome shows the same toast and leaves
                    // the payment screen in view.
                    if (response.isSuccessful()) {

                        OrderResult orderResult = response.body();
                        if (orderResult != null) {

                            OrderDetail orderDetail = orderResult.getOrderDetail();
                            if (orderDetail != null) {

                                Animation enter = AnimationUtils.loadAnimation(CheckoutActivity.this, R.anim.enter);
                                paymentSuccessScreen.startAnimation(enter);

                                paymentSuccessScreen.setVisibility(View.VISIBLE);
                                progressView3.setBackgroundColor(getResources().getColor(R.color.colorAccent));

                                paymentMethod.setVisibility(View.GONE);

                                screenNameHeader.setText("ORDER DETAILS");

                                // Shows totalPrice as it stands when the callback runs.
                                resultTotalAmount.setText("₹ " + totalPrice);

                                CyviRelApplication app = (CyviRelApplication) getApplication();
                                if (app.getAppPreferences().getSelectedCar() != null)
                                    carModelName.setText(app.getAppPreferences().getSelectedCar().getBrand() + " "
                                            + app.getAppPreferences().getSelectedCar().getModel());

                                orderId.setText(orderDetail.getOrderID());
                            } else {
                                showToast("Something wrong happen");
                            }
                        } else {
                            showToast("Something wrong happen");
                        }
                    } else {
                        showToast("Something wrong happen");
                    }
                }

                @Override
                public void onFailure(Call<OrderResult> call, Throwable t) {

                    hideProgress();
                    showToast("Something wrong happen");
                }
            });
        }
    }

    @OnClick
    void finishBtnClick() {
        // Opens the history screen in a fresh, cleared task so back cannot return to this
        // checkout.
        Intent home = new Intent(CheckoutActivity.this, HistoryActivity.class);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_checkout);

        // Must follow setContentView, because the lookups search the inflated layout, and must
        // precede every use of a bound field below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        initApi();

        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle("  Checkout");
            ab.setIcon(getResources().getDrawable(R.drawable.ic_shopping_cart));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters are created over this same list instance.
        bookedServices.clear();
        paymentAdapter = new PaymentAdapter(this, bookedServices);
        serviceAdapter = new BookedServiceAdapter(this, bookedServices);
        resultServicesList.setAdapter(serviceAdapter);
        paymentAdapter.setListener(this);
        recyclerView.setAdapter(paymentAdapter);

        // Copy the booked services out of a clone of the application's map
        Iterator it = ((HashMap) CyviRelApplication
                .getInstance()
                .getBookedServiceMap()
                .clone())
                .entrySet()
                .iterator();

        // Calling it.remove() deletes entries from the clone only, so the application map keeps
        // its services; the resulting order follows HashMap iteration, which is not defined.
        bookedServices.clear();

        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            bookedServices.add((BookedServiceModel) pair.getValue());
            it.remove();
        }

        paymentAdapter.notifyDataSetChanged();
        serviceAdapter.notifyDataSetChanged();

        // Run after the list is filled; an empty map leaves both labels at "₹ 0".
        updateTotals();

        List<String> slotList = new ArrayList<>();
        slotList.add("10 - 11 AM");
        slotList.add("11 - 12 PM");
        slotList.add("12 - 01 PM");
        slotList.add("01 - 02 PM");
        slotList.add("03 - 04 PM");
        slotList.add("04 - 05 PM");

        ArrayAdapter timeSlotAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, slotList);
        selectedTimeSlot.setAdapter(timeSlotAdapter);
    }

    @Override
    public void onServiceRemove(View removedServiceView) {
        // The removed row's tag carries its model; a row without a tag is ignored.
        BookedServiceModel removedService = (BookedServiceModel) removedServiceView.getTag();
        if (removedService != null) {
            // Removing the first equal value from the application map keeps the service from
            // coming back the next time onCreate copies that map.
            CyviRelApplication.getInstance().getBookedServiceMap().values().remove(removedService);
            bookedServices.remove(removedService);
            paymentAdapter.notifyDataSetChanged();
            serviceAdapter.notifyDataSetChanged();
            updateTotals();
        }

    }

    /**
     * Sums service prices into totalPrice and both labels. For example, prices 500 and 1200 give
     * "₹ 1700" in both. With no services, both labels show "₹ 0" and totalPrice is 0.
     */
    private void updateTotals() {

        if (bookedServices != null) {

            int totalAmount = 0;
            for (int a = 0; a < bookedServices.size(); a++) {

                totalAmount += bookedServices.get(a).getServicePrice();
            }

            subTotalAmount.setText("₹ " + totalAmount);
            this.totalAmount.setText("₹ " + totalAmount);

            totalPrice = totalAmount;
        }
    }

    private void returnToHome() {

        // Starts MainActivity in a fresh task, clearing this checkout and anything beneath it.
        Intent main = new Intent(this, MainActivity.class);
        main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(main);
        finish();
    }

    void handleBack() {

        // The header text serves as the step marker, and it reads "ORDER DETAILS" only after a
        // successful order.
        if (screenNameHeader.getText().toString().trim().equalsIgnoreCase("ORDER DETAILS")) {
            returnToHome();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Only the up button is handled, and the method returns false for every item, including
        // that one.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                handleBack();
                break;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the toolbar's up button.
        handleBack();
    }
}
