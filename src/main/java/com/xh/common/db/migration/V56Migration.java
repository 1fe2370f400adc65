/*
 * Adds one INTEGER column, HomeWorkSonType, to the homework table; with no default given, homework
 * rows already stored read NULL in it.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.common.db.DBUtil;

public class V56Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(132041);
        DBUtil.checkColumnExistAndAdd(db, "HOME_WORK_RES_BEAN", HomeWorkResBeanDao.Properties.HomeWorkSonType.columnName, "INTEGER");
        AppMethodBeat.o(132041);
    }
}
