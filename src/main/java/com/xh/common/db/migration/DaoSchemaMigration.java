package com.xh.common.db.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xh.abrustu.greendao.DaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.Arrays;
import java.util.List;

/**
 * The steps up to schema 42: the tables and columns of those versions are the ones the DAOs
 * describe, so each step creates the tables that are missing and adds the columns a table lacks.
 * Steps 43 and later add their own columns and find present the ones added here.
 */
public abstract class DaoSchemaMigration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db) {
        Database database = new StandardDatabase(db);
        DaoMaster.createAllTables(database, true);
        for (AbstractDao<?, ?> dao : new DaoMaster(database).newSession(IdentityScopeType.None).getAllDaos()) {
            List<String> columns = columnsOf(db, dao.getTablename());
            for (Property property : dao.getProperties()) {
                if (!columns.contains(property.columnName)) {
                    db.execSQL("ALTER TABLE \"" + dao.getTablename() + "\" ADD \"" + property.columnName + "\" "
                            + columnType(property.type));
                }
            }
        }
    }

    private static List<String> columnsOf(SQLiteDatabase db, String table) {
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null);
        try {
            return Arrays.asList(cursor.getColumnNames());
        } finally {
            cursor.close();
        }
    }

    /** The type greenDAO gives the column; primitive fields are NOT NULL, so old rows read 0. */
    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == float.class) {
            return "REAL NOT NULL DEFAULT 0";
        }
        if (type == Double.class || type == Float.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return type.isPrimitive() ? "INTEGER NOT NULL DEFAULT 0" : "INTEGER";
    }
}
