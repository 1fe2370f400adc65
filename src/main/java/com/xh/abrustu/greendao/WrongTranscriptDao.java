/*
 * Maps WrongTranscript objects to and from rows of the WRONG_TRANSCRIPT table through greenDAO's
 * AbstractDao, keyed by the string gameId. Properties gives each column an ordinal and name, and
 * createTable declares the columns in that same order. bindValues writes entity fields into
 * 1-based statement parameters, and readEntity reads them back from cursor columns counted from an
 * offset. The two list fields are stored as TEXT through converter objects held by each DAO
 * instance. Column order must match across Properties, createTable, both bindValues methods and
 * both readEntity methods, or values land in the wrong fields.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.abrustu.main.beans.WrongTranscript;
import com.xh.common.db.tableBean.StudentNodeBean;
import com.xh.common.pk.convert.StringConvert;
import com.xh.common.pk.convert.StudentNodeBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WRONG_TRANSCRIPT".
 * 错题集数据管理
 */
public class WrongTranscriptDao extends AbstractDao<WrongTranscript, String> {

    /**
     * createTable and dropTable spell this name literally in their SQL, so a rename must be made
     * in all three places.
     */
    public static final String TABLENAME = "WRONG_TRANSCRIPT";

    /**
     * Properties of entity WrongTranscript.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index read at offset plus ordinal, and one less than the bind
         * index; for example, GameId has ordinal 6, is read at offset+6 and is bound at parameter
         * 7.
         */
        public final static Property PenddingQuestionCount = new Property(0, int.class, "penddingQuestionCount", false, "PENDDING_QUESTION_COUNT");
        public final static Property LectureQuestionList = new Property(1, String.class, "lectureQuestionList", false, "LECTURE_QUESTION_LIST");
        public final static Property WrongCount = new Property(2, int.class, "wrongCount", false, "WRONG_COUNT");
        public final static Property QuestionCount = new Property(3, int.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property TimeConsuming = new Property(5, int.class, "timeConsuming", false, "TIME_CONSUMING");
        /**
         * Only this property has the primary-key flag set, and readKey, getKey, hasKey and
         * updateKeyAfterInsert all work from it.
         */
        public final static Property GameId = new Property(6, String.class, "gameId", true, "GAME_ID");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property RightCount = new Property(8, int.class, "rightCount", false, "RIGHT_COUNT");
        public final static Property ExerciseList = new Property(9, String.class, "exerciseList", false, "EXERCISE_LIST");
        public final static Property ShowAccuracy = new Property(10, String.class, "showAccuracy", false, "SHOW_ACCURACY");
        public final static Property SubjectId = new Property(11, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        /**
         * Typed as Integer rather than int, so unlike the primitive properties it may be null and
         * its column has no NOT NULL constraint.
         */
        public final static Property WrongCaptureType = new Property(13, Integer.class, "wrongCaptureType", false, "WRONG_CAPTURE_TYPE");
    }

    /**
     * Turns the entity's List<String> into the TEXT value of LECTURE_QUESTION_LIST and back; the
     * list of StudentNodeBean below is handled the same way for EXERCISE_LIST.
     */
    private final StringConvert lectureQuestionListConverter = new StringConvert();
    private final StudentNodeBeanConvert exerciseListConverter = new StudentNodeBeanConvert();

    public WrongTranscriptDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also receives the DaoSession, which is passed on to AbstractDao.
     */
    public WrongTranscriptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "WRONG_TRANSCRIPT", so calling it on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int and long fields become INTEGER NOT NULL columns, the reference-typed
        // fields become nullable columns, and GAME_ID is a TEXT primary key that must not be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"WRONG_TRANSCRIPT\" (" + //
                "\"PENDDING_QUESTION_COUNT\" INTEGER NOT NULL ," + // 0: penddingQuestionCount
                "\"LECTURE_QUESTION_LIST\" TEXT," + // 1: lectureQuestionList
                "\"WRONG_COUNT\" INTEGER NOT NULL ," + // 2: wrongCount
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 3: questionCount
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"TIME_CONSUMING\" INTEGER NOT NULL ," + // 5: timeConsuming
                "\"GAME_ID\" TEXT PRIMARY KEY NOT NULL ," + // 6: gameId
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"RIGHT_COUNT\" INTEGER NOT NULL ," + // 8: rightCount
                "\"EXERCISE_LIST\" TEXT," + // 9: exerciseList
                "\"SHOW_ACCURACY\" TEXT," + // 10: showAccuracy
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 11: subjectId
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"WRONG_CAPTURE_TYPE\" INTEGER);"); // 13: wrongCaptureType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is plain DROP TABLE "WRONG_TRANSCRIPT", which fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRONG_TRANSCRIPT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WrongTranscript entity) {
        // Null fields below are skipped rather than bound, so clearing first makes each skipped
        // parameter NULL instead of keeping a value bound for an earlier entity on the same
        // statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPenddingQuestionCount());
 
