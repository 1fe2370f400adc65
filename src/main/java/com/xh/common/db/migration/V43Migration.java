/*
 * Extends the judge-student table with two TEXT columns, handing each to
 * DBUtil.checkColumnExistAndAdd with its column name read from the generated DAO's Properties.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.common.db.DBUtil;

public class V43Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        // The i and o calls bracket the body with one id, 135483, so the trace can pair entry with
        // exit; both ends need the same number.
        AppMethodBeat.i(135483);
        String tableName = "JUDGE_STUDENT_BEAN";
        DBUtil.checkColumnExistAndAdd(db, tableName, JudgeStudentBeanDao.Properties.Description.columnName, "TEXT");
        DBUtil.checkColumnExistAndAdd(db, tableName, JudgeStudentBeanDao.Properties.BlankDtosJson.columnName, "TEXT");
        AppMethodBeat.o(135483);
    }
}
