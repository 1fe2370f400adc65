/*
 * Maps StudentEnglishQuestionBean objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id stored in the "_id" column. The same 32-column order is repeated
 * in the Properties ordinals, the CREATE TABLE statement, the 1-based bind indexes in both
 * bindValues overloads and the 0-based cursor offsets in readKey and both readEntity methods, so
 * any column change has to be made in all of them together. createTable and dropTable are static
 * and run against a Database before any DAO instance is needed, while the instance methods are
 * called by the base class during insert, update and query. Every method body except
 * isEntityUpdateable and the constructors is bracketed by AppMethodBeat.i and AppMethodBeat.o
 * calls that carry the same number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentEnglishQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_ENGLISH_QUESTION_BEAN".
*/
public class StudentEnglishQuestionBeanDao extends AbstractDao<StudentEnglishQuestionBean, Long> {

    /**
     * Table name exposed for callers; createTable and dropTable spell the same name directly
     * inside their SQL strings instead of using this constant, so a rename must change all three
     * places.
     */
    public static final String TABLENAME = "STUDENT_ENGLISH_QUESTION_BEAN";

    /**
     * Properties of entity StudentEnglishQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        // Trace markers enclose the property initialisation below (static initialisers run in textual order)
        static {
            // The number here must match the one passed to AppMethodBeat.o in the closing static
            // block, which runs after all the Property fields below have been initialised.
            AppMethodBeat.i(132532);
        }

        /**
         * The first argument is the column ordinal: bindValues uses ordinal + 1 as its parameter
         * index and the read methods use offset + ordinal, so Id is bind index 1 and cursor offset
         * + 0. The true flag marks it as the primary key, which is stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
        public final static Property ServerId = new Property(2, String.class, "serverId", false, "SERVER_ID");
        public final static Property QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
        public final static Property BookId = new Property(4, String.class, "bookId", false, "BOOK_ID");
        public final static Property CatalogId = new Property(5, String.class, "catalogId", false, "CATALOG_ID");
        /**
         * Primitive Java types from here on correspond to NOT NULL columns, which is why
         * bindValues binds them without a null check and the read methods read them without
         * calling isNull.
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
         * Java boolean values have no SQLite column type of their own; they are stored in an
         * INTEGER column as 1 or 0 and read back as getShort(...) != 0.
         */
        public final static Property Continuity = new Property(23, boolean.class, "continuity", false, "CONTINUITY");
        public final static Property Surprise = new Property(24, boolean.class, "surprise", false, "SURPRISE");
        public final static Property Version = new Property(25, String.class, "version", false, "VERSION");
        public final static Property CorrelationQuestionId = new Property(26, String.class, "correlationQuestionId", false, "CORRELATION_QUESTION_ID");
        public final static Property OriginalQuestionId = new Property(27, String.class, "originalQuestionId", false, "ORIGINAL_QUESTION_ID");
        public final static Property IsCorrelation = new Property(28, int.class, "isCorrelation", false, "IS_CORRELATION");
        public final static Property ServerIndex = new Property(29, int.class, "serverIndex", false, "SERVER_INDEX");
        public final static Property SpecialQuestionType = new Property(30, int.class, "specialQuestionType", false, "SPECIAL_QUESTION_TYPE");
        /**
         * The only boxed Integer property, so unlike the other int columns REPORT_STATUS is
         * nullable and both bind and read code check for null.
         */
        public final static Property ReportStatus = new Property(31, Integer.class, "reportStatus", false, "REPORT_STATUS");

