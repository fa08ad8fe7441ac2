/*
 * Turns a failed Retrofit response's error body into an ErrorModel. It builds a Retrofit instance
 * with a Gson converter only to get a body converter. If reading the body throws IOException, the
 * error is printed and null is returned.
 */
package cyvirel.com.helper;

import retrofit2.Response;
import retrofit2.Retrofit;

import cyvirel.com.model.ErrorModel;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class ErrorParser {

	public static ErrorModel parseError(Response<?> response){
		Retrofit retrofit = new Retrofit.Builder()
				.baseUrl(System.getProperty("cyvirel.base_url", "http://203.0.113.10/mobile/index.php/"))
				.addConverterFactory(app.converter.gson.GsonConverterFactory.create())
				.build();

		retrofit2.Converter converter  = retrofit.responseBodyConverter(ErrorModel.class, new Annotation[0]);

		ErrorModel model = null;
		try {
			model = (ErrorModel) converter.convert(response.errorBody());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return model;
	}
}
