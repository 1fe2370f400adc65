/*
 * Maps StudentTagBean objects onto the STUDENT_TAG_BEAN table through greenDAO's AbstractDao, with
 * the auto-increment _id column as the Long key. Every field keeps one position: createTable
 * declares the columns in it, bindValues binds field n to slot n+1, and the readEntity methods
 * read it back from cursor column offset+n. When a row is inserted, updateKeyAfterInsert stores
 * the new row id in the entity's id, which getKey and hasKey then report. The column order has to
 * stay the same across Properties, the CREATE statement, both bindValues methods and both
 * readEntity methods.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.StudentTagBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_TAG_BEAN".
*/
public class StudentTagBeanDao extends AbstractDao<StudentTagBean, Long> {

    public static final String TABLENAME = "STUDENT_TAG_BEAN";

    /**
     * Properties of entity StudentTagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column index used everywhere else in this class; id is the key column
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        /**
         * mainType and tagCodeIndex are primitive ints, so their columns are NOT NULL and carry no
         * null checks below.
         */
        public final static Property MainType = new Property(2, int.class, "mainType", false, "MAIN_TYPE");
        public final static Property TagCode = new Property(3, String.class, "tagCode", false, "TAG_CODE");
        public final static Property TagCodeIndex = new Property(4, int.class, "tagCodeIndex", false, "TAG_CODE_INDEX");
        public final static Property TagName = new Property(5, String.class, "tagName", false, "TAG_NAME");
    }


    public StudentTagBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudentTagBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Shared by the CREATE TABLE and CREATE INDEX statements, so a repeated call with
        // ifNotExists true leaves an existing schema alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_TAG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"MAIN_TYPE\" INTEGER NOT NULL," + // 2: mainType
                "\"TAG_CODE\" TEXT," + // 3: tagCode
                "\"TAG_CODE_INDEX\" INTEGER NOT NULL," + // 4: tagCodeIndex
                "\"TAG_NAME\" TEXT );"); // 5: tagName
        // Index on QUESTION_ID so tags can be looked up by question without a full table scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_TAG_BEAN_QUESTION_ID" +
                " ON \"STUDENT_TAG_BEAN\" (\"QUESTION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentTagBean entity) {
        // Clearing first matters because the statement is reused: fields skipped below for being
        // null end up NULL instead of keeping the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so the database assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        // The int fields go in as longs and are always bound.
        stmt.bindLong(3, entity.getMainType());
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(4, tagCode);
        }
        stmt.bindLong(5, entity.getTagCodeIndex());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(6, tagName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentTagBean entity) {
        // Same slot layout as the DatabaseStatement version above, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        stmt.bindLong(3, entity.getMainType());
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(4, tagCode);
        }
        stmt.bindLong(5, entity.getTagCodeIndex());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(6, tagName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudentTagBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so the entity's fields can start anywhere in a
        // wider cursor row.
        StudentTagBean entity = new StudentTagBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.getInt(offset + 2), // mainType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tagCode
            cursor.getInt(offset + 4), // tagCodeIndex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // tagName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudentTagBean entity, int offset) {
        // Overwrites every field of the given entity from the cursor, in the same column order as
        // the constructor call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainType(cursor.getInt(offset + 2));
        entity.setTagCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTagCodeIndex(cursor.getInt(offset + 4));
        entity.setTagName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
     
    @Override
    protected final Long updateKeyAfterInsert(StudentTagBean entity, long rowId) {
        // The row id returned by the insert becomes the entity's id; inserting a row that gets id
        // 12 sets id to 12.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentTagBean entity) {
        // A null entity yields a null key; hasKey, unlike this, calls getId on the entity
        // directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentTagBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates against rows identified by their id.
        return true;
    }

}
