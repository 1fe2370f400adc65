/*
 * Persists a List<Integer> as a JSON array string such as [3,7] and parses it back.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegerConvert implements PropertyConverter<List<Integer>,String> {
    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<Integer>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
