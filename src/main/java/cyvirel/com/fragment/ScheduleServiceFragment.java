/*
 * Shows the schedule-service screen: a list of schedule services kept in a local table, and three
 * fixed packages (general, standard, comprehensive) that the user can book or unbook. onCreateView
 * binds the views, creates the API client, starts loading the list and the sub-categories, then
 * requests package prices for the tab id passed in the arguments. The price response puts each
 * matched PackageModel in its button's tag and sets selectedIndex to 0, which the general and
 * standard click handlers need before they act. Bookings live in the application-wide
 * booked-service map, keyed by the three service names, and each add leaves only one of those keys
 * in it.
 */
package cyvirel.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.ScheduleServicesAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.listener.OnBookActionListener;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.PackageModel;
import cyvirel.com.model.PackageResult;
import cyvirel.com.model.ScheduleServiceModel;
import cyvirel.com.model.ScheduleServiceModelDao;
import cyvirel.com.model.ScheduleServiceResult;
import cyvirel.com.model.ServiceSubCategory;
import cyvirel.com.model.ServiceSubCategoryResult;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

public class ScheduleServiceFragment extends Fragment{

    @BindView(R.id.schedule_list)
    RecyclerView scheduleList;

    @BindView(R.id.general_service_price)
    TextView generalServicePrice;


    @BindView(R.id.standard_service_price)
    TextView standardServicePrice;


    @BindView(R.id.comprehensive_price)
    TextView comprehensivePrice;

    @BindView(R.id.comprehensive_price_btn)
    Button comprehensivePriceBtn;

    @BindView(R.id.standard_service_btn)
    Button standardServiceBtn;

    @BindView(R.id.general_service_btn)
    Button generalServiceBtn;

    View rootView;
    ScheduleServicesAdapter adapter;
    /**
     * This is the adapter's backing list; it is changed in place and never reassigned, so the
     * adapter keeps seeing the same list.
     */
    ArrayList<ScheduleServiceModel> scheduleItems=new ArrayList<>();
    OnBookActionListener listener;

    /**
     * These three names are the booked-map keys, not the server's package names; the general
     * package arrives as Basic Service.
     */
    String generalServiceName="General Service";
    String standardServiceName="Standard Service";
    String comprehensiveServiceName="Comprehensive Service";
    ApiClient apiClient;
    /**
     * Filled by loadSubCategories, and replaced only when a response carries a non-null list.
     */
    List<ServiceSubCategory> subCategories=new ArrayList<>();
    /**
     * Stays -1 until the package price response holds at least one package, then becomes 0.
     */
    int selectedIndex=-1;


    /**
     * Needs scheduleList bound and apiClient set first, since loadScheduleServices uses apiClient;
     * both requests start at once and may finish in either order.
     */
    private void initViews()
    {
        scheduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new ScheduleServicesAdapter(scheduleItems);
        scheduleList.setAdapter(adapter);
        loadScheduleServices();
        loadSubCategories();
    }

    /**
     * Replaces the whole local table with the server list: drop, recreate, then insert all rows in
     * one transaction, so stale rows from an earlier load do not survive.
     */
    private void saveScheduleServices(List<ScheduleServiceModel> data)
    {
        ScheduleServiceModelDao.dropTable(CyviRelApplication.getInstance().getDatabase(),true);
        ScheduleServiceModelDao.createTable(CyviRelApplication.getInstance().getDatabase(),true);
        CyviRelApplication.getInstance().getDaoSession().getScheduleServiceModelDao().insertInTx(data);
    }


    // Returns -1 until the package prices have been loaded, 0 afterwards
    private int getServiceIndex(String name)
    {
        return selectedIndex;
    }

