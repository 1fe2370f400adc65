/*
 * Adds a LONG column to the user-info table and a DisplayAnswer column to four game tables, each
 * of those declared INTEGER NOT NULL DEFAULT 1.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.abrustu.greendao.UserInfoBeanDao;
import com.xh.common.db.DBUtil;

public class V55Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(102887);
        // LONG matches none of SQLite's affinity keywords, so the column gets NUMERIC affinity;
        // whole numbers stored in it still keep INTEGER storage.
        DBUtil.checkColumnExistAndAdd(db, "USER_INFO_BEAN", UserInfoBeanDao.Properties.TaskPoint.columnName, "LONG");
        // When added through ALTER TABLE ADD COLUMN, SQLite rejects NOT NULL without a non-null
        // default; DEFAULT 1 meets that and gives existing rows the value 1.
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.DisplayAnswer.columnName, "INTEGER NOT NULL DEFAULT 1");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_ENGLISH_GAME_BEAN", StudentEnglishGameBeanDao.Properties.DisplayAnswer.columnName, "INTEGER NOT NULL DEFAULT 1");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_SPELL_WORD_GAME_BEAN", StudentSpellWordGameBeanDao.Properties.DisplayAnswer.columnName, "INTEGER NOT NULL DEFAULT 1");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_CHINESE_BASIC_GAME_BEAN", StudentChineseBasicGameBeanDao.Properties.DisplayAnswer.columnName, "INTEGER NOT NULL DEFAULT 1");
        AppMethodBeat.o(102887);
    }
}
