/*
 * Adds a WrongCaptureType INTEGER column to the student-game table and to WRONG_TRANSCRIPT,
 * reusing the table variable; WRONG_TRANSCRIPT is the table V52Migration creates, so it must
 * already exist here.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.WrongTranscriptDao;
import com.xh.common.db.DBUtil;

public class V57Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(141113);
        String table = "STUDENT_GAME_BEAN";
        DBUtil.checkColumnExistAndAdd(db, table, StudentGameBeanDao.Properties.WrongCaptureType.columnName, "INTEGER");

        table = "WRONG_TRANSCRIPT";
        DBUtil.checkColumnExistAndAdd(db, table, WrongTranscriptDao.Properties.WrongCaptureType.columnName, "INTEGER");
        AppMethodBeat.o(141113);
    }
}
