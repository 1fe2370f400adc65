/*
 * Maps VersionConfig objects to the VERSION_CONFIG table, which stores one long version number per
 * text key, for greenDAO. bindValues binds the key as parameter 1 and the version as parameter 2
 * in the column order of createTable, and readEntity reads them back from a cursor offset. The key
 * is a caller-supplied TEXT primary key, so an insert does not assign it and updateKeyAfterInsert
 * returns the existing key while ignoring the row id.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.VersionConfig;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VersionConfigDao extends AbstractDao<VersionConfig, String> {

    public static final String TABLENAME = "VERSION_CONFIG";

    public static class Properties {
        /**
         * The true flag marks KEY as the primary key; createTable also declares it NOT NULL.
         */
        public final static Property Key = new Property(0, String.class, "key", true, "KEY");
        /**
         * Primitive long, matching the NOT NULL VERSION column; it is always bound and read
         * without a null check.
         */
        public final static Property Version = new Property(1, long.class, "version", false, "VERSION");
    }


    public VersionConfigDao(DaoConfig config) {
        super(config);
    }

    public VersionConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION_CONFIG\" (" +
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"VERSION\" INTEGER NOT NULL );"); // 1: version
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION_CONFIG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VersionConfig entity) {
        // Clearing matters because a null key is not bound: without it a reused statement would
        // keep the previous key, and with it the NULL is rejected by the NOT NULL constraint.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getVersion());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VersionConfig entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getVersion());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public VersionConfig readEntity(Cursor cursor, int offset) {
        // Builds the object through its two-argument constructor in column order, key at offset +
        // 0 and version at offset + 1.
        VersionConfig entity = new VersionConfig(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.getLong(offset + 1) // version
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VersionConfig entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVersion(cursor.getLong(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(VersionConfig entity, long rowId) {
        // The row id is ignored because the text key already identifies the row and was set before
        // the insert.
        return entity.getKey();
    }

    @Override
    public String getKey(VersionConfig entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VersionConfig entity) {
        // True whenever a key is set, since the key always comes from the caller rather than the
        // database.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
