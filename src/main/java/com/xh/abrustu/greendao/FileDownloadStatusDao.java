/*
 * Maps FileDownloadStatus objects to rows of the FILE_DOWNLOAD_STATUS SQLite table through
 * greenDAO, keyed by a string id. createTable and dropTable manage the schema. The two bindValues
 * overloads write an object's four fields into statement parameters 1 to 4, and readKey and
 * readEntity read them back from cursor columns counted from an offset. Column order must
 * therefore agree across the Properties ordinals, the CREATE statement, the bindings and the
 * reads. Every method body is bracketed by a matching AppMethodBeat.i and AppMethodBeat.o pair.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.FileDownloadStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FileDownloadStatusDao extends AbstractDao<FileDownloadStatus, String> {

    public static final String TABLENAME = "FILE_DOWNLOAD_STATUS";

    /**
     * Properties of entity FileDownloadStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal passed below is the column's position relative to the cursor offset, and
         * only Id is flagged as the primary key.
         */
        public final static Property Id;
        public final static Property DownloadPath;
        public final static Property DownloadStatus;
        public final static Property Version;

        static {
            AppMethodBeat.i(144013);
            Id = new Property(0, String.class, "id", true, "ID");
            DownloadPath = new Property(1, String.class, "downloadPath", false, "DOWNLOAD_PATH");
            DownloadStatus = new Property(2, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
            Version = new Property(3, long.class, "version", false, "VERSION");
            AppMethodBeat.o(144013);
        }
    }


    public FileDownloadStatusDao(DaoConfig config) {
        super(config);
    }
    
    public FileDownloadStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(117211);
        // When ifNotExists is true the statement does nothing if the table already exists, so
        // calling it again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_DOWNLOAD_STATUS\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DOWNLOAD_PATH\" TEXT," + // 1: downloadPath
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 2: downloadStatus
                "\"VERSION\" INTEGER NOT NULL );"); // 3: version
        AppMethodBeat.o(117211);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(117214);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_DOWNLOAD_STATUS\"";
        db.execSQL(sql);
        AppMethodBeat.o(117214);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileDownloadStatus entity) {
        AppMethodBeat.i(117218);
        // Bindings are cleared first so that a null id or path leaves its parameter unbound, which
        // stores SQL NULL instead of a value left over from the previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        // Status and version are primitives, so they are always bound, which satisfies their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getDownloadStatus());
        stmt.bindLong(4, entity.getVersion());
        AppMethodBeat.o(117218);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileDownloadStatus entity) {
        AppMethodBeat.i(117225);
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String downloadPath = entity.getDownloadPath();
        if (downloadPath != null) {
            stmt.bindString(2, downloadPath);
        }
        stmt.bindLong(3, entity.getDownloadStatus());
        stmt.bindLong(4, entity.getVersion());
        AppMethodBeat.o(117225);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(117229);
        // The offset lets this entity's columns sit anywhere in a wider row; for example, with
        // offset 4 the id is read from column 4.
        String string = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(117229);
        return string;
    }

    @Override
    public FileDownloadStatus readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(117233);
        FileDownloadStatus entity = new FileDownloadStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // downloadPath
            cursor.getInt(offset + 2), // downloadStatus
            cursor.getLong(offset + 3) // version
        );
        AppMethodBeat.o(117233);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileDownloadStatus entity, int offset) {
        // Refills an existing object in place instead of allocating a new one, using the same
        // column order as the constructor-based readEntity.
        AppMethodBeat.i(117237);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDownloadPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownloadStatus(cursor.getInt(offset + 2));
        entity.setVersion(cursor.getLong(offset + 3));
        AppMethodBeat.o(117237);
     }

    @Override
    protected final String updateKeyAfterInsert(FileDownloadStatus entity, long rowId) {
        AppMethodBeat.i(117239);
        // The key is the string id set by the application, so the SQLite rowId is ignored and the
        // id is returned unchanged.
        String id = entity.getId();
        AppMethodBeat.o(117239);
        return id;
    }

    @Override
    public String getKey(FileDownloadStatus entity) {
        AppMethodBeat.i(117242);
        // A null entity yields a null key, and the exit call is made on both return paths.
        if(entity != null) {
            String id = entity.getId();
            AppMethodBeat.o(117242);
            return id;
        }
        AppMethodBeat.o(117242);
        return null;
    }

    @Override
    public boolean hasKey(FileDownloadStatus entity) {
        AppMethodBeat.i(117244);
        // An entity counts as keyed whenever its id is non-null, and an empty string still counts
        // as a key.
        boolean z = entity.getId() != null;
        AppMethodBeat.o(117244);
        return z;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
