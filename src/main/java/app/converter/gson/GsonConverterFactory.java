package app.converter.gson;

import b.aa;
import b.ac;

import com.google.gson.t;

import d.e;
import d.m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A converter factory which uses GSON to convert JSON.
 */
public final class GsonConverterFactory extends e.a_2 {
    /**
     * Create an instance using a default Gson instance for conversion.
     * Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create() {
        // Each call builds a new default instance, so factories made this way never share one.
        return create(new com.google.gson.e());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create(com.google.gson.e gson) {
        return new GsonConverterFactory(gson);
    }

    private final com.google.gson.e gson;

    private GsonConverterFactory(com.google.gson.e gson) {
        // Rejecting null here lets both converters rely on a non-null gson for every type they are
        // given.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public e<ac, ?> a(Type type, Annotation[] annotations, m retrofit) {
        // The adapter is resolved once per requested type and kept inside the converter, so
        // converting each body reuses it.
        t<?> adapter = gson.a(com.google.gson.b.a_2.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public e<?, aa> a(Type type,
                      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
        t<?> adapter = gson.a(com.google.gson.b.a_2.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
