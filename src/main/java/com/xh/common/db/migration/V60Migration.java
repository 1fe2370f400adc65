/*
 * Adds the same four columns, WeekTime, FinishGameCount, SourceBookId and Timeout, to both the
 * student-game and English-game tables, each named from its own table's DAO, plus one TEXT column
 * on the user-info table. None of them has a default, so rows stored before this read NULL in
 * every new column.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.UserInfoBeanDao;
import com.xh.common.db.DBUtil;

public class V60Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(102642);
        String studentGameTable = "STUDENT_GAME_BEAN";
        // LONG is not one of SQLite's affinity keywords, so WeekTime gets NUMERIC affinity, the
        // same as TaskPoint in V55Migration.
        DBUtil.checkColumnExistAndAdd(db, studentGameTable, StudentGameBeanDao.Properties.WeekTime.columnName, "LONG");
        DBUtil.checkColumnExistAndAdd(db, studentGameTable, StudentGameBeanDao.Properties.FinishGameCount.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, studentGameTable, StudentGameBeanDao.Properties.SourceBookId.columnName, "TEXT");
        DBUtil.checkColumnExistAndAdd(db, studentGameTable, StudentGameBeanDao.Properties.Timeout.columnName, "INTEGER");

        // These four repeat the columns above with identical types; changing a type on only one
        // table would make the two tables differ.
        String studentEnglishTable = "STUDENT_ENGLISH_GAME_BEAN";
        DBUtil.checkColumnExistAndAdd(db, studentEnglishTable, StudentEnglishGameBeanDao.Properties.WeekTime.columnName, "LONG");
        DBUtil.checkColumnExistAndAdd(db, studentEnglishTable, StudentEnglishGameBeanDao.Properties.FinishGameCount.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, studentEnglishTable, StudentEnglishGameBeanDao.Properties.SourceBookId.columnName, "TEXT");
        DBUtil.checkColumnExistAndAdd(db, studentEnglishTable, StudentEnglishGameBeanDao.Properties.Timeout.columnName, "INTEGER");

        DBUtil.checkColumnExistAndAdd(db, "USER_INFO_BEAN", UserInfoBeanDao.Properties.AncientInfoDto.columnName, "TEXT");
        AppMethodBeat.o(102642);
    }
}
