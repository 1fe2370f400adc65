/*
 * Keeps a list of StudentNodeBean objects in a greenDAO text column as a JSON array and restores
 * the typed list on load.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StudentNodeBeanConvert implements PropertyConverter<List<StudentNodeBean>, String> {
    @Override
    public List<StudentNodeBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<StudentNodeBean>>(){}.getType();
        List<StudentNodeBean> list = gson.fromJson(databaseValue, type);
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<StudentNodeBean> entityProperty) {
        Gson gson = new Gson();
        return gson.toJson(entityProperty);
    }
}
