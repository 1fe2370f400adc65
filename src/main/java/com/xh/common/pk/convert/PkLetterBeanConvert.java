/*
 * Maps a LetterBean list to a plain JSON array string for a greenDAO column and back.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.pk.LetterBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PkLetterBeanConvert implements PropertyConverter<List<LetterBean>,String> {
    @Override
    public List<LetterBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<LetterBean>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(List<LetterBean> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
