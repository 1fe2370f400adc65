/*
 * Adds one INTEGER column, UseTime, to the book table with no default, so in SQLite book rows
 * already stored read NULL for it.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.common.db.DBUtil;

public class V49Migration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(130346);
        String table = "BOOK_BEAN";
        DBUtil.checkColumnExistAndAdd(db, table, BookBeanDao.Properties.UseTime.columnName, "INTEGER");
        AppMethodBeat.o(130346);
    }

}
