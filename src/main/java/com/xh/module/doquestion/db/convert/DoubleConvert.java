/*
 * Stores a list of Double in one text column as JSON text through Gson. Reading it back rebuilds
 * the list using a type token for List of Double.
 */
package com.xh.module.doquestion.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DoubleConvert implements PropertyConverter<List<Double>,String> {

    @Override
    public List<Double> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,new TypeToken<List<Double>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Double> entityProperty) {
        return new Gson().toJson(entityProperty);
    }

}
