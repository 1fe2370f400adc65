/*
 * Gson adapter that double-encodes a LetterBean list: write turns the list into JSON text and
 * emits it as one string value, and read reverses this.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.xh.common.pk.LetterBean;

import java.io.IOException;
import java.util.List;

// Stores the list as a JSON string embedded in the surrounding JSON.
public class LetterBeanJsonAdapter extends TypeAdapter<List<LetterBean>> {
    Gson gson;

    public LetterBeanJsonAdapter() {
        super();
        gson = new Gson();
    }

    @Override
    public void write(JsonWriter jsonWriter, List<LetterBean> myBean) throws IOException {
        jsonWriter.value(new Gson().toJson(myBean));
    }

    @Override
    public List<LetterBean> read(JsonReader jsonReader) throws IOException {
        // nextString fails on a bare array, so the field must hold quoted JSON text such as
        // "[{...}]".
        return gson.fromJson(jsonReader.nextString(), new TypeToken<List<LetterBean>>() {
        }.getType());
    }

}
