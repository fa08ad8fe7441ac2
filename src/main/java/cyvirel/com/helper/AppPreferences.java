/*
 * Stores session and car-selection data in one private SharedPreferences file, saving objects as
 * Gson JSON strings and reading them back. Every setter uses the single editor created in the
 * constructor and commits at once, so each value is on disk when the call returns. Getters check
 * the key first and fall back to null, false or 0 when it was never set.
 */
package cyvirel.com.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cyvirel.com.model.MyCarModel;
import cyvirel.com.model.UserDetailModel;

public class AppPreferences {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private Context context;
	public AppPreferences(Context context){
		this.context = context;
		prefs = this.context.getSharedPreferences("GOMECh-PREF",Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public void setCarListsSavedAt(long timeMillis){
		editor.putLong("deviceSeer",timeMillis);
		editor.commit();
	}
	public void setSelectedCar(MyCarModel carModel){
		Gson gson = new Gson();
		// A null carModel is written as the JSON text null, which getSelectedCar reads back as
		// null.
		String car = gson.toJson(carModel);
		editor.putString("default",car);
		editor.commit();
	}
	public void saveUserDetail(UserDetailModel model){
		Gson gson = new Gson();
		String usermodel = gson.toJson(model);
		editor.putString("usermodel", usermodel);
		editor.commit();
	}
	public UserDetailModel getUserModel(){
		UserDetailModel model = null;
		// After clearSession, saveUserDetail(null) has stored the text null, so this still returns
		// null.
		if(prefs.contains("usermodel")){
			String jsonString = prefs.getString("usermodel","");
			Gson gson = new Gson();
			model = gson.fromJson(jsonString,UserDetailModel.class);
		}
		return model;
	}
	public void setSelectedCity(String city){
		editor.putString("selected_city", city);
		editor.commit();
	}
	public String getSelectedCity(){
		if (prefs.contains("selected_city")){
			return prefs.getString("selected_city", null);
		}
		return null;
	}

	public void setLoggedIn(boolean b){
		editor.putBoolean("authenticated", b);
		editor.commit();
	}
	public void setMyDefaultCar(MyCarModel carModel){
		Gson gson = new Gson();
		String car = gson.toJson(carModel);
		editor.putString("myDefault",car);
		editor.commit();
	}
	public boolean isLoggedIn(){
		if (prefs.contains("authenticated")){
			return prefs.getBoolean("authenticated", false);
		}
		return false;
	}
	public void setAccessToken(String token){
		editor.putString("auth_token", token);
		editor.commit();
	}
	public void setAuthTokenRefresh(String token){
		editor.putString("auth_token_refresh", token);
		editor.commit();
	}
	/**
	 * Resets only the login flag, tokens and user details; the selected city and both stored cars
	 * stay in place.
	 */
	public void clearSession(){
		setLoggedIn(false);
		setAuthTokenRefresh("");
		setAccessToken("");
		saveUserDetail(null);
	}
	/**
	 * The time is kept under the key deviceSeer, and 0 means no time was saved.
	 */
	public long getCarListsSavedAt(){
		if (prefs.contains("deviceSeer")){
			return prefs.getLong("deviceSeer",0);
		}
		return 0;
	}
	public MyCarModel getSelectedCar(){
		MyCarModel carModel = null;
		if(prefs.contains("default")){
			String car = prefs.getString("default","");
			Gson gson = new Gson();
			carModel = gson.fromJson(car,MyCarModel.class);
		}
		return carModel;
	}
	public MyCarModel getMyDefaultCar(){
		MyCarModel carModel = null;
		if(prefs.contains("myDefault")){
			String car = prefs.getString("myDefault","");
			Gson gson = new Gson();
			carModel = gson.fromJson(car,MyCarModel.class);
		}
		return carModel;
	}
}
