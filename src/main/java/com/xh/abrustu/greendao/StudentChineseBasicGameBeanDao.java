/*
 * Maps StudentChineseBasicGameBean objects to rows of one SQLite table through greenDAO's
 * AbstractDao, with a Long key in the _id column. createTable and dropTable manage the table and
 * its eight single-column indexes. The two bindValues overloads copy an entity into statement
 * parameters for writes, and readKey and the two readEntity methods copy a cursor row back into an
 * entity. All of these, and the Properties descriptors, depend on one fixed order of 36 columns:
 * column i is bound as parameter i+1, read at cursor position offset+i, and described by the
 * Property with ordinal i. After an insert, updateKeyAfterInsert stores the new row id in the
 * entity so later updates and deletes can find the row by key.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentChineseBasicGameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDENT_CHINESE_BASIC_GAME_BEAN".
 */
public class StudentChineseBasicGameBeanDao extends AbstractDao<StudentChineseBasicGameBean, Long> {

    /**
     * Same name as the quoted table name written into createTable, dropTable and every index
     * statement, but those literals do not read this constant, so renaming the table means
     * changing all of them together.
     */
    public static final String TABLENAME = "STUDENT_CHINESE_BASIC_GAME_BEAN";

    /**
     * Both constructors pass their arguments straight to AbstractDao. The class has no instance
     * fields, so all per-DAO state lives in the superclass.
     */
    public StudentChineseBasicGameBeanDao(DaoConfig config) {
        super(config);
    }

