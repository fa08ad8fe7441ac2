package app.converter.gson;

import b.aa;
import b.u;

import com.google.gson.t;

import d.e;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

final class GsonRequestBodyConverter<T> implements e {
    private static final u MEDIA_TYPE = u.a("application/json; charset=UTF-8");
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    private final com.google.gson.e gson;
    private final t<T> adapter;

    GsonRequestBodyConverter(com.google.gson.e gson, t<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // The cast to T is unchecked, so a value of the wrong type is not caught at this line.
        return toRequestBody((T) value);
    }


    public aa toRequestBody(T value) throws IOException {
        c.c_2 buffer = new c.c_2();
        Writer writer = new OutputStreamWriter(buffer.d(), UTF8_CHARSET);
        com.google.gson.c.c_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // This must stay before the body is built, because the OutputStreamWriter may hold encoded
        // bytes until it is flushed or closed.
        jsonWriter.close();
        return aa.a(MEDIA_TYPE, buffer.p());
    }
}
