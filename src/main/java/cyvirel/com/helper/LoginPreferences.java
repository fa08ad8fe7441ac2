/*
 * Keeps a single logged-in flag in its own preferences file, using the same string as file name
 * and key. isLoggedIn is false until setLoggedIn has been called.
 */
package cyvirel.com.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPreferences {
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private Context context;

	public LoginPreferences(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("com.cyviRel", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public void setLoggedIn(boolean loggedIn) {
		editor.putBoolean("com.cyviRel", loggedIn);
		editor.commit();
	}

	public boolean isLoggedIn() {
		return prefs.contains("com.cyviRel") && prefs.getBoolean("com.cyviRel", false);
	}
}
