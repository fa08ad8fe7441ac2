/*
 * Gives each subclass screen a ready API service, a network helper and the car-model DAO from its
 * onCreate. It also provides helpers for the title bar, a single reusable progress dialog, toasts
 * and the soft keyboard. Subclasses must call super.onCreate before they use apiService,
 * networkHelper or carModelDao, because those stay null until it runs.
 */
package cyvirel.com.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Unbinder;
import cyvirel.com.api.ApiService;
import cyvirel.com.app.CyviRelApplication;
import cyvirel.com.helper.NetworkHelper;
import cyvirel.com.model.CarModelDao;
import cyvirel.com.network.ApiClient;

/**
 * Shared base of the app's screens: API client, network check, progress dialog and small UI helpers.
 */
public class BaseActivity extends AppCompatActivity {

    protected ApiService apiService;
    protected NetworkHelper networkHelper;
    protected Unbinder unbinder;
    protected CarModelDao carModelDao;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
        // Takes the DAO from the application's shared DaoSession, so every screen works through
        // the same session.
        carModelDao = CyviRelApplication.getInstance().getDaoSession().getCarModelDao();
    }

    public void initApi() {
        // Each call builds a new ApiClient and keeps only its service field.
        apiService = new ApiClient(this).service;
        networkHelper = new NetworkHelper(this);
    }

    public void initViews() {
    }

    /** Must be called before setContentView. */
    public void initWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Must be called before setContentView. */
    public void setupWindow() {
        initWindow();
    }

    /** Must be called before setContentView. */
    public void setFullScreen() {
        // Removes the title through initWindow, then sets FLAG_FULLSCREEN as both mask and value,
        // which hides the status bar for this window.
        initWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void showProgress(String title, String message) {
        // The dialog is created once per activity and then reused; later calls only change its
        // title and message. setCancelable(false) means Back cannot dismiss it, so hideProgress
        // has to be called on every outcome.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing if showProgress never ran or the dialog is already gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast, but stays on screen for LENGTH_LONG.
     */
    public void showError(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
