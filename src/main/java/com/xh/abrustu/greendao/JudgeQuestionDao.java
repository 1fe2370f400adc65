/*
 * Maps JudgeQuestion objects to rows of the JUDGE_QUESTION SQLite table for the greenDAO
 * framework, whose AbstractDao calls these methods when it inserts, updates, loads and identifies
 * entities. createTable and dropTable manage the schema, the two bindValues methods copy an
 * entity's 36 fields into a prepared statement, and the readEntity methods rebuild or refill an
 * entity from a cursor row. Everything rests on one shared column order: the Property ordinals 0
 * to 35, the column list in createTable, the 1-based bind positions and the cursor offsets must
 * all line up, so adding or moving a field means changing every one of these places together. Each
 * method body is wrapped in a matched AppMethodBeat.i and AppMethodBeat.o call carrying the same
 * number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.JudgeQuestion;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JUDGE_QUESTION".
*/
public class JudgeQuestionDao extends AbstractDao<JudgeQuestion, Long> {

    /**
     * Table name for this DAO; the SQL strings in createTable and dropTable spell the name out
     * themselves instead of using this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "JUDGE_QUESTION";

    /**
     * Properties of entity JudgeQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        static {
            // Static initializers run in source order, so this entry marker runs before the
            // Property fields below are built, and the matching exit marker in the last block runs
            // after them.
            AppMethodBeat.i(126837);
        }

        /**
         * The first argument is the ordinal, which is both the cursor offset used by readEntity
         * and one less than the bind position used by bindValues; only this property is flagged as
         * primary key, and it maps to the column "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Example of the numbering: questionId has ordinal 1, is read from cursor column offset +
         * 1 and bound at statement position 2; its column also carries the non-unique index
         * created in createTable, so duplicate question ids are allowed.
         */
        public final static Property QuestionId = new Property(1, String.class, "questionId", false, "QUESTION_ID");
        public final static Property TagCodes = new Property(2, String.class, "tagCodes", false, "TAG_CODES");
        /**
         * Properties typed int.class map to NOT NULL INTEGER columns and are always bound, while
         * String and Long properties map to nullable columns and are bound only when non-null.
         */
        public final static Property QuestionSystemType = new Property(3, int.class, "questionSystemType", false, "QUESTION_SYSTEM_TYPE");
        public final static Property QuestionUserType = new Property(4, int.class, "questionUserType", false, "QUESTION_USER_TYPE");
        public final static Property ParentQuestionId = new Property(5, String.class, "parentQuestionId", false, "PARENT_QUESTION_ID");
        public final static Property SonQuestionIds = new Property(6, String.class, "sonQuestionIds", false, "SON_QUESTION_IDS");
        public final static Property ListeningUrl = new Property(7, String.class, "listeningUrl", false, "LISTENING_URL");
        public final static Property ListeningName = new Property(8, String.class, "listeningName", false, "LISTENING_NAME");
        public final static Property DrawingUrl = new Property(9, String.class, "drawingUrl", false, "DRAWING_URL");
        public final static Property StemContentType = new Property(10, int.class, "stemContentType", false, "STEM_CONTENT_TYPE");
        public final static Property StemContent = new Property(11, String.class, "stemContent", false, "STEM_CONTENT");
        public final static Property ExplainContentType = new Property(12, int.class, "explainContentType", false, "EXPLAIN_CONTENT_TYPE");
        public final static Property ExplainContent = new Property(13, String.class, "explainContent", false, "EXPLAIN_CONTENT");
        public final static Property CheckType = new Property(14, int.class, "checkType", false, "CHECK_TYPE");
        public final static Property LockInputType = new Property(15, int.class, "lockInputType", false, "LOCK_INPUT_TYPE");
        public final static Property VerifyStatus = new Property(16, int.class, "verifyStatus", false, "VERIFY_STATUS");
        public final static Property TotalScores = new Property(17, int.class, "totalScores", false, "TOTAL_SCORES");
        public final static Property PublishStatus = new Property(18, int.class, "publishStatus", false, "PUBLISH_STATUS");
        public final static Property SourceBookId = new Property(19, String.class, "sourceBookId", false, "SOURCE_BOOK_ID");
        public final static Property SourceCatalogId = new Property(20, String.class, "sourceCatalogId", false, "SOURCE_CATALOG_ID");
        public final static Property SystemCatalogId = new Property(21, String.class, "systemCatalogId", false, "SYSTEM_CATALOG_ID");
        public final static Property Difficulty = new Property(22, int.class, "difficulty", false, "DIFFICULTY");
        public final static Property ErrorRate = new Property(23, int.class, "errorRate", false, "ERROR_RATE");
        public final static Property SourceBookName = new Property(24, String.class, "sourceBookName", false, "SOURCE_BOOK_NAME");
        public final static Property SubjectId = new Property(25, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property CreateUserId = new Property(26, int.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property ModifyUserId = new Property(27, int.class, "modifyUserId", false, "MODIFY_USER_ID");
        public final static Property QuestionIndex = new Property(28, int.class, "questionIndex", false, "QUESTION_INDEX");
        /**
         * The Java name answerFile2Db becomes the column ANSWER_FILE2_DB, with no underscore
         * before the digit, so queries written by hand must use that exact spelling.
         */
        public final static Property AnswerFile2Db = new Property(29, String.class, "answerFile2Db", false, "ANSWER_FILE2_DB");
        public final static Property Description = new Property(30, String.class, "description", false, "DESCRIPTION");
        /**
         * The three Long properties from here to ordinal 33 are boxed, so unlike the int columns
         * they can hold null both in the entity and in the table.
         */
        public final static Property Source = new Property(31, Long.class, "source", false, "SOURCE");
        public final static Property CostTime = new Property(32, Long.class, "costTime", false, "COST_TIME");
        public final static Property SchoolId = new Property(33, Long.class, "schoolId", false, "SCHOOL_ID");
        public final static Property NewQuestionId = new Property(34, String.class, "newQuestionId", false, "NEW_QUESTION_ID");
        /**
         * Highest ordinal is 35; a further field would take ordinal 36, bind position 37 and
         * cursor offset + 36.
         */
        public final static Property OtherFieldStr = new Property(35, String.class, "otherFieldStr", false, "OTHER_FIELD_STR");

        static {
            AppMethodBeat.o(126837);
        }
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public JudgeQuestionDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to the DaoSession passed in, handing both to AbstractDao.
     */
    public JudgeQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(126635);
        // The same prefix is reused for the index statement, so with ifNotExists true both
        // statements do nothing on a database that already has them, while with false a second
        // call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order; "_id" INTEGER PRIMARY KEY makes it SQLite's rowid
        // alias, so a row inserted with a null id gets a generated key, which updateKeyAfterInsert
        // then writes back into the entity. For example createTable(db, true) starts the statement
        // with CREATE TABLE IF NOT EXISTS "JUDGE_QUESTION" (.
        db.execSQL("CREATE TABLE " + constraint + "\"JUDGE_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_ID\" TEXT," + // 1: questionId
                "\"TAG_CODES\" TEXT," + // 2: tagCodes
                "\"QUESTION_SYSTEM_TYPE\" INTEGER NOT NULL ," + // 3: questionSystemType
                "\"QUESTION_USER_TYPE\" INTEGER NOT NULL ," + // 4: questionUserType
                "\"PARENT_QUESTION_ID\" TEXT," + // 5: parentQuestionId
                "\"SON_QUESTION_IDS\" TEXT," + // 6: sonQuestionIds
                "\"LISTENING_URL\" TEXT," + // 7: listeningUrl
                "\"LISTENING_NAME\" TEXT," + // 8: listeningName
                "\"DRAWING_URL\" TEXT," + // 9: drawingUrl
                "\"STEM_CONTENT_TYPE\" INTEGER NOT NULL ," + // 10: stemContentType
                "\"STEM_CONTENT\" TEXT," + // 11: stemContent
                "\"EXPLAIN_CONTENT_TYPE\" INTEGER NOT NULL ," + // 12: explainContentType
                "\"EXPLAIN_CONTENT\" TEXT," + // 13: explainContent
                "\"CHECK_TYPE\" INTEGER NOT NULL ," + // 14: checkType
                "\"LOCK_INPUT_TYPE\" INTEGER NOT NULL ," + // 15: lockInputType
                "\"VERIFY_STATUS\" INTEGER NOT NULL ," + // 16: verifyStatus
                "\"TOTAL_SCORES\" INTEGER NOT NULL ," + // 17: totalScores
                "\"PUBLISH_STATUS\" INTEGER NOT NULL ," + // 18: publishStatus
                "\"SOURCE_BOOK_ID\" TEXT," + // 19: sourceBookId
                "\"SOURCE_CATALOG_ID\" TEXT," + // 20: sourceCatalogId
                "\"SYSTEM_CATALOG_ID\" TEXT," + // 21: systemCatalogId
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 22: difficulty
                "\"ERROR_RATE\" INTEGER NOT NULL ," + // 23: errorRate
                "\"SOURCE_BOOK_NAME\" TEXT," + // 24: sourceBookName
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 25: subjectId
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 26: createUserId
                "\"MODIFY_USER_ID\" INTEGER NOT NULL ," + // 27: modifyUserId
                "\"QUESTION_INDEX\" INTEGER NOT NULL ," + // 28: questionIndex
                "\"ANSWER_FILE2_DB\" TEXT," + // 29: answerFile2Db
                "\"DESCRIPTION\" TEXT," + // 30: description
                "\"SOURCE\" INTEGER," + // 31: source
                "\"COST_TIME\" INTEGER," + // 32: costTime
                "\"SCHOOL_ID\" INTEGER," + // 33: schoolId
                "\"NEW_QUESTION_ID\" TEXT," + // 34: newQuestionId
                "\"OTHER_FIELD_STR\" TEXT);"); // 35: otherFieldStr
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_JUDGE_QUESTION_QUESTION_ID" +
                " ON \"JUDGE_QUESTION\"" +
                " (\"QUESTION_ID\" ASC);");
        AppMethodBeat.o(126635);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(126638);
        // With ifExists false the statement fails when the table is absent; SQLite removes the
        // QUESTION_ID index together with the table, so no separate drop is needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUDGE_QUESTION\"";
        db.execSQL(sql);
        AppMethodBeat.o(126638);
    }

