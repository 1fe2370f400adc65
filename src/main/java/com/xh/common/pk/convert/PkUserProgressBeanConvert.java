/*
 * Stores a list of PkUserProgressBean entries as a JSON array whose objects use the keys
 * studentId, rivalProgress and rivalQuestionTime, and parses it back.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.pk.PkUserProgressBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PkUserProgressBeanConvert implements PropertyConverter<List<PkUserProgressBean>,String> {
    @Override
    public List<PkUserProgressBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<PkUserProgressBean>>(){}.getType();
        // A null column value gives a null list, while the text "[]" gives an empty one.
        List<PkUserProgressBean> list = gson.fromJson(databaseValue, type);
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<PkUserProgressBean> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
