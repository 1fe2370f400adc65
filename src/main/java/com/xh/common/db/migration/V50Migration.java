/*
 * Creates three tables through their greenDAO DAOs, each wrapped in its own StandardDatabase over
 * the same SQLiteDatabase. The true argument makes each one a CREATE TABLE IF NOT EXISTS, so
 * running this again leaves existing tables untouched.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CompetitionGameBeanDao;
import com.xh.abrustu.greendao.CompetitionQuestionBeanDao;
import com.xh.abrustu.greendao.PKMatchDao;

import org.greenrobot.greendao.database.StandardDatabase;

public class V50Migration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(133854);
        CompetitionGameBeanDao.createTable(new StandardDatabase(db), true);
        CompetitionQuestionBeanDao.createTable(new StandardDatabase(db), true);
        PKMatchDao.createTable(new StandardDatabase(db), true);
        AppMethodBeat.o(133854);
    }
}
