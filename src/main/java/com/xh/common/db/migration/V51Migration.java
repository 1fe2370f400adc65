/*
 * Adds one column each to the three tables that V50Migration creates, so those tables have to
 * exist before this runs. The COMPETITION_GAME_BEAN, COMPETITION_QUESTION_BEAN and PKMATCH
 * literals must match the names those DAOs use, because the column names come from the DAOs but
 * the table names do not.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.CompetitionGameBeanDao;
import com.xh.abrustu.greendao.CompetitionQuestionBeanDao;
import com.xh.abrustu.greendao.PKMatchDao;
import com.xh.common.db.DBUtil;

public class V51Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(116155);
        String tableName = "COMPETITION_GAME_BEAN";
        DBUtil.checkColumnExistAndAdd(db, tableName, CompetitionGameBeanDao.Properties.UserProgress.columnName, "TEXT");
        String tableName1 = "COMPETITION_QUESTION_BEAN";
        DBUtil.checkColumnExistAndAdd(db, tableName1,  CompetitionQuestionBeanDao.Properties.HomeExit.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, "PKMATCH",  PKMatchDao.Properties.StatusSceneNumber.columnName, "INTEGER");
        AppMethodBeat.o(116155);
    }
}
