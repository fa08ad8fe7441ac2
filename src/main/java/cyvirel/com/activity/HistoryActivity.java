/*
 * Shows the order history of the user stored in app preferences in a vertical RecyclerView. The
 * list backing the adapter is created once and reused. Each onResume fetches history for that
 * user's id, replaces the list contents and notifies the adapter, so the screen refreshes whenever
 * it returns to the front. Failed or incomplete replies show an indefinite snackbar whose RETRY
 * action repeats the fetch. The toolbar's up arrow opens MyCarActivity when no car is selected and
 * MainActivity otherwise, then finishes this screen.
 */
package cyvirel.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cyvirel.com.R;
import cyvirel.com.adapter.HistoryAdapter;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.ErrorParser;
import cyvirel.com.model.ErrorModel;
import cyvirel.com.model.HistoryModel;
import cyvirel.com.model.HistoryModelResult;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    HistoryAdapter historyAdapter;
    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * The adapter holds this same list object, so the list must be changed in place with clear and
     * addAll rather than reassigned.
     */
    List<HistoryModel> historyItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);

        historyList.setLayoutManager(new LinearLayoutManager(this));

        historyAdapter = new HistoryAdapter(this, historyItems);
        historyList.setAdapter(historyAdapter);

        initApi();
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("History");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                Intent intent;
                // With no selected car, the user is sent to choose one; otherwise they go to the
                // main screen.
                if (CyviRelApplication.getInstance().getAppPreferences().getSelectedCar() == null)
                {
                    intent = new Intent(getApplicationContext(), MyCarActivity.class);
                }
                else
                {
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                }
                startActivity(intent);
                this.finish();
                break;
            default:
                break;
        }
        // The home case also reaches the superclass call, and its return value is passed on.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Loading here rather than in onCreate refetches the history every time the screen comes
        // back to the front.
        loadHistory();
    }

    private void loadHistory()
    {
        showProgress("Please wait", "Getting your appointments");
        apiService.getHistory(String.valueOf(CyviRelApplication.getInstance().getAppPreferences().getUserModel().getId()))
                .enqueue(new Callback<HistoryModelResult>()
                {
                    @Override
                    public void onResponse(Call<HistoryModelResult> call, Response<HistoryModelResult> response)
                    {
                        hideProgress();
                        if (response.isSuccessful())
                        {
                            HistoryModelResult historyModelResults = response.body();
                            if (historyModelResults != null)
                            {
                                List<HistoryModel> historyModels = historyModelResults.getHistoryModelList();
                                if (historyModels != null)
                                {
                                    // Contents are replaced only when the reply carries a list, so
                                    // an empty body or a missing list keeps the rows already
                                    // shown.
                                    historyItems.clear();
                                    historyItems.addAll(historyModels);
                                    historyAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    showRetrySnackbar("Something went wrong");
                                }
                            }
                            else
                            {
                                showRetrySnackbar("Something went wrong");
                            }
                        }
                        else
                        {
                            // A snackbar appears only when the error body parses; otherwise the
                            // HTTP failure leaves no retry option on screen.
                            ErrorModel errorModel = ErrorParser.parseError(response);
                            if (errorModel != null)
                            {
                                showRetrySnackbar(errorModel.getError());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<HistoryModelResult> call, Throwable t)
                    {
                        hideProgress();
                        showRetrySnackbar("Server unreachable");
                    }
                });
    }

    /**
     * Each call shows a new snackbar that stays until it is dismissed or replaced. RETRY calls
     * loadHistory, which shows the progress dialog again.
     */
    public void showRetrySnackbar(String error)
    {
        Snackbar snackbar = Snackbar
                .make(parent, error, Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        loadHistory();
                    }
                });

        snackbar.show();
    }
}