        List<String> lectureQuestionList = entity.getLectureQuestionList();
        if (lectureQuestionList != null) {
            // The converter turns the list into one string; a null list leaves parameter 2 NULL.
            stmt.bindString(2, lectureQuestionListConverter.convertToDatabaseValue(lectureQuestionList));
        }
        stmt.bindLong(3, entity.getWrongCount());
        stmt.bindLong(4, entity.getQuestionCount());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getTimeConsuming());
 
        String gameId = entity.getGameId();
        // A null gameId leaves parameter 7 NULL, and the NOT NULL primary-key constraint then
        // rejects the row.
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getRightCount());
 
        List<StudentNodeBean> exerciseList = entity.getExerciseList();
        if (exerciseList != null) {
            // Same pattern as parameter 2: a null exercise list leaves EXERCISE_LIST NULL.
            stmt.bindString(10, exerciseListConverter.convertToDatabaseValue(exerciseList));
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(11, showAccuracy);
        }
        stmt.bindLong(12, entity.getSubjectId());
        stmt.bindLong(13, entity.getUpdateTime());
 
        Integer wrongCaptureType = entity.getWrongCaptureType();
        if (wrongCaptureType != null) {
            // The Integer is unboxed for bindLong only after the null check, since unboxing null
            // would throw.
            stmt.bindLong(14, wrongCaptureType);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement; any change to one bindValues method has to
     * be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WrongTranscript entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPenddingQuestionCount());
 
        List<String> lectureQuestionList = entity.getLectureQuestionList();
        if (lectureQuestionList != null) {
            stmt.bindString(2, lectureQuestionListConverter.convertToDatabaseValue(lectureQuestionList));
        }
        stmt.bindLong(3, entity.getWrongCount());
        stmt.bindLong(4, entity.getQuestionCount());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getTimeConsuming());
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getRightCount());
 
        List<StudentNodeBean> exerciseList = entity.getExerciseList();
        if (exerciseList != null) {
            stmt.bindString(10, exerciseListConverter.convertToDatabaseValue(exerciseList));
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(11, showAccuracy);
        }
        stmt.bindLong(12, entity.getSubjectId());
        stmt.bindLong(13, entity.getUpdateTime());
 
        Integer wrongCaptureType = entity.getWrongCaptureType();
        if (wrongCaptureType != null) {
            stmt.bindLong(14, wrongCaptureType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key sits at offset+6, matching the GameId ordinal; offset lets this read a row whose
        // WRONG_TRANSCRIPT columns start partway into the cursor. A NULL column gives a null key.
        return cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }
    
    /** @inheritdoc */
    @Override
    public WrongTranscript readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches column order; each
        // nullable column is checked with isNull first so that a SQL NULL becomes Java null rather
        // than a value fetched by getString or getInt.
        WrongTranscript entity = new WrongTranscript( //
            cursor.getInt(offset + 0), // penddingQuestionCount
            cursor.isNull(offset + 1) ? null : lectureQuestionListConverter.convertToEntityProperty(cursor.getString(offset + 1)), // lectureQuestionList
            cursor.getInt(offset + 2), // wrongCount
            cursor.getInt(offset + 3), // questionCount
            cursor.getLong(offset + 4), // createTime
            cursor.getInt(offset + 5), // timeConsuming
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameId
            cursor.getInt(offset + 7), // status
            cursor.getInt(offset + 8), // rightCount
            cursor.isNull(offset + 9) ? null : exerciseListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // exerciseList
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // showAccuracy
            cursor.getInt(offset + 11), // subjectId
            cursor.getLong(offset + 12), // updateTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // wrongCaptureType
        );
        // Returns a new object each call; the other readEntity overload fills an existing one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WrongTranscript entity, int offset) {
        // Uses the same column mapping as the constructor call above, but writes into a
        // caller-supplied entity through its setters.
        entity.setPenddingQuestionCount(cursor.getInt(offset + 0));
        entity.setLectureQuestionList(cursor.isNull(offset + 1) ? null : lectureQuestionListConverter.convertToEntityProperty(cursor.getString(offset + 1)));
        entity.setWrongCount(cursor.getInt(offset + 2));
        entity.setQuestionCount(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setTimeConsuming(cursor.getInt(offset + 5));
        entity.setGameId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setRightCount(cursor.getInt(offset + 8));
        entity.setExerciseList(cursor.isNull(offset + 9) ? null : exerciseListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setShowAccuracy(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubjectId(cursor.getInt(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setWrongCaptureType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(WrongTranscript entity, long rowId) {
        // The string key is set on the entity before insert and does not come from SQLite, so
        // rowId is ignored and the gameId is returned unchanged.
        return entity.getGameId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(WrongTranscript entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getGameId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write values back into entities that have already
        // been loaded.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(WrongTranscript entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity; an entity counts as keyed as soon as its gameId is set.
        return entity.getGameId() != null;
    }

}
