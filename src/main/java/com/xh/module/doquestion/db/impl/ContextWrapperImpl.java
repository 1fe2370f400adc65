/*
 * Builds a ContextWrapper that sends SQLite database paths into a directory the caller chooses, so
 * an open helper built on it creates and opens its file there. Each path lookup also starts a
 * DbFileObserver on that file, and both openOrCreateDatabase overloads go through that lookup.
 */
package com.xh.module.doquestion.db.impl;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.xh.module.doquestion.db.DbFileObserver;
import com.xh.module.doquestion.db.IContextWrapper;
import com.xh.module.doquestion.utils.FileUtils;

import java.io.File;

public class ContextWrapperImpl implements IContextWrapper {
    @Override
    public ContextWrapper getContextWrapper(Context context, String dbDir) {
        return new ContextWrapper(context) {
            // Places database files in dbDir instead of the app's default database directory
            @Override
            public File getDatabasePath(String name) {
                // Runs on every open, so the observer for this path is started again each time; if
                // starting it throws, the error is printed and the file is still returned.
                File file = FileUtils.Companion.createFile(dbDir, name);
                try {
                    DbFileObserver.getInstance(file.getAbsolutePath()).startWatching();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return file;
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
                // mode and factory are ignored here, and in the overload below the error handler
                // too: the file opens at the redirected path with no cursor factory.
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }

            @Override
            public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                                       DatabaseErrorHandler errorHandler) {
                return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), null);
            }
        };
    }
}
