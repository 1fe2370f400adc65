/*
 * Maps StudentQuestionBean objects to rows of the student_question_bean table through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema. The bindValues
 * methods write an entity into a prepared statement, and the readEntity methods rebuild it from a
 * cursor. The column order in Properties, the CREATE statement, the bind positions and the cursor
 * offsets must all agree, so a column added or moved must change in all four places. The score
 * list is stored as text by one DoubleConvert instance, which is used both for writing and for
 * reading.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.bean.StudentQuestionBean;
import com.xh.module.doquestion.db.convert.DoubleConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "student_question_bean".
*/
public class StudentQuestionBeanDao extends AbstractDao<StudentQuestionBean, Long> {

    /**
     * Must match the quoted table name used literally in createTable and dropTable; renaming one
     * without the others breaks the DAO.
     */
    public static final String TABLENAME = "student_question_bean";

    /**
     * Properties of entity StudentQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: it equals the cursor offset in
         * readEntity, and one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WorkKey = new Property(1, String.class, "workKey", false, "WORK_KEY");
        public final static Property QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
        public final static Property ParentQuestionId = new Property(3, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
        public final static Property QuestionSystemType = new Property(4, int.class, "questionSystemType", false, "QUESTION_SYSTEM_TYPE");
        public final static Property StudentAnswer = new Property(5, String.class, "studentAnswer", false, "STUDENT_ANSWER");
        public final static Property QuestionScore = new Property(6, String.class, "questionScore", false, "QUESTION_SCORE");
        /**
         * Primitive types such as this double map to NOT NULL columns, while boxed and reference
         * types map to nullable ones.
         */
        public final static Property Score = new Property(7, double.class, "score", false, "SCORE");
        /**
         * Declared as String because the entity's List<Double> is kept in the column as the
         * converter's text form.
         */
        public final static Property StudentScoreList = new Property(8, String.class, "studentScoreList", false, "STUDENT_SCORE_LIST");
        public final static Property Proof = new Property(9, int.class, "proof", false, "PROOF");
    }

    /**
     * Its output from convertToDatabaseValue must be accepted by its own convertToEntityProperty,
     * or stored lists cannot be read back.
     */
    private final DoubleConvert studentScoreListConverter = new DoubleConvert();

    public StudentQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudentQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on every index, so a repeated call with
        // ifNotExists true does not fail on an index that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"student_question_bean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WORK_KEY\" TEXT," + // 1: workKey
                "\"QUESTION_ID\" TEXT," + // 2: questionId
                "\"PARENT_QUESTION_ID\" TEXT," + // 3: parentQuestionId
                "\"QUESTION_SYSTEM_TYPE\" INTEGER NOT NULL ," + // 4: questionSystemType
                "\"STUDENT_ANSWER\" TEXT," + // 5: studentAnswer
                "\"QUESTION_SCORE\" TEXT," + // 6: questionScore
                "\"SCORE\" REAL NOT NULL ," + // 7: score
                "\"STUDENT_SCORE_LIST\" TEXT," + // 8: studentScoreList
                "\"PROOF\" INTEGER NOT NULL );"); // 9: proof
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_student_question_bean_WORK_KEY ON \"student_question_bean\"" +
                " (\"WORK_KEY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_student_question_bean_QUESTION_ID ON \"student_question_bean\"" +
                " (\"QUESTION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_student_question_bean_PARENT_QUESTION_ID ON \"student_question_bean\"" +
                " (\"PARENT_QUESTION_ID\" ASC);");
        // A second row with the same WORK_KEY, QUESTION_ID and PARENT_QUESTION_ID fails with a
        // constraint error. SQLite treats NULLs as distinct here, so rows whose PARENT_QUESTION_ID
        // is null do not collide on it.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_student_question_bean_WORK_KEY_QUESTION_ID_PARENT_QUESTION_ID ON \"student_question_bean\"" +
                " (\"WORK_KEY\" ASC,\"QUESTION_ID\" ASC,\"PARENT_QUESTION_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"student_question_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentQuestionBean entity) {
        // Statements are reused. Without clearing, a null field that is skipped below would keep
        // the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, which inserts NULL into the INTEGER PRIMARY KEY, so
            // SQLite assigns a new row id.
            stmt.bindLong(1, id);
        }
 
        String workKey = entity.getWorkKey();
        if (workKey != null) {
            stmt.bindString(2, workKey);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(4, parentQuestionId);
        }
        // Primitive fields are bound unconditionally, which satisfies their NOT NULL columns.
        stmt.bindLong(5, entity.getQuestionSystemType());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(6, studentAnswer);
        }
 
        String questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindString(7, questionScore);
        }
        stmt.bindDouble(8, entity.getScore());
 
        List<Double> studentScoreList = entity.getStudentScoreList();
        if (studentScoreList != null) {
            // A null list leaves column 9 NULL. readEntity then restores it as null without
            // calling the converter.
            stmt.bindString(9, studentScoreListConverter.convertToDatabaseValue(studentScoreList));
        }
        stmt.bindLong(10, entity.getProof());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentQuestionBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String workKey = entity.getWorkKey();
        if (workKey != null) {
            stmt.bindString(2, workKey);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(4, parentQuestionId);
        }
        stmt.bindLong(5, entity.getQuestionSystemType());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(6, studentAnswer);
        }
 
        String questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindString(7, questionScore);
        }
        stmt.bindDouble(8, entity.getScore());
 
        List<Double> studentScoreList = entity.getStudentScoreList();
        if (studentScoreList != null) {
            stmt.bindString(9, studentScoreListConverter.convertToDatabaseValue(studentScoreList));
        }
        stmt.bindLong(10, entity.getProof());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first entity column, so it is read at the offset itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudentQuestionBean readEntity(Cursor cursor, int offset) {
        StudentQuestionBean entity = new StudentQuestionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudentQuestionBean entity, int offset) {
        // The offset lets the entity start partway through a wider cursor. For example, with
        // offset 3 the id is read from column 3 and workKey from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without a null check because the column is NOT NULL.
        entity.setQuestionSystemType(cursor.getInt(offset + 4));
        entity.setStudentAnswer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuestionScore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setScore(cursor.getDouble(offset + 7));
        // The null check keeps the converter from ever receiving a null string.
        entity.setStudentScoreList(cursor.isNull(offset + 8) ? null : studentScoreListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setProof(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudentQuestionBean entity, long rowId) {
        // Writes the new SQLite row id back into the entity, so later updates or deletes by key
        // reach the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentQuestionBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentQuestionBean entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
