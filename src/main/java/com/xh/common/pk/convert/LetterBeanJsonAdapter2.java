/*
 * Gson adapter that double-encodes a LetterBean stack as one JSON string value and parses it back
 * into a Stack.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.xh.common.pk.LetterBean;

import java.io.IOException;
import java.util.Stack;

// Stores the stack as a JSON string embedded in the surrounding JSON.
public class LetterBeanJsonAdapter2 extends TypeAdapter<Stack<LetterBean>> {
    Gson gson;

    public LetterBeanJsonAdapter2() {
        super();
        gson = new Gson();
    }

    @Override
    public void write(JsonWriter jsonWriter, Stack<LetterBean> myBean) throws IOException {
        // Gson writes the stack as an array from bottom to top, so the top element ends up last
        // and read restores the same order.
        jsonWriter.value(new Gson().toJson(myBean));
    }

    @Override
    public Stack<LetterBean> read(JsonReader jsonReader) throws IOException {
        return gson.fromJson(jsonReader.nextString(), new TypeToken<Stack<LetterBean>>() {
        }.getType());
    }

}
