/*
 * Adds six columns to the homework table and a Redo column to four game tables. Columns declared
 * with DEFAULT 0 read 0 on rows stored before this step, while the plain INTEGER ones, having no
 * default, read NULL. Each call names its column through its own DAO's Properties, but the table
 * names are string literals that have to match the tables those DAOs map.
 */
package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.HomeWorkResBeanDao;
import com.xh.abrustu.greendao.StudentChineseBasicGameBeanDao;
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao;
import com.xh.abrustu.greendao.StudentGameBeanDao;
import com.xh.abrustu.greendao.StudentSpellWordGameBeanDao;
import com.xh.common.db.DBUtil;

public class V47Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        AppMethodBeat.i(137468);
        String homeWorkTable = "HOME_WORK_RES_BEAN";
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.OpenStatus.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.Exempt.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.Redo.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.WrongRest.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.SourceHomeWorkType.columnName, "INTEGER");
        DBUtil.checkColumnExistAndAdd(db, homeWorkTable, HomeWorkResBeanDao.Properties.TotalFinishCount.columnName, "INTEGER DEFAULT 0");

        // The same Redo column, INTEGER DEFAULT 0, goes on all four game tables, each column name
        // taken from that table's own DAO.
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_GAME_BEAN", StudentGameBeanDao.Properties.Redo.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_ENGLISH_GAME_BEAN", StudentEnglishGameBeanDao.Properties.Redo.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_SPELL_WORD_GAME_BEAN", StudentSpellWordGameBeanDao.Properties.Redo.columnName, "INTEGER DEFAULT 0");
        DBUtil.checkColumnExistAndAdd(db, "STUDENT_CHINESE_BASIC_GAME_BEAN", StudentChineseBasicGameBeanDao.Properties.Redo.columnName, "INTEGER DEFAULT 0");
        AppMethodBeat.o(137468);
    }
}
