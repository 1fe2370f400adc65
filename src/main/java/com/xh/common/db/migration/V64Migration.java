/*
 * Migration step that asks DBUtil to check for and add the STUDENT_GAME_BEAN column mapped to
 * Source, typed INTEGER DEFAULT NULL.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.common.db.DBUtil;

/**
 * 数据驱动升级
 */
public class V64Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase database) {
        /*
            添加字段
         */
        AppMethodBeat.i(116195);
        DBUtil.checkColumnExistAndAdd(database, "STUDENT_GAME_BEAN",
                StudentGameBeanDao.Properties.Source.columnName, "INTEGER DEFAULT NULL");
        // Pairs with the open call above, and both use the same id.
        AppMethodBeat.o(116195);
    }
}
