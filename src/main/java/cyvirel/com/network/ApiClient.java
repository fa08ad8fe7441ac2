/*
 * Builds the Retrofit ApiService that callers reach through the public service field, for example
 * apiClient.service.getSubCategories. The constructor runs init, so each new ApiClient makes its
 * own OkHttp client and Retrofit instance.
 */
package cyvirel.com.network;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import cyvirel.com.api.ApiService;
import cyvirel.com.helper.NetworkHelper;

public class ApiClient {
	Context context;
	public ApiService service;
	NetworkHelper networkHelper;

	public ApiClient(Context context){
		this.context = context;
		init();
	}

	public void init(){
		networkHelper = new NetworkHelper(context);

		// logs full request and response bodies, in debuggable builds only
		okhttp3.logging.HttpLoggingInterceptor interceptor = new okhttp3.logging.HttpLoggingInterceptor();
		interceptor.setLevel((context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		builder.addInterceptor(interceptor);

		// The base URL can be replaced through the cyvirel.base_url system property, with the same
		// property and default used in ErrorParser.
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(System.getProperty("cyvirel.base_url", "http://203.0.113.10/mobile/index.php/")).addConverterFactory(app.converter.gson.GsonConverterFactory.create())
				.client(builder.build())
				.build();
		service = retrofit.create(ApiService.class);
	}
}
