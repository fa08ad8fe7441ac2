/*
 * Shows the service sub-categories for one service type and lets the user toggle each one in or
 * out of a cart kept on the application instance. onCreateView binds the views, builds the adapter
 * over a shared list, then starts an asynchronous request whose callback refills that list. A book
 * click reads the sub-category from the button's tag and adds or removes a cart entry keyed by
 * sub-category name. Every click is then passed on to the listener given in newInstance.
 */
package cyvirel.com.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.activity.AllServicesActivity;
import cyvirel.com.adapter.ServicesAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.listener.OnBookActionListener;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.ServiceSubCategory;
import cyvirel.com.model.ServiceSubCategoryResult;
import cyvirel.com.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicesFragment  extends Fragment implements OnBookActionListener {
	View rootView;
	@BindView(R.id.services_list)
	RecyclerView servicesList;

	List<ServiceSubCategory> subCategories = new ArrayList<>();

	ServicesAdapter adapter;

	String serviceType = null;

	/**
	 * The service type travels in the arguments Bundle, while the listener is stored only on this
	 * instance.
	 */
	public static ServicesFragment newInstance(String serviceType, AllServicesActivity listener){
		Bundle args = new Bundle();
		args.putString("serviceType", serviceType);
		ServicesFragment fragment = new ServicesFragment();
		fragment.setListener(listener);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Method to initialise the recycler view list and set Adapter to it
	 */
	private void initList(){
		// The service type is read here so that loadServices, which runs after initList, sends it.
		// Without arguments it stays null.
		Bundle b = getArguments();
		if (b != null){
			serviceType = b.getString("serviceType");
		}
		servicesList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The adapter is given subCategories itself, and updateList refills that same list in
		// place instead of replacing it.
		adapter = new ServicesAdapter(getActivity(), subCategories);
		adapter.setBookClickListener(this);
		servicesList.setAdapter(adapter);
	}

	/**
	 * This method is used to show any toast message
	 * @param msg : message to show in toast
	 */
	private void showToast(String msg){
		// Network callbacks can arrive after the fragment is detached, when getActivity returns
		// null.
		if (getActivity() == null) return;
		Toast.makeText(getActivity(),msg,Toast.LENGTH_LONG).show();
	}

	/**
	 * Update the list of service items and notify the adapter for the same
	 * @param subCategories: List of items
	 */
	private void updateList(List<ServiceSubCategory> subCategories){
		// A null list leaves the current items on screen, while an empty list clears them.
		if(subCategories != null){
			this.subCategories.clear();
			this.subCategories.addAll(subCategories);
			adapter.notifyDataSetChanged();
		}
	}

	private void prepareData(){
	}

	/**
	 * Method to load services from the server
	 */
	private void loadServices(){
		ApiClient apiClient = new ApiClient(getActivity());
		Call<ServiceSubCategoryResult> call = apiClient.
				service.getSubCategories(CyviRelApplication.getInstance().getSelectedCarModelId(), serviceType);

		call.enqueue(new Callback<ServiceSubCategoryResult>() {
			@Override
			public void onResponse(Call<ServiceSubCategoryResult> call, Response<ServiceSubCategoryResult> response) {
				// A successful response with a null sub-category list shows a message and keeps
				// the old items. A failed response shows the server's error text only if the error
				// body parses.
				if (response.isSuccessful()){
					ServiceSubCategoryResult result = response.body();
					if (result != null){
						List<ServiceSubCategory> subCategories = result.getSubCategoryList();
						if (subCategories != null){
							updateList(subCategories);
						} else {
							showToast("Service List Empty");
						}
					} else {
						showToast("Server Error");
					}
				} else {
					ErrorModel model = ErrorParser.parseError(response);
					if (model != null){
						showToast(model.getError());
					}
				}
			}
			@Override
			public void onFailure(Call<ServiceSubCategoryResult> call, Throwable t) {
				t.printStackTrace();
				showToast("Server Error");

			}
		});
	}

	@Override
	public void onBookStateChanged(View bookBtn, boolean enabled) {

	}

	OnBookActionListener listener;

	public void setListener(OnBookActionListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBookClick(View bookBtn) {

		ServiceSubCategory subCategory = (ServiceSubCategory) bookBtn.getTag();
		BookedServiceModel model = null;
		if(subCategory != null) {

			// Only sub-categories with requestQuote 0 are toggled in the cart; all others only
			// reach the listener.
			if(subCategory.getRequestQuote() == 0) {
				HashMap<String, BookedServiceModel> bookedServiceModels = CyviRelApplication.getInstance().getBookedServiceMap();
				// The cart is keyed by sub-category name, so a second click on the same name
				// removes the entry, and two sub-categories with one name share a single entry.
				if(bookedServiceModels.containsKey(subCategory.getSubCategoryName())){
					bookedServiceModels.remove(subCategory.getSubCategoryName());
					((AllServicesActivity)getActivity()).showMessage(subCategory.getSubCategoryName() + " Service removed from cart");
				} else {
					model = new BookedServiceModel();
					model.setServiceName(subCategory.getName());
					// A missing or "NA" price stays 0; known prices are set below.
					model.setServicePrice(0);
					model.setMarketPrice(0);
					model.setServiceID(subCategory.getServiceID());
					model.setServiceSubCategoryID((int) subCategory.getId());
					model.setServiceName(subCategory.getSubCategoryName());


					// Each price that is not NA is parsed as an integer. For example, price 499
					// with market price NA gives servicePrice 499 and marketPrice 0. A non-numeric
					// value other than NA throws NumberFormatException.
					if((subCategory.getPriceModel()!=null)&&(!(subCategory.getPriceModel().getPrice().equalsIgnoreCase("NA"))
							|| !(subCategory.getPriceModel().getMarketPrice().equalsIgnoreCase("NA")))) {
						if(!(subCategory.getPriceModel().getPrice().equalsIgnoreCase("NA")))
							model.setServicePrice(Integer.valueOf(subCategory.getPriceModel().getPrice()));
						if(!(subCategory.getPriceModel().getMarketPrice().equalsIgnoreCase("NA")))
							model.setMarketPrice(Integer.valueOf(subCategory.getPriceModel().getMarketPrice()));
					}

					model.setServiceSubCategoryID(Integer.valueOf(String.valueOf(subCategory.getId())));

					bookedServiceModels.put(subCategory.getSubCategoryName(), model);
					((AllServicesActivity)getActivity()).showMessage(subCategory.getSubCategoryName() + " Service added to cart");
				}

			}

		}
		// Runs on every click, including quote requests and buttons without a tag.
		if(listener!=null) {
			listener.onBookClick(bookBtn);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.services_fragment, container, false);
		// Binding must come before initList, which uses servicesList, and initList must come
		// before loadServices, whose callback notifies the adapter.
		ButterKnife.bind(this, rootView);

		setHasOptionsMenu(true);
		initList();
		prepareData();
		loadServices();
		return rootView;
	}
}
