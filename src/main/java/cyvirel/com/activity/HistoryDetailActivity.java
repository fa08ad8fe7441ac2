package cyvirel.com.activity;

import android.Manifest;
import android.a.e;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.d_2;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import d.b_2;
import d.l;

import cyvirel.com.R;
import cyvirel.com.adapter.BookedServiceAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.databinding.HistoryDetailBinding;
import cyvirel.com.model.BaseResponseModel;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.HistoryModel;
import cyvirel.com.model.PackageModel;
import cyvirel.com.model.ServiceSubCategory;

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

    List<BookedServiceModel> bookedServices = new ArrayList<>();
    BookedServiceAdapter priceAdapter;

    HistoryModel historyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = (HistoryDetailBinding) e.a(this, R.layout.activity_history_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        initApi();

        android.support.v7.app.a_2 actionBar = c();
        if (actionBar != null)
        {
            actionBar.a(true);
            actionBar.a("Order Details");
        }

        historyModel = CyviRelApplication.getInstance().getHistory();
        binding.setHistoryModel(historyModel);
        if (historyModel.getStatus().equalsIgnoreCase("cancelled"))
        {
            cancelOrde.setVisibility(View.GONE);
        }
        priceAdapter = new BookedServiceAdapter(this, bookedServices);
        priceList.setAdapter(priceAdapter);

        if (historyModel.getServices() != null && historyModel.getServices().getNonList() != null &&
                historyModel.getServices().getNonList().size() > 0)
        {
            for (int i = 0; i < historyModel.getServices().getNonList().size(); i++)
            {
                BookedServiceModel bookedServiceModel = new BookedServiceModel();
                bookedServiceModel.setServicePrice(Integer.valueOf(((ServiceSubCategory) historyModel.getServices().getNonList().get(i)).getPriceModel().getPrice()));
                bookedServiceModel.setServiceName(((ServiceSubCategory) historyModel.getServices().getNonList().get(i)).getSubCategoryName());
                bookedServices.add(bookedServiceModel);
            }
        }
        if (historyModel.getServices() != null && historyModel.getServices().getSchList() != null &&
                historyModel.getServices().getSchList().size() > 0)
        {
            for (int i = 0; i < historyModel.getServices().getSchList().size(); i++)
            {
                BookedServiceModel bookedServiceModel = new BookedServiceModel();
                bookedServiceModel.setServicePrice(Integer.valueOf(((PackageModel) historyModel.getServices().getSchList().get(i)).getPrice().getPrice()));
                bookedServiceModel.setServiceName(((PackageModel) historyModel.getServices().getSchList().get(i)).getName());
                bookedServices.add(bookedServiceModel);
            }
        }

        priceAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel_order)
    void cancelOrderClick()
    {
        d_2.a_2 alertDialogBuilder = new d_2.a_2(this);
        alertDialogBuilder.b("You want to cancel you Appointment");
        alertDialogBuilder.a("Are you sure ?");
        alertDialogBuilder.a("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                HistoryDetailActivity.this.cancelOrder();
                dialog.dismiss();
            }
        });
        alertDialogBuilder.b("No", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.b().show();
    }

    void cancelOrder()
    {
        showProgress("Please wait", "Cancelling your order");
        ApiService.cancelOrder(historyModel.getId()).
                a(new d.d_2<BaseResponseModel>()
                {
                    @Override
                    public void a(b_2<BaseResponseModel> call, l<BaseResponseModel> response)
                    {
                        hideProgress();
                        if (response.a())
                        {
                            BaseResponseModel model = response.b();
                            if (model != null && model.isStatus())
                            {
                                showToast("Order Cancel Successfully");
                                finish();
                            }
                        }
                        else
                        {
                            showToast("unable to cancel order");
                        }
                    }

                    @Override
                    public void a(b_2<BaseResponseModel> call, Throwable t)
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
        if (android.support.v4.b.a_2.a((Context) this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
        {
            android.support.v4.b.a_2.a(this, new String[]{Manifest.permission.CALL_PHONE}, 200);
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
        if (requestCode == 200)
        {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:+910000000000"));
                final String permission = Manifest.permission.CALL_PHONE;
                if (android.support.v4.b.a_2.a((Context) this, permission)
                        == PackageManager.PERMISSION_GRANTED)
                {
                    startActivity(intent);
                }
            }
            else
            {
                showToast("Please allow calling permission");
            }
        }
    }
}
