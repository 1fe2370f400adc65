/*
 * Maps StudentSpellWordQuestionBean objects to rows of one SQLite table through greenDAO's
 * AbstractDao, which calls the overridden hooks here during inserts, updates and queries.
 * Properties gives each of the 36 fields an ordinal, and that ordinal sets the column's place in
 * CREATE TABLE, its bind index (ordinal plus one) in bindValues and its cursor position (offset
 * plus ordinal) in readEntity, so all four must change together. createTable and dropTable manage
 * the table and its four indexes. The key is a nullable Long mapped to the "_id" column; when it
 * is null on insert, the new row id is written back into the entity afterwards.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.StudentSpellWordQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_SPELL_WORD_QUESTION_BEAN".
 */
public class StudentSpellWordQuestionBeanDao extends AbstractDao<StudentSpellWordQuestionBean, Long> {

    /**
     * Must match the quoted table name hard-coded in the SQL strings below, because those strings
     * do not use this constant.
     */
    public static final String TABLENAME = "STUDENT_SPELL_WORD_QUESTION_BEAN";

    /**
     * Properties of entity StudentSpellWordQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal that bindValues and readEntity rely on; for
         * example GameId, ordinal 1, is bound at index 2 and read from cursor column offset + 1.
         * The fourth argument marks this column as the primary key, and the last argument is the
         * SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, Long.class, "gameId", false, "GAME_ID");
        public final static Property ServerId = new Property(2, String.class, "serverId", false, "SERVER_ID");
        /**
         * Properties with primitive types are created NOT NULL in createTable and are always
         * bound; Long, String and Integer properties are nullable and are bound only when
         * non-null.
         */
        public final static Property AnswerId = new Property(3, int.class, "answerId", false, "ANSWER_ID");
        public final static Property AnswerType = new Property(4, int.class, "answerType", false, "ANSWER_TYPE");
        public final static Property BookId = new Property(5, String.class, "bookId", false, "BOOK_ID");
        public final static Property CatalogId = new Property(6, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property Collect = new Property(7, int.class, "collect", false, "COLLECT");
        /**
         * Booleans have no SQL type of their own, so they are stored in an INTEGER column as 1 for
         * true and 0 for false.
         */
        public final static Property Continuity = new Property(8, boolean.class, "continuity", false, "CONTINUITY");
        public final static Property CrossheadCount = new Property(9, int.class, "crossheadCount", false, "CROSSHEAD_COUNT");
        public final static Property CrossheadRight = new Property(10, int.class, "crossheadRight", false, "CROSSHEAD_RIGHT");
        public final static Property Difficulty = new Property(11, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property ParentQuestionId = new Property(12, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
        public final static Property QuestionId = new Property(13, String.class, "questionId", false, "QUESTION_ID");
        public final static Property QuestionType = new Property(14, int.class, "questionType", false, "QUESTION_TYPE");
        public final static Property Right = new Property(15, int.class, "right", false, "RIGHT");
        /**
         * The only floating-point field; it uses a REAL column, bindDouble and getDouble.
         */
        public final static Property Score = new Property(16, double.class, "score", false, "SCORE");
        public final static Property StudentAnswer = new Property(17, String.class, "studentAnswer", false, "STUDENT_ANSWER");
        public final static Property Surprise = new Property(18, boolean.class, "surprise", false, "SURPRISE");
        public final static Property TagCode = new Property(19, String.class, "tagCode", false, "TAG_CODE");
        public final static Property Type = new Property(20, int.class, "type", false, "TYPE");
        public final static Property UserType = new Property(21, int.class, "userType", false, "USER_TYPE");
        public final static Property Status = new Property(22, int.class, "status", false, "STATUS");
        public final static Property WrongQuestionStatus = new Property(23, int.class, "wrongQuestionStatus", false, "WRONG_QUESTION_STATUS");
        public final static Property WrongWord = new Property(24, boolean.class, "wrongWord", false, "WRONG_WORD");
        public final static Property WordType = new Property(25, int.class, "wordType", false, "WORD_TYPE");
        /**
         * Declared as a long, so it is read with getLong rather than getInt; a value above
         * Integer.MAX_VALUE, such as 3000000000, is kept intact.
         */
        public final static Property TimeConsuming = new Property(26, long.class, "timeConsuming", false, "TIME_CONSUMING");
        public final static Property FailCount = new Property(27, int.class, "failCount", false, "FAIL_COUNT");
        public final static Property TagName = new Property(28, String.class, "tagName", false, "TAG_NAME");
        public final static Property ReNewAnswerWrong = new Property(29, int.class, "reNewAnswerWrong", false, "RE_NEW_ANSWER_WRONG");
        public final static Property Version = new Property(30, String.class, "version", false, "VERSION");
        public final static Property CorrelationQuestionId = new Property(31, String.class, "correlationQuestionId", false, "CORRELATION_QUESTION_ID");
        public final static Property OriginalQuestionId = new Property(32, String.class, "originalQuestionId", false, "ORIGINAL_QUESTION_ID");
        public final static Property IsCorrelation = new Property(33, int.class, "isCorrelation", false, "IS_CORRELATION");
        public final static Property ServerIndex = new Property(34, int.class, "serverIndex", false, "SERVER_INDEX");
        /**
         * The only integer-valued property that is both non-key and nullable; it uses the Integer
         * wrapper, so the column has no NOT NULL and a NULL cell reads back as null.
         */
        public final static Property ReadAloud = new Property(35, Integer.class, "readAloud", false, "READ_ALOUD");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public StudentSpellWordQuestionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO and attaches it to a DaoSession, the form used when the DAO is created as
     * part of a session.
     */
    public StudentSpellWordQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into the table statement and every index statement, so with
        // ifNotExists set to true a second call on an existing schema creates nothing and raises
        // no error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the Property ordinals. In SQLite an "INTEGER PRIMARY KEY"
        // column is an alias for the rowid, so inserting a NULL _id lets SQLite pick the next id.
        // updateKeyAfterInsert depends on this to copy that id back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_SPELL_WORD_QUESTION_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,\"GAME_ID\" INTEGER,\"SERVER_ID\" TEXT,\"ANSWER_ID\" INTEGER NOT NULL ,\"ANSWER_TYPE\" INTEGER NOT NULL ,\"BOOK_ID\" TEXT,\"CATALOG_ID\" TEXT,\"COLLECT\" INTEGER NOT NULL ,\"CONTINUITY\" INTEGER NOT NULL ,\"CROSSHEAD_COUNT\" INTEGER NOT NULL ,\"CROSSHEAD_RIGHT\" INTEGER NOT NULL ,\"DIFFICULTY\" INTEGER NOT NULL ,\"PARENT_QUESTION_ID\" TEXT,\"QUESTION_ID\" TEXT,\"QUESTION_TYPE\" INTEGER NOT NULL ,\"RIGHT\" INTEGER NOT NULL ,\"SCORE\" REAL NOT NULL ,\"STUDENT_ANSWER\" TEXT,\"SURPRISE\" INTEGER NOT NULL ,\"TAG_CODE\" TEXT,\"TYPE\" INTEGER NOT NULL ,\"USER_TYPE\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"WRONG_QUESTION_STATUS\" INTEGER NOT NULL ,\"WRONG_WORD\" INTEGER NOT NULL ,\"WORD_TYPE\" INTEGER NOT NULL ,\"TIME_CONSUMING\" INTEGER NOT NULL ,\"FAIL_COUNT\" INTEGER NOT NULL ,\"TAG_NAME\" TEXT,\"RE_NEW_ANSWER_WRONG\" INTEGER NOT NULL ,\"VERSION\" TEXT,\"CORRELATION_QUESTION_ID\" TEXT,\"ORIGINAL_QUESTION_ID\" TEXT,\"IS_CORRELATION\" INTEGER NOT NULL ,\"SERVER_INDEX\" INTEGER NOT NULL ,\"READ_ALOUD\" INTEGER);");
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_SPELL_WORD_QUESTION_BEAN_GAME_ID ON \"STUDENT_SPELL_WORD_QUESTION_BEAN\" (\"GAME_ID\" ASC);");
        // Each index name joins the table name and column name, so names stay unique across
        // tables. These indexes speed up lookups and ordering on SERVER_ID, STATUS and
        // SERVER_INDEX, alongside the GAME_ID index above; they are not unique and do not reject
        // duplicates.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_SPELL_WORD_QUESTION_BEAN_SERVER_ID ON \"STUDENT_SPELL_WORD_QUESTION_BEAN\" (\"SERVER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_SPELL_WORD_QUESTION_BEAN_STATUS ON \"STUDENT_SPELL_WORD_QUESTION_BEAN\" (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_SPELL_WORD_QUESTION_BEAN_SERVER_INDEX ON \"STUDENT_SPELL_WORD_QUESTION_BEAN\" (\"SERVER_INDEX\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to true, dropping a missing table does nothing; with false, SQLite
        // reports an error. Dropping the table also removes its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_SPELL_WORD_QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of the insert or update statement from the entity's fields. This
     * overload and the SQLiteStatement one below bind the same indexes in the same way, so a
     * change to one must be made in the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentSpellWordQuestionBean entity) {
        // Compiled statements are reused across entities. Clearing first resets every parameter to
        // NULL, so a field skipped below because it is null cannot keep the value bound for the
        // previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, so it is inserted as NULL and SQLite assigns a new row id.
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
        // Primitive int fields cannot be null, so they are bound without a check; an int widens to
        // the long that bindLong takes.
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
        // Converts the boolean to 1 or 0 to match the INTEGER column; readEntity turns any
        // non-zero value back into true.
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
        // Score is bound as a double to match its REAL column.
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
        // Bound at full long width; this is the only non-key long among the primitive fields.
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
        stmt.bindLong(35, entity.getServerIndex());
 
        // The nullable Integer is unboxed only after the null check, so a null readAloud stays
        // NULL in the row instead of throwing on unboxing.
        Integer readAloud = entity.getReadAloud();
        if (readAloud != null) {
            stmt.bindLong(36, readAloud);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android SQLiteStatement type.
     * Indexes 1 to 36 again follow the Property ordinals plus one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentSpellWordQuestionBean entity) {
        // Resets all parameters to NULL so that skipped null fields do not keep values from the
        // previous entity bound to this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id becomes NULL, which lets SQLite generate the row id.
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
        // Boolean stored as 1 or 0, as in the other overload.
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
        // Bound with bindDouble to match the REAL SCORE column.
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
        stmt.bindLong(35, entity.getServerIndex());
 
        Integer readAloud = entity.getReadAloud();
        // Checked before unboxing so that a null Integer becomes SQL NULL.
        if (readAloud != null) {
            stmt.bindLong(36, readAloud);
        }
    }

    /**
     * Reads only the primary key, from the first of this entity's columns. offset is the cursor
     * index where those columns start, and it can be greater than zero when the entity's columns
     * follow other columns in the result.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL; otherwise it boxes the long value.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public StudentSpellWordQuestionBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its full constructor. The arguments follow the Property
        // ordinals exactly, so the constructor's parameter order has to match them. Nullable
        // columns are checked with isNull first, so SQL NULL becomes a Java null instead of 0 or
        // an empty value. Boolean columns are read as shorts, with any non-zero value giving true;
        // a stored 1 yields true and 0 yields false.
        StudentSpellWordQuestionBean entity = new StudentSpellWordQuestionBean(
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
            cursor.getInt(offset + 34), // serverIndex
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35) // readAloud
        );
        // The returned entity carries its id when _id was set, so the base class can use getKey on
        // it.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, StudentSpellWordQuestionBean entity, int offset) {
        // Refills an existing entity in place instead of creating a new one, and overwrites all 36
        // fields from the row. Fields whose columns are NULL are set to null, so earlier values
        // are not kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setServerId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnswerId(cursor.getInt(offset + 3));
        entity.setAnswerType(cursor.getInt(offset + 4));
        entity.setBookId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCatalogId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCollect(cursor.getInt(offset + 7));
        // A non-zero stored value gives true, the reverse of the 1 or 0 written in bindValues.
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
        // getLong keeps the full width of the long field that bindValues wrote.
        entity.setTimeConsuming(cursor.getLong(offset + 26));
        entity.setFailCount(cursor.getInt(offset + 27));
        entity.setTagName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setReNewAnswerWrong(cursor.getInt(offset + 29));
        entity.setVersion(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCorrelationQuestionId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOriginalQuestionId(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIsCorrelation(cursor.getInt(offset + 33));
        entity.setServerIndex(cursor.getInt(offset + 34));
        // The isNull check keeps a NULL READ_ALOUD as null rather than 0.
        entity.setReadAloud(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(StudentSpellWordQuestionBean entity, long rowId) {
        // Called after an insert with the row id SQLite returned. Because _id aliases the rowid,
        // this value is the new primary key, so the entity now matches its stored row. The boxed
        // value is returned to the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(StudentSpellWordQuestionBean entity) {
        // Accepts a null entity and then returns null instead of throwing.
        if(entity != null) {
            // This is null for an entity that has never been inserted and whose id was never set.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(StudentSpellWordQuestionBean entity) {
        // True once an id exists, either set by the caller or written back by updateKeyAfterInsert
        // after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run update operations for this entity type, which
        // rely on getKey to find the row.
        return true;
    }
}
