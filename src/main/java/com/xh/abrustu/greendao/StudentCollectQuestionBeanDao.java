/*
 * Maps StudentCollectQuestionBean objects to one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. createTable and dropTable build or remove the table and its indexes. The
 * bindValues overloads copy an entity's ten fields into statement parameters 1 to 10. The
 * readEntity methods turn cursor columns offset+0 to offset+9 back into an entity. The column
 * order must stay the same in Properties, the CREATE TABLE text, both bindValues and both
 * readEntity methods, because each uses positions, not names.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentCollectQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_COLLECT_QUESTION_BEAN".
*/
public class StudentCollectQuestionBeanDao extends AbstractDao<StudentCollectQuestionBean, Long> {

    /**
     * The same table name is also written literally into the SQL in createTable and dropTable, so
     * a rename has to change all three.
     */
    public static final String TABLENAME = "STUDENT_COLLECT_QUESTION_BEAN";

    /**
     * Properties of entity StudentCollectQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each property below is a field of the entity, used to build queries and to name its
         * column.
         */
        public final static Property Id;
        public final static Property QuestionId;
        public final static Property SubjectId;
        public final static Property TypeId;
        public final static Property CollectStatus;
        public final static Property UpdateTime;
        public final static Property CreateTime;
        public final static Property StudentAnswer;
        public final static Property AnswerType;
        public final static Property Scene;

