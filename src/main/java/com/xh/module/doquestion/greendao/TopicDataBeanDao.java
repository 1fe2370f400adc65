/*
 * Maps TopicDataBean objects to rows of the TopicDataBean table with greenDAO, keyed by an
 * autoincrementing Long id. The table stores one row per student work id and question id pair, and
 * a unique index enforces that pairing. Apart from the id, every column is NOT NULL: the boolean
 * is stored as 0 or 1 and the times as integers. Writing goes through bindValues and reading
 * through readEntity, and both rely on the same column positions as Properties and createTable.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.question.bean.TopicDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TopicDataBean".
*/
public class TopicDataBeanDao extends AbstractDao<TopicDataBean, Long> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "TopicDataBean";

    /**
     * Properties of entity TopicDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StudentWorkId = new Property(1, String.class, "studentWorkId", false, "STUDENT_WORK_ID");
        public final static Property QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
        /**
         * The boolean is kept in an INTEGER column, which bindValues writes as 1 or 0.
         */
        public final static Property Helped = new Property(3, boolean.class, "helped", false, "HELPED");
        public final static Property UseTime = new Property(4, long.class, "useTime", false, "USE_TIME");
        public final static Property ReviseState = new Property(5, int.class, "reviseState", false, "REVISE_STATE");
        public final static Property ModifyTime = new Property(6, long.class, "modifyTime", false, "MODIFY_TIME");
    }


    public TopicDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public TopicDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. The unique index below
        // makes a second insert with the same STUDENT_WORK_ID and QUESTION_ID fail with a
        // constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"TopicDataBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STUDENT_WORK_ID\" TEXT NOT NULL ," + // 1: studentWorkId
                "\"QUESTION_ID\" TEXT NOT NULL ," + // 2: questionId
                "\"HELPED\" INTEGER NOT NULL ," + // 3: helped
                "\"USE_TIME\" INTEGER NOT NULL ," + // 4: useTime
                "\"REVISE_STATE\" INTEGER NOT NULL ," + // 5: reviseState
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 6: modifyTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TopicDataBean_STUDENT_WORK_ID_QUESTION_ID ON \"TopicDataBean\"" +
                " (\"STUDENT_WORK_ID\" ASC,\"QUESTION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TopicDataBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicDataBean entity) {
        // Clears values left from the previously bound entity. Only the id can be skipped below,
        // and an unbound id inserts NULL, so SQLite assigns one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, so the entity must supply non-null ids. The columns are NOT
        // NULL, and Android's SQLiteStatement.bindString rejects a null value with
        // IllegalArgumentException.
        stmt.bindString(2, entity.getStudentWorkId());
        stmt.bindString(3, entity.getQuestionId());
        // true is stored as 1 and false as 0.
        stmt.bindLong(4, entity.getHelped() ? 1L: 0L);
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindLong(6, entity.getReviseState());
        stmt.bindLong(7, entity.getModifyTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicDataBean entity) {
        // Same binding as the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getStudentWorkId());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getHelped() ? 1L: 0L);
        stmt.bindLong(5, entity.getUseTime());
        stmt.bindLong(6, entity.getReviseState());
        stmt.bindLong(7, entity.getModifyTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at the first entity column, so it is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopicDataBean readEntity(Cursor cursor, int offset) {
        TopicDataBean entity = new TopicDataBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopicDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without null checks because every column after the id is NOT NULL.
        entity.setStudentWorkId(cursor.getString(offset + 1));
        entity.setQuestionId(cursor.getString(offset + 2));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setHelped(cursor.getShort(offset + 3) != 0);
        entity.setUseTime(cursor.getLong(offset + 4));
        entity.setReviseState(cursor.getInt(offset + 5));
        entity.setModifyTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TopicDataBean entity, long rowId) {
        // Stores the row id chosen by SQLite in the entity, so later updates and deletes by key
        // find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TopicDataBean entity) {
        // A null entity has no key and returns null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopicDataBean entity) {
        // Requires a non-null entity. A fresh entity whose id was never set reports no key until
        // it is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
