package app.converter.gson;

import b.ac;

import com.google.gson.t;

import d.e;

import java.io.IOException;

final class GsonResponseBodyConverter<T> implements e<ac, T> {
    private final com.google.gson.e gson;
    private final t<T> adapter;

    GsonResponseBodyConverter(com.google.gson.e gson, t<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(ac value) throws IOException {
        com.google.gson.c.a_2 jsonReader = gson.a(value.e());
        try {
            return adapter.b(jsonReader);
        } finally {
            value.close();
        }
    }
}
