/*
 * Migration step that asks DBUtil to check for and add the JUDGE_QUESTION column mapped to
 * OtherFieldStr, typed TEXT DEFAULT NULL.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.JudgeQuestionDao;
import com.xh.common.db.DBUtil;

/**
 * 数据驱动升级
 */
public class V63Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase database) {
        /*
            添加字段
         */
        AppMethodBeat.i(132321);
        // The column name is read from the generated DAO property, so it follows the entity
        // mapping, while the table name is a literal.
        DBUtil.checkColumnExistAndAdd(database, "JUDGE_QUESTION",
                JudgeQuestionDao.Properties.OtherFieldStr.columnName, "TEXT DEFAULT NULL");
        AppMethodBeat.o(132321);
    }
}
