/*
 * Migration step that asks DBUtil to check for and add the USER_INFO_BEAN column mapped to TianYi,
 * typed INTEGER DEFAULT NULL.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.UserInfoBeanDao;
import com.xh.common.db.DBUtil;

/**
 * 数据驱动升级
 */
public class V62Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase database) {
        /*
            添加字段
         */
        AppMethodBeat.i(137904);
        DBUtil.checkColumnExistAndAdd(database, "USER_INFO_BEAN",
                UserInfoBeanDao.Properties.TianYi.columnName, "INTEGER DEFAULT NULL");
        // Closes the Matrix trace opened above and uses the same id.
        AppMethodBeat.o(137904);
    }
}
