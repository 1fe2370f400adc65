/*
 * Gson adapter for a PkSpellingBean field: write turns the bean into JSON text before emitting it,
 * and read parses that text back with the shared gson field.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.xh.common.pk.PkSpellingBean;

import java.io.IOException;

// Stores the PkSpellingBean as a JSON string embedded in the surrounding JSON.
public class TagDescriptionJsonAdapter extends TypeAdapter<PkSpellingBean> {
    Gson gson;

    public TagDescriptionJsonAdapter() {
        super();
        gson = new Gson();
    }

    @Override
    public void write(JsonWriter jsonWriter, PkSpellingBean myBean) throws IOException {
        jsonWriter.value(new Gson().toJson(myBean));
    }

    @Override
    public PkSpellingBean read(JsonReader jsonReader) throws IOException {
        // The field must be quoted text such as "{...}"; nextString fails on an inline object.
        return gson.fromJson(jsonReader.nextString(),PkSpellingBean.class);
    }

}
