/*
 * Converts an AncientInfoDto to and from a JSON text column for greenDAO, passing null through
 * unchanged in both directions so the column stays SQL NULL.
 */
package com.xh.common.pk.convert;

import android.util.Log;

import com.google.gson.Gson;
import com.xh.common.db.tableBean.AncientInfoDto;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AncientInfoDtoConvert implements PropertyConverter<AncientInfoDto,String> {
    @Override
    public AncientInfoDto convertToEntityProperty(String databaseValue) {
        if (databaseValue==null){
            return null;
        }
        return new Gson().fromJson(databaseValue,AncientInfoDto.class);
    }

    @Override
    public String convertToDatabaseValue(AncientInfoDto entityProperty) {
        if (entityProperty==null){
            return null;
        }
        String json = new Gson().toJson(entityProperty);
        // Every store writes the full JSON to the error log under tag "TAG".
        Log.e("TAG",json);
        return json;
    }
}
