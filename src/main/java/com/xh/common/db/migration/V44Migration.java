/*
 * Creates two PK tables through their greenDAO DAOs, then adds one column each to the credit-black
 * and judge-student tables. The column steps touch other tables than the ones created, so their
 * order against the creation steps does not matter.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CreditBlackResBeanDao;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.abrustu.greendao.PkQuestionBeanDao;
import com.xh.abrustu.greendao.PkStudentGameBeanDao;
import com.xh.common.db.DBUtil;

import org.greenrobot.greendao.database.StandardDatabase;

public class V44Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(136458);
        // Passing true makes greenDAO issue CREATE TABLE IF NOT EXISTS, so a table that already
        // exists is left as it is instead of failing.
        PkStudentGameBeanDao.createTable(new StandardDatabase(db), true);
        PkQuestionBeanDao.createTable(new StandardDatabase(db), true);
        String creditBlackResTable = "CREDIT_BLACK_RES_BEAN";
        DBUtil.checkColumnExistAndAdd(db, creditBlackResTable, CreditBlackResBeanDao.Properties.BadgeUrl.columnName, "TEXT");
        String judgeStudentTable = "JUDGE_STUDENT_BEAN";
        DBUtil.checkColumnExistAndAdd(db, judgeStudentTable, JudgeStudentBeanDao.Properties.DetectionSign.columnName, "INTEGER");
        AppMethodBeat.o(136458);
    }
}
