/*
 * Maps UploadFileBean objects to the upload_file_bean table for greenDAO. Each local file path has
 * one row, with the remote URL, an integer STATE and a long MODIFY_TIME. It mirrors the download
 * table with the key swapped: here PATH is the primary key and URL may be NULL. AbstractDao writes
 * rows through bindValues and rebuilds objects through readKey and readEntity. Both sides use the
 * column order PATH, URL, STATE, MODIFY_TIME.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.file.upload.bean.UploadFileBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "upload_file_bean".
 */
public class UploadFileBeanDao extends AbstractDao<UploadFileBean, String> {

    public static final String TABLENAME = "upload_file_bean";

    /**
     * Properties of entity UploadFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The local path is the key, so the same file queued twice shares one row.
         */
        public final static Property Path = new Property(0, String.class, "path", true, "PATH");
        /**
         * URL is nullable, so a row can be stored with no remote address.
         */
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property State = new Property(2, int.class, "state", false, "STATE");
        public final static Property ModifyTime = new Property(3, long.class, "modifyTime", false, "MODIFY_TIME");
    }

    public UploadFileBeanDao(DaoConfig config) {
        super(config);
    }

    public UploadFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"upload_file_bean\" (" +
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 0: path
                "\"URL\" TEXT," + // 1: url
                "\"STATE\" INTEGER NOT NULL ," + // 2: state
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 3: modifyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"upload_file_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UploadFileBean entity) {
        // The statement can be reused across entities, so bindings are cleared first; otherwise a
        // skipped null path or url would keep the previous entity's value.
        stmt.clearBindings();

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }

        // A null url leaves parameter 2 as SQL NULL, which the nullable URL column accepts.
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getState());
        stmt.bindLong(4, entity.getModifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UploadFileBean entity) {
        stmt.clearBindings();

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(1, path);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        stmt.bindLong(3, entity.getState());
        stmt.bindLong(4, entity.getModifyTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UploadFileBean readEntity(Cursor cursor, int offset) {
        UploadFileBean entity = new UploadFileBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UploadFileBean entity, int offset) {
        // Cursor columns offset + 0 to offset + 3 match parameters 1 to 4 in bindValues;
        // reordering one side without the other mixes up path and url.
        entity.setPath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.getInt(offset + 2));
        entity.setModifyTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(UploadFileBean entity, long rowId) {
        // The key is the path text, not the SQLite row id, so rowId is ignored.
        return entity.getPath();
    }

    @Override
    public String getKey(UploadFileBean entity) {
        if (entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UploadFileBean entity) {
        // Unlike getKey, this dereferences entity without a null check, so it needs a non-null
        // entity.
        return entity.getPath() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
