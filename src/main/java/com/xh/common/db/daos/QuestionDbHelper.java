/*
 * Opens the question bank database through greenDAO's generated open helper, but places the file
 * under a given directory instead of the app's default database folder. The constructor wraps the
 * Context so that path lookup and opening both go through that directory. onCreate is overridden
 * to create no tables, so a newly created file gets no schema from this helper.
 */
package com.xh.common.db.daos;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.greendao.DaoMaster;

import java.io.File;

import org.greenrobot.greendao.database.Database;

/**
 * 题库主要使用的数据库Helper
 */
public class QuestionDbHelper extends DaoMaster.OpenHelper {

    public QuestionDbHelper(Context context, String name,  String dbFilePath, SQLiteDatabase.CursorFactory factory) {
        // The wrapper is built in a static method because it must exist before the super call,
        // which has to be the constructor's first statement.
        super(getQuestionContextWrapper(context, dbFilePath), name, factory);
        AppMethodBeat.i(142522);
        AppMethodBeat.o(142522);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        AppMethodBeat.i(142523);
        super.onUpgrade(db, oldVersion, newVersion);
        AppMethodBeat.o(142523);
    }

    @Override
    public void onCreate(Database db) {
        //不创建表
    }

    private static ContextWrapper getQuestionContextWrapper(Context context, String dbFilePath){
        //数据库文件放在dbFilePath目录下
        AppMethodBeat.i(142524);
        ContextWrapper wrapper = new ContextWrapper(context) {
            @Override
            public File getDatabasePath(String name) { // 设置自定义数据库路径
                AppMethodBeat.i(117028);
                // The path is joined by plain concatenation, so dbFilePath needs a trailing
                // separator: "/data/q/" with "a.db" gives "/data/q/a.db", while "/data/q" gives
                // "/data/qa.db".
                File file = new File(dbFilePath + name);
                AppMethodBeat.o(117028);
                return file;
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                AppMethodBeat.i(117030);
                // The mode and cursor factory passed by the helper are ignored; the file is opened
                // with no cursor factory.
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                AppMethodBeat.o(117030);
                return database;
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
                AppMethodBeat.i(117032);
                // The error handler is dropped as well, so the default handling of the platform
                // call applies.
                SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
                AppMethodBeat.o(117032);
                return database;
            }
        };
        AppMethodBeat.o(142524);
        return wrapper;
    }
}
