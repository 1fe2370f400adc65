/*
 * Constructed from a SQLite database handle; the class declares no fields or methods.
 */
package com.xh.common.db;

import android.database.sqlite.SQLiteDatabase;

public class BaseDao
{
    public BaseDao(SQLiteDatabase paramDatabase)
    {

    }

}
