/*
 * Stores StudentNodeBean objects as rows of the STUDENT_NODE_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by the auto-increment _id column. Each field has a fixed ordinal: createTable
 * lays out the columns in that order, bindValues writes field n into statement slot n+1, and
 * readEntity reads it from cursor column offset+n. After an insert, updateKeyAfterInsert writes
 * the new row id back into the entity, so getKey and hasKey then see it. Properties, the CREATE
 * statement, both bindValues and both readEntity methods must keep the same column order, or
 * values land in the wrong fields.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.StudentNodeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_NODE_BEAN".
*/
public class StudentNodeBeanDao extends AbstractDao<StudentNodeBean, Long> {

    public static final String TABLENAME = "STUDENT_NODE_BEAN";

    /**
     * Properties of entity StudentNodeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (first argument) is the column's position, so it must match the order used
         * in createTable, bindValues and readEntity; kId is the key and maps to "_id".
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
        public final static Property NodeId = new Property(2, String.class, "nodeId", false, "NODE_ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        /**
         * mastery and oldMastery are primitive doubles, so their columns are NOT NULL and they are
         * bound and read without null checks.
         */
        public final static Property Mastery = new Property(4, double.class, "mastery", false, "MASTERY");
        public final static Property OldMastery = new Property(5, double.class, "oldMastery", false, "OLD_MASTERY");
    }


    public StudentNodeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudentNodeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on the index, so with ifNotExists true a second
        // call on an existing schema does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_NODE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: kId
                "\"GAME_ID\" INTEGER," + // 1: gameId
                "\"NODE_ID\" TEXT," + // 2: nodeId
                "\"NAME\" TEXT," + // 3: name
                "\"MASTERY\" REAL NOT NULL," + // 4: mastery
                "\"OLD_MASTERY\" REAL NOT NULL );"); // 5: oldMastery
        // Index on GAME_ID so lookups by gameId need not scan the whole table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_NODE_BEAN_GAME_ID" +
                " ON \"STUDENT_NODE_BEAN\" (\"GAME_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_NODE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentNodeBean entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then left
        // unbound and is stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            // With a null kId, slot 1 stays NULL and the AUTOINCREMENT column picks a new id on
            // insert.
            stmt.bindLong(1, kId);
        }
 
        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
 
        String nodeId = entity.getNodeId();
        if (nodeId != null) {
            stmt.bindString(3, nodeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        // The two doubles are always bound, since they cannot be null.
        stmt.bindDouble(5, entity.getMastery());
        stmt.bindDouble(6, entity.getOldMastery());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentNodeBean entity) {
        // Mirrors the DatabaseStatement overload above for Android's own SQLiteStatement; the two
        // must bind the same slots.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
 
        String nodeId = entity.getNodeId();
        if (nodeId != null) {
            stmt.bindString(3, nodeId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindDouble(5, entity.getMastery());
        stmt.bindDouble(6, entity.getOldMastery());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudentNodeBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so column offset+2 is nodeId
        // whatever precedes it.
        StudentNodeBean entity = new StudentNodeBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nodeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getDouble(offset + 4), // mastery
            cursor.getDouble(offset + 5) // oldMastery
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudentNodeBean entity, int offset) {
        // Fills an existing entity in place, reading the same columns as the constructor call
        // above.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNodeId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMastery(cursor.getDouble(offset + 4));
        entity.setOldMastery(cursor.getDouble(offset + 5));
     }
     
    @Override
    protected final Long updateKeyAfterInsert(StudentNodeBean entity, long rowId) {
        // The insert's row id becomes kId; a row inserted as id 7 leaves the entity with kId 7.
        entity.setKId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentNodeBean entity) {
        // A null entity gives a null key here, while hasKey below expects a non-null entity.
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentNodeBean entity) {
        return entity.getKId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update an existing row found by its key.
        return true;
    }

}
