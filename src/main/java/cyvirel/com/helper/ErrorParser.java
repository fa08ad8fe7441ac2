package cyvirel.com.helper;

import d.l;
import d.m;

import cyvirel.com.model.ErrorModel;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class ErrorParser {

	public static ErrorModel parseError(l<?> response){
		m retrofit = new m.a_2()
				.a("http://203.0.113.10/mobile/index.php/")
				.a(d.a.a.a_2.a())
				.a();

		d.e converter  = retrofit.b(ErrorModel.class, new Annotation[0]);

		ErrorModel model = null;
		try {
			model = (ErrorModel) converter.a(response.c());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return model;
	}
}