        static {
            AppMethodBeat.o(132532);
        }
    }


    /**
     * Creates a DAO with no session attached; the two-argument constructor below also passes the
     * DaoSession to the base class.
     */
    public StudentEnglishQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    public StudentEnglishQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(136085);
        // A single prefix is reused for the table and for all six indexes, so with ifNotExists =
        // true calling this on an existing schema is harmless, and with false the first statement
        // fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid,
        // so inserting with no id bound lets SQLite pick the key. NOT NULL appears exactly on the
        // columns whose properties are Java primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_ENGLISH_QUESTION_BEAN\" (" +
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
                "\"REPORT_STATUS\" INTEGER);"); // 31: reportStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_GAME_ID" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"GAME_ID\" ASC);");
        // Each index name follows the pattern IDX_<table>_<column> and receives the same IF NOT
        // EXISTS prefix as the table, so repeated calls with ifNotExists = true leave the existing
        // indexes untouched.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_SERVER_ID" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"SERVER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_QUESTION_ID" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"QUESTION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_STATUS" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_PARENT_QUESTION_ID" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"PARENT_QUESTION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_ENGLISH_QUESTION_BEAN_SERVER_INDEX" +
                " ON \"STUDENT_ENGLISH_QUESTION_BEAN\"" +
                " (\"SERVER_INDEX\" ASC);");
        // Closes the trace marker opened at the top of the method; it is reached only after all
        // seven statements have succeeded.
        AppMethodBeat.o(136085);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(136087);
        // With ifExists = true the SQL becomes DROP TABLE IF EXISTS
        // "STUDENT_ENGLISH_QUESTION_BEAN" and does nothing when the table is missing. SQLite
        // removes the table's indexes along with it, so no separate DROP INDEX is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_ENGLISH_QUESTION_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(136087);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentEnglishQuestionBean entity) {
        AppMethodBeat.i(136105);
        // The statement can be reused across entities, and nullable fields below are skipped when
        // null so their parameter is left unbound and written as SQL NULL. Without this clear, a
        // skipped parameter would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the insert lets SQLite assign the rowid;
            // updateKeyAfterInsert then copies it back into the entity.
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
        // From here on, primitive getters are bound unconditionally at index = ordinal + 1, for
        // example answerType with ordinal 6 at index 7.
        stmt.bindLong(7, entity.getAnswerType());
        stmt.bindLong(8, entity.getCollect());
        stmt.bindLong(9, entity.getCrossheadCount());
        stmt.bindLong(10, entity.getDifficulty());
        stmt.bindLong(11, entity.getCrossheadRight());
        stmt.bindLong(12, entity.getRight());
        // score, upLevelScore and oldUpLevelScore are doubles and go to REAL columns through
        // bindDouble rather than bindLong.
        stmt.bindDouble(13, entity.getScore());
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(14, studentAnswer);
        }
        // timeConsuming is the one long primitive; it is bound with bindLong like the int fields
        // and read back with getLong, not getInt.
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
        // Booleans are converted to 1L or 0L, which matches the getShort(...) != 0 test used when
        // reading the row back.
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
 
        Integer reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            // The Integer is auto-unboxed and widened to long for bindLong; if it is null,
            // parameter 32 stays unbound and REPORT_STATUS is stored as NULL.
            stmt.bindLong(32, reportStatus);
        }
        AppMethodBeat.o(136105);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentEnglishQuestionBean entity) {
        AppMethodBeat.i(136113);
        // Same binding logic as the DatabaseStatement overload, but written against Android's
        // SQLiteStatement; the two bodies must stay identical in index order and null handling.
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
 
        Integer reportStatus = entity.getReportStatus();
        if (reportStatus != null) {
            stmt.bindLong(32, reportStatus);
        }
        AppMethodBeat.o(136113);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(136115);
        // offset is the cursor position of this table's first column, which can be non-zero when
        // the query joins other tables before it; a NULL "_id" gives a null key rather than 0.
        Long returnValue = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(136115);
        return returnValue;
    }    

    /** @inheritdoc */
    @Override
    public StudentEnglishQuestionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(136124);
        // Constructor arguments must follow the bean constructor's parameter order, which here
        // equals the column order: nullable columns are checked with isNull and yield null,
        // primitives are read directly, and the two booleans at offset + 23 and + 24 become true
        // for any non-zero value.
        StudentEnglishQuestionBean entity = new StudentEnglishQuestionBean(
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
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31) // reportStatus
        );
        // The trace marker is closed before the return, so the paired i/o calls surround only the
        // row-to-object conversion.
        AppMethodBeat.o(136124);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentEnglishQuestionBean entity, int offset) {
        AppMethodBeat.i(136133);
        // Fills an existing instance instead of allocating one, overwriting every field, including
        // the id, from the current cursor row with the same offsets and null rules as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatalogId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswerType(cursor.getInt(offset + 6));
        entity.setCollect(cursor.getInt(offset + 7));
        entity.setCrossheadCount(cursor.getInt(offset + 8));
        entity.setDifficulty(cursor.getInt(offset + 9));
        entity.setCrossheadRight(cursor.getInt(offset + 10));
        entity.setRight(cursor.getInt(offset + 11));
        entity.setScore(cursor.getDouble(offset + 12));
        entity.setStudentAnswer(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Offset 14 is read with getLong so large TIME_CONSUMING values are not truncated to int.
        entity.setTimeConsuming(cursor.getLong(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setUpLevelScore(cursor.getDouble(offset + 16));
        entity.setUpLevelType(cursor.getInt(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setParentQuestionId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHistoryAccuracy(cursor.getInt(offset + 20));
        entity.setOldUpLevelScore(cursor.getDouble(offset + 21));
        entity.setUserType(cursor.getInt(offset + 22));
        // Any non-zero stored value reads back as true; for example, 1 gives true and 0 gives
        // false, matching the 1L or 0L written by bindValues.
        entity.setContinuity(cursor.getShort(offset + 23) != 0);
        entity.setSurprise(cursor.getShort(offset + 24) != 0);
        entity.setVersion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCorrelationQuestionId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOriginalQuestionId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIsCorrelation(cursor.getInt(offset + 28));
        entity.setServerIndex(cursor.getInt(offset + 29));
        entity.setSpecialQuestionType(cursor.getInt(offset + 30));
        // Nullable column: a NULL REPORT_STATUS sets null instead of 0, so callers can tell "not
        // set" apart from a stored zero.
        entity.setReportStatus(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        AppMethodBeat.o(136133);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(StudentEnglishQuestionBean entity, long rowId) {
        AppMethodBeat.i(136134);
        // Because "_id" aliases the rowid, the rowid returned by the insert is the new primary
        // key. For example, if an entity with a null id is inserted and SQLite assigns row 7, the
        // entity's id becomes 7 and 7 is returned as the key.
        entity.setId(rowId);
        AppMethodBeat.o(136134);
        return rowId;
    }
    
    @Override
    public Long getKey(StudentEnglishQuestionBean entity) {
        AppMethodBeat.i(136135);
        // A null entity yields a null key instead of throwing; each of the two return paths closes
        // the trace marker itself so that i and o stay paired however the method exits.
        if(entity != null) {
            Long returnLong = entity.getId();
            AppMethodBeat.o(136135);
            return returnLong;
        } else {
            AppMethodBeat.o(136135);
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentEnglishQuestionBean entity) {
        AppMethodBeat.i(136136);
        // An entity whose id is still null is reported as having no key, which is the state of an
        // entity before updateKeyAfterInsert has stored a rowid in it.
        boolean returnBoolean = entity.getId() != null;
        AppMethodBeat.o(136136);
        return returnBoolean;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that instances of this entity may be
        // changed in place, for example by update or by the readEntity overload that refills an
        // existing object.
        return true;
    }

}
