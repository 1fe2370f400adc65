/*
 * Stores a LetterBean stack as a JSON array, bottom element first, in a greenDAO column and
 * rebuilds it in that order.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.pk.LetterBean;

import java.lang.reflect.Type;
import java.util.Stack;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PkLetterBeanConvert2 implements PropertyConverter<Stack<LetterBean>,String> {
    @Override
    public Stack<LetterBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<Stack<LetterBean>>(){}.getType();
        return gson.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(Stack<LetterBean> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
