/*
 * Maps StudentQuestionBean objects to rows of the STUDENT_QUESTION_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the Long stored in the _id column. Properties gives each of the
 * 37 fields a zero-based ordinal and a column name. createTable and dropTable manage the schema
 * and its six single-column indexes. On writes, greenDAO fills a prepared statement through
 * bindValues, using parameter position ordinal plus one; on reads, readKey and readEntity take the
 * same columns from a cursor at ordinal plus a caller-supplied offset. The column order in the
 * CREATE statement, the bind positions, the cursor offsets and the Properties ordinals must stay
 * in step, so adding, removing or reordering a field means changing all of them together.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.StudentQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STUDENT_QUESTION_BEAN".
*/
public class StudentQuestionBeanDao extends AbstractDao<StudentQuestionBean, Long> {

    /**
     * The same table name is written out literally inside the SQL strings of createTable and
     * dropTable, so renaming the table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "STUDENT_QUESTION_BEAN";

    /**
     * Properties of entity StudentQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Id is the only primary key and maps to the conventional _id column; its ordinal 0 is
         * both its cursor offset and its bind position minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
        public final static Property ServerId = new Property(2, String.class, "serverId", false, "SERVER_ID");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "BOOK_ID");
        public final static Property CatalogId = new Property(5, String.class, "catalogId", false, "CATALOG_ID");
        /**
         * Fields with a primitive Java type such as int, long, double or boolean map to NOT NULL
         * columns in createTable. Boxed and String types map to nullable columns and are
         * null-checked when bound and read.
         */
        public final static Property AnswerType = new Property(6, int.class, "answerType", false, "ANSWER_TYPE");
        public final static Property Collect = new Property(7, int.class, "collect", false, "COLLECT");
        public final static Property CrossheadCount = new Property(8, int.class, "crossheadCount", false, "CROSSHEAD_COUNT");
        public final static Property Difficulty = new Property(9, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property CrossheadRight = new Property(10, int.class, "crossheadRight", false, "CROSSHEAD_RIGHT");
        public final static Property Right = new Property(11, int.class, "right", false, "RIGHT");
        public final static Property Score = new Property(12, double.class, "score", false, "SCORE");
        public final static Property StudentAnswer = new Property(13, String.class, "studentAnswer", false, "STUDENT_ANSWER");
        public final static Property TimeConsuming = new Property(14, long.class, "timeConsuming", false, "TIME_CONSUMING");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property UpLevelScore = new Property(16, double.class, "upLevelScore", false, "UP_LEVEL_SCORE");
        public final static Property UpLevelType = new Property(17, int.class, "upLevelType", false, "UP_LEVEL_TYPE");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property ParentQuestionId = new Property(19, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
        public final static Property HistoryAccuracy = new Property(20, int.class, "historyAccuracy", false, "HISTORY_ACCURACY");
        public final static Property OldUpLevelScore = new Property(21, double.class, "oldUpLevelScore", false, "OLD_UP_LEVEL_SCORE");
        public final static Property UserType = new Property(22, int.class, "userType", false, "USER_TYPE");
        /**
         * Boolean properties have no SQLite type of their own: they are stored as INTEGER 0 or 1
         * and read back as true for any non-zero value.
         */
        public final static Property Continuity = new Property(23, boolean.class, "continuity", false, "CONTINUITY");
        public final static Property Surprise = new Property(24, boolean.class, "surprise", false, "SURPRISE");
        public final static Property Version = new Property(25, String.class, "version", false, "VERSION");
        public final static Property CorrelationQuestionId = new Property(26, String.class, "correlationQuestionId", false, "CORRELATION_QUESTION_ID");
        public final static Property OriginalQuestionId = new Property(27, String.class, "originalQuestionId", false, "ORIGINAL_QUESTION_ID");
        public final static Property IsCorrelation = new Property(28, int.class, "isCorrelation", false, "IS_CORRELATION");
        public final static Property ServerIndex = new Property(29, int.class, "serverIndex", false, "SERVER_INDEX");
        public final static Property SpecialQuestionType = new Property(30, int.class, "specialQuestionType", false, "SPECIAL_QUESTION_TYPE");
        public final static Property ErrorReport = new Property(31, boolean.class, "errorReport", false, "ERROR_REPORT");
        /**
         * PassRate is a boxed Double, unlike the primitive Score, so its REAL column may hold NULL
         * and the entity sees null rather than 0.0.
         */
        public final static Property PassRate = new Property(32, Double.class, "passRate", false, "PASS_RATE");
        public final static Property SourceQuestionId = new Property(33, String.class, "sourceQuestionId", false, "SOURCE_QUESTION_ID");
        public final static Property PrimaryTags = new Property(34, String.class, "primaryTags", false, "PRIMARY_TAGS");
        /**
         * SelectType and ReportStatus are boxed Integers, which makes them the only nullable
         * integer columns besides the Long keys.
         */
        public final static Property SelectType = new Property(35, Integer.class, "selectType", false, "SELECT_TYPE");
        public final static Property ReportStatus = new Property(36, Integer.class, "reportStatus", false, "REPORT_STATUS");
    }


    /**
     * Builds the DAO from its configuration alone, with no session attached.
     */
    public StudentQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the session that owns it, passed on to AbstractDao.
     */
    public StudentQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is put in front of the table and of every index, so one flag governs all
        // seven statements. For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS
        // "STUDENT_QUESTION_BEAN", and false yields a plain CREATE TABLE that fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, a column declared INTEGER PRIMARY KEY is an alias for the rowid. An insert
        // that leaves _id NULL therefore gets a fresh id, which updateKeyAfterInsert copies back
        // into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GAME_ID\" INTEGER," + // 1: gameId
                "\"SERVER_ID\" TEXT," + // 2: serverId
                "\"QUESTION_ID\" TEXT," + // 3: questionId
                "\"BOOK_ID\" TEXT," + // 4: bookId
                "\"CATALOG_ID\" TEXT," + // 5: catalogId
                "\"ANSWER_TYPE\" INTEGER NOT NULL ," + // 6: answerType
                "\"COLLECT\" INTEGER NOT NULL ," + // 7: collect
                "\"CROSSHEAD_COUNT\" INTEGER NOT NULL ," + // 8: crossheadCount
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 9: difficulty
                "\"CROSSHEAD_RIGHT\" INTEGER NOT NULL ," + // 10: crossheadRight
                "\"RIGHT\" INTEGER NOT NULL ," + // 11: right
                "\"SCORE\" REAL NOT NULL ," + // 12: score
                "\"STUDENT_ANSWER\" TEXT," + // 13: studentAnswer
                "\"TIME_CONSUMING\" INTEGER NOT NULL ," + // 14: timeConsuming
                "\"TYPE\" INTEGER NOT NULL ," + // 15: type
                "\"UP_LEVEL_SCORE\" REAL NOT NULL ," + // 16: upLevelScore
                "\"UP_LEVEL_TYPE\" INTEGER NOT NULL ," + // 17: upLevelType
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"PARENT_QUESTION_ID\" TEXT," + // 19: parentQuestionId
                "\"HISTORY_ACCURACY\" INTEGER NOT NULL ," + // 20: historyAccuracy
                "\"OLD_UP_LEVEL_SCORE\" REAL NOT NULL ," + // 21: oldUpLevelScore
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 22: userType
                "\"CONTINUITY\" INTEGER NOT NULL ," + // 23: continuity
                "\"SURPRISE\" INTEGER NOT NULL ," + // 24: surprise
                "\"VERSION\" TEXT," + // 25: version
                "\"CORRELATION_QUESTION_ID\" TEXT," + // 26: correlationQuestionId
                "\"ORIGINAL_QUESTION_ID\" TEXT," + // 27: originalQuestionId
                "\"IS_CORRELATION\" INTEGER NOT NULL ," + // 28: isCorrelation
                "\"SERVER_INDEX\" INTEGER NOT NULL ," + // 29: serverIndex
                "\"SPECIAL_QUESTION_TYPE\" INTEGER NOT NULL ," + // 30: specialQuestionType
                "\"ERROR_REPORT\" INTEGER NOT NULL ," + // 31: errorReport
                "\"PASS_RATE\" REAL," + // 32: passRate
                "\"SOURCE_QUESTION_ID\" TEXT," + // 33: sourceQuestionId
                "\"PRIMARY_TAGS\" TEXT," + // 34: primaryTags
                "\"SELECT_TYPE\" INTEGER," + // 35: selectType
                "\"REPORT_STATUS\" INTEGER);"); // 36: reportStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_GAME_ID ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"GAME_ID\" ASC);");
        // Each index covers one column in ascending order and is created only after the table
        // exists. With ifNotExists false, calling createTable on a database that already has any
        // of these indexes fails with a SQLite error.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_SERVER_ID ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"SERVER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_QUESTION_ID ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"QUESTION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_STATUS ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_PARENT_QUESTION_ID ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"PARENT_QUESTION_ID\" ASC);");
        // SERVER_INDEX is the only NOT NULL column among the six indexed ones besides STATUS; the
        // other four indexed columns may hold NULL.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_QUESTION_BEAN_SERVER_INDEX ON \"STUDENT_QUESTION_BEAN\"" +
                " (\"SERVER_INDEX\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes together with the table, so no separate DROP INDEX is
        // needed. With ifExists false, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement in the column order of createTable, using position
     * ordinal plus one. It has the same body as the SQLiteStatement overload below, and the two
     * must be changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentQuestionBean entity) {
        // Statements are reused across entities, and null fields below skip their bind call.
        // Without clearing, a position left unbound would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 as NULL, so SQLite assigns the next rowid on insert.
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
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(6, catalogId);
        }
        // Primitive fields are always bound, so an unset int is stored as 0, which satisfies the
        // NOT NULL constraint. Position 7 is AnswerType's ordinal 6 plus one.
        stmt.bindLong(7, entity.getAnswerType());
        stmt.bindLong(8, entity.getCollect());
        stmt.bindLong(9, entity.getCrossheadCount());
        stmt.bindLong(10, entity.getDifficulty());
        stmt.bindLong(11, entity.getCrossheadRight());
        stmt.bindLong(12, entity.getRight());
        // Score is bound as a double to match its REAL column; binding it as a long would drop the
        // fraction.
        stmt.bindDouble(13, entity.getScore());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(14, studentAnswer);
        }
        // timeConsuming is a long and is bound without narrowing, matching the getLong used when
        // reading.
        stmt.bindLong(15, entity.getTimeConsuming());
        stmt.bindLong(16, entity.getType());
        stmt.bindDouble(17, entity.getUpLevelScore());
        stmt.bindLong(18, entity.getUpLevelType());
        stmt.bindLong(19, entity.getStatus());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(20, parentQuestionId);
        }
        stmt.bindLong(21, entity.getHistoryAccuracy());
        stmt.bindDouble(22, entity.getOldUpLevelScore());
        stmt.bindLong(23, entity.getUserType());
        // Booleans are bound as 1L or 0L. For example, continuity true is stored as 1 at position
        // 24.
        stmt.bindLong(24, entity.getContinuity() ? 1L: 0L);
        stmt.bindLong(25, entity.getSurprise() ? 1L: 0L);
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(26, version);
        }
 
        String correlationQuestionId = entity.getCorrelationQuestionId();
        if (correlationQuestionId != null) {
            stmt.bindString(27, correlationQuestionId);
        }
 
        String originalQuestionId = entity.getOriginalQuestionId();
        if (originalQuestionId != null) {
            stmt.bindString(28, originalQuestionId);
        }
        stmt.bindLong(29, entity.getIsCorrelation());
        stmt.bindLong(30, entity.getServerIndex());
        stmt.bindLong(31, entity.getSpecialQuestionType());
        stmt.bindLong(32, entity.getErrorReport() ? 1L: 0L);
 
        // The Double is unboxed only after the null check; a null passRate leaves position 33
        // NULL.
        Double passRate = entity.getPassRate();
        if (passRate != null) {
            stmt.bindDouble(33, passRate);
        }
 
        String sourceQuestionId = entity.getSourceQuestionId();
        if (sourceQuestionId != null) {
            stmt.bindString(34, sourceQuestionId);
        }
 
        String primaryTags = entity.getPrimaryTags();
        if (primaryTags != null) {
            stmt.bindString(35, primaryTags);
        }
 
        Integer selectType = entity.getSelectType();
        if (selectType != null) {
            // The Integer is unboxed and widened to long for bindLong, and the value comes back
            // via getInt on read.
            stmt.bindLong(36, selectType);
        }
 
        Integer reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            // Position 37 is the last parameter and matches the 37 columns declared in
            // createTable.
            stmt.bindLong(37, reportStatus);
        }
    }

    /**
     * Does the same job for a raw Android SQLiteStatement, with the same positions and null
     * handling as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentQuestionBean entity) {
        // Clearing is needed here for the same reason: a skipped null bind must not keep a stale
        // value from an earlier row.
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
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(5, bookId);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(6, catalogId);
        }
        stmt.bindLong(7, entity.getAnswerType());
        stmt.bindLong(8, entity.getCollect());
        stmt.bindLong(9, entity.getCrossheadCount());
        stmt.bindLong(10, entity.getDifficulty());
        stmt.bindLong(11, entity.getCrossheadRight());
        stmt.bindLong(12, entity.getRight());
        stmt.bindDouble(13, entity.getScore());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(14, studentAnswer);
        }
        stmt.bindLong(15, entity.getTimeConsuming());
        stmt.bindLong(16, entity.getType());
        stmt.bindDouble(17, entity.getUpLevelScore());
        stmt.bindLong(18, entity.getUpLevelType());
        stmt.bindLong(19, entity.getStatus());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(20, parentQuestionId);
        }
        stmt.bindLong(21, entity.getHistoryAccuracy());
        stmt.bindDouble(22, entity.getOldUpLevelScore());
        stmt.bindLong(23, entity.getUserType());
        stmt.bindLong(24, entity.getContinuity() ? 1L: 0L);
        stmt.bindLong(25, entity.getSurprise() ? 1L: 0L);
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(26, version);
        }
 
        String correlationQuestionId = entity.getCorrelationQuestionId();
        if (correlationQuestionId != null) {
            stmt.bindString(27, correlationQuestionId);
        }
 
        String originalQuestionId = entity.getOriginalQuestionId();
        if (originalQuestionId != null) {
            stmt.bindString(28, originalQuestionId);
        }
        stmt.bindLong(29, entity.getIsCorrelation());
        stmt.bindLong(30, entity.getServerIndex());
        stmt.bindLong(31, entity.getSpecialQuestionType());
        // errorReport uses the same 1L/0L encoding as the other booleans, so readEntity can decode
        // it with getShort != 0.
        stmt.bindLong(32, entity.getErrorReport() ? 1L: 0L);
 
        Double passRate = entity.getPassRate();
        if (passRate != null) {
            stmt.bindDouble(33, passRate);
        }
 
        String sourceQuestionId = entity.getSourceQuestionId();
        if (sourceQuestionId != null) {
            stmt.bindString(34, sourceQuestionId);
        }
 
        String primaryTags = entity.getPrimaryTags();
        if (primaryTags != null) {
            stmt.bindString(35, primaryTags);
        }
 
        Integer selectType = entity.getSelectType();
        if (selectType != null) {
            stmt.bindLong(36, selectType);
        }
 
        Integer reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindLong(37, reportStatus);
        }
    }

    /**
     * offset is the cursor column at which this entity's columns begin, and column i of the table
     * is read at offset + i. For example, with offset 10, _id is read at column 10 and
     * reportStatus at column 46.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null rather than turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudentQuestionBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in property ordinal order to the entity's all-field constructor.
        // Many neighbouring arguments share a type, such as the run of ints from answerType to
        // right, so a mismatch in order would still compile but silently swap field values.
        StudentQuestionBean entity = new StudentQuestionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catalogId
            cursor.getInt(offset + 6), // answerType
            cursor.getInt(offset + 7), // collect
            cursor.getInt(offset + 8), // crossheadCount
            cursor.getInt(offset + 9), // difficulty
            cursor.getInt(offset + 10), // crossheadRight
            cursor.getInt(offset + 11), // right
            cursor.getDouble(offset + 12), // score
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // studentAnswer
            cursor.getLong(offset + 14), // timeConsuming
            cursor.getInt(offset + 15), // type
            cursor.getDouble(offset + 16), // upLevelScore
            cursor.getInt(offset + 17), // upLevelType
            cursor.getInt(offset + 18), // status
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // parentQuestionId
            cursor.getInt(offset + 20), // historyAccuracy
            cursor.getDouble(offset + 21), // oldUpLevelScore
            cursor.getInt(offset + 22), // userType
            cursor.getShort(offset + 23) != 0, // continuity
            cursor.getShort(offset + 24) != 0, // surprise
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // version
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // correlationQuestionId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // originalQuestionId
            cursor.getInt(offset + 28), // isCorrelation
            cursor.getInt(offset + 29), // serverIndex
            cursor.getInt(offset + 30), // specialQuestionType
            cursor.getShort(offset + 31) != 0, // errorReport
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // passRate
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // sourceQuestionId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // primaryTags
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // selectType
            cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36) // reportStatus
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the current cursor row, including
     * setting nullable fields back to null, so nothing from its earlier state remains.
     */
    @Override
    public void readEntity(Cursor cursor, StudentQuestionBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalogId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Primitive columns are read without an isNull check because createTable declares them NOT
        // NULL.
        entity.setAnswerType(cursor.getInt(offset + 6));
        entity.setCollect(cursor.getInt(offset + 7));
        entity.setCrossheadCount(cursor.getInt(offset + 8));
        entity.setDifficulty(cursor.getInt(offset + 9));
        entity.setCrossheadRight(cursor.getInt(offset + 10));
        entity.setRight(cursor.getInt(offset + 11));
        entity.setScore(cursor.getDouble(offset + 12));
        entity.setStudentAnswer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // timeConsuming is read with getLong to match the bindLong used on write; getInt would cut
        // off values outside the int range.
        entity.setTimeConsuming(cursor.getLong(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setUpLevelScore(cursor.getDouble(offset + 16));
        entity.setUpLevelType(cursor.getInt(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setParentQuestionId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHistoryAccuracy(cursor.getInt(offset + 20));
        entity.setOldUpLevelScore(cursor.getDouble(offset + 21));
        entity.setUserType(cursor.getInt(offset + 22));
        // Any non-zero stored value reads as true. For example, a stored 1 gives continuity true
        // and a stored 0 gives false.
        entity.setContinuity(cursor.getShort(offset + 23) != 0);
        entity.setSurprise(cursor.getShort(offset + 24) != 0);
        entity.setVersion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCorrelationQuestionId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOriginalQuestionId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsCorrelation(cursor.getInt(offset + 28));
        entity.setServerIndex(cursor.getInt(offset + 29));
        entity.setSpecialQuestionType(cursor.getInt(offset + 30));
        entity.setErrorReport(cursor.getShort(offset + 31) != 0);
        // The isNull check lets a missing passRate stay null instead of becoming 0.0, which keeps
        // it apart from a real rate of zero.
        entity.setPassRate(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        entity.setSourceQuestionId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPrimaryTags(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSelectType(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        // Offset plus 36 is the last column, REPORT_STATUS, matching ordinal 36 in Properties.
        entity.setReportStatus(cursor.isNull(offset + 36) ? null : cursor.getInt(offset + 36));
     }
    
    /**
     * rowId is the SQLite rowid of the row just inserted. Because _id is INTEGER PRIMARY KEY, the
     * rowid equals the _id value, so storing it in the entity lets later updates and deletes find
     * the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentQuestionBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(StudentQuestionBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey above. It reports false whenever the id is still
     * null, as it is for an entity built before its first insert.
     */
    @Override
    public boolean hasKey(StudentQuestionBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true marks entities of this type as mutable for greenDAO. This is consistent with
     * the setter-based readEntity overload and with updateKeyAfterInsert writing the id back into
     * the instance.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
