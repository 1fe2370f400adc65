/*
 * Saves a List<String> as a JSON array such as ["a","b"], so items containing commas or quotes
 * survive the round trip.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConvert implements PropertyConverter<List<String>,String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<String>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        Gson gson = new Gson();
        // An empty list is stored as "[]", and a null list as the text "null".
        return gson.toJson(entityProperty);
    }
}