    private void loadSubCategories()
    {
        // The car model id is read from the application-wide selection at the moment the request
        // starts.
        int carId= CyviRelApplication.getInstance().getSelectedCarModelId();
        new ApiClient(getActivity()).service.getSubCategories(carId,"SCHDEDULE SERVICES").enqueue(new Callback<ServiceSubCategoryResult>() {
            @Override
            public void onResponse(Call<ServiceSubCategoryResult> call, Response<ServiceSubCategoryResult> response) {
                // A successful response with no body shows a toast; an error response shows the
                // parsed message only when ErrorParser returns one, and otherwise nothing is
                // shown.
                if (response.isSuccessful()) {

                    ServiceSubCategoryResult result = response.body();
                    if (result != null) {

                        List<ServiceSubCategory> subCategoryList = result.getSubCategoryList();
                        if (subCategoryList != null) {
                            subCategories.clear();
                            subCategories.addAll(subCategoryList);
                        }
                    } else {
                        showToast("Server Error");
                    }

                } else {
                    ErrorModel error = ErrorParser.parseError(response);
                    if (error != null) {
                        showToast(error.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<ServiceSubCategoryResult> call, Throwable t) {
                // Network failures here are only logged, while the other two requests show a
                // toast.
                t.printStackTrace();
            }
        });
    }


    private  void loadScheduleServices()
    {
        showToast("Loading Schedule Services...");
        apiClient.service.getScheduleServices().enqueue(new Callback<ScheduleServiceResult>() {
            @Override
            public void onResponse(Call<ScheduleServiceResult> call, Response<ScheduleServiceResult> response) {

                if(response.isSuccessful())
                {
                    if(response.isSuccessful())
                    {
                        ScheduleServiceResult result=response.body();
                        // A successful response with an empty body is reported like a failed
                        // request.
                        if(result==null)
                        {
                            showToast("Server Error");
                            return;
                        }
                        // Rows are stored and shown only when status is true and the list is
                        // non-null; a false status leaves the current list untouched, with no
                        // message.
                        if(result.isStatus())
                        {
                            if(result.getScheduleServiceModelList()!=null) {
                                saveScheduleServices(result.getScheduleServiceModelList());
                                // The screen is refreshed from the table rather than from the
                                // response, so the list gets the table's ordering.
                                loadScheduleServicesFromDb();
                            }
                        }
                    }
                }else
                {
                    ErrorModel error=ErrorParser.parseError(response);
                    if(error!=null)
                    {
                        showToast(error.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<ScheduleServiceResult> call, Throwable t) {

                showToast("Server Error");
            }
        });
    }


    private void loadScheduleServicesFromDb()
    {
        // Rows are read back with higher Available values first.
        List<ScheduleServiceModel> data=CyviRelApplication.getInstance().getDaoSession().getScheduleServiceModelDao().queryBuilder().orderDesc(ScheduleServiceModelDao.Properties.Available).list();
        // An empty query leaves the previous items on screen instead of clearing them.
        if(data!=null && data.size()>0)
        {
            scheduleItems.clear();
            scheduleItems.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Without a listener, all three click handlers do nothing.
     */
    public void setListener(OnBookActionListener listener)
    {
        this.listener=listener;
    }

    void showToast(String message)
    {
        // Network callbacks can arrive after the fragment has detached, when getActivity returns
        // null; the toast is then skipped.
        if(getActivity()==null) return;
        Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
    }

    /**
     * Toggles the comprehensive package. The button's tag, set only by the price response, must
     * hold a package, or a wait toast is shown. If another button reads remove in any case, that
     * button is reset to BOOK and the listener is told. Then an existing comprehensive booking is
     * removed, or one built from the tag's package is added and the general and standard bookings
     * are dropped; in both cases onBookClick follows.
     */
    @OnClick
    protected void onClickCompreshensive(View view)
    {
        if(listener!=null)
        {
            getServiceIndex(comprehensiveServiceName);
        PackageModel packageModel = (PackageModel) view.getTag();
        if(packageModel==null){
            showToast("Loading list please wait");
        }else {

            // Only the first matching button is reset, since the checks form an else-if chain.
            if(generalServiceBtn.getText().toString().equalsIgnoreCase("remove")) {
                generalServiceBtn.setText("BOOK");
                listener.onBookStateChanged(view,true);

            } else if(standardServiceBtn.getText().toString().equalsIgnoreCase("remove")) {
                standardServiceBtn.setText("BOOK");
                listener.onBookStateChanged(view,true);
            }

            if (CyviRelApplication.getInstance().getBookedServiceMap().containsKey(comprehensiveServiceName)) {
                CyviRelApplication.getInstance().getBookedServiceMap().remove(comprehensiveServiceName);
                showToast("Service removed from card");
                listener.onBookClick(view);
            } else {

                BookedServiceModel bookedServiceModel = new BookedServiceModel();
                bookedServiceModel.setServiceName(packageModel.getName());
                // Price and market price both come from the package's nested price object, which
                // must be non-null or this line throws.
                bookedServiceModel.setServicePrice(packageModel.getPrice().getPrice());
                bookedServiceModel.setMarketPrice(packageModel.getPrice().getMarketPrice());
                bookedServiceModel.setServiceID(packageModel.getServiceID());
                bookedServiceModel.setServiceSubCategoryID(packageModel.getId());

                showToast(packageModel.getName() + " Service Added into card");
                // Putting this key and removing the other two keeps at most one of the three
                // package bookings in the map at a time.
                CyviRelApplication.getInstance().getBookedServiceMap().put(comprehensiveServiceName, bookedServiceModel);
                CyviRelApplication.getInstance().getBookedServiceMap().remove(generalServiceName);
                CyviRelApplication.getInstance().getBookedServiceMap().remove(standardServiceName);
                listener.onBookClick(view);
            }
        }
        }
    }

    /**
     * Toggles the general package. It acts only once getServiceIndex reports loaded prices and the
     * button's tag holds a package, and either miss shows the same wait toast. The rest mirrors
     * the comprehensive handler, using this service's key.
     */
    @OnClick
    protected void onClickGeneralService(View view)
    {
        if(listener!=null)
        {
            int index=getServiceIndex(generalServiceName);
            if(index==-1)
            {
                showToast("Loading list please wait");
            }else {


                PackageModel packageModel= (PackageModel) view.getTag();
                // Prices can load without a Basic Service entry, so the tag may be null even when
                // the index is 0.
                if(packageModel==null){
                    showToast("Loading list please wait");
                }else {



                if (comprehensivePriceBtn.getText().toString().equalsIgnoreCase("remove")) {
                    comprehensivePriceBtn.setText("BOOK");
                    listener.onBookStateChanged(view, true);

                } else if (standardServiceBtn.getText().toString().equalsIgnoreCase("remove")) {
                    standardServiceBtn.setText("BOOK");
                    listener.onBookStateChanged(view, true);
                }

                    // This checks the booked map, as the put and remove calls also act on the
                    // booked map.
                    if (CyviRelApplication.getInstance().getBookedServiceMap().containsKey(generalServiceName)) {
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(generalServiceName);
                        showToast("Service removed from card");
                        listener.onBookClick(view);
                    } else {

                        BookedServiceModel bookedServiceModel = new BookedServiceModel();
                        bookedServiceModel.setServiceName(packageModel.getName());
                        bookedServiceModel.setServicePrice(packageModel.getPrice().getPrice());
                        bookedServiceModel.setMarketPrice(packageModel.getPrice().getMarketPrice());
                        bookedServiceModel.setServiceID(packageModel.getServiceID());
                        bookedServiceModel.setServiceSubCategoryID(packageModel.getId());

                        CyviRelApplication.getInstance().getBookedServiceMap().put(generalServiceName, bookedServiceModel);

                        showToast(packageModel.getName() + " Service Added into card");
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(standardServiceName);
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(comprehensiveServiceName);
                        listener.onBookClick(view);
                    }
                }
            }
        }
    }

    /**
     * Toggles the standard package, with the same index and tag checks as the general handler and
     * the same reset, toggle and exclusive add as the comprehensive one.
     */
    @OnClick
    protected void onClickStandardService(View view)
    {
        if(listener!=null)
        {
            int index=getServiceIndex(standardServiceName);
            if(index==-1)
            {
                showToast("Loading list please wait");
            }else {

                PackageModel packageModel= (PackageModel) view.getTag();
                if(packageModel==null){
                    showToast("Loading list please wait");
                }else {

                    // If the comprehensive button reads remove, the general button is not checked,
                    // because of the else-if.
                    if(comprehensivePriceBtn.getText().toString().equalsIgnoreCase("remove")) {
                        comprehensivePriceBtn.setText("BOOK");
                        listener.onBookStateChanged(view,true);

                    } else if(generalServiceBtn.getText().toString().equalsIgnoreCase("remove")) {
                        generalServiceBtn.setText("BOOK");
                        listener.onBookStateChanged(view,true);
                    }
                    // Whether to book or unbook rests on the booked map, not on button text; here
                    // button labels change only when another button is reset.
                    if (CyviRelApplication.getInstance().getBookedServiceMap().containsKey(standardServiceName)) {
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(standardServiceName);
                        showToast("Service removed from card");
                        listener.onBookClick(view);
                    } else {

                        BookedServiceModel bookedServiceModel = new BookedServiceModel();
                        bookedServiceModel.setServiceName(packageModel.getName());
                        bookedServiceModel.setServicePrice(packageModel.getPrice().getPrice());
                        bookedServiceModel.setMarketPrice(packageModel.getPrice().getMarketPrice());
                        bookedServiceModel.setServiceID(packageModel.getServiceID());
                        bookedServiceModel.setServiceSubCategoryID(packageModel.getId());

                        showToast(packageModel.getName()+" Service Added into card");

                        CyviRelApplication.getInstance().getBookedServiceMap().put(standardServiceName, bookedServiceModel);
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(generalServiceName);
                        CyviRelApplication.getInstance().getBookedServiceMap().remove(comprehensiveServiceName);
                        listener.onBookClick(view);
                    }
                }

            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.schedule_services_fragment,container,false);
        // Created before initViews, whose schedule request reads apiClient.service.
        apiClient=new ApiClient(getActivity());
        // Fills the @BindView fields from rootView; initViews needs scheduleList to be set.
        ButterKnife.bind(this,rootView);
        initViews();

        // Binding of data to first three views
            int tabId = getArguments().getInt("tabId",0);
            // The tab id read just above is sent as service_type together with the selected car
            // model id; getArguments must not be null for that read.
            apiClient.service.getPackagePrice(tabId,CyviRelApplication.getInstance().getSelectedCarModelId())
                    .enqueue(new Callback<PackageResult>() {
                @Override
                public void onResponse(Call<PackageResult> call, Response<PackageResult> response) {


                    // The body is used without checking isSuccessful; an error response has no
                    // body, so nothing on screen changes and no toast appears.
                    PackageResult packageResult = response.body();
                if(packageResult != null){



                    List<PackageModel> packageList = packageResult.getData();
                    if(packageList != null && packageList.size() > 0){

                        for(int i = 0; i<packageList.size(); i++){
                            Log.e("Name",packageList.get(i).getName());
                            // Names are trimmed and compared ignoring case, so a package named "
                            // basic service " fills the general button, and its price shows as ₹
                            // followed by getPrice. Packages that match none of the three names
                            // are skipped.
                            if(packageList.get(i).getName().trim().equalsIgnoreCase("Basic Service")) {

                                generalServiceBtn.setTag(packageList.get(i));
                                generalServicePrice.setText("₹ " + packageList.get(i).getPrice().getPrice());
                            }
                            else
                            if(packageList.get(i).getName().trim().equalsIgnoreCase("Standard Service")) {

                                standardServiceBtn.setTag(packageList.get(i));
                                standardServicePrice.setText("₹ " + packageList.get(i).getPrice().getPrice());

                            }
                            else
                            if(packageList.get(i).getName().trim().equalsIgnoreCase("Comprehensive Service")){

                                comprehensivePriceBtn.setTag(packageList.get(i));
                                comprehensivePrice.setText("₹ " + packageList.get(i).getPrice().getPrice());
                            }
                        }
                        // Set once the list is non-empty, even if no name matched; the handlers
                        // then still find a null tag and keep asking the user to wait.
                        selectedIndex = 0;
                    }
                }
                }

                @Override
                public void onFailure(Call<PackageResult> call, Throwable t) {

                    // On failure selectedIndex stays -1 and the tags stay null, so the buttons
                    // keep showing the wait toast.
                    showToast("Server Error");
                }
            });

        return rootView;
    }
}
