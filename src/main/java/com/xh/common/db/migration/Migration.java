package com.xh.common.db.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * One step of the user database upgrade: brings the database to the schema version it is
 * registered under in MyDaoMaster.SQLiteOpenHelper.
 */
public interface Migration {
    void migrate(SQLiteDatabase db);
}
