/*
 * Maps StudentEnglishGameBean objects to rows of the STUDENT_ENGLISH_GAME_BEAN SQLite table
 * through greenDAO's AbstractDao, with kId as the Long key stored in the _id column. The static
 * createTable and dropTable calls manage the schema. The instance methods carry values both ways:
 * bindValues copies the 48 fields into statement parameters 1 to 48, and the readEntity methods
 * copy cursor columns offset+0 to offset+47 back into an object. The Properties ordinals, the
 * CREATE TABLE column order, the bind positions and the cursor offsets all describe one order, so
 * a column added or moved must change in all four places together. After an insert,
 * updateKeyAfterInsert writes the new row id into the entity, which getKey and hasKey later
 * report; most methods are bracketed by AppMethodBeat.i and AppMethodBeat.o calls carrying the
 * same number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentEnglishGameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_ENGLISH_GAME_BEAN".
 */
public class StudentEnglishGameBeanDao extends AbstractDao<StudentEnglishGameBean, Long> {

    /**
     * The quoted table name is spelled out again in createTable, dropTable and each index
     * statement rather than read from this constant, so a rename has to touch every one of those
     * strings as well.
     */
    public static final String TABLENAME = "STUDENT_ENGLISH_GAME_BEAN";

    /**
     * Properties of entity StudentEnglishGameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals the cursor offset the
         * readEntity methods use and is one less than the bind position in bindValues; for example
         * TIMEOUT has ordinal 47, is read at offset+47 and bound at 48. The boolean true marks kId
         * as the primary key mapped to _id, and every other property passes false there.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property LocalId = new Property(2, String.class, "localId", false, "LOCAL_ID");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        public final static Property CreateTime = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public final static Property HomeWorkId = new Property(5, String.class, "homeWorkId", false, "HOME_WORK_ID");
        public final static Property IsHomeWork = new Property(6, int.class, "isHomeWork", false, "IS_HOME_WORK");
        public final static Property Score = new Property(7, double.class, "score", false, "SCORE");
        public final static Property PenddingScore = new Property(8, double.class, "penddingScore", false, "PENDDING_SCORE");
        public final static Property QuestionRight = new Property(9, int.class, "questionRight", false, "QUESTION_RIGHT");
        public final static Property TimeConsuming = new Property(10, int.class, "timeConsuming", false, "TIME_CONSUMING");
        public final static Property Status = new Property(11, int.class, "status", false, "STATUS");
        public final static Property UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ClassId = new Property(13, int.class, "classId", false, "CLASS_ID");
        public final static Property StudentId = new Property(14, int.class, "studentId", false, "STUDENT_ID");
        public final static Property UpLevelScore = new Property(15, double.class, "upLevelScore", false, "UP_LEVEL_SCORE");
        public final static Property UpLevelPenddingScore = new Property(16, double.class, "upLevelPenddingScore", false, "UP_LEVEL_PENDDING_SCORE");
        public final static Property NewScore = new Property(17, double.class, "newScore", false, "NEW_SCORE");
        public final static Property NewUpLevelScore = new Property(18, double.class, "newUpLevelScore", false, "NEW_UP_LEVEL_SCORE");
        public final static Property NewPenddingScore = new Property(19, double.class, "newPenddingScore", false, "NEW_PENDDING_SCORE");
        public final static Property NewUpLevelPenddingScore = new Property(20, double.class, "newUpLevelPenddingScore", false, "NEW_UP_LEVEL_PENDDING_SCORE");
        public final static Property NewQuestionRight = new Property(21, int.class, "newQuestionRight", false, "NEW_QUESTION_RIGHT");
        public final static Property Accuracy = new Property(22, int.class, "accuracy", false, "ACCURACY");
        public final static Property FailCount = new Property(23, int.class, "failCount", false, "FAIL_COUNT");
        public final static Property QuestionType = new Property(24, int.class, "questionType", false, "QUESTION_TYPE");
        public final static Property Right = new Property(25, int.class, "right", false, "RIGHT");
        public final static Property ContinuousMistakes = new Property(26, int.class, "continuousMistakes", false, "CONTINUOUS_MISTAKES");
        public final static Property ContinuousRights = new Property(27, int.class, "continuousRights", false, "CONTINUOUS_RIGHTS");
        public final static Property ContinuityScore = new Property(28, double.class, "continuityScore", false, "CONTINUITY_SCORE");
        public final static Property SurpriseScore = new Property(29, double.class, "surpriseScore", false, "SURPRISE_SCORE");
        public final static Property QuestionCount = new Property(30, int.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property ExerciseId = new Property(31, long.class, "exerciseId", false, "EXERCISE_ID");
        public final static Property VersionId = new Property(32, int.class, "versionId", false, "VERSION_ID");
        public final static Property SubjectId = new Property(33, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property JudgeCount = new Property(34, int.class, "judgeCount", false, "JUDGE_COUNT");
        /**
         * Boolean properties such as this one, Redo and Timeout have no boolean column type behind
         * them; createTable declares them INTEGER NOT NULL and the DAO stores them as 1 or 0.
         */
        public final static Property HasKnowledgeTree = new Property(35, boolean.class, "hasKnowledgeTree", false, "HAS_KNOWLEDGE_TREE");
        public final static Property BookName = new Property(36, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookType = new Property(37, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property Version = new Property(38, String.class, "version", false, "VERSION");
        public final static Property ShowAccuracy = new Property(39, String.class, "showAccuracy", false, "SHOW_ACCURACY");
        public final static Property Redo = new Property(40, boolean.class, "redo", false, "REDO");
        public final static Property MatchId = new Property(41, String.class, "matchId", false, "MATCH_ID");
        public final static Property DisplayAnswer = new Property(42, int.class, "displayAnswer", false, "DISPLAY_ANSWER");
        /**
         * Apart from the Long key, ReportCount is the only numeric property typed with a boxed
         * class, so it alone among the numeric fields may be null; its column is likewise the only
         * INTEGER column besides _id declared without NOT NULL.
         */
        public final static Property ReportCount = new Property(43, Integer.class, "reportCount", false, "REPORT_COUNT");
        public final static Property WeekTime = new Property(44, long.class, "weekTime", false, "WEEK_TIME");
        public final static Property FinishGameCount = new Property(45, int.class, "finishGameCount", false, "FINISH_GAME_COUNT");
        public final static Property SourceBookId = new Property(46, String.class, "sourceBookId", false, "SOURCE_BOOK_ID");
        public final static Property Timeout = new Property(47, boolean.class, "timeout", false, "TIMEOUT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession; the config is handed straight
     * to AbstractDao.
     */
    public StudentEnglishGameBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO tied to a DaoSession as well as its DaoConfig; both are passed unchanged to
     * AbstractDao.
     */
    public StudentEnglishGameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Runs seven statements in order: the table first, then six single-column ascending
        // indexes, since each CREATE INDEX names the table and needs it to exist already.
        AppMethodBeat.i(146188);
        // The same prefix goes into the table statement and every index statement. With
        // ifNotExists true each becomes a no-op when the object already exists; with false,
        // calling this on a database that already holds the table makes the first execSQL fail
        // before any index is created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns left without NOT NULL (_id, the TEXT columns and REPORT_COUNT) are exactly those
        // mapped to nullable Java types, while the primitive-backed columns are NOT NULL and are
        // bound on every write. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so
        // inserting NULL there gives the row a fresh id.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_ENGLISH_GAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"LOCAL_ID\" TEXT," + // 2: localId
                "\"BOOK_ID\" TEXT," + // 3: bookId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 4: createTime
                "\"HOME_WORK_ID\" TEXT," + // 5: homeWorkId
                "\"IS_HOME_WORK\" INTEGER NOT NULL ," + // 6: isHomeWork
                "\"SCORE\" REAL NOT NULL ," + // 7: score
                "\"PENDDING_SCORE\" REAL NOT NULL ," + // 8: penddingScore
                "\"QUESTION_RIGHT\" INTEGER NOT NULL ," + // 9: questionRight
                "\"TIME_CONSUMING\" INTEGER NOT NULL ," + // 10: timeConsuming
                "\"STATUS\" INTEGER NOT NULL ," + // 11: status
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 13: classId
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 14: studentId
                "\"UP_LEVEL_SCORE\" REAL NOT NULL ," + // 15: upLevelScore
                "\"UP_LEVEL_PENDDING_SCORE\" REAL NOT NULL ," + // 16: upLevelPenddingScore
                "\"NEW_SCORE\" REAL NOT NULL ," + // 17: newScore
                "\"NEW_UP_LEVEL_SCORE\" REAL NOT NULL ," + // 18: newUpLevelScore
                "\"NEW_PENDDING_SCORE\" REAL NOT NULL ," + // 19: newPenddingScore
                "\"NEW_UP_LEVEL_PENDDING_SCORE\" REAL NOT NULL ," + // 20: newUpLevelPenddingScore
                "\"NEW_QUESTION_RIGHT\" INTEGER NOT NULL ," + // 21: newQuestionRight
                "\"ACCURACY\" INTEGER NOT NULL ," + // 22: accuracy
                "\"FAIL_COUNT\" INTEGER NOT NULL ," + // 23: failCount
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," + // 24: questionType
                "\"RIGHT\" INTEGER NOT NULL ," + // 25: right
                "\"CONTINUOUS_MISTAKES\" INTEGER NOT NULL ," + // 26: continuousMistakes
                "\"CONTINUOUS_RIGHTS\" INTEGER NOT NULL ," + // 27: continuousRights
                "\"CONTINUITY_SCORE\" REAL NOT NULL ," + // 28: continuityScore
                "\"SURPRISE_SCORE\" REAL NOT NULL ," + // 29: surpriseScore
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 30: questionCount
                "\"EXERCISE_ID\" INTEGER NOT NULL ," + // 31: exerciseId
                "\"VERSION_ID\" INTEGER NOT NULL ," + // 32: versionId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 33: subjectId
                "\"JUDGE_COUNT\" INTEGER NOT NULL ," + // 34: judgeCount
                "\"HAS_KNOWLEDGE_TREE\" INTEGER NOT NULL ," + // 35: hasKnowledgeTree
                "\"BOOK_NAME\" TEXT," + // 36: bookName
                "\"BOOK_TYPE\" TEXT," + // 37: bookType
                "\"VERSION\" TEXT," + // 38: version
                "\"SHOW_ACCURACY\" TEXT," + // 39: showAccuracy
                "\"REDO\" INTEGER NOT NULL ," + // 40: redo
                "\"MATCH_ID\" TEXT," + // 41: matchId
                "\"DISPLAY_ANSWER\" INTEGER NOT NULL ," + // 42: displayAnswer
                "\"REPORT_COUNT\" INTEGER," + // 43: reportCount
                "\"WEEK_TIME\" INTEGER NOT NULL ," + // 44: weekTime
                "\"FINISH_GAME_COUNT\" INTEGER NOT NULL ," + // 45: finishGameCount
                "\"SOURCE_BOOK_ID\" TEXT," + // 46: sourceBookId
                "\"TIMEOUT\" INTEGER NOT NULL );"); // 47: timeout
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_SERVER_ID ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"SERVER_ID\" ASC);");
        // The indexed columns are SERVER_ID, BOOK_ID, HOME_WORK_ID, STATUS, VERSION_ID and
        // SUBJECT_ID, each index named with the table name as prefix. The IF NOT EXISTS prefix
        // reaches these statements too, so a repeated call with ifNotExists true skips indexes
        // that are already present.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_BOOK_ID ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"BOOK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_HOME_WORK_ID ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"HOME_WORK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_STATUS ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_VERSION_ID ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"VERSION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_GAME_BEAN_SUBJECT_ID ON \"STUDENT_ENGLISH_GAME_BEAN\"" +
                " (\"SUBJECT_ID\" ASC);");
        AppMethodBeat.o(146188);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(146189);
        // With ifExists false the statement fails when the table is absent; with true it succeeds
        // either way. SQLite removes a table's indexes together with the table, so the six indexes
        // built in createTable need no separate drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_ENGLISH_GAME_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(146189);
    }

    /**
     * Writes an entity into a prepared insert or update statement through greenDAO's
     * DatabaseStatement wrapper. Parameter n receives the property whose ordinal is n-1, so
     * positions 1 to 48 follow the CREATE TABLE column order. The two bindValues overloads bind
     * the same values to the same positions, and any change has to be made to both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentEnglishGameBean entity) {
        AppMethodBeat.i(146190);
        // Statements are reused from one entity to the next, so old bindings must go first;
        // otherwise a null field, which is skipped below rather than bound, would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            // A null kId leaves parameter 1 unbound and therefore NULL, so on insert SQLite
            // assigns a new row id to _id; a non-null kId writes that exact _id.
            stmt.bindLong(1, kId);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            // Nullable String fields are bound only when present; a missing one stays NULL after
            // clearBindings, which its TEXT column allows.
            stmt.bindString(2, serverId);
        }
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; int getters
        // widen to long for bindLong, and double getters go through bindDouble into REAL columns.
        stmt.bindLong(5, entity.getCreateTime());
 
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(6, homeWorkId);
        }
        stmt.bindLong(7, entity.getIsHomeWork());
        stmt.bindDouble(8, entity.getScore());
        stmt.bindDouble(9, entity.getPenddingScore());
        stmt.bindLong(10, entity.getQuestionRight());
        stmt.bindLong(11, entity.getTimeConsuming());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassId());
        stmt.bindLong(15, entity.getStudentId());
        stmt.bindDouble(16, entity.getUpLevelScore());
        stmt.bindDouble(17, entity.getUpLevelPenddingScore());
        stmt.bindDouble(18, entity.getNewScore());
        stmt.bindDouble(19, entity.getNewUpLevelScore());
        stmt.bindDouble(20, entity.getNewPenddingScore());
        stmt.bindDouble(21, entity.getNewUpLevelPenddingScore());
        stmt.bindLong(22, entity.getNewQuestionRight());
        stmt.bindLong(23, entity.getAccuracy());
        stmt.bindLong(24, entity.getFailCount());
        stmt.bindLong(25, entity.getQuestionType());
        stmt.bindLong(26, entity.getRight());
        stmt.bindLong(27, entity.getContinuousMistakes());
        stmt.bindLong(28, entity.getContinuousRights());
        stmt.bindDouble(29, entity.getContinuityScore());
        stmt.bindDouble(30, entity.getSurpriseScore());
        stmt.bindLong(31, entity.getQuestionCount());
        stmt.bindLong(32, entity.getExerciseId());
        stmt.bindLong(33, entity.getVersionId());
        stmt.bindLong(34, entity.getSubjectId());
        stmt.bindLong(35, entity.getJudgeCount());
        // Booleans become 1L or 0L, e.g. hasKnowledgeTree true binds 1 at position 36; the
        // readEntity methods turn the stored value back into a boolean by comparing it with zero.
        stmt.bindLong(36, entity.getHasKnowledgeTree() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(37, bookName);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(38, bookType);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(39, version);
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(40, showAccuracy);
        }
        stmt.bindLong(41, entity.getRedo() ? 1L: 0L);
 
        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(42, matchId);
        }
        stmt.bindLong(43, entity.getDisplayAnswer());
 
        Integer reportCount = entity.getReportCount();
        if (reportCount != null) {
            // reportCount is boxed, so it is bound only when non-null and is unboxed to a long
            // here; a null leaves REPORT_COUNT as NULL, the one numeric column that permits it.
            stmt.bindLong(44, reportCount);
        }
        stmt.bindLong(45, entity.getWeekTime());
        stmt.bindLong(46, entity.getFinishGameCount());
 
        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(47, sourceBookId);
        }
        // Position 48 is the last parameter and matches TIMEOUT, the 48th column; a new column has
        // to be appended after it here, in the other overload, in createTable and in both
        // readEntity methods.
        stmt.bindLong(48, entity.getTimeout() ? 1L: 0L);
        AppMethodBeat.o(146190);
    }

    /**
     * Same bindings as the DatabaseStatement overload, but applied to Android's SQLiteStatement
     * directly; positions, null handling and the 1/0 boolean encoding must match that overload
     * exactly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentEnglishGameBean entity) {
        AppMethodBeat.i(146192);
        // Cleared for the same reason as in the other overload: skipped null fields must end up
        // NULL, not holding the values of the previously bound entity.
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        stmt.bindLong(5, entity.getCreateTime());
 
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(6, homeWorkId);
        }
        stmt.bindLong(7, entity.getIsHomeWork());
        stmt.bindDouble(8, entity.getScore());
        stmt.bindDouble(9, entity.getPenddingScore());
        stmt.bindLong(10, entity.getQuestionRight());
        stmt.bindLong(11, entity.getTimeConsuming());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassId());
        stmt.bindLong(15, entity.getStudentId());
        stmt.bindDouble(16, entity.getUpLevelScore());
        stmt.bindDouble(17, entity.getUpLevelPenddingScore());
        stmt.bindDouble(18, entity.getNewScore());
        stmt.bindDouble(19, entity.getNewUpLevelScore());
        stmt.bindDouble(20, entity.getNewPenddingScore());
        stmt.bindDouble(21, entity.getNewUpLevelPenddingScore());
        stmt.bindLong(22, entity.getNewQuestionRight());
        stmt.bindLong(23, entity.getAccuracy());
        stmt.bindLong(24, entity.getFailCount());
        stmt.bindLong(25, entity.getQuestionType());
        stmt.bindLong(26, entity.getRight());
        stmt.bindLong(27, entity.getContinuousMistakes());
        stmt.bindLong(28, entity.getContinuousRights());
        stmt.bindDouble(29, entity.getContinuityScore());
        stmt.bindDouble(30, entity.getSurpriseScore());
        stmt.bindLong(31, entity.getQuestionCount());
        stmt.bindLong(32, entity.getExerciseId());
        stmt.bindLong(33, entity.getVersionId());
        stmt.bindLong(34, entity.getSubjectId());
        stmt.bindLong(35, entity.getJudgeCount());
        stmt.bindLong(36, entity.getHasKnowledgeTree() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(37, bookName);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(38, bookType);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(39, version);
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(40, showAccuracy);
        }
        stmt.bindLong(41, entity.getRedo() ? 1L: 0L);
 
        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(42, matchId);
        }
        stmt.bindLong(43, entity.getDisplayAnswer());
 
        Integer reportCount = entity.getReportCount();
        if (reportCount != null) {
            stmt.bindLong(44, reportCount);
        }
        stmt.bindLong(45, entity.getWeekTime());
        stmt.bindLong(46, entity.getFinishGameCount());
 
        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(47, sourceBookId);
        }
        // Last binding, 1L when timeout is true and 0L when false, exactly as in the
        // DatabaseStatement overload.
        stmt.bindLong(48, entity.getTimeout() ? 1L: 0L);
        AppMethodBeat.o(146192);
    }

    /**
     * Reads only the primary key, which sits in the first column of this entity's block; offset is
     * where that block starts in the cursor, e.g. 0 for a plain query on this table. A NULL _id
     * comes back as null rather than as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(146193);
        Long l = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(146193);
        return l;
    }    

    /** @inheritdoc */
    @Override
    public StudentEnglishGameBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(146194);
        // Builds a new entity from 48 consecutive columns starting at offset, passed to the
        // constructor in column order; if the block starts at offset 10, createTime is read from
        // column 14 and timeout from column 57. Only columns that may hold NULL are guarded with
        // isNull, which keeps a stored NULL as null, while NOT NULL columns are read directly.
        // Boolean columns are read with getShort and compared with zero, so any non-zero stored
        // value gives true.
        StudentEnglishGameBean entity = new StudentEnglishGameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookId
            cursor.getLong(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // homeWorkId
            cursor.getInt(offset + 6), // isHomeWork
            cursor.getDouble(offset + 7), // score
            cursor.getDouble(offset + 8), // penddingScore
            cursor.getInt(offset + 9), // questionRight
            cursor.getInt(offset + 10), // timeConsuming
            cursor.getInt(offset + 11), // status
            cursor.getLong(offset + 12), // updateTime
            cursor.getInt(offset + 13), // classId
            cursor.getInt(offset + 14), // studentId
            cursor.getDouble(offset + 15), // upLevelScore
            cursor.getDouble(offset + 16), // upLevelPenddingScore
            cursor.getDouble(offset + 17), // newScore
            cursor.getDouble(offset + 18), // newUpLevelScore
            cursor.getDouble(offset + 19), // newPenddingScore
            cursor.getDouble(offset + 20), // newUpLevelPenddingScore
            cursor.getInt(offset + 21), // newQuestionRight
            cursor.getInt(offset + 22), // accuracy
            cursor.getInt(offset + 23), // failCount
            cursor.getInt(offset + 24), // questionType
            cursor.getInt(offset + 25), // right
            cursor.getInt(offset + 26), // continuousMistakes
            cursor.getInt(offset + 27), // continuousRights
            cursor.getDouble(offset + 28), // continuityScore
            cursor.getDouble(offset + 29), // surpriseScore
            cursor.getInt(offset + 30), // questionCount
            cursor.getLong(offset + 31), // exerciseId
            cursor.getInt(offset + 32), // versionId
            cursor.getInt(offset + 33), // subjectId
            cursor.getInt(offset + 34), // judgeCount
            cursor.getShort(offset + 35) != 0, // hasKnowledgeTree
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // bookName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // bookType
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // version
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // showAccuracy
            cursor.getShort(offset + 40) != 0, // redo
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // matchId
            cursor.getInt(offset + 42), // displayAnswer
            cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43), // reportCount
            cursor.getLong(offset + 44), // weekTime
            cursor.getInt(offset + 45), // finishGameCount
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // sourceBookId
            cursor.getShort(offset + 47) != 0 // timeout
        );
        AppMethodBeat.o(146194);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentEnglishGameBean entity, int offset) {
        // Overwrites every field of an existing entity from the same column layout as the
        // constructor form above, so the object is reloaded in place instead of replaced; these
        // setter calls and their offsets must stay in step with that form and with bindValues.
        AppMethodBeat.i(146198);
        // The key is rewritten along with the other fields, so after this call the entity carries
        // whatever _id the row holds, including null.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setHomeWorkId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsHomeWork(cursor.getInt(offset + 6));
        entity.setScore(cursor.getDouble(offset + 7));
        entity.setPenddingScore(cursor.getDouble(offset + 8));
        entity.setQuestionRight(cursor.getInt(offset + 9));
        entity.setTimeConsuming(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setClassId(cursor.getInt(offset + 13));
        entity.setStudentId(cursor.getInt(offset + 14));
        entity.setUpLevelScore(cursor.getDouble(offset + 15));
        entity.setUpLevelPenddingScore(cursor.getDouble(offset + 16));
        entity.setNewScore(cursor.getDouble(offset + 17));
        entity.setNewUpLevelScore(cursor.getDouble(offset + 18));
        entity.setNewPenddingScore(cursor.getDouble(offset + 19));
        entity.setNewUpLevelPenddingScore(cursor.getDouble(offset + 20));
        entity.setNewQuestionRight(cursor.getInt(offset + 21));
        entity.setAccuracy(cursor.getInt(offset + 22));
        entity.setFailCount(cursor.getInt(offset + 23));
        entity.setQuestionType(cursor.getInt(offset + 24));
        entity.setRight(cursor.getInt(offset + 25));
        entity.setContinuousMistakes(cursor.getInt(offset + 26));
        entity.setContinuousRights(cursor.getInt(offset + 27));
        entity.setContinuityScore(cursor.getDouble(offset + 28));
        entity.setSurpriseScore(cursor.getDouble(offset + 29));
        entity.setQuestionCount(cursor.getInt(offset + 30));
        entity.setExerciseId(cursor.getLong(offset + 31));
        entity.setVersionId(cursor.getInt(offset + 32));
        entity.setSubjectId(cursor.getInt(offset + 33));
        entity.setJudgeCount(cursor.getInt(offset + 34));
        // bindValues writes only 1 or 0 into the boolean columns, so stored 1 becomes true and 0
        // becomes false here.
        entity.setHasKnowledgeTree(cursor.getShort(offset + 35) != 0);
        entity.setBookName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBookType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setVersion(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setShowAccuracy(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setRedo(cursor.getShort(offset + 40) != 0);
        entity.setMatchId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setDisplayAnswer(cursor.getInt(offset + 42));
        // The isNull check lets a NULL REPORT_COUNT reach the boxed setter as null instead of
        // going through getInt, keeping an unknown count apart from a stored number.
        entity.setReportCount(cursor.isNull(offset + 43) ? null : cursor.getInt(offset + 43));
        entity.setWeekTime(cursor.getLong(offset + 44));
        entity.setFinishGameCount(cursor.getInt(offset + 45));
        entity.setSourceBookId(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTimeout(cursor.getShort(offset + 47) != 0);
        AppMethodBeat.o(146198);
     }
    
    /**
     * Called after an insert with the row id SQLite assigned; storing it in kId lets getKey report
     * it, so later updates and deletes find the same row, and the same value is returned as the
     * key. For example, an entity inserted with kId null that lands in row 7 leaves here with kId
     * 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentEnglishGameBean entity, long rowId) {
        AppMethodBeat.i(146200);
        entity.setKId(rowId);
        Long l = rowId;
        AppMethodBeat.o(146200);
        return l;
    }
    
    @Override
    public Long getKey(StudentEnglishGameBean entity) {
        AppMethodBeat.i(146201);
        // A null entity yields a null key rather than an exception; otherwise the key is kId as
        // stored, which stays null for an entity never inserted and never given an id.
        if(entity != null) {
            Long kId = entity.getKId();
            AppMethodBeat.o(146201);
            return kId;
        } else {
            AppMethodBeat.o(146201);
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentEnglishGameBean entity) {
        AppMethodBeat.i(146203);
        // True once kId holds a value, whether set by the caller, by readEntity or by
        // updateKeyAfterInsert; an entity that was never inserted and has no preset kId reports
        // false.
        boolean has = entity.getKId() != null;
        AppMethodBeat.o(146203);
        return has;
    }

    /**
     * Returning true lets the base DAO update rows of this table from entities, using the kId held
     * in _id to find the row to change.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
