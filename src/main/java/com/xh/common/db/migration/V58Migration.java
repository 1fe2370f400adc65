/*
 * Creates the student-collect-question table, then adds a ReportCount column to both game tables
 * and a ReportStatus column to both question tables, all of them INTEGER with no default.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.StudentCollectQuestionBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishQuestionBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentQuestionBeanDao;
import com.xh.common.db.DBUtil;

import org.greenrobot.greendao.database.StandardDatabase;

public class V58Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(133716);
        // The table is created with IF NOT EXISTS, so an existing copy is kept; none of the
        // following column steps touch it, so their order relative to it does not matter.
        StudentCollectQuestionBeanDao.createTable(new StandardDatabase(db), true);
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.ReportCount.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_ENGLISH_GAME_BEAN", StudentEnglishGameBeanDao.Properties.ReportCount.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_QUESTION_BEAN", StudentQuestionBeanDao.Properties.ReportStatus.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_ENGLISH_QUESTION_BEAN", StudentEnglishQuestionBeanDao.Properties.ReportStatus.columnName, "INTEGER");
        AppMethodBeat.o(133716);
    }

}
