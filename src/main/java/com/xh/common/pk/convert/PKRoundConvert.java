/*
 * Saves a list of PKRound objects into one greenDAO text column as a JSON array and rebuilds the
 * typed list when the entity loads.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.db.questionBean.PKRound;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PKRoundConvert implements PropertyConverter<List<PKRound>, String> {
    @Override
    public List<PKRound> convertToEntityProperty(String databaseValue) {

        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<PKRound>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<PKRound> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
