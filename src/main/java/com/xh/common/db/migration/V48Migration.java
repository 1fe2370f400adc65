/*
 * Adds one column each to the homework, judge-student and book tables and two to the user-info
 * table. All five are INTEGER; only TodayQuestionCount has DEFAULT 0, so it alone reads 0 instead
 * of NULL on rows stored earlier.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.BookBeanDao;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.JudgeStudentBeanDao;
import com.xh.abrustu.greendao.UserInfoBeanDao;
import com.xh.common.db.DBUtil;

public class V48Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(139739);
        DBUtil.checkColumnExistAndAdd(db, "HOME_WORK_RES_BEAN", HomeWorkResBeanDao.Properties.DataHomeWork.columnName, "INTEGER");

        String judgeTable = "JUDGE_STUDENT_BEAN";
        DBUtil.checkColumnExistAndAdd(db, judgeTable, JudgeStudentBeanDao.Properties.DataJudge.columnName, "INTEGER");

        String bookTable = "BOOK_BEAN";
        DBUtil.checkColumnExistAndAdd(db, bookTable, BookBeanDao.Properties.Orders.columnName, "INTEGER");


        String userTable = "USER_INFO_BEAN";
        // StudentId has neither a default nor NOT NULL, so user rows that already exist hold NULL
        // here until written.
        DBUtil.checkColumnExistAndAdd(db, userTable, UserInfoBeanDao.Properties.StudentId.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, userTable, UserInfoBeanDao.Properties.TodayQuestionCount.columnName, "INTEGER DEFAULT 0");
        AppMethodBeat.o(139739);
    }
}
