/*
 * Maps StudentChineseBasicQuestionBean objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long stored in the INTEGER PRIMARY KEY column "_id". Four places
 * describe the same 35 columns in the same order: the Properties ordinals, the column order in
 * createTable, the 1-based bind positions in both bindValues overloads, and the cursor offsets in
 * readEntity. Adding or moving a field therefore means changing all four together. Writes go from
 * entity through bindValues into a statement, and reads go from a cursor through readEntity or
 * readKey. After an insert, updateKeyAfterInsert writes the new row id back into the entity. Most
 * methods here, and the Properties static block, open with AppMethodBeat.i and close with
 * AppMethodBeat.o using the same number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentChineseBasicQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_CHINESE_BASIC_QUESTION_BEAN".
*/
public class StudentChineseBasicQuestionBeanDao extends AbstractDao<StudentChineseBasicQuestionBean, Long> {

    /**
     * The SQL strings in createTable and dropTable spell this name out literally rather than
     * reading the constant, so renaming the table means editing them as well.
     */
    public static final String TABLENAME = "STUDENT_CHINESE_BASIC_QUESTION_BEAN";

    /**
     * Properties of entity StudentChineseBasicQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable, is one less than its bind
         * index in bindValues, and is the offset added in readEntity.
         */
        public final static Property Id;
        /**
         * GameId uses the Long wrapper, so its column accepts NULL; the int, long, double and
         * boolean properties become NOT NULL columns instead.
         */
        public final static Property GameId;
        public final static Property ServerId;
        public final static Property AnswerId;
        public final static Property AnswerType;
        public final static Property BookId;
        public final static Property CatalogId;
        public final static Property Collect;
        /**
         * Continuity is one of three boolean properties, with Surprise and WrongWord, that are
         * stored as INTEGER 1 or 0.
         */
        public final static Property Continuity;
        public final static Property CrossheadCount;
        public final static Property CrossheadRight;
        public final static Property Difficulty;
        public final static Property ParentQuestionId;
        public final static Property QuestionId;
        public final static Property QuestionType;
        public final static Property Right;
        /**
         * Score is the only double property and maps to the only REAL column.
         */
        public final static Property Score;
        public final static Property StudentAnswer;
        public final static Property Surprise;
        public final static Property TagCode;
        public final static Property Type;
        public final static Property UserType;
        public final static Property Status;
        public final static Property WrongQuestionStatus;
        public final static Property WrongWord;
        public final static Property WordType;
        /**
         * TimeConsuming is the only primitive long property.
         */
        public final static Property TimeConsuming;
        public final static Property FailCount;
        public final static Property TagName;
        public final static Property ReNewAnswerWrong;
        public final static Property Version;
        public final static Property CorrelationQuestionId;
        public final static Property OriginalQuestionId;
        public final static Property IsCorrelation;
        public final static Property ServerIndex;

