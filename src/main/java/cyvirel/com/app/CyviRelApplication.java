/*
 * Opens the greenDAO database once at process start and holds state that other code shares through
 * this one Application object: the DAO session, preferences, the selected car model id, the
 * history entry being viewed, and the booked-service map and list. onCreate must finish before
 * getDaoSession, getDatabase or getAppPreferences return non-null values. Other code reaches the
 * same object through getInstance.
 */
package cyvirel.com.app;

import android.support.multidex.MultiDexApplication;

import cyvirel.com.helper.AppPreferences;
import cyvirel.com.model.BookedServiceModel;
import cyvirel.com.model.CarBrand;
import cyvirel.com.model.CarModel;
import cyvirel.com.model.DaoMaster;
import cyvirel.com.model.DaoSession;
import cyvirel.com.model.HistoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.greendao.database.Database;

public class CyviRelApplication extends MultiDexApplication {

    private DaoSession daoSession;
    Database database;
    boolean useEncryption = false;
    /**
     * Set in the constructor, so getInstance returns null until the platform has constructed the
     * Application.
     */
    private static CyviRelApplication instance;
    CarModel selectedCar = null;
    CarBrand selectedBrand = null;
    /**
     * Holds -1 until setSelectedCarModelId is called.
     */
    int selectedCarModelId = -1;
    HashMap<String, BookedServiceModel> bookedServiceMap = new HashMap<>();
    ArrayList<BookedServiceModel> bookedServiceList = new ArrayList<>();
    AppPreferences appPreferences;
    HistoryModel history;

    public CyviRelApplication() {
        instance = this;
    }

    public static CyviRelApplication getInstance() {
        return instance;
    }

    public HistoryModel getHistory() {
        return history;
    }

    public void setSelectedCarModelId(int selectedCarModelId) {
        this.selectedCarModelId = selectedCarModelId;
    }

    public void setHistory(HistoryModel history) {
        this.history = history;
    }


    public DaoSession getDaoSession() {
        return daoSession;
    }

    public Database getDatabase() {
        return database;
    }

    /**
     * Returns the live map rather than a copy, so a change made by one caller is seen by every
     * other holder of this application.
     */
    public HashMap<String, BookedServiceModel> getBookedServiceMap() {
        return bookedServiceMap;
    }

    public ArrayList<BookedServiceModel> getBookedServiceList() {
        return bookedServiceList;
    }

    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    public int getSelectedCarModelId() {
        return selectedCarModelId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        android.support.multidex.MultiDex.install(this);
        io.branch.referral.Branch.getAutoInstance(this);
        // useEncryption is false, so the unencrypted database name and the getWritableDb path are
        // taken.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, useEncryption ? "ineedahelp-db-encrypted" : "ineedahelp-db");
        database = useEncryption ? helper.getEncryptedWritableDb("DATABASE_PASSWORD_PLACEHOLDER") : helper.getWritableDb();
        // The session is built only after the database is open, and every DAO taken from it works
        // on this one database.
        daoSession = new DaoMaster(database).newSession();
        appPreferences = new AppPreferences(this);
    }
}
