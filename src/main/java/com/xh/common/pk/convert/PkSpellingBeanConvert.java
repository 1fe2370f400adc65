/*
 * Turns a single PkSpellingBean into JSON text for greenDAO and back; a class literal suffices
 * here since the type has no generic parameter.
 */
package com.xh.common.pk.convert;

import com.google.gson.Gson;
import com.xh.common.pk.PkSpellingBean;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PkSpellingBeanConvert implements PropertyConverter<PkSpellingBean, String> {
    @Override
    public PkSpellingBean convertToEntityProperty(String databaseValue) {
        return new Gson().fromJson(databaseValue,PkSpellingBean.class);
    }

    @Override
    public String convertToDatabaseValue(PkSpellingBean entityProperty) {
        // A null bean becomes the text "null".
        return new Gson().toJson(entityProperty);
    }
}