        static {
            // Each Property below is built from ordinal, Java type, entity field name, primary-key
            // flag and column name, in that argument order.
            AppMethodBeat.i(145274);
            // Only Id has the primary-key flag set; its column uses the "_id" name that Android
            // cursor adapters expect.
            Id = new Property(0, Long.class, "id", true, "_id");
            GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
            ServerId = new Property(2, String.class, "serverId", false, "SERVER_ID");
            AnswerId = new Property(3, int.class, "answerId", false, "ANSWER_ID");
            AnswerType = new Property(4, int.class, "answerType", false, "ANSWER_TYPE");
            BookId = new Property(5, String.class, "bookId", false, "BOOK_ID");
            CatalogId = new Property(6, String.class, "catalogId", false, "CATALOG_ID");
            Collect = new Property(7, int.class, "collect", false, "COLLECT");
            Continuity = new Property(8, boolean.class, "continuity", false, "CONTINUITY");
            CrossheadCount = new Property(9, int.class, "crossheadCount", false, "CROSSHEAD_COUNT");
            CrossheadRight = new Property(10, int.class, "crossheadRight", false, "CROSSHEAD_RIGHT");
            Difficulty = new Property(11, int.class, "difficulty", false, "DIFFICULTY");
            ParentQuestionId = new Property(12, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
            QuestionId = new Property(13, String.class, "questionId", false, "QUESTION_ID");
            QuestionType = new Property(14, int.class, "questionType", false, "QUESTION_TYPE");
            Right = new Property(15, int.class, "right", false, "RIGHT");
            Score = new Property(16, double.class, "score", false, "SCORE");
            StudentAnswer = new Property(17, String.class, "studentAnswer", false, "STUDENT_ANSWER");
            Surprise = new Property(18, boolean.class, "surprise", false, "SURPRISE");
            TagCode = new Property(19, String.class, "tagCode", false, "TAG_CODE");
            Type = new Property(20, int.class, "type", false, "TYPE");
            UserType = new Property(21, int.class, "userType", false, "USER_TYPE");
            Status = new Property(22, int.class, "status", false, "STATUS");
            WrongQuestionStatus = new Property(23, int.class, "wrongQuestionStatus", false, "WRONG_QUESTION_STATUS");
            WrongWord = new Property(24, boolean.class, "wrongWord", false, "WRONG_WORD");
            WordType = new Property(25, int.class, "wordType", false, "WORD_TYPE");
            TimeConsuming = new Property(26, long.class, "timeConsuming", false, "TIME_CONSUMING");
            FailCount = new Property(27, int.class, "failCount", false, "FAIL_COUNT");
            TagName = new Property(28, String.class, "tagName", false, "TAG_NAME");
            ReNewAnswerWrong = new Property(29, int.class, "reNewAnswerWrong", false, "RE_NEW_ANSWER_WRONG");
            Version = new Property(30, String.class, "version", false, "VERSION");
            CorrelationQuestionId = new Property(31, String.class, "correlationQuestionId", false, "CORRELATION_QUESTION_ID");
            OriginalQuestionId = new Property(32, String.class, "originalQuestionId", false, "ORIGINAL_QUESTION_ID");
            IsCorrelation = new Property(33, int.class, "isCorrelation", false, "IS_CORRELATION");
            // ServerIndex closes the list at ordinal 34, so the table has 35 columns and the
            // highest bind index is 35.
            ServerIndex = new Property(34, int.class, "serverIndex", false, "SERVER_INDEX");
            AppMethodBeat.o(145274);
        }
    }


