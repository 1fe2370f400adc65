/*
 * Maps DoWorkStateBean objects to rows of the do_work_state_bean table for greenDAO, keyed by the
 * text column WORK_KEY, with one integer column DO_WORK_TYPE. The static createTable and dropTable
 * build or remove the table. AbstractDao calls bindValues to fill insert and update statements,
 * and readKey and readEntity to turn cursor rows back into keys and objects. Column order is fixed
 * on both sides: Property ordinals start at 0 for cursor reads, while statement parameters start
 * at 1.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.bean.DoWorkStateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "do_work_state_bean".
 */
public class DoWorkStateBeanDao extends AbstractDao<DoWorkStateBean, String> {

    public static final String TABLENAME = "do_work_state_bean";

    /**
     * Properties of entity DoWorkStateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set: cursor reads use offset + 0, and statements
         * bind this column as parameter 1.
         */
        public final static Property WorkKey = new Property(0, String.class, "workKey", true, "WORK_KEY");
        public final static Property DoWorkType = new Property(1, int.class, "doWorkType", false, "DO_WORK_TYPE");
    }

    public DoWorkStateBeanDao(DaoConfig config) {
        super(config);
    }

    public DoWorkStateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again leaves an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"do_work_state_bean\" (" +
                "\"WORK_KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: workKey
                "\"DO_WORK_TYPE\" INTEGER NOT NULL );"); // 1: doWorkType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"do_work_state_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoWorkStateBean entity) {
        // The statement can be reused for many entities, so old bindings are cleared first;
        // otherwise a skipped null key would keep the previous entity's value.
        stmt.clearBindings();

        String workKey = entity.getWorkKey();
        // A null key leaves parameter 1 as SQL NULL, which the NOT NULL primary key column does
        // not accept.
        if (workKey != null) {
            stmt.bindString(1, workKey);
        }
        stmt.bindLong(2, entity.getDoWorkType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoWorkStateBean entity) {
        stmt.clearBindings();

        String workKey = entity.getWorkKey();
        if (workKey != null) {
            stmt.bindString(1, workKey);
        }
        stmt.bindLong(2, entity.getDoWorkType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key is read from column
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DoWorkStateBean readEntity(Cursor cursor, int offset) {
        DoWorkStateBean entity = new DoWorkStateBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DoWorkStateBean entity, int offset) {
        entity.setWorkKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // DO_WORK_TYPE is declared NOT NULL, so it is read without a null check.
        entity.setDoWorkType(cursor.getInt(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(DoWorkStateBean entity, long rowId) {
        // The key is the entity's own text, not the SQLite row id, so rowId is ignored and the
        // existing key is returned.
        return entity.getWorkKey();
    }

    @Override
    public String getKey(DoWorkStateBean entity) {
        if (entity != null) {
            return entity.getWorkKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoWorkStateBean entity) {
        return entity.getWorkKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
