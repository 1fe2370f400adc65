/*
 * Stores a list of AnswerFilesBean in one text column as JSON, using Gson in both directions.
 */
package com.xh.module.doquestion.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.module.doquestion.bean.AnswerFilesBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AnswerFilesBeanConvert implements PropertyConverter<List<AnswerFilesBean>,String> {

    @Override
    public List<AnswerFilesBean> convertToEntityProperty(String databaseValue) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // AnswerFilesBean objects instead of generic maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<AnswerFilesBean>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<AnswerFilesBean> entityProperty) {
        return new Gson().toJson(entityProperty);
    }
}
