/*
 * Maps HomeWorkUnFinishBean objects to the HOME_WORK_UN_FINISH_BEAN table for greenDAO's
 * AbstractDao, keyed by a Long row id. Column order is shared by four places: the Properties
 * ordinals, the CREATE TABLE text, the 1-based bind indexes and the 0-based cursor offsets. Adding
 * or moving a column therefore means changing all of them together. Both bindValues overloads
 * write the same values, readEntity builds new objects or refills given ones, and
 * updateKeyAfterInsert copies the row id back into the entity.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.HomeWorkUnFinishBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOME_WORK_UN_FINISH_BEAN".
*/
public class HomeWorkUnFinishBeanDao extends AbstractDao<HomeWorkUnFinishBean, Long> {

    public static final String TABLENAME = "HOME_WORK_UN_FINISH_BEAN";

    /**
     * Properties of entity HomeWorkUnFinishBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id", and the true flag marks it as the primary key; each
         * ordinal equals the column's position and cursor offset.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        /**
         * A primitive long, so a missing value cannot be stored; the column is NOT NULL to match.
         */
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ServerId = new Property(4, String.class, "serverId", false, "SERVER_ID");
        public final static Property FinishCount = new Property(5, int.class, "finishCount", false, "FINISH_COUNT");
        public final static Property GameCount = new Property(6, int.class, "gameCount", false, "GAME_COUNT");
        public final static Property TeacherId = new Property(7, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property IsFinish = new Property(8, int.class, "isFinish", false, "IS_FINISH");
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property OpenCatalogs = new Property(10, String.class, "openCatalogs", false, "OPEN_CATALOGS");
    }


    public HomeWorkUnFinishBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HomeWorkUnFinishBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table already exists, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-typed fields become nullable columns and primitive ones NOT NULL; AUTOINCREMENT
        // on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_WORK_UN_FINISH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: kId
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"END_TIME\" INTEGER NOT NULL," + // 2: endTime
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 3: createTime
                "\"SERVER_ID\" TEXT," + // 4: serverId
                "\"FINISH_COUNT\" INTEGER NOT NULL," + // 5: finishCount
                "\"GAME_COUNT\" INTEGER NOT NULL," + // 6: gameCount
                "\"TEACHER_ID\" INTEGER NOT NULL," + // 7: teacherId
                "\"IS_FINISH\" INTEGER NOT NULL," + // 8: isFinish
                "\"UPDATE_TIME\" INTEGER NOT NULL," + // 9: updateTime
                "\"OPEN_CATALOGS\" TEXT );"); // 10: openCatalogs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_WORK_UN_FINISH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeWorkUnFinishBean entity) {
        // The statement is reused across rows, so old values are cleared first; a column skipped
        // below because its value is null is then bound as NULL.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            // A null kId leaves _id as NULL, and SQLite then picks the next row id on insert.
            stmt.bindLong(1, kId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        // Index 3 is ordinal 2 plus one: bind indexes are 1-based while Property ordinals start at
        // 0.
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getCreateTime());
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(5, serverId);
        }
        stmt.bindLong(6, entity.getFinishCount());
        stmt.bindLong(7, entity.getGameCount());
        stmt.bindLong(8, entity.getTeacherId());
        stmt.bindLong(9, entity.getIsFinish());
        stmt.bindLong(10, entity.getUpdateTime());
 
        String openCatalogs = entity.getOpenCatalogs();
        if (openCatalogs != null) {
            stmt.bindString(11, openCatalogs);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeWorkUnFinishBean entity) {
        // Same binding as the DatabaseStatement overload, for a plain SQLiteStatement; the two
        // have to stay in step.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getCreateTime());
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(5, serverId);
        }
        stmt.bindLong(6, entity.getFinishCount());
        stmt.bindLong(7, entity.getGameCount());
        stmt.bindLong(8, entity.getTeacherId());
        stmt.bindLong(9, entity.getIsFinish());
        stmt.bindLong(10, entity.getUpdateTime());
 
        String openCatalogs = entity.getOpenCatalogs();
        if (openCatalogs != null) {
            stmt.bindString(11, openCatalogs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is NULL, which the boxed Long key allows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomeWorkUnFinishBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; nullable columns are checked with isNull, so
        // a NULL id comes back as null rather than 0.
        HomeWorkUnFinishBean entity = new HomeWorkUnFinishBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.getLong(offset + 2), // endTime
            cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // serverId
            cursor.getInt(offset + 5), // finishCount
            cursor.getInt(offset + 6), // gameCount
            cursor.getInt(offset + 7), // teacherId
            cursor.getInt(offset + 8), // isFinish
            cursor.getLong(offset + 9), // updateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // openCatalogs
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeWorkUnFinishBean entity, int offset) {
        // Overwrites every field of an existing entity in place, the form used to refresh an
        // object already held.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setServerId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFinishCount(cursor.getInt(offset + 5));
        entity.setGameCount(cursor.getInt(offset + 6));
        entity.setTeacherId(cursor.getInt(offset + 7));
        entity.setIsFinish(cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setOpenCatalogs(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
     
    @Override
    protected final Long updateKeyAfterInsert(HomeWorkUnFinishBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey becomes true and later
        // updates find the row.
        entity.setKId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeWorkUnFinishBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeWorkUnFinishBean entity) {
        // True once the entity has an id, whether set by the caller or after insert.
        return entity.getKId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
