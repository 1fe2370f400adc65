/*
 * Adds one INTEGER column, SelectType's name as given by the DAO, to the student-question table;
 * with no DEFAULT, SQLite leaves rows already stored reading NULL in it.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.common.db.DBUtil;

public class V46Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(138448);
        String table = "STUDENT_QUESTION_BEAN";
        DBUtil.checkColumnExistAndAdd(db, table, StudentQuestionBeanDao.Properties.SelectType.columnName, "INTEGER");
        AppMethodBeat.o(138448);
    }
}
