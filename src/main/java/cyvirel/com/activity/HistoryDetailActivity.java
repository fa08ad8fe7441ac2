/*
 * Shows one order's details from the HistoryModel held by the application object. The lists from
 * getNonList and getSchList are flattened into name-and-price rows for a ListView. Cancelling asks
 * for confirmation, then calls the server and closes the screen on success; the cancel option is
 * hidden for orders whose status is "cancelled". The assistance action places a phone call,
 * requesting the call permission first when it is missing and retrying the call from the
 * permission result.
 */
package cyvirel.com.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.BookedServiceAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.databinding.HistoryDetailBinding;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.HistoryModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryDetailActivity extends BaseActivity
{
    @BindView(R.id.price_list)
    ListView priceList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cancel_order)
    TextView cancelOrde;
    HistoryDetailBinding binding;

    /**
     * The adapter keeps this list, so rows are appended here and the adapter is notified
     * afterwards.
     */
    List<BookedServiceModel> bookedServices = new ArrayList<>();
    BookedServiceAdapter priceAdapter;

    HistoryModel historyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initApi();

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Order Details");
        }

        // The order is read from the application object rather than from intent extras, so it must
        // be set there before this screen starts.
        historyModel = CyviRelApplication.getInstance().getHistory();
        binding.setHistoryModel(historyModel);
        // The comparison ignores case, so "Cancelled" also hides the cancel button.
        if (historyModel.getStatus().equalsIgnoreCase("cancelled"))
        {
            cancelOrde.setVisibility(View.GONE);
        }
        priceAdapter = new BookedServiceAdapter(this, bookedServices);
        priceList.setAdapter(priceAdapter);

        // Each group checks for a null services object, a null list and an empty list, so an order
        // without services shows an empty price list.
        if (historyModel.getServices() != null && historyModel.getServices().getNonList() != null &&
                historyModel.getServices().getNonList().size() > 0)
        {
            for (int i = 0; i < historyModel.getServices().getNonList().size(); i++)
            {
                // Rows from this group come first, then rows from the second group, and each group
                // keeps its own order.
                BookedServiceModel bookedServiceModel = new BookedServiceModel();
                bookedServiceModel.setServicePrice(Integer.valueOf(historyModel.getServices().getNonList().get(i).getPriceModel().getPrice()));
                bookedServiceModel.setServiceName(historyModel.getServices().getNonList().get(i).getSubCategoryName());
                bookedServices.add(bookedServiceModel);
            }
        }
        if (historyModel.getServices() != null && historyModel.getServices().getSchList() != null &&
                historyModel.getServices().getSchList().size() > 0)
        {
            for (int i = 0; i < historyModel.getServices().getSchList().size(); i++)
            {
                BookedServiceModel bookedServiceModel = new BookedServiceModel();
                // The second group reads price and name through different getters than the first.
                bookedServiceModel.setServicePrice(Integer.valueOf(historyModel.getServices().getSchList().get(i).getPrice().getPrice()));
                bookedServiceModel.setServiceName(historyModel.getServices().getSchList().get(i).getName());
                bookedServices.add(bookedServiceModel);
            }
        }

        // A single notify after both loops shows all the rows at once.
        priceAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel_order)
    void cancelOrderClick()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("You want to cancel you Appointment");
        alertDialogBuilder.setTitle("Are you sure ?");
        // Only Yes starts the cancel request; No just closes the dialog.
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                HistoryDetailActivity.this.cancelOrder();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    void cancelOrder()
    {
        showProgress("Please wait", "Cancelling your order");
        apiService.cancelOrder(historyModel.getId()).
                enqueue(new retrofit2.Callback<BaseResponseModel>()
                {
                    @Override
                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response)
                    {
                        hideProgress();
                        if (response.isSuccessful())
                        {
                            BaseResponseModel model = response.body();
                            // A null body or a false status counts as a failure, just like an HTTP
                            // error or a network failure.
                            if (model != null && model.isStatus())
                            {
                                showToast("Order Cancel Successfully");
                                // The screen closes only on a confirmed cancellation; every
                                // failure path keeps it open and shows a toast.
                                finish();
                            }
                            else
                            {
                                showToast("unable to cancel order");
                            }
                        }
                        else
                        {
                            showToast("unable to cancel order");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel> call, Throwable t)
                    {
                        hideProgress();
                        showToast("unable to cancel order");
                    }
                });
    }

    @OnClick(R.id.need_assistance)
    void needAssistanceClick()
    {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:+910000000000"));
        // Without CALL_PHONE, no call is placed yet; request code 200 ties the system's answer to
        // onRequestPermissionsResult.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
        }
        else
        {
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request 200 from needAssistanceClick. A grant builds the same call intent
        // again, because the first one was not kept.
        if (requestCode == 200)
        {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+910000000000"));
                final String permission = Manifest.permission.CALL_PHONE;
                // The permission is checked again before the call, so startActivity runs only when
                // it is granted.
                if (android.support.v4.app.ActivityCompat.checkSelfPermission(this, permission)
                        == PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(intent);
                }
            }
            else
            {
                // An empty result array, as when the request is interrupted, also lands here.
                showToast("Please allow calling permission");
            }
        }
    }
}
