/*
 * Adds three nullable columns to the student-game table and creates the wrong-transcript table
 * between the second and third. Those steps touch separate tables, so that placement does not
 * change the result.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.WrongTranscriptDao;
import com.xh.common.db.DBUtil;

import org.greenrobot.greendao.database.StandardDatabase;

public class V52Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(132518);
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.NodeCaptureType.columnName, "INTEGER DEFAULT NULL");
        // DOUBLE contains DOUB, so SQLite gives this column REAL affinity; DEFAULT NULL behaves
        // the same as leaving the default out.
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.SourceDifficulty.columnName, "DOUBLE DEFAULT NULL");
        WrongTranscriptDao.createTable(new StandardDatabase(db), true);
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.SourceQuestionId.columnName, "TEXT DEFAULT NULL");
        AppMethodBeat.o(132518);
    }
}
