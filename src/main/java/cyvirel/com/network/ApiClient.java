package cyvirel.com.network;

import android.content.Context;

import b.w;

import d.m;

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

		// logs full request and response bodies
		b.b.a_2 interceptor = new b.b.a_2();
		interceptor.a(b.b.a_2.a_3.BODY);

		w.a_2 builder = new w.a_2();
		builder.a(interceptor);

		m retrofit = new m.a_2()
				.a("http://203.0.113.10/mobile/index.php/").a(d.a.a.a_2.a())
				.a(builder.a())
				.a();
		service = retrofit.a(ApiService.class);
	}
}
