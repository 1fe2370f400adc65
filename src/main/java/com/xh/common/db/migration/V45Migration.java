/*
 * Adds one column to the judge-student table and a Justice column to both the user-info and
 * credit-black tables; the last two are declared with DEFAULT 0.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CreditBlackResBeanDao;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.abrustu.greendao.UserInfoBeanDao;
import com.xh.common.db.DBUtil;

public class V45Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(137538);
        String judgeTable = "JUDGE_STUDENT_BEAN";
        DBUtil.checkColumnExistAndAdd(db, judgeTable, JudgeStudentBeanDao.Properties.ReportType.columnName, "INTEGER");
        // With DEFAULT 0, rows already in the table read 0 rather than NULL when SQLite adds the
        // column.
        DBUtil.checkColumnExistAndAdd(db, "USER_INFO_BEAN", UserInfoBeanDao.Properties.Justice.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "CREDIT_BLACK_RES_BEAN", CreditBlackResBeanDao.Properties.Justice.columnName, "INTEGER DEFAULT 0");
        AppMethodBeat.o(137538);
    }
}
