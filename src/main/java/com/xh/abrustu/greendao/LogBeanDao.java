/*
 * Maps LogBean objects to rows of the LOG_BEAN SQLite table through greenDAO's AbstractDao, keyed
 * by the nullable Long id stored in _id. createTable and dropTable manage a table that has no
 * indexes. The two bindValues overloads write the nine fields as statement parameters 1 to 9, and
 * readKey and both readEntity forms read them back from cursor columns offset to offset + 8.
 * updateKeyAfterInsert stores the row id assigned on insert into id, and getKey and hasKey report
 * it from then on.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.LogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOG_BEAN".
*/
public class LogBeanDao extends AbstractDao<LogBean, Long> {

    /**
     * The SQL strings below repeat this table name as literals, so a rename has to change them as
     * well.
     */
    public static final String TABLENAME = "LOG_BEAN";

    /**
     * Properties of entity LogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Type;
        public final static Property Time;
        public final static Property UsId;
        public final static Property VersionName;
        public final static Property VersionCode;
        public final static Property Url;
        public final static Property ReqBean;
        public final static Property ResBean;

        static {
            AppMethodBeat.i(130541);
            // Only id is the primary key, mapped to _id. Ordinals 0 to 8 fix the column order that
            // createTable, bindValues (ordinal + 1) and readEntity (offset + ordinal) all rely on.
            Id = new Property(0, Long.class, "id", true, "_id");
            Type = new Property(1, int.class, "type", false, "TYPE");
            // time is a primitive long, stored in an INTEGER NOT NULL column and read back with
            // getLong.
            Time = new Property(2, long.class, "time", false, "TIME");
            UsId = new Property(3, int.class, "usId", false, "US_ID");
            VersionName = new Property(4, String.class, "versionName", false, "VERSION_NAME");
            VersionCode = new Property(5, int.class, "versionCode", false, "VERSION_CODE");
            Url = new Property(6, String.class, "url", false, "URL");
            ReqBean = new Property(7, String.class, "reqBean", false, "REQ_BEAN");
            ResBean = new Property(8, String.class, "resBean", false, "RES_BEAN");
            AppMethodBeat.o(130541);
        }
    }

    public LogBeanDao(DaoConfig config) {
        super(config);
    }

    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(147050);
        // The prefix applies only to CREATE TABLE here, because this table has no indexes; with
        // false, an existing table makes the statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The five primitive fields get NOT NULL columns, while the four String columns may hold
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"TIME\" INTEGER NOT NULL ," + // 2: time
                "\"US_ID\" INTEGER NOT NULL ," + // 3: usId
                "\"VERSION_NAME\" TEXT," + // 4: versionName
                "\"VERSION_CODE\" INTEGER NOT NULL ," + // 5: versionCode
                "\"URL\" TEXT," + // 6: url
                "\"REQ_BEAN\" TEXT," + // 7: reqBean
                "\"RES_BEAN\" TEXT);"); // 8: resBean
        AppMethodBeat.o(147050);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(147051);
        // Without ifExists, dropping a missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(147051);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogBean entity) {
        AppMethodBeat.i(147088);
        // The two nested AppMethodBeat pairs close in reverse order at the end of the method.
        AppMethodBeat.i(147052);
        // Resets every parameter to NULL, so a skipped bind for a null field cannot keep a value
        // from the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
        // type, time and usId are primitives, bound unconditionally at parameters 2 to 4.
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getUsId());
 
        String versionName = entity.getVersionName();
        // A null versionName, url, reqBean or resBean is simply not bound and is stored as NULL.
        if (versionName != null) {
            stmt.bindString(5, versionName);
        }
        stmt.bindLong(6, entity.getVersionCode());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String reqBean = entity.getReqBean();
        if (reqBean != null) {
            stmt.bindString(8, reqBean);
        }
 
        String resBean = entity.getResBean();
        if (resBean != null) {
            stmt.bindString(9, resBean);
        }
        AppMethodBeat.o(147052);
        AppMethodBeat.o(147088);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogBean entity) {
        AppMethodBeat.i(147086);
        AppMethodBeat.i(147058);
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getTime());
        stmt.bindLong(4, entity.getUsId());
 
        String versionName = entity.getVersionName();
        if (versionName != null) {
            stmt.bindString(5, versionName);
        }
        stmt.bindLong(6, entity.getVersionCode());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }
 
        String reqBean = entity.getReqBean();
        if (reqBean != null) {
            stmt.bindString(8, reqBean);
        }
 
        String resBean = entity.getResBean();
        if (resBean != null) {
            stmt.bindString(9, resBean);
        }
        AppMethodBeat.o(147058);
        AppMethodBeat.o(147086);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(147092);
        AppMethodBeat.i(147061);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(147061);
        AppMethodBeat.o(147092);
        return key;
    }    

    @Override
    public LogBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(147094);
        AppMethodBeat.i(147066);
        // Reads columns offset + 0 to offset + 8 in Properties order. For example, with offset 2,
        // usId comes from cursor column 5 and resBean from column 10.
        LogBean entity = new LogBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.getLong(offset + 2), // time
            cursor.getInt(offset + 3), // usId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // versionName
            cursor.getInt(offset + 5), // versionCode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // reqBean
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // resBean
        );
        AppMethodBeat.o(147066);
        AppMethodBeat.o(147094);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        AppMethodBeat.i(147090);
        AppMethodBeat.i(147071);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setUsId(cursor.getInt(offset + 3));
        entity.setVersionName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVersionCode(cursor.getInt(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReqBean(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setResBean(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        AppMethodBeat.o(147071);
        AppMethodBeat.o(147090);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LogBean entity, long rowId) {
        AppMethodBeat.i(147084);
        AppMethodBeat.i(147074);
        entity.setId(rowId);
        Long key = rowId;
        AppMethodBeat.o(147074);
        AppMethodBeat.o(147084);
        return key;
    }

    @Override
    public Long getKey(LogBean entity) {
        AppMethodBeat.i(147082);
        AppMethodBeat.i(147076);
        if(entity != null) {
            Long key = entity.getId();
            AppMethodBeat.o(147076);
            AppMethodBeat.o(147082);
            return key;
        } else {
            AppMethodBeat.o(147076);
            AppMethodBeat.o(147082);
            return null;
        }
    }

    @Override    
    public boolean hasKey(LogBean entity) {
        AppMethodBeat.i(147081);
        AppMethodBeat.i(147078);
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(147078);
        AppMethodBeat.o(147081);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
