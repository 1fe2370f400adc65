/*
 * Stores a list of Integer in one text column as JSON text through Gson. Reading it back rebuilds
 * the list using a type token for List of Integer.
 */
package com.xh.module.doquestion.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegerConvert implements PropertyConverter<List<Integer>,String> {

    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, new TypeToken<List<Integer>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        return new Gson().toJson(entityProperty);
    }


}
