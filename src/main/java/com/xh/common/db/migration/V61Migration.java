/*
 * Adds an INTEGER TextBookVersion column to both the book-resource and book-grade-relation tables,
 * each name read from its own DAO, with no default, so stored rows read NULL there.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.BookGradeRelationDao;
import com.xh.abrustu.greendao.BookResBeanDao;
import com.xh.common.db.DBUtil;

public class V61Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(138332);
        DBUtil.checkColumnExistAndAdd(db, "BOOK_RES_BEAN", BookResBeanDao.Properties.TextBookVersion.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, "BOOK_GRADE_RELATION", BookGradeRelationDao.Properties.TextBookVersion.columnName, "INTEGER");
        AppMethodBeat.o(138332);
    }
}
