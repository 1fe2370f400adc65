/*
 * Maps DownloadFileBean objects to the download_file_bean table for greenDAO. Each URL has one
 * row, holding the local PATH, an integer STATE and a long MODIFY_TIME. AbstractDao uses
 * bindValues to write these four columns into insert and update statements. It uses readKey and
 * readEntity to rebuild keys and objects from cursor rows, starting at a given column offset.
 * FileManager.getPathByUrl looks rows up by URL to decide whether a usable local file exists.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.file.download.bean.DownloadFileBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "download_file_bean".
 */
public class DownloadFileBeanDao extends AbstractDao<DownloadFileBean, String> {

    public static final String TABLENAME = "download_file_bean";

    /**
     * Properties of entity DownloadFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * URL is the primary key, so downloading the same URL again maps to the same row.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        /**
         * PATH is the only nullable column; the key and both numeric columns are NOT NULL.
         */
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property State = new Property(2, int.class, "state", false, "STATE");
        public final static Property ModifyTime = new Property(3, long.class, "modifyTime", false, "MODIFY_TIME");
    }

    public DownloadFileBeanDao(DaoConfig config) {
        super(config);
    }

    public DownloadFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"download_file_bean\" (" +
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"PATH\" TEXT," + // 1: path
                "\"STATE\" INTEGER NOT NULL ," + // 2: state
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 3: modifyTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"download_file_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadFileBean entity) {
        // The statement can be reused across entities, so bindings are cleared first; otherwise a
        // skipped null url or path would keep the previous entity's value.
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        // A null path is left unbound and stored as NULL, which the nullable PATH column allows.
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getState());
        // modifyTime is a long and goes into an INTEGER column, which SQLite stores in up to 64
        // bits.
        stmt.bindLong(4, entity.getModifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadFileBean entity) {
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getState());
        stmt.bindLong(4, entity.getModifyTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DownloadFileBean readEntity(Cursor cursor, int offset) {
        DownloadFileBean entity = new DownloadFileBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadFileBean entity, int offset) {
        // Parameter indexes 1 to 4 in bindValues match cursor columns offset + 0 to offset + 3
        // here; reordering one side without the other mixes up the fields.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setState(cursor.getInt(offset + 2));
        entity.setModifyTime(cursor.getLong(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(DownloadFileBean entity, long rowId) {
        // The key is the URL text, not the SQLite row id, so rowId is ignored and the entity's own
        // key is returned.
        return entity.getUrl();
    }

    @Override
    public String getKey(DownloadFileBean entity) {
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadFileBean entity) {
        return entity.getUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
