/*
 * Maps CollectQuestionBean objects to the COLLECT_QUESTION_BEAN SQLite table for greenDAO, with a
 * Long key stored in the "_id" column. createTable also adds ascending indexes on QUESTION_ID and
 * SUBJECT_ID. The Properties ordinals set the column order that bindValues (ordinal + 1) and
 * readEntity (offset + ordinal) both rely on. An entity saved with a null id gets the row id
 * SQLite generates, which updateKeyAfterInsert writes back into the entity.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.CollectQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COLLECT_QUESTION_BEAN".
*/
public class CollectQuestionBeanDao extends AbstractDao<com.xh.common.db.tableBean.CollectQuestionBean, Long> {

    public static final String TABLENAME = "COLLECT_QUESTION_BEAN";

    /**
     * Properties of entity CollectQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property QuestionId;
        public final static Property SubjectId;
        public final static Property Collect;
        public final static Property UpdateTime;

        static {
            AppMethodBeat.i(140895);
            // Id is ordinal 0 and the key, and its type is Long rather than long, so an unsaved
            // entity can have no id.
            Id = new Property(0, Long.class, "id", true, "_id");
            QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
            SubjectId = new Property(2, int.class, "subjectId", false, "SUBJECT_ID");
            Collect = new Property(3, int.class, "collect", false, "COLLECT");
            UpdateTime = new Property(4, Long.class, "updateTime", false, "UPDATE_TIME");
            AppMethodBeat.o(140895);
        }
    }


    public CollectQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollectQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(146624);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An "_id" INTEGER PRIMARY KEY column is an alias for SQLite's rowid, so inserting NULL
        // there makes SQLite pick the next row id. UPDATE_TIME has no NOT NULL constraint, which
        // matches its nullable Long field.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_QUESTION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 2: subjectId
                "\"COLLECT\" INTEGER NOT NULL ," + // 3: collect
                "\"UPDATE_TIME\" INTEGER);"); // 4: updateTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_COLLECT_QUESTION_BEAN_QUESTION_ID" +
                " ON \"COLLECT_QUESTION_BEAN\" (\"QUESTION_ID\" ASC);");
        // Both indexes use the same constraint prefix, so with ifNotExists true a repeated call
        // skips them instead of failing on an existing index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_COLLECT_QUESTION_BEAN_SUBJECT_ID" +
                " ON \"COLLECT_QUESTION_BEAN\" (\"SUBJECT_ID\" ASC);");
        AppMethodBeat.o(146624);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(146626);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_QUESTION_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(146626);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectQuestionBean entity) {
        AppMethodBeat.i(146627);
        // Clearing ensures that a skipped null field binds as NULL instead of keeping an earlier
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // When id is null, parameter 1 stays NULL, and on insert SQLite assigns a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        // subjectId and collect are primitive ints, so they are always bound; their columns are
        // NOT NULL.
        stmt.bindLong(3, entity.getSubjectId());
        stmt.bindLong(4, entity.getCollect());
 
        // A null updateTime is stored as NULL, and readEntity turns it back into null.
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
        AppMethodBeat.o(146627);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectQuestionBean entity) {
        AppMethodBeat.i(146630);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        stmt.bindLong(3, entity.getSubjectId());
        stmt.bindLong(4, entity.getCollect());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(5, updateTime);
        }
        AppMethodBeat.o(146630);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(146631);
        Long key;
        // The key is the first column, so this reads cursor column offset + 0 as a nullable Long.
        key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(146631);
        return key;
    }    
    
    @Override
    public CollectQuestionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(146634);
        // Builds an empty bean and fills it through the three-argument readEntity, so the column
        // mapping is kept in one method.
        CollectQuestionBean entity = new CollectQuestionBean();
        readEntity(cursor, entity, offset);
        AppMethodBeat.o(146634);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollectQuestionBean entity, int offset) {
        AppMethodBeat.i(146638);
        // Nullable columns are checked with isNull first, because getLong on a NULL column would
        // give 0 instead of null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectId(cursor.getInt(offset + 2));
        entity.setCollect(cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     AppMethodBeat.o(146638);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CollectQuestionBean entity, long rowId) {
        AppMethodBeat.i(146640);
        // The generated row id becomes the entity's id. For example, an insert that SQLite stores
        // as row 7 leaves the entity with id 7, and 7 is returned as the key.
        entity.setId(rowId);
        Long key = rowId;
        AppMethodBeat.o(146640);
		return key;
    }
    
    @Override
    public Long getKey(CollectQuestionBean entity) {
        AppMethodBeat.i(146642);
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            Long id;
            id = entity.getId();
            AppMethodBeat.o(146642);
            return id;
        } else {
            AppMethodBeat.o(146642);
            return null;
        }
    }

    @Override
    public boolean hasKey(CollectQuestionBean entity) {
        AppMethodBeat.i(146644);
        boolean hasKey;
        // False for an entity that has not been saved, because its id is still null.
        hasKey = entity.getId() != null;
        AppMethodBeat.o(146644);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
