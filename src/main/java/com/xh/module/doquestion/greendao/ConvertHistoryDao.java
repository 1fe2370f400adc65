/*
 * Maps ConvertHistory entities to a greenDAO table of the same name with three columns: WORK_KEY
 * (text primary key), PATH (text) and MODIFY_TIME (integer). The bindValues overloads write the
 * fields to statement positions 1 to 3. The readEntity and readKey methods read them back from
 * cursor columns offset+0 to offset+2 in the same order. The row key is the workKey string rather
 * than the SQLite rowid.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.question.bean.ConvertHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes the entity key a String, matching WORK_KEY.
 */
public class ConvertHistoryDao extends AbstractDao<ConvertHistory, String> {

    public static final String TABLENAME = "ConvertHistory";

    /**
     * Properties of entity ConvertHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal matches the cursor offset and is one less than the bind index.
         */
        public final static Property WorkKey = new Property(0, String.class, "workKey", true, "WORK_KEY");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * A primitive long cannot be null, which is why its column is NOT NULL and it is bound
         * without a check.
         */
        public final static Property ModifyTime = new Property(2, long.class, "modifyTime", false, "MODIFY_TIME");
    }


    public ConvertHistoryDao(DaoConfig config) {
        super(config);
    }

    public ConvertHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true lets this run on a database that may already have the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ConvertHistory\" (" +
                "\"WORK_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: workKey
                "\"PATH\" TEXT," + // 1: path
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 2: modifyTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ConvertHistory\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConvertHistory entity) {
        // Bindings are cleared so a reused statement does not keep the previous entity's values. A
        // null field is left unbound and goes in as NULL, which the NOT NULL primary key rejects
        // for workKey.
        stmt.clearBindings();

        String workKey = entity.getWorkKey();
        if (workKey != null) {
            stmt.bindString(1, workKey);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getModifyTime());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConvertHistory entity) {
        stmt.clearBindings();

        String workKey = entity.getWorkKey();
        if (workKey != null) {
            stmt.bindString(1, workKey);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getModifyTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ConvertHistory readEntity(Cursor cursor, int offset) {
        ConvertHistory entity = new ConvertHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ConvertHistory entity, int offset) {
        // Text columns are checked for NULL so they come back as null, not as a string.
        // MODIFY_TIME is read directly because the schema forbids NULL there.
        entity.setWorkKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModifyTime(cursor.getLong(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(ConvertHistory entity, long rowId) {
        // The rowId is ignored, since the entity is identified by its workKey, which is already
        // set before insert.
        return entity.getWorkKey();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(ConvertHistory entity) {
        if (entity != null) {
            return entity.getWorkKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConvertHistory entity) {
        // Unlike getKey, this dereferences entity, so a null entity throws here.
        return entity.getWorkKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be changed through update calls.
        return true;
    }

}
