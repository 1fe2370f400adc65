/*
 * Keeps a PkUserBean list as JSON text for greenDAO, with a generic type token so the parsed
 * elements are PkUserBean objects.
 */
package com.xh.common.pk.convert;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xh.common.pk.PkUserBean;
import com.xh.common.util.BrushUtil;

import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

// The user list goes through BrushUtil.resetPKUsers both when read and when stored.
public class PkUserBeanConvert implements PropertyConverter<List<PkUserBean>,String> {
    @Override
    public List<PkUserBean> convertToEntityProperty(String databaseValue) {
        Gson gson = new Gson();
        //这1行代码 是关键
        Type type = new TypeToken<List<PkUserBean>>(){}.getType();
        List<PkUserBean> pkUserBeans = gson.fromJson(databaseValue, type);
        // The value returned to greenDAO is whatever resetPKUsers returns, not the freshly parsed
        // list.
        return BrushUtil.resetPKUsers(pkUserBeans);
    }

    @Override
    public String convertToDatabaseValue(List<PkUserBean> entityProperty) {
        // The JSON is built from resetPKUsers' return value, and each store also logs it under tag
        // "TAG".
        List<PkUserBean> pkUserBeans = BrushUtil.resetPKUsers(entityProperty);
        Gson gson = new Gson();
        String json = gson.toJson(pkUserBeans);
        Log.e("TAG",json);
        return json;
    }
}
