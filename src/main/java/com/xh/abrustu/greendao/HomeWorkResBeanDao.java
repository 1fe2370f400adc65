/*
 * Maps HomeWorkResBean objects to rows of the HOME_WORK_RES_BEAN SQLite table through greenDAO,
 * keyed by a String id. The Properties constants, the CREATE TABLE column list, the parameter
 * indexes in both bindValues overloads and the cursor offsets in both readEntity methods all
 * describe the same 35 columns in one fixed order, so a column can only be added or moved by
 * changing all of them together. Writes run entity to bindValues to a prepared statement; reads
 * run cursor to readKey or readEntity to an entity. Each method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o calls that carry the same numeric id.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.bean.HomeWorkResBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic arguments fix the entity type and the key type; the key is the String id column
 * rather than a SQLite rowid, which is why updateKeyAfterInsert ignores the rowId it is given.
 */
public class HomeWorkResBeanDao extends AbstractDao<HomeWorkResBean, String> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable;
     * changing one without the others makes them address different tables.
     */
    public static final String TABLENAME = "HOME_WORK_RES_BEAN";

    /**
     * Properties of entity HomeWorkResBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            // Paired with the AppMethodBeat.o call in the closing static block, so the trace spans
            // the creation of every Property constant in between; this relies on Java running
            // static initialisers in source order.
            AppMethodBeat.i(144734);
        }

        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the zero-based cursor column read in readEntity, and the statement
         * parameter is the ordinal plus one. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        public final static Property EndTime = new Property(2, long.class, "endTime", false, "END_TIME");
        public final static Property TeacherId = new Property(3, int.class, "teacherId", false, "TEACHER_ID");
        public final static Property GameCount = new Property(4, int.class, "gameCount", false, "GAME_COUNT");
        public final static Property TeacherName = new Property(5, String.class, "teacherName", false, "TEACHER_NAME");
        public final static Property BookId = new Property(6, String.class, "bookId", false, "BOOK_ID");
        public final static Property FinishCount = new Property(7, int.class, "finishCount", false, "FINISH_COUNT");
        public final static Property IsFinish = new Property(8, int.class, "isFinish", false, "IS_FINISH");
        public final static Property UpdateTime = new Property(9, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property BookName = new Property(10, String.class, "bookName", false, "BOOK_NAME");
        public final static Property TeacherHomeWorkId = new Property(11, String.class, "teacherHomeWorkId", false, "TEACHER_HOME_WORK_ID");
        public final static Property SubjectId = new Property(12, int.class, "subjectId", false, "SUBJECT_ID");
        public final static Property Type = new Property(13, int.class, "type", false, "TYPE");
        public final static Property Accuracy = new Property(14, double.class, "accuracy", false, "ACCURACY");
        public final static Property HomeWorkName = new Property(15, String.class, "homeWorkName", false, "HOME_WORK_NAME");
        public final static Property HomeWorkType = new Property(16, int.class, "homeWorkType", false, "HOME_WORK_TYPE");
        public final static Property QuestionCount = new Property(17, int.class, "questionCount", false, "QUESTION_COUNT");
        /**
         * boolean properties are stored as INTEGER 1 or 0; see the bindLong calls in bindValues
         * and the getShort reads in readEntity.
         */
        public final static Property AnalysisSwitch = new Property(18, boolean.class, "analysisSwitch", false, "ANALYSIS_SWITCH");
        public final static Property Status = new Property(19, int.class, "status", false, "STATUS");
        public final static Property ProofModel = new Property(20, int.class, "proofModel", false, "PROOF_MODEL");
        public final static Property Target = new Property(21, int.class, "target", false, "TARGET");
        public final static Property TimeLong = new Property(22, int.class, "timeLong", false, "TIME_LONG");
        public final static Property MaxCount = new Property(23, int.class, "maxCount", false, "MAX_COUNT");
        public final static Property IsTarget = new Property(24, boolean.class, "isTarget", false, "IS_TARGET");
        public final static Property WordQuestionType = new Property(25, String.class, "wordQuestionType", false, "WORD_QUESTION_TYPE");
        public final static Property WrongQuestionsSwitch = new Property(26, boolean.class, "wrongQuestionsSwitch", false, "WRONG_QUESTIONS_SWITCH");
        public final static Property OpenStatus = new Property(27, boolean.class, "openStatus", false, "OPEN_STATUS");
        public final static Property Exempt = new Property(28, boolean.class, "exempt", false, "EXEMPT");
        public final static Property Redo = new Property(29, boolean.class, "redo", false, "REDO");
        public final static Property WrongRest = new Property(30, boolean.class, "wrongRest", false, "WRONG_REST");
        /**
         * Integer rather than int marks the nullable numeric columns, ordinals 31, 33 and 34:
         * their columns lack NOT NULL, bindValues leaves them unbound when null, and readEntity
         * restores null through isNull.
         */
        public final static Property SourceHomeWorkType = new Property(31, Integer.class, "sourceHomeWorkType", false, "SOURCE_HOME_WORK_TYPE");
        public final static Property TotalFinishCount = new Property(32, int.class, "totalFinishCount", false, "TOTAL_FINISH_COUNT");
        public final static Property HomeWorkSonType = new Property(33, Integer.class, "homeWorkSonType", false, "HOME_WORK_SON_TYPE");
        /**
         * Worked example of the index rule: ordinal 34 is bound at statement parameter 35 and read
         * back from cursor column offset + 34.
         */
        public final static Property DataHomeWork = new Property(34, Integer.class, "dataHomeWork", false, "DATA_HOME_WORK");

        static {
            AppMethodBeat.o(144734);
        }
    }


    public HomeWorkResBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also passes the session on to AbstractDao.
     */
    public HomeWorkResBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(137080);
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "HOME_WORK_RES_BEAN" (...), so running it against an existing schema does nothing; with
        // false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the order that the statement parameters and cursor indexes
        // assume. Columns for primitive Java fields get NOT NULL, while String and Integer fields
        // may hold NULL. ID is a TEXT primary key that is also NOT NULL, so an entity needs its id
        // set before it is inserted.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_WORK_RES_BEAN\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 2: endTime
                "\"TEACHER_ID\" INTEGER NOT NULL ," + // 3: teacherId
                "\"GAME_COUNT\" INTEGER NOT NULL ," + // 4: gameCount
                "\"TEACHER_NAME\" TEXT," + // 5: teacherName
                "\"BOOK_ID\" TEXT," + // 6: bookId
                "\"FINISH_COUNT\" INTEGER NOT NULL ," + // 7: finishCount
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 8: isFinish
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 9: updateTime
                "\"BOOK_NAME\" TEXT," + // 10: bookName
                "\"TEACHER_HOME_WORK_ID\" TEXT," + // 11: teacherHomeWorkId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 12: subjectId
                "\"TYPE\" INTEGER NOT NULL ," + // 13: type
                "\"ACCURACY\" REAL NOT NULL ," + // 14: accuracy
                "\"HOME_WORK_NAME\" TEXT," + // 15: homeWorkName
                "\"HOME_WORK_TYPE\" INTEGER NOT NULL ," + // 16: homeWorkType
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 17: questionCount
                "\"ANALYSIS_SWITCH\" INTEGER NOT NULL ," + // 18: analysisSwitch
                "\"STATUS\" INTEGER NOT NULL ," + // 19: status
                "\"PROOF_MODEL\" INTEGER NOT NULL ," + // 20: proofModel
                "\"TARGET\" INTEGER NOT NULL ," + // 21: target
                "\"TIME_LONG\" INTEGER NOT NULL ," + // 22: timeLong
                "\"MAX_COUNT\" INTEGER NOT NULL ," + // 23: maxCount
                "\"IS_TARGET\" INTEGER NOT NULL ," + // 24: isTarget
                "\"WORD_QUESTION_TYPE\" TEXT," + // 25: wordQuestionType
                "\"WRONG_QUESTIONS_SWITCH\" INTEGER NOT NULL ," + // 26: wrongQuestionsSwitch
                "\"OPEN_STATUS\" INTEGER NOT NULL ," + // 27: openStatus
                "\"EXEMPT\" INTEGER NOT NULL ," + // 28: exempt
                "\"REDO\" INTEGER NOT NULL ," + // 29: redo
                "\"WRONG_REST\" INTEGER NOT NULL ," + // 30: wrongRest
                "\"SOURCE_HOME_WORK_TYPE\" INTEGER," + // 31: sourceHomeWorkType
                "\"TOTAL_FINISH_COUNT\" INTEGER NOT NULL ," + // 32: totalFinishCount
                "\"HOME_WORK_SON_TYPE\" INTEGER," + // 33: homeWorkSonType
                "\"DATA_HOME_WORK\" INTEGER);"); // 34: dataHomeWork
        AppMethodBeat.o(137080);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(137082);
        // With ifExists true this yields DROP TABLE IF EXISTS "HOME_WORK_RES_BEAN", so dropping a
        // table that is absent does not throw; with false it does. Every stored row is lost either
        // way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_WORK_RES_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(137082);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeWorkResBean entity) {
        AppMethodBeat.i(137085);
        // Needed because null String and Integer fields are skipped below. Without clearing, a
        // reused statement would still carry the previous entity's value at that index instead of
        // NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, which SQLite treats as NULL, and the NOT NULL
            // primary key then rejects the row.
            stmt.bindString(1, id);
        }
        // Primitive fields are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getTeacherId());
        stmt.bindLong(5, entity.getGameCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(7, bookId);
        }
        stmt.bindLong(8, entity.getFinishCount());
        // isFinish is an int, so it is bound as its numeric value rather than folded to 1 or 0
        // like the boolean fields.
        stmt.bindLong(9, entity.getIsFinish());
        stmt.bindLong(10, entity.getUpdateTime());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(11, bookName);
        }
 
        String teacherHomeWorkId = entity.getTeacherHomeWorkId();
        if (teacherHomeWorkId != null) {
            stmt.bindString(12, teacherHomeWorkId);
        }
        stmt.bindLong(13, entity.getSubjectId());
        stmt.bindLong(14, entity.getType());
        // accuracy is the only REAL column and the only value bound as a double.
        stmt.bindDouble(15, entity.getAccuracy());
 
        String homeWorkName = entity.getHomeWorkName();
        if (homeWorkName != null) {
            stmt.bindString(16, homeWorkName);
        }
        stmt.bindLong(17, entity.getHomeWorkType());
        stmt.bindLong(18, entity.getQuestionCount());
        // Booleans become 1L for true and 0L for false.
        stmt.bindLong(19, entity.getAnalysisSwitch() ? 1L: 0L);
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getProofModel());
        stmt.bindLong(22, entity.getTarget());
        stmt.bindLong(23, entity.getTimeLong());
        stmt.bindLong(24, entity.getMaxCount());
        stmt.bindLong(25, entity.getIsTarget() ? 1L: 0L);
 
        String wordQuestionType = entity.getWordQuestionType();
        if (wordQuestionType != null) {
            stmt.bindString(26, wordQuestionType);
        }
        stmt.bindLong(27, entity.getWrongQuestionsSwitch() ? 1L: 0L);
        stmt.bindLong(28, entity.getOpenStatus() ? 1L: 0L);
        stmt.bindLong(29, entity.getExempt() ? 1L: 0L);
        stmt.bindLong(30, entity.getRedo() ? 1L: 0L);
        stmt.bindLong(31, entity.getWrongRest() ? 1L: 0L);
 
        // The Integer is unboxed to long only after the null check, because bindLong on a null
        // Integer would throw NullPointerException during unboxing.
        Integer sourceHomeWorkType = entity.getSourceHomeWorkType();
        if (sourceHomeWorkType != null) {
            stmt.bindLong(32, sourceHomeWorkType);
        }
        // totalFinishCount sits between two nullable Integer columns but is a primitive, so it is
        // always bound.
        stmt.bindLong(33, entity.getTotalFinishCount());
 
        Integer homeWorkSonType = entity.getHomeWorkSonType();
        if (homeWorkSonType != null) {
            stmt.bindLong(34, homeWorkSonType);
        }
 
        // Parameter 35 is the last one, matching the 35th column, DATA_HOME_WORK.
        Integer dataHomeWork = entity.getDataHomeWork();
        if (dataHomeWork != null) {
            stmt.bindLong(35, dataHomeWork);
        }
        AppMethodBeat.o(137085);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeWorkResBean entity) {
        AppMethodBeat.i(137092);
        // Cleared first for the same reason as in the other overload: skipped null fields must end
        // up NULL rather than keeping a stale value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
        stmt.bindLong(3, entity.getEndTime());
        stmt.bindLong(4, entity.getTeacherId());
        stmt.bindLong(5, entity.getGameCount());
 
        String teacherName = entity.getTeacherName();
        if (teacherName != null) {
            stmt.bindString(6, teacherName);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(7, bookId);
        }
        stmt.bindLong(8, entity.getFinishCount());
        stmt.bindLong(9, entity.getIsFinish());
        stmt.bindLong(10, entity.getUpdateTime());
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(11, bookName);
        }
 
        String teacherHomeWorkId = entity.getTeacherHomeWorkId();
        if (teacherHomeWorkId != null) {
            stmt.bindString(12, teacherHomeWorkId);
        }
        stmt.bindLong(13, entity.getSubjectId());
        stmt.bindLong(14, entity.getType());
        stmt.bindDouble(15, entity.getAccuracy());
 
        String homeWorkName = entity.getHomeWorkName();
        if (homeWorkName != null) {
            stmt.bindString(16, homeWorkName);
        }
        stmt.bindLong(17, entity.getHomeWorkType());
        stmt.bindLong(18, entity.getQuestionCount());
        stmt.bindLong(19, entity.getAnalysisSwitch() ? 1L: 0L);
        stmt.bindLong(20, entity.getStatus());
        stmt.bindLong(21, entity.getProofModel());
        stmt.bindLong(22, entity.getTarget());
        stmt.bindLong(23, entity.getTimeLong());
        stmt.bindLong(24, entity.getMaxCount());
        stmt.bindLong(25, entity.getIsTarget() ? 1L: 0L);
 
        String wordQuestionType = entity.getWordQuestionType();
        if (wordQuestionType != null) {
            stmt.bindString(26, wordQuestionType);
        }
        stmt.bindLong(27, entity.getWrongQuestionsSwitch() ? 1L: 0L);
        stmt.bindLong(28, entity.getOpenStatus() ? 1L: 0L);
        stmt.bindLong(29, entity.getExempt() ? 1L: 0L);
        stmt.bindLong(30, entity.getRedo() ? 1L: 0L);
        stmt.bindLong(31, entity.getWrongRest() ? 1L: 0L);
 
        Integer sourceHomeWorkType = entity.getSourceHomeWorkType();
        if (sourceHomeWorkType != null) {
            stmt.bindLong(32, sourceHomeWorkType);
        }
        stmt.bindLong(33, entity.getTotalFinishCount());
 
        Integer homeWorkSonType = entity.getHomeWorkSonType();
        if (homeWorkSonType != null) {
            stmt.bindLong(34, homeWorkSonType);
        }
 
        Integer dataHomeWork = entity.getDataHomeWork();
        if (dataHomeWork != null) {
            stmt.bindLong(35, dataHomeWork);
        }
        AppMethodBeat.o(137092);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(137093);
        // The isNull check keeps a SQL NULL id as null instead of reading it through getString.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(137093);
        return key;
    }    

    /** @inheritdoc */
    @Override
    public HomeWorkResBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the arguments must follow
        // that constructor's parameter order exactly. Two int columns passed in swapped order
        // would still compile and silently exchange their values.
        AppMethodBeat.i(137094);
        // String and Integer columns are checked with isNull first; the other columns are read
        // directly. Booleans are read as getShort(...) != 0, so a stored 1 gives true, 0 gives
        // false, and any other nonzero value also gives true.
        HomeWorkResBean entity = new HomeWorkResBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1), // createTime
            cursor.getLong(offset + 2), // endTime
            cursor.getInt(offset + 3), // teacherId
            cursor.getInt(offset + 4), // gameCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // teacherName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bookId
            cursor.getInt(offset + 7), // finishCount
            cursor.getInt(offset + 8), // isFinish
            cursor.getLong(offset + 9), // updateTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bookName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // teacherHomeWorkId
            cursor.getInt(offset + 12), // subjectId
            cursor.getInt(offset + 13), // type
            cursor.getDouble(offset + 14), // accuracy
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // homeWorkName
            cursor.getInt(offset + 16), // homeWorkType
            cursor.getInt(offset + 17), // questionCount
            cursor.getShort(offset + 18) != 0, // analysisSwitch
            cursor.getInt(offset + 19), // status
            cursor.getInt(offset + 20), // proofModel
            cursor.getInt(offset + 21), // target
            cursor.getInt(offset + 22), // timeLong
            cursor.getInt(offset + 23), // maxCount
            cursor.getShort(offset + 24) != 0, // isTarget
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // wordQuestionType
            cursor.getShort(offset + 26) != 0, // wrongQuestionsSwitch
            cursor.getShort(offset + 27) != 0, // openStatus
            cursor.getShort(offset + 28) != 0, // exempt
            cursor.getShort(offset + 29) != 0, // redo
            cursor.getShort(offset + 30) != 0, // wrongRest
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31), // sourceHomeWorkType
            cursor.getInt(offset + 32), // totalFinishCount
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // homeWorkSonType
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34) // dataHomeWork
        );
        AppMethodBeat.o(137094);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeWorkResBean entity, int offset) {
        // Refreshes an existing instance in place instead of allocating one. All 35 setters
        // overwrite their fields from the row at offset, with the same index mapping and null
        // handling as the constructor-based overload, so no field keeps its earlier value.
        AppMethodBeat.i(137098);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setEndTime(cursor.getLong(offset + 2));
        entity.setTeacherId(cursor.getInt(offset + 3));
        entity.setGameCount(cursor.getInt(offset + 4));
        entity.setTeacherName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBookId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFinishCount(cursor.getInt(offset + 7));
        entity.setIsFinish(cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.getLong(offset + 9));
        entity.setBookName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTeacherHomeWorkId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSubjectId(cursor.getInt(offset + 12));
        entity.setType(cursor.getInt(offset + 13));
        entity.setAccuracy(cursor.getDouble(offset + 14));
        entity.setHomeWorkName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHomeWorkType(cursor.getInt(offset + 16));
        entity.setQuestionCount(cursor.getInt(offset + 17));
        entity.setAnalysisSwitch(cursor.getShort(offset + 18) != 0);
        entity.setStatus(cursor.getInt(offset + 19));
        entity.setProofModel(cursor.getInt(offset + 20));
        entity.setTarget(cursor.getInt(offset + 21));
        entity.setTimeLong(cursor.getInt(offset + 22));
        entity.setMaxCount(cursor.getInt(offset + 23));
        entity.setIsTarget(cursor.getShort(offset + 24) != 0);
        entity.setWordQuestionType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setWrongQuestionsSwitch(cursor.getShort(offset + 26) != 0);
        entity.setOpenStatus(cursor.getShort(offset + 27) != 0);
        entity.setExempt(cursor.getShort(offset + 28) != 0);
        entity.setRedo(cursor.getShort(offset + 29) != 0);
        entity.setWrongRest(cursor.getShort(offset + 30) != 0);
        // As in the constructor path, a NULL column sets the Integer field to null rather than to
        // a number.
        entity.setSourceHomeWorkType(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
        entity.setTotalFinishCount(cursor.getInt(offset + 32));
        entity.setHomeWorkSonType(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setDataHomeWork(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        AppMethodBeat.o(137098);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HomeWorkResBean entity, long rowId) {
        // The key is the id already held by the entity, so the SQLite rowId from the insert is not
        // used and the id is returned unchanged.
        AppMethodBeat.i(137099);
        String id = entity.getId();
        AppMethodBeat.o(137099);
        return id;
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HomeWorkResBean entity) {
        // Returns null for a null entity instead of dereferencing it; a non-null entity with no id
        // set also yields null.
        AppMethodBeat.i(137101);
        if(entity != null) {
            String id = entity.getId();
            // Each return path calls AppMethodBeat.o before it returns, so the entry and exit
            // calls stay paired on both branches.
            AppMethodBeat.o(137101);
            return id;
        } else {
            AppMethodBeat.o(137101);
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HomeWorkResBean entity) {
        AppMethodBeat.i(137102);
        // True whenever getId() returns non-null, with no further check of the value. Unlike
        // getKey, it calls getId() without first checking the entity for null.
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(137102);
        return hasKey;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated after they are stored.
        return true;
    }
    
}
