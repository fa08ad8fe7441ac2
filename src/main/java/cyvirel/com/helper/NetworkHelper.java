/*
 * Reports whether any network is currently connected, using the connectivity service fetched once
 * in the constructor.
 */
package cyvirel.com.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkHelper {
	ConnectivityManager connectivityManager;
	TelephonyManager telephonyManager;
	Context context;


	public NetworkHelper(Context context){
		this.context = context;
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		telephonyManager  = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Method to check if network is available or not
	 * @return : return intrnet status
	 */
	public boolean isNetworkAvailable(){
		if (connectivityManager != null){
			// Above Lollipop each Network is checked through getNetworkInfo, and lower API levels
			// read getAllNetworkInfo instead. On both paths the first CONNECTED entry returns
			// true. No connected entry, or a missing connectivity service, gives false.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				Network[] networks = connectivityManager.getAllNetworks();
				NetworkInfo networkInfo;
				for (Network mNetwork : networks) {
					// getNetworkInfo can return null for a network it no longer knows, hence the
					// null check.
					networkInfo = connectivityManager.getNetworkInfo(mNetwork);
					if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
						return true;
					}
				}
				return false;
			} else {
				NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
				if (netInfo != null) {
					for (NetworkInfo ni : netInfo) {
						if (ni.getState() == NetworkInfo.State.CONNECTED) {
							Log.d("Network", "NETWORKNAME: " + ni.getTypeName());
							return true;
						}
					}
				}
			}

		}
		return false;
	}
}
