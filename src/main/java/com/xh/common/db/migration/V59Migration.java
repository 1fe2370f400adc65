/*
 * Creates the collect-question table through its greenDAO DAO; the true flag turns this into
 * CREATE TABLE IF NOT EXISTS, so an existing table stays as it is.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CollectQuestionBeanDao;

import org.greenrobot.greendao.database.StandardDatabase;

public class V59Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(125804);
        CollectQuestionBeanDao.createTable(new StandardDatabase(db), true);
        AppMethodBeat.o(125804);
    }
}
