/*
 * Stores a list of PaperQuestionRes in one text column as JSON through Gson. The type token on
 * read makes Gson rebuild PaperQuestionRes elements.
 */
package com.xh.module.doquestion.db.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.module.doquestion.bean.PaperQuestionRes;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PaperQuestionResConvert implements PropertyConverter<List<PaperQuestionRes>,String> {

    @Override
    public List<PaperQuestionRes> convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue, new TypeToken<List<PaperQuestionRes>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<PaperQuestionRes> entityProperty) {
        return new Gson().toJson(entityProperty);
    }

}
