/*
 * Adds three columns to the student-game table and one to the English-game table, reusing
 * tableName for the second table once the first is done.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.common.db.DBUtil;

public class V53Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(137955);
        String tableName = "STUDENT_GAME_BEAN";
        DBUtil.checkColumnExistAndAdd(db, tableName, StudentGameBeanDao.Properties.MatchId.columnName, "TEXT DEFAULT NULL");
        DBUtil.checkColumnExistAndAdd(db, tableName, StudentGameBeanDao.Properties.CorrectRate.columnName, "INTEGER DEFAULT NULL");
        // WrongRest is INTEGER with no default, while the two columns above spell out DEFAULT
        // NULL; in SQLite both forms leave existing rows holding NULL.
        DBUtil.checkColumnExistAndAdd(db, tableName, StudentGameBeanDao.Properties.WrongRest.columnName, "INTEGER");

        tableName = "STUDENT_ENGLISH_GAME_BEAN";
        DBUtil.checkColumnExistAndAdd(db, tableName, StudentEnglishGameBeanDao.Properties.MatchId.columnName, "TEXT DEFAULT NULL");
        AppMethodBeat.o(137955);
    }
}
