/*
 * Converts a list of Qualification objects to one JSON array string for greenDAO and back,
 * building a new Gson on every call.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.db.questionBean.Qualification;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QualificationConvert implements PropertyConverter<List<Qualification>, String> {
    @Override
    public List<Qualification> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<Qualification>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<Qualification> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