    /**
     * Copies the entity into a statement supplied through greenDAO's Database abstraction; the
     * overload below does the same for a raw Android SQLiteStatement, and the two must stay
     * identical in positions and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JudgeQuestion entity) {
        AppMethodBeat.i(126650);
        // Needed because statements are reused: null fields are skipped rather than bound, so
        // without clearing, a null field would keep the value bound for the previous entity; after
        // clearing, every skipped position is sent as NULL.
        stmt.clearBindings();
 
        // A null id leaves position 1 unbound, so an insert stores NULL in "_id" and SQLite
        // assigns the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String tagCodes = entity.getTagCodes();
        if (tagCodes != null) {
            stmt.bindString(3, tagCodes);
        }
        // Primitive int getters cannot return null, so these NOT NULL columns are bound
        // unconditionally; bindLong widens each int to long.
        stmt.bindLong(4, entity.getQuestionSystemType());
        stmt.bindLong(5, entity.getQuestionUserType());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(6, parentQuestionId);
        }
 
        String sonQuestionIds = entity.getSonQuestionIds();
        if (sonQuestionIds != null) {
            stmt.bindString(7, sonQuestionIds);
        }
 
        String listeningUrl = entity.getListeningUrl();
        if (listeningUrl != null) {
            stmt.bindString(8, listeningUrl);
        }
 
        String listeningName = entity.getListeningName();
        if (listeningName != null) {
            stmt.bindString(9, listeningName);
        }
 
        String drawingUrl = entity.getDrawingUrl();
        if (drawingUrl != null) {
            stmt.bindString(10, drawingUrl);
        }
        stmt.bindLong(11, entity.getStemContentType());
 
        String stemContent = entity.getStemContent();
        if (stemContent != null) {
            stmt.bindString(12, stemContent);
        }
        stmt.bindLong(13, entity.getExplainContentType());
 
        String explainContent = entity.getExplainContent();
        if (explainContent != null) {
            stmt.bindString(14, explainContent);
        }
        stmt.bindLong(15, entity.getCheckType());
        stmt.bindLong(16, entity.getLockInputType());
        stmt.bindLong(17, entity.getVerifyStatus());
        stmt.bindLong(18, entity.getTotalScores());
        stmt.bindLong(19, entity.getPublishStatus());
 
        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(20, sourceBookId);
        }
 
        String sourceCatalogId = entity.getSourceCatalogId();
        if (sourceCatalogId != null) {
            stmt.bindString(21, sourceCatalogId);
        }
 
        String systemCatalogId = entity.getSystemCatalogId();
        if (systemCatalogId != null) {
            stmt.bindString(22, systemCatalogId);
        }
        // Difficulty and error rate are bound as plain integers with no range check here, so any
        // int value the entity holds is stored unchanged.
        stmt.bindLong(23, entity.getDifficulty());
        stmt.bindLong(24, entity.getErrorRate());
 
        String sourceBookName = entity.getSourceBookName();
        if (sourceBookName != null) {
            stmt.bindString(25, sourceBookName);
        }
        stmt.bindLong(26, entity.getSubjectId());
        stmt.bindLong(27, entity.getCreateUserId());
        stmt.bindLong(28, entity.getModifyUserId());
        stmt.bindLong(29, entity.getQuestionIndex());
 
        String answerFile2Db = entity.getAnswerFile2Db();
        if (answerFile2Db != null) {
            stmt.bindString(30, answerFile2Db);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(31, description);
        }
 
        // Boxed Long fields follow the same rule as the Strings: null leaves the parameter as NULL
        // in the nullable SOURCE, COST_TIME and SCHOOL_ID columns.
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(32, source);
        }
 
        Long costTime = entity.getCostTime();
        if (costTime != null) {
            stmt.bindLong(33, costTime);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(34, schoolId);
        }
 
        String newQuestionId = entity.getNewQuestionId();
        if (newQuestionId != null) {
            stmt.bindString(35, newQuestionId);
        }
 
        String otherFieldStr = entity.getOtherFieldStr();
        if (otherFieldStr != null) {
            // Last position, 36, matches the 36 table columns; statement parameters are 1-based,
            // one above each property ordinal.
            stmt.bindString(36, otherFieldStr);
        }
        AppMethodBeat.o(126650);
    }

    /**
     * Same mapping as the method above but against android.database.sqlite.SQLiteStatement; a
     * change to one must be copied into the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JudgeQuestion entity) {
        AppMethodBeat.i(126660);
        // Cleared for the same reason as above: skipped nulls must not inherit bindings from an
        // earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(2, questionId);
        }
 
        String tagCodes = entity.getTagCodes();
        if (tagCodes != null) {
            stmt.bindString(3, tagCodes);
        }
        stmt.bindLong(4, entity.getQuestionSystemType());
        stmt.bindLong(5, entity.getQuestionUserType());
 
        String parentQuestionId = entity.getParentQuestionId();
        if (parentQuestionId != null) {
            stmt.bindString(6, parentQuestionId);
        }
 
        String sonQuestionIds = entity.getSonQuestionIds();
        if (sonQuestionIds != null) {
            stmt.bindString(7, sonQuestionIds);
        }
 
        String listeningUrl = entity.getListeningUrl();
        if (listeningUrl != null) {
            stmt.bindString(8, listeningUrl);
        }
 
        String listeningName = entity.getListeningName();
        if (listeningName != null) {
            stmt.bindString(9, listeningName);
        }
 
        String drawingUrl = entity.getDrawingUrl();
        if (drawingUrl != null) {
            stmt.bindString(10, drawingUrl);
        }
        stmt.bindLong(11, entity.getStemContentType());
 
        String stemContent = entity.getStemContent();
        if (stemContent != null) {
            stmt.bindString(12, stemContent);
        }
        stmt.bindLong(13, entity.getExplainContentType());
 
        String explainContent = entity.getExplainContent();
        if (explainContent != null) {
            stmt.bindString(14, explainContent);
        }
        stmt.bindLong(15, entity.getCheckType());
        stmt.bindLong(16, entity.getLockInputType());
        stmt.bindLong(17, entity.getVerifyStatus());
        stmt.bindLong(18, entity.getTotalScores());
        stmt.bindLong(19, entity.getPublishStatus());
 
        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(20, sourceBookId);
        }
 
        String sourceCatalogId = entity.getSourceCatalogId();
        if (sourceCatalogId != null) {
            stmt.bindString(21, sourceCatalogId);
        }
 
        String systemCatalogId = entity.getSystemCatalogId();
        if (systemCatalogId != null) {
            stmt.bindString(22, systemCatalogId);
        }
        stmt.bindLong(23, entity.getDifficulty());
        stmt.bindLong(24, entity.getErrorRate());
 
        String sourceBookName = entity.getSourceBookName();
        if (sourceBookName != null) {
            stmt.bindString(25, sourceBookName);
        }
        stmt.bindLong(26, entity.getSubjectId());
        stmt.bindLong(27, entity.getCreateUserId());
        stmt.bindLong(28, entity.getModifyUserId());
        stmt.bindLong(29, entity.getQuestionIndex());
 
        String answerFile2Db = entity.getAnswerFile2Db();
        if (answerFile2Db != null) {
            stmt.bindString(30, answerFile2Db);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(31, description);
        }
 
        Long source = entity.getSource();
        if (source != null) {
            stmt.bindLong(32, source);
        }
 
        Long costTime = entity.getCostTime();
        if (costTime != null) {
            stmt.bindLong(33, costTime);
        }
 
        Long schoolId = entity.getSchoolId();
        if (schoolId != null) {
            stmt.bindLong(34, schoolId);
        }
 
        String newQuestionId = entity.getNewQuestionId();
        if (newQuestionId != null) {
            stmt.bindString(35, newQuestionId);
        }
 
        String otherFieldStr = entity.getOtherFieldStr();
        if (otherFieldStr != null) {
            stmt.bindString(36, otherFieldStr);
        }
        AppMethodBeat.o(126660);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(126664);
        // offset is where this entity's columns start in the cursor row, so the key can be read
        // even when other columns come first; offset + 0 is the "_id" column, returned as null
        // when that column is NULL.
        Long result = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(126664);
        return result;
    }    

    /** @inheritdoc */
    @Override
    public JudgeQuestion readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(126668);
        // Reads one row starting at offset into a new entity through the all-fields constructor,
        // whose argument order must match the ordinals. Nullable columns go through isNull first
        // so that NULL becomes Java null, since getLong returns a primitive long; int columns are
        // read directly because the schema marks them NOT NULL.
        JudgeQuestion entity = new JudgeQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // questionId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tagCodes
            cursor.getInt(offset + 3), // questionSystemType
            cursor.getInt(offset + 4), // questionUserType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentQuestionId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sonQuestionIds
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // listeningUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // listeningName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // drawingUrl
            cursor.getInt(offset + 10), // stemContentType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // stemContent
            cursor.getInt(offset + 12), // explainContentType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // explainContent
            cursor.getInt(offset + 14), // checkType
            cursor.getInt(offset + 15), // lockInputType
            cursor.getInt(offset + 16), // verifyStatus
            cursor.getInt(offset + 17), // totalScores
            cursor.getInt(offset + 18), // publishStatus
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sourceBookId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // sourceCatalogId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // systemCatalogId
            cursor.getInt(offset + 22), // difficulty
            cursor.getInt(offset + 23), // errorRate
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sourceBookName
            cursor.getInt(offset + 25), // subjectId
            cursor.getInt(offset + 26), // createUserId
            cursor.getInt(offset + 27), // modifyUserId
            cursor.getInt(offset + 28), // questionIndex
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // answerFile2Db
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // description
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31), // source
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // costTime
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // schoolId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // newQuestionId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // otherFieldStr
        );
        AppMethodBeat.o(126668);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JudgeQuestion entity, int offset) {
        // Refills an existing entity in place instead of allocating one, reading the same offsets
        // as the constructor version; every field is overwritten, set to null where the column is
        // NULL.
        AppMethodBeat.i(126674);
        // Example: with offset 5 the id comes from cursor column 5 and otherFieldStr from column
        // 40.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagCodes(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt reads these NOT NULL columns straight into the primitive setters; there is no
        // null branch because the entity fields are ints.
        entity.setQuestionSystemType(cursor.getInt(offset + 3));
        entity.setQuestionUserType(cursor.getInt(offset + 4));
        entity.setParentQuestionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSonQuestionIds(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setListeningUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setListeningName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDrawingUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStemContentType(cursor.getInt(offset + 10));
        entity.setStemContent(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExplainContentType(cursor.getInt(offset + 12));
        entity.setExplainContent(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCheckType(cursor.getInt(offset + 14));
        entity.setLockInputType(cursor.getInt(offset + 15));
        entity.setVerifyStatus(cursor.getInt(offset + 16));
        entity.setTotalScores(cursor.getInt(offset + 17));
        entity.setPublishStatus(cursor.getInt(offset + 18));
        entity.setSourceBookId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSourceCatalogId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSystemCatalogId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDifficulty(cursor.getInt(offset + 22));
        entity.setErrorRate(cursor.getInt(offset + 23));
        entity.setSourceBookName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSubjectId(cursor.getInt(offset + 25));
        entity.setCreateUserId(cursor.getInt(offset + 26));
        entity.setModifyUserId(cursor.getInt(offset + 27));
        entity.setQuestionIndex(cursor.getInt(offset + 28));
        entity.setAnswerFile2Db(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDescription(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Long columns are boxed from getLong only when non-NULL, so a NULL source stays null
        // instead of becoming 0.
        entity.setSource(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
        entity.setCostTime(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setSchoolId(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setNewQuestionId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setOtherFieldStr(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        AppMethodBeat.o(126674);
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(JudgeQuestion entity, long rowId) {
        AppMethodBeat.i(126677);
        // Called after an insert with the rowid SQLite produced; since "_id" is the rowid alias
        // this equals the primary key, and storing it on the entity lets later hasKey and getKey
        // calls see it.
        entity.setId(rowId);
        AppMethodBeat.o(126677);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JudgeQuestion entity) {
        AppMethodBeat.i(126678);
        // A null entity yields a null key rather than an exception; a non-null entity that was
        // never inserted also yields null from getId.
        if(entity != null) {
            AppMethodBeat.o(126678);
            return entity.getId();
        } else {
            AppMethodBeat.o(126678);
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JudgeQuestion entity) {
        AppMethodBeat.i(126679);
        // An entity counts as keyed only when its id is non-null, so a freshly built JudgeQuestion
        // with no id gives false until updateKeyAfterInsert sets one.
        boolean result = entity.getId() != null;
        AppMethodBeat.o(126679);
        return result;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this table, which has the "_id"
        // primary key to target rows by.
        return true;
    }
    
}