    /**
     * Passes the table configuration straight to AbstractDao with no DaoSession attached.
     */
    public StudentChineseBasicQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands AbstractDao the owning DaoSession.
     */
    public StudentChineseBasicQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, calling this when the table or any of its indexes already exists
        // makes execSQL fail.
        AppMethodBeat.i(148565);
        // The same prefix is applied to the table and to every index, so with ifNotExists true a
        // repeated call creates nothing and does not fail on the indexes.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Wrapper-typed fields become nullable columns and primitive ones NOT NULL. "_id" as
        // INTEGER PRIMARY KEY is SQLite's row id, so inserting NULL there makes SQLite pick the
        // key.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_CHINESE_BASIC_QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GAME_ID\" INTEGER," + // 1: gameId
                "\"SERVER_ID\" TEXT," + // 2: serverId
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 3: answerId
                "\"ANSWER_TYPE\" INTEGER NOT NULL ," + // 4: answerType
                "\"BOOK_ID\" TEXT," + // 5: bookId
                "\"CATALOG_ID\" TEXT," + // 6: catalogId
                "\"COLLECT\" INTEGER NOT NULL ," + // 7: collect
                "\"CONTINUITY\" INTEGER NOT NULL ," + // 8: continuity
                "\"CROSSHEAD_COUNT\" INTEGER NOT NULL ," + // 9: crossheadCount
                "\"CROSSHEAD_RIGHT\" INTEGER NOT NULL ," + // 10: crossheadRight
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 11: difficulty
                "\"PARENT_QUESTION_ID\" TEXT," + // 12: parentQuestionId
                "\"QUESTION_ID\" TEXT," + // 13: questionId
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," + // 14: questionType
                "\"RIGHT\" INTEGER NOT NULL ," + // 15: right
                "\"SCORE\" REAL NOT NULL ," + // 16: score
                "\"STUDENT_ANSWER\" TEXT," + // 17: studentAnswer
                "\"SURPRISE\" INTEGER NOT NULL ," + // 18: surprise
                "\"TAG_CODE\" TEXT," + // 19: tagCode
                "\"TYPE\" INTEGER NOT NULL ," + // 20: type
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 21: userType
                "\"STATUS\" INTEGER NOT NULL ," + // 22: status
                "\"WRONG_QUESTION_STATUS\" INTEGER NOT NULL ," + // 23: wrongQuestionStatus
                "\"WRONG_WORD\" INTEGER NOT NULL ," + // 24: wrongWord
                "\"WORD_TYPE\" INTEGER NOT NULL ," + // 25: wordType
                "\"TIME_CONSUMING\" INTEGER NOT NULL ," + // 26: timeConsuming
                "\"FAIL_COUNT\" INTEGER NOT NULL ," + // 27: failCount
                "\"TAG_NAME\" TEXT," + // 28: tagName
                "\"RE_NEW_ANSWER_WRONG\" INTEGER NOT NULL ," + // 29: reNewAnswerWrong
                "\"VERSION\" TEXT," + // 30: version
                "\"CORRELATION_QUESTION_ID\" TEXT," + // 31: correlationQuestionId
                "\"ORIGINAL_QUESTION_ID\" TEXT," + // 32: originalQuestionId
                "\"IS_CORRELATION\" INTEGER NOT NULL ," + // 33: isCorrelation
                "\"SERVER_INDEX\" INTEGER NOT NULL );"); // 34: serverIndex
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_QUESTION_BEAN_GAME_ID" +
                " ON \"STUDENT_CHINESE_BASIC_QUESTION_BEAN\" (\"GAME_ID\" ASC);");
        // SERVER_ID is a TEXT column, so this index orders its entries by SQLite text comparison.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_QUESTION_BEAN_SERVER_ID" +
                " ON \"STUDENT_CHINESE_BASIC_QUESTION_BEAN\" (\"SERVER_ID\" ASC);");
        // STATUS is an int NOT NULL column, so every row has an entry in this index with a
        // concrete value.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_QUESTION_BEAN_STATUS" +
                " ON \"STUDENT_CHINESE_BASIC_QUESTION_BEAN\" (\"STATUS\" ASC);");
        // The indexes are created only after the CREATE TABLE statement, because CREATE INDEX
        // needs the table to exist. Each index covers one column in ascending order.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_QUESTION_BEAN_SERVER_INDEX" +
                " ON \"STUDENT_CHINESE_BASIC_QUESTION_BEAN\" (\"SERVER_INDEX\" ASC);");
        AppMethodBeat.o(148565);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(148566);
        // SQLite removes a table's indexes together with the table, so no separate DROP INDEX is
        // issued. With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_CHINESE_BASIC_QUESTION_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(148566);
    }

    /**
     * Binds every field of the entity into an insert or update statement at bind index = Property
     * ordinal + 1, because statement parameters are 1-based. Nullable fields are bound only when
     * non-null, while primitive fields are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentChineseBasicQuestionBean entity) {
        AppMethodBeat.i(148567);
        // A statement may be reused for several entities, so earlier values must be cleared. A
        // null field is skipped below and would otherwise keep the previous entity's value instead
        // of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new row id, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(3, serverId);
        }
        stmt.bindLong(4, entity.getAnswerId());
        stmt.bindLong(5, entity.getAnswerType());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(6, bookId);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(7, catalogId);
        }
        stmt.bindLong(8, entity.getCollect());
        // Booleans are bound as 1L or 0L. For example, continuity true is stored as 1, and
        // readEntity turns it back into true through getShort(...) != 0.
        stmt.bindLong(9, entity.getContinuity() ? 1L: 0L);
        stmt.bindLong(10, entity.getCrossheadCount());
        stmt.bindLong(11, entity.getCrossheadRight());
        stmt.bindLong(12, entity.getDifficulty());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(13, parentQuestionId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(14, questionId);
        }
        stmt.bindLong(15, entity.getQuestionType());
        stmt.bindLong(16, entity.getRight());
        // Score is bound with bindDouble to match its REAL column.
        stmt.bindDouble(17, entity.getScore());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(18, studentAnswer);
        }
        stmt.bindLong(19, entity.getSurprise() ? 1L: 0L);
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(20, tagCode);
        }
        stmt.bindLong(21, entity.getType());
        stmt.bindLong(22, entity.getUserType());
        stmt.bindLong(23, entity.getStatus());
        stmt.bindLong(24, entity.getWrongQuestionStatus());
        stmt.bindLong(25, entity.getWrongWord() ? 1L: 0L);
        stmt.bindLong(26, entity.getWordType());
        // timeConsuming is a long and is bound as one, so values beyond the int range are kept
        // whole.
        stmt.bindLong(27, entity.getTimeConsuming());
        stmt.bindLong(28, entity.getFailCount());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(29, tagName);
        }
        stmt.bindLong(30, entity.getReNewAnswerWrong());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(31, version);
        }
 
        String correlationQuestionId = entity.getCorrelationQuestionId();
        if (correlationQuestionId != null) {
            stmt.bindString(32, correlationQuestionId);
        }
 
        String originalQuestionId = entity.getOriginalQuestionId();
        if (originalQuestionId != null) {
            stmt.bindString(33, originalQuestionId);
        }
        stmt.bindLong(34, entity.getIsCorrelation());
        // Index 35 is the last parameter and matches ordinal 34, ServerIndex.
        stmt.bindLong(35, entity.getServerIndex());
        AppMethodBeat.o(148567);
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement. The two must stay identical field by field, or rows written through one
     * path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentChineseBasicQuestionBean entity) {
        AppMethodBeat.i(148568);
        // Clearing is needed here for the same reason as in the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindLong(2, gameId);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(3, serverId);
        }
        stmt.bindLong(4, entity.getAnswerId());
        stmt.bindLong(5, entity.getAnswerType());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(6, bookId);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(7, catalogId);
        }
        stmt.bindLong(8, entity.getCollect());
        stmt.bindLong(9, entity.getContinuity() ? 1L: 0L);
        stmt.bindLong(10, entity.getCrossheadCount());
        stmt.bindLong(11, entity.getCrossheadRight());
        stmt.bindLong(12, entity.getDifficulty());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(13, parentQuestionId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(14, questionId);
        }
        stmt.bindLong(15, entity.getQuestionType());
        stmt.bindLong(16, entity.getRight());
        stmt.bindDouble(17, entity.getScore());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(18, studentAnswer);
        }
        stmt.bindLong(19, entity.getSurprise() ? 1L: 0L);
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(20, tagCode);
        }
        stmt.bindLong(21, entity.getType());
        stmt.bindLong(22, entity.getUserType());
        stmt.bindLong(23, entity.getStatus());
        stmt.bindLong(24, entity.getWrongQuestionStatus());
        stmt.bindLong(25, entity.getWrongWord() ? 1L: 0L);
        stmt.bindLong(26, entity.getWordType());
        stmt.bindLong(27, entity.getTimeConsuming());
        stmt.bindLong(28, entity.getFailCount());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(29, tagName);
        }
        stmt.bindLong(30, entity.getReNewAnswerWrong());
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(31, version);
        }
 
        String correlationQuestionId = entity.getCorrelationQuestionId();
        if (correlationQuestionId != null) {
            stmt.bindString(32, correlationQuestionId);
        }
 
        String originalQuestionId = entity.getOriginalQuestionId();
        if (originalQuestionId != null) {
            stmt.bindString(33, originalQuestionId);
        }
        stmt.bindLong(34, entity.getIsCorrelation());
        // Binding stops at index 35, so any column added to createTable needs a matching bind here
        // and in the other overload.
        stmt.bindLong(35, entity.getServerIndex());
        AppMethodBeat.o(148568);
    }

    /**
     * Reads only the primary key, at offset + 0 because id has ordinal 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(148569);
        int index = offset + 0;
        // The isNull check is what turns a NULL id into null; reading getLong directly could not
        // produce null.
        Long out = cursor.isNull(index) ? null : cursor.getLong(index);
        AppMethodBeat.o(148569);
        return out;
    }    

    /** @inheritdoc */
    @Override
    public StudentChineseBasicQuestionBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row through the entity's all-fields constructor, whose
        // parameter order must match the ordinals. Nullable columns pass through an isNull check
        // that yields null; primitive columns are read directly.
        AppMethodBeat.i(148570);
        // offset is where this entity's columns start in the row. With offset 0, score is column
        // 16; with offset 10, for example when other columns come first, it is column 26.
        StudentChineseBasicQuestionBean newEntity = new StudentChineseBasicQuestionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverId
            cursor.getInt(offset + 3), // answerId
            cursor.getInt(offset + 4), // answerType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bookId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // catalogId
            cursor.getInt(offset + 7), // collect
            cursor.getShort(offset + 8) != 0, // continuity
            cursor.getInt(offset + 9), // crossheadCount
            cursor.getInt(offset + 10), // crossheadRight
            cursor.getInt(offset + 11), // difficulty
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // parentQuestionId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // questionId
            cursor.getInt(offset + 14), // questionType
            cursor.getInt(offset + 15), // right
            cursor.getDouble(offset + 16), // score
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // studentAnswer
            cursor.getShort(offset + 18) != 0, // surprise
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tagCode
            cursor.getInt(offset + 20), // type
            cursor.getInt(offset + 21), // userType
            cursor.getInt(offset + 22), // status
            cursor.getInt(offset + 23), // wrongQuestionStatus
            cursor.getShort(offset + 24) != 0, // wrongWord
            cursor.getInt(offset + 25), // wordType
            cursor.getLong(offset + 26), // timeConsuming
            cursor.getInt(offset + 27), // failCount
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tagName
            cursor.getInt(offset + 29), // reNewAnswerWrong
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // version
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // correlationQuestionId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // originalQuestionId
            cursor.getInt(offset + 33), // isCorrelation
            cursor.getInt(offset + 34) // serverIndex
        );
        AppMethodBeat.o(148570);
        return newEntity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentChineseBasicQuestionBean entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one. It must use the same offsets and null handling as the constructor-based readEntity.
        AppMethodBeat.i(148571);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswerId(cursor.getInt(offset + 3));
        entity.setAnswerType(cursor.getInt(offset + 4));
        entity.setBookId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCatalogId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCollect(cursor.getInt(offset + 7));
        // Any stored nonzero value, such as 1, becomes true and 0 becomes false.
        entity.setContinuity(cursor.getShort(offset + 8) != 0);
        entity.setCrossheadCount(cursor.getInt(offset + 9));
        entity.setCrossheadRight(cursor.getInt(offset + 10));
        entity.setDifficulty(cursor.getInt(offset + 11));
        entity.setParentQuestionId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuestionId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQuestionType(cursor.getInt(offset + 14));
        entity.setRight(cursor.getInt(offset + 15));
        entity.setScore(cursor.getDouble(offset + 16));
        entity.setStudentAnswer(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSurprise(cursor.getShort(offset + 18) != 0);
        entity.setTagCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setType(cursor.getInt(offset + 20));
        entity.setUserType(cursor.getInt(offset + 21));
        entity.setStatus(cursor.getInt(offset + 22));
        entity.setWrongQuestionStatus(cursor.getInt(offset + 23));
        entity.setWrongWord(cursor.getShort(offset + 24) != 0);
        entity.setWordType(cursor.getInt(offset + 25));
        // timeConsuming is read with getLong so it is not cut down to an int.
        entity.setTimeConsuming(cursor.getLong(offset + 26));
        entity.setFailCount(cursor.getInt(offset + 27));
        entity.setTagName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReNewAnswerWrong(cursor.getInt(offset + 29));
        entity.setVersion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCorrelationQuestionId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOriginalQuestionId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsCorrelation(cursor.getInt(offset + 33));
        entity.setServerIndex(cursor.getInt(offset + 34));
        AppMethodBeat.o(148571);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudentChineseBasicQuestionBean entity, long rowId) {
        // Receives the row id returned for the insert, writes it into the entity and returns it as
        // the key. For example, rowId 42 sets the entity id to 42 and returns 42.
        AppMethodBeat.i(148572);
        entity.setId(rowId);
        Long longRet = rowId;
        AppMethodBeat.o(148572);
        return longRet;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudentChineseBasicQuestionBean entity) {
        // Returns the entity's id as its key, or null for a null entity. An entity whose id was
        // never set also yields null.
        AppMethodBeat.i(148573);
        if(entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(148573);
            return id;
        } else {
            AppMethodBeat.o(148573);
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudentChineseBasicQuestionBean entity) {
        // Unlike getKey, this calls getId directly, so the entity must be non-null. The result is
        // true only when an id has been set.
        AppMethodBeat.i(148574);
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(148574);
        return hasKey;
    }

    /**
     * Returning true lets AbstractDao run update operations for this entity type. This method does
     * no tracing.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