    public StudentChineseBasicGameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Each method here opens with AppMethodBeat.i and closes with AppMethodBeat.o, using one
        // number per method. Any early return must call o first, as getKey does in both branches,
        // so the pairs stay balanced.
        AppMethodBeat.i(136607);
        // With ifNotExists true, the same prefix guards the table and each index, so running this
        // on a database that already has them changes nothing. With false, a second call fails on
        // the existing table before any index is touched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite, _id as INTEGER PRIMARY KEY is the rowid. An insert that leaves it unbound
        // gets a new id from SQLite, and that id comes back as the rowId given to
        // updateKeyAfterInsert. Columns for primitive fields are NOT NULL because bindValues
        // always binds them. Only the TEXT columns and _id may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_CHINESE_BASIC_GAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"LOCAL_ID\" TEXT," + // 2: localId
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"ACCURACY\" INTEGER NOT NULL ," + // 5: accuracy
                "\"BOOK_SKILL_INTEGRALS\" INTEGER NOT NULL ," + // 6: bookSkillIntegrals
                "\"HOME_WORK_ID\" TEXT," + // 7: homeWorkId
                "\"INTEGRAL\" REAL NOT NULL ," + // 8: integral
                "\"IS_HOME_WORK\" INTEGER NOT NULL ," + // 9: isHomeWork
                "\"PERFECT\" INTEGER NOT NULL ," + // 10: perfect
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 11: questionCount
                "\"TIME_CONSUMING\" INTEGER NOT NULL ," + // 12: timeConsuming
                "\"UNIT_SKILL_INTEGRAL\" INTEGER NOT NULL ," + // 13: unitSkillIntegral
                "\"QUESTION_RIGHT\" INTEGER NOT NULL ," + // 14: questionRight
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 15: classId
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 16: studentId
                "\"QUESTION_TYPE\" INTEGER NOT NULL ," + // 17: questionType
                "\"STATUS\" INTEGER NOT NULL ," + // 18: status
                "\"FINISH_QUESTION_STATUS\" INTEGER NOT NULL ," + // 19: finishQuestionStatus
                "\"BOOK_ID\" TEXT," + // 20: bookId
                "\"VERSION_ID\" INTEGER NOT NULL ," + // 21: versionId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 22: subjectId
                "\"QUESTION_WRONG\" INTEGER NOT NULL ," + // 23: questionWrong
                "\"TOTAL_INTEGRAL\" INTEGER NOT NULL ," + // 24: totalIntegral
                "\"BOOK_INTEGRAL\" INTEGER NOT NULL ," + // 25: bookIntegral
                "\"UNIT_INTEGRAL\" INTEGER NOT NULL ," + // 26: unitIntegral
                "\"PERFECT_LIST_STR\" TEXT," + // 27: perfectListStr
                "\"PROGRESS_LIST_STR\" TEXT," + // 28: progressListStr
                "\"HAS_KNOWLEDGE_TREE\" INTEGER NOT NULL ," + // 29: hasKnowledgeTree
                "\"BOOK_NAME\" TEXT," + // 30: bookName
                "\"BOOK_TYPE\" TEXT," + // 31: bookType
                "\"VERSION\" TEXT," + // 32: version
                "\"SHOW_ACCURACY\" TEXT," + // 33: showAccuracy
                "\"REDO\" INTEGER NOT NULL ," + // 34: redo
                "\"DISPLAY_ANSWER\" INTEGER NOT NULL );"); // 35: displayAnswer
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_SERVER_ID ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"SERVER_ID\" ASC);");
        // Like the SERVER_ID index before it, each index covers a single column in ascending order
        // and carries no UNIQUE rule. Two rows may share a HOME_WORK_ID, a STATUS or a BOOK_ID,
        // and lookups that filter on one of these columns can use its index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_HOME_WORK_ID ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"HOME_WORK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_IS_HOME_WORK ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"IS_HOME_WORK\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_STATUS ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_FINISH_QUESTION_STATUS ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"FINISH_QUESTION_STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_BOOK_ID ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"BOOK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_VERSION_ID ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"VERSION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CHINESE_BASIC_GAME_BEAN_SUBJECT_ID ON \"STUDENT_CHINESE_BASIC_GAME_BEAN\"" +
                " (\"SUBJECT_ID\" ASC);");
        AppMethodBeat.o(136607);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(136609);
        // SQLite drops a table's indexes together with the table, so no DROP INDEX is needed. With
        // ifExists false, dropping a table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_CHINESE_BASIC_GAME_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(136609);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentChineseBasicGameBean entity) {
        AppMethodBeat.i(136611);
        // A statement may be reused across entities. Without clearing, a null field below would
        // keep the previous entity's bound value instead of becoming NULL, because null fields are
        // skipped rather than bound.
        stmt.clearBindings();
 
        // Parameter numbers are one-based, so column 0 (_id) is parameter 1. A null kId leaves
        // parameter 1 unbound, which SQLite treats as NULL, so an insert receives a fresh rowid.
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
        // Primitive fields are bound without a null check, matching their NOT NULL columns. A
        // field the entity never set is stored as 0.
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getAccuracy());
        stmt.bindLong(7, entity.getBookSkillIntegrals());
 
        // homeWorkId is column 7, so it is parameter 8 here, offset + 7 in readEntity, and ordinal
        // 7 in Properties.HomeWorkId. Shifting any one of these breaks every column after it.
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(8, homeWorkId);
        }
        // integral is the only REAL column, so it alone uses bindDouble. A value such as 2.5 is
        // stored with its fraction.
        stmt.bindDouble(9, entity.getIntegral());
        stmt.bindLong(10, entity.getIsHomeWork());
        stmt.bindLong(11, entity.getPerfect());
        stmt.bindLong(12, entity.getQuestionCount());
        stmt.bindLong(13, entity.getTimeConsuming());
        stmt.bindLong(14, entity.getUnitSkillIntegral());
        stmt.bindLong(15, entity.getQuestionRight());
        stmt.bindLong(16, entity.getClassId());
        stmt.bindLong(17, entity.getStudentId());
        stmt.bindLong(18, entity.getQuestionType());
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getFinishQuestionStatus());
 
        // bookId is column 20, bound as parameter 21 and indexed. A null value leaves the
        // parameter NULL, and rows with a NULL BOOK_ID still go into the index.
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(21, bookId);
        }
        stmt.bindLong(22, entity.getVersionId());
        stmt.bindLong(23, entity.getSubjectId());
        stmt.bindLong(24, entity.getQuestionWrong());
        stmt.bindLong(25, entity.getTotalIntegral());
        stmt.bindLong(26, entity.getBookIntegral());
        stmt.bindLong(27, entity.getUnitIntegral());
 
        // Both list strings are written as plain TEXT. Nothing here parses them, so the entity's
        // string is stored exactly as given, and a null one stays NULL.
        String perfectListStr = entity.getPerfectListStr();
        if (perfectListStr != null) {
            stmt.bindString(28, perfectListStr);
        }
 
        String progressListStr = entity.getProgressListStr();
        if (progressListStr != null) {
            stmt.bindString(29, progressListStr);
        }
        // SQLite has no boolean type. true is stored as 1 and false as 0, and both readEntity
        // forms turn any nonzero value back into true.
        stmt.bindLong(30, entity.getHasKnowledgeTree() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(31, bookName);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(32, bookType);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(34, showAccuracy);
        }
        // redo uses the same 1/0 encoding. displayAnswer sits beside it but is an int and is
        // stored unchanged, so a value of 2 stays 2.
        stmt.bindLong(35, entity.getRedo() ? 1L: 0L);
        stmt.bindLong(36, entity.getDisplayAnswer());
        AppMethodBeat.o(136611);
    }

    /**
     * Does the same binding for a raw android SQLiteStatement. Both overloads must keep identical
     * parameter numbers and null handling, or rows written through one path would read back
     * differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentChineseBasicGameBean entity) {
        AppMethodBeat.i(136622);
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
        stmt.bindLong(4, entity.getCreateTime());
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getAccuracy());
        stmt.bindLong(7, entity.getBookSkillIntegrals());
 
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(8, homeWorkId);
        }
        stmt.bindDouble(9, entity.getIntegral());
        stmt.bindLong(10, entity.getIsHomeWork());
        stmt.bindLong(11, entity.getPerfect());
        stmt.bindLong(12, entity.getQuestionCount());
        stmt.bindLong(13, entity.getTimeConsuming());
        stmt.bindLong(14, entity.getUnitSkillIntegral());
        stmt.bindLong(15, entity.getQuestionRight());
        stmt.bindLong(16, entity.getClassId());
        stmt.bindLong(17, entity.getStudentId());
        stmt.bindLong(18, entity.getQuestionType());
        stmt.bindLong(19, entity.getStatus());
        stmt.bindLong(20, entity.getFinishQuestionStatus());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(21, bookId);
        }
        stmt.bindLong(22, entity.getVersionId());
        stmt.bindLong(23, entity.getSubjectId());
        stmt.bindLong(24, entity.getQuestionWrong());
        stmt.bindLong(25, entity.getTotalIntegral());
        stmt.bindLong(26, entity.getBookIntegral());
        stmt.bindLong(27, entity.getUnitIntegral());
 
        String perfectListStr = entity.getPerfectListStr();
        if (perfectListStr != null) {
            stmt.bindString(28, perfectListStr);
        }
 
        String progressListStr = entity.getProgressListStr();
        if (progressListStr != null) {
            stmt.bindString(29, progressListStr);
        }
        stmt.bindLong(30, entity.getHasKnowledgeTree() ? 1L: 0L);
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(31, bookName);
        }
 
        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(32, bookType);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(33, version);
        }
 
        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(34, showAccuracy);
        }
        stmt.bindLong(35, entity.getRedo() ? 1L: 0L);
        stmt.bindLong(36, entity.getDisplayAnswer());
        AppMethodBeat.o(136622);
    }

    /**
     * Reads only the key column, the first of this entity's columns at offset. The isNull check
     * returns null for a NULL _id instead of relying on what getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(136624);
        Long keyValue = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(136624);
        return keyValue;
    }

    /**
     * Builds a new entity through its 36-argument constructor, passing values in column order.
     * offset is where this entity's columns start in the row: with offset 0, kId comes from column
     * 0 and displayAnswer from column 35. With offset 5, they come from columns 5 and 40.
     */
    @Override
    public StudentChineseBasicGameBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(136626);

        // Only columns that can hold NULL are checked with isNull; NOT NULL columns are read
        // directly. The two boolean columns read as true for any nonzero value, so a stored 2
        // gives true.
        StudentChineseBasicGameBean entity = new StudentChineseBasicGameBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // localId
            cursor.getLong(offset + 3), // createTime
            cursor.getLong(offset + 4), // updateTime
            cursor.getInt(offset + 5), // accuracy
            cursor.getInt(offset + 6), // bookSkillIntegrals
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // homeWorkId
            cursor.getDouble(offset + 8), // integral
            cursor.getInt(offset + 9), // isHomeWork
            cursor.getInt(offset + 10), // perfect
            cursor.getInt(offset + 11), // questionCount
            cursor.getInt(offset + 12), // timeConsuming
            cursor.getInt(offset + 13), // unitSkillIntegral
            cursor.getInt(offset + 14), // questionRight
            cursor.getInt(offset + 15), // classId
            cursor.getInt(offset + 16), // studentId
            cursor.getInt(offset + 17), // questionType
            cursor.getInt(offset + 18), // status
            cursor.getInt(offset + 19), // finishQuestionStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // bookId
            cursor.getInt(offset + 21), // versionId
            cursor.getInt(offset + 22), // subjectId
            cursor.getInt(offset + 23), // questionWrong
            cursor.getInt(offset + 24), // totalIntegral
            cursor.getInt(offset + 25), // bookIntegral
            cursor.getInt(offset + 26), // unitIntegral
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // perfectListStr
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // progressListStr
            cursor.getShort(offset + 29) != 0, // hasKnowledgeTree
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // bookName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bookType
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // version
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // showAccuracy
            cursor.getShort(offset + 34) != 0, // redo
            cursor.getInt(offset + 35) // displayAnswer
        );
        AppMethodBeat.o(136626);
        return entity;
    }
     
    /**
     * Overwrites each mapped field of an existing entity, kId included, from the row. It uses the
     * same column order, null checks and boolean decoding as the constructor form, so it lets a
     * caller reuse one object instead of allocating another.
     */
    @Override
    public void readEntity(Cursor cursor, StudentChineseBasicGameBean entity, int offset) {
        AppMethodBeat.i(136643);
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setAccuracy(cursor.getInt(offset + 5));
        entity.setBookSkillIntegrals(cursor.getInt(offset + 6));
        entity.setHomeWorkId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIntegral(cursor.getDouble(offset + 8));
        entity.setIsHomeWork(cursor.getInt(offset + 9));
        entity.setPerfect(cursor.getInt(offset + 10));
        entity.setQuestionCount(cursor.getInt(offset + 11));
        entity.setTimeConsuming(cursor.getInt(offset + 12));
        entity.setUnitSkillIntegral(cursor.getInt(offset + 13));
        entity.setQuestionRight(cursor.getInt(offset + 14));
        entity.setClassId(cursor.getInt(offset + 15));
        entity.setStudentId(cursor.getInt(offset + 16));
        entity.setQuestionType(cursor.getInt(offset + 17));
        entity.setStatus(cursor.getInt(offset + 18));
        entity.setFinishQuestionStatus(cursor.getInt(offset + 19));
        entity.setBookId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVersionId(cursor.getInt(offset + 21));
        entity.setSubjectId(cursor.getInt(offset + 22));
        entity.setQuestionWrong(cursor.getInt(offset + 23));
        entity.setTotalIntegral(cursor.getInt(offset + 24));
        entity.setBookIntegral(cursor.getInt(offset + 25));
        entity.setUnitIntegral(cursor.getInt(offset + 26));
        entity.setPerfectListStr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setProgressListStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHasKnowledgeTree(cursor.getShort(offset + 29) != 0);
        entity.setBookName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBookType(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setVersion(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setShowAccuracy(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setRedo(cursor.getShort(offset + 34) != 0);
        entity.setDisplayAnswer(cursor.getInt(offset + 35));
        AppMethodBeat.o(136643);
    }
     
    /**
     * Runs after an insert with the rowid SQLite assigned. Because _id is the rowid, this is the
     * row's key, and storing it on the entity lets later updates and deletes find the row.
     * Example: inserting into an empty table with kId null gives rowId 1, so kId becomes 1 and 1
     * is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentChineseBasicGameBean entity, long rowId) {
        AppMethodBeat.i(136645);
        entity.setKId(rowId);
        Long returnLong = rowId;
        AppMethodBeat.o(136645);
        return returnLong;
    }
     
    /**
     * Returns null both for a null entity and for an entity whose kId is unset, so the result
     * alone cannot tell these two cases apart.
     */
    @Override
    public Long getKey(StudentChineseBasicGameBean entity) {
        AppMethodBeat.i(136647);
        if(entity != null) {
            Long returnLong = entity.getKId();
            AppMethodBeat.o(136647);
            return returnLong;
        } else {
            AppMethodBeat.o(136647);
            return null;
        }
    }

    /**
     * True once kId holds a value, whether set by the caller or written back after an insert. A
     * caller-set kId is bound as parameter 1 on insert and so becomes the row's _id.
     */
    @Override
    public boolean hasKey(StudentChineseBasicGameBean entity) {
        AppMethodBeat.i(136650);
        boolean hasKey = entity.getKId() != null;
        AppMethodBeat.o(136650);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Properties of entity StudentChineseBasicGameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            // Java runs static initializers in textual order. This block runs before the Property
            // fields below are created and the closing block runs after them, so one i/o pair
            // brackets all 36 constructions.
            AppMethodBeat.i(143737);
        }

        /**
         * Each Property takes its ordinal, Java type, field name, a primary-key flag and the
         * column name. KId alone is flagged as key, with ordinal 0 matching _id's first position
         * in createTable and in the cursor reads.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property LocalId = new Property(2, String.class, "localId", false, "LOCAL_ID");
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Accuracy = new Property(5, int.class, "accuracy", false, "ACCURACY");
        public final static Property BookSkillIntegrals = new Property(6, int.class, "bookSkillIntegrals", false, "BOOK_SKILL_INTEGRALS");
        public final static Property HomeWorkId = new Property(7, String.class, "homeWorkId", false, "HOME_WORK_ID");
        /**
         * Integral is the one Property typed double, matching its REAL column and the bindDouble
         * and getDouble calls.
         */
        public final static Property Integral = new Property(8, double.class, "integral", false, "INTEGRAL");
        public final static Property IsHomeWork = new Property(9, int.class, "isHomeWork", false, "IS_HOME_WORK");
        public final static Property Perfect = new Property(10, int.class, "perfect", false, "PERFECT");
        public final static Property QuestionCount = new Property(11, int.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property TimeConsuming = new Property(12, int.class, "timeConsuming", false, "TIME_CONSUMING");
        public final static Property UnitSkillIntegral = new Property(13, int.class, "unitSkillIntegral", false, "UNIT_SKILL_INTEGRAL");
        public final static Property QuestionRight = new Property(14, int.class, "questionRight", false, "QUESTION_RIGHT");
        public final static Property ClassId = new Property(15, int.class, "classId", false, "CLASS_ID");
        public final static Property StudentId = new Property(16, int.class, "studentId", false, "STUDENT_ID");
        public final static Property QuestionType = new Property(17, int.class, "questionType", false, "QUESTION_TYPE");
        public final static Property Status = new Property(18, int.class, "status", false, "STATUS");
        public final static Property FinishQuestionStatus = new Property(19, int.class, "finishQuestionStatus", false, "FINISH_QUESTION_STATUS");
        public final static Property BookId = new Property(20, String.class, "bookId", false, "BOOK_ID");
        public final static Property VersionId = new Property(21, int.class, "versionId", false, "VERSION_ID");
        public final static Property SubjectId = new Property(22, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property QuestionWrong = new Property(23, int.class, "questionWrong", false, "QUESTION_WRONG");
        public final static Property TotalIntegral = new Property(24, int.class, "totalIntegral", false, "TOTAL_INTEGRAL");
        public final static Property BookIntegral = new Property(25, int.class, "bookIntegral", false, "BOOK_INTEGRAL");
        public final static Property UnitIntegral = new Property(26, int.class, "unitIntegral", false, "UNIT_INTEGRAL");
        public final static Property PerfectListStr = new Property(27, String.class, "perfectListStr", false, "PERFECT_LIST_STR");
        public final static Property ProgressListStr = new Property(28, String.class, "progressListStr", false, "PROGRESS_LIST_STR");
        /**
         * HasKnowledgeTree and Redo are typed boolean, while their columns hold the 1 or 0 that
         * bindValues writes for them.
         */
        public final static Property HasKnowledgeTree = new Property(29, boolean.class, "hasKnowledgeTree", false, "HAS_KNOWLEDGE_TREE");
        public final static Property BookName = new Property(30, String.class, "bookName", false, "BOOK_NAME");
        public final static Property BookType = new Property(31, String.class, "bookType", false, "BOOK_TYPE");
        public final static Property Version = new Property(32, String.class, "version", false, "VERSION");
        public final static Property ShowAccuracy = new Property(33, String.class, "showAccuracy", false, "SHOW_ACCURACY");
        public final static Property Redo = new Property(34, boolean.class, "redo", false, "REDO");
        /**
         * DisplayAnswer has ordinal 35, the last column, so one entity's columns in a cursor row
         * span positions offset through offset + 35.
         */
        public final static Property DisplayAnswer = new Property(35, int.class, "displayAnswer", false, "DISPLAY_ANSWER");

        static {
            AppMethodBeat.o(143737);
        }
    }

}