        static {
            // Every method here pairs AppMethodBeat.i with AppMethodBeat.o using the same number,
            // and every return path calls o first.
            AppMethodBeat.i(110549);
            // The first argument is the column ordinal: it equals the cursor offset used in
            // readEntity and is one less than the bind index. For example, Scene has ordinal 9, is
            // read at offset+9 and is bound at parameter 10. Only Id is flagged as the primary
            // key, and it maps to the "_id" column.
            Id = new Property(0, Long.class, "id", true, "_id");
            QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
            // Properties typed int.class back NOT NULL columns and are read without null checks.
            // Long and String properties back nullable columns.
            SubjectId = new Property(2, int.class, "subjectId", false, "SUBJECT_ID");
            TypeId = new Property(3, String.class, "typeId", false, "TYPE_ID");
            CollectStatus = new Property(4, int.class, "collectStatus", false, "COLLECT_STATUS");
            UpdateTime = new Property(5, Long.class, "updateTime", false, "UPDATE_TIME");
            CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
            StudentAnswer = new Property(7, String.class, "studentAnswer", false, "STUDENT_ANSWER");
            AnswerType = new Property(8, int.class, "answerType", false, "ANSWER_TYPE");
            Scene = new Property(9, int.class, "scene", false, "SCENE");
            AppMethodBeat.o(110549);
        }
    }


    /**
     * Builds the DAO from the table configuration alone, without a session.
     */
    public StudentCollectQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also takes the owning DaoSession.
     */
    public StudentCollectQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(143423);
        // The flag applies to the table and to each index. Called with true, this can safely run
        // again. Called with false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid. An insert
        // that leaves it NULL gets a rowid assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_COLLECT_QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 2: subjectId
                "\"TYPE_ID\" TEXT," + // 3: typeId
                "\"COLLECT_STATUS\" INTEGER NOT NULL ," + // 4: collectStatus
                "\"UPDATE_TIME\" INTEGER," + // 5: updateTime
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"STUDENT_ANSWER\" TEXT," + // 7: studentAnswer
                "\"ANSWER_TYPE\" INTEGER NOT NULL ," + // 8: answerType
                "\"SCENE\" INTEGER NOT NULL );"); // 9: scene
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_COLLECT_QUESTION_BEAN_QUESTION_ID" +
                " ON \"STUDENT_COLLECT_QUESTION_BEAN\"" +
                " (\"QUESTION_ID\" ASC);");
        // The three indexes each cover one column (QUESTION_ID, SUBJECT_ID, TYPE_ID) and none is
        // UNIQUE, so several rows may share a questionId.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_COLLECT_QUESTION_BEAN_SUBJECT_ID" +
                " ON \"STUDENT_COLLECT_QUESTION_BEAN\"" +
                " (\"SUBJECT_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_COLLECT_QUESTION_BEAN_TYPE_ID" +
                " ON \"STUDENT_COLLECT_QUESTION_BEAN\"" +
                " (\"TYPE_ID\" ASC);");
        AppMethodBeat.o(143423);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(143424);
        // In SQLite, dropping the table also drops its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_COLLECT_QUESTION_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(143424);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentCollectQuestionBean entity) {
        AppMethodBeat.i(143425);
        // Statements may be reused across entities. Since a null field skips its bind, clearing
        // first makes that parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL, and on insert SQLite assigns the key.
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
        // Primitive int fields are bound without checks, which matches their NOT NULL columns.
        stmt.bindLong(3, entity.getSubjectId());
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(4, typeId);
        }
        stmt.bindLong(5, entity.getCollectStatus());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(8, studentAnswer);
        }
        stmt.bindLong(9, entity.getAnswerType());
        // Bind indexes are 1-based, so scene, at ordinal 9, goes to parameter 10.
        stmt.bindLong(10, entity.getScene());
        AppMethodBeat.o(143425);
    }

    /**
     * This overload repeats the DatabaseStatement version line for line. Any change to one must be
     * made to the other as well.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentCollectQuestionBean entity) {
        AppMethodBeat.i(143426);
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
 
        String typeId = entity.getTypeId();
        if (typeId != null) {
            stmt.bindString(4, typeId);
        }
        stmt.bindLong(5, entity.getCollectStatus());
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(6, updateTime);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(8, studentAnswer);
        }
        stmt.bindLong(9, entity.getAnswerType());
        stmt.bindLong(10, entity.getScene());
        AppMethodBeat.o(143426);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(143427);
        // offset is the column where this entity's columns start in the cursor, and the key is its
        // first column.
        Long localLong = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(143427);
        return localLong;
    }    

    /** @inheritdoc */
    @Override
    public StudentCollectQuestionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(143428);
        // The arguments must match the order of the entity's ten-argument constructor, which
        // follows the column ordinals.
        StudentCollectQuestionBean entity = new StudentCollectQuestionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.getInt(offset + 2), // subjectId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // typeId
            cursor.getInt(offset + 4), // collectStatus
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // updateTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // studentAnswer
            cursor.getInt(offset + 8), // answerType
            cursor.getInt(offset + 9) // scene
        );
        AppMethodBeat.o(143428);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentCollectQuestionBean entity, int offset) {
        AppMethodBeat.i(143429);
        // Refreshes an existing instance in place rather than creating a new one, using the same
        // column mapping as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubjectId(cursor.getInt(offset + 2));
        entity.setTypeId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollectStatus(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setStudentAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAnswerType(cursor.getInt(offset + 8));
        entity.setScene(cursor.getInt(offset + 9));
        AppMethodBeat.o(143429);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudentCollectQuestionBean entity, long rowId) {
        AppMethodBeat.i(143430);
        // Writes the row id returned by an insert back into the entity. For example, inserting an
        // entity whose id is null and getting rowId 5 leaves getId() returning 5.
        entity.setId(rowId);
        Long localLong = rowId;
        AppMethodBeat.o(143430);
        return localLong;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudentCollectQuestionBean entity) {
        AppMethodBeat.i(143431);
        // A null entity gives a null key here instead of an exception.
        if(entity != null) {
            Long localLong = entity.getId();
            AppMethodBeat.o(143431);
            return localLong;
        } else {
            AppMethodBeat.o(143431);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudentCollectQuestionBean entity) {
        AppMethodBeat.i(143432);
        // An entity that was never inserted and has a null id reports false. Unlike getKey, this
        // dereferences the entity, so the entity must be non-null.
        boolean result = entity.getId() != null;
        AppMethodBeat.o(143432);
        return result;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update operations on this entity type.
        return true;
    }
    

}
