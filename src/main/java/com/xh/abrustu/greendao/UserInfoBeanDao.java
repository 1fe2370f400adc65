/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN SQLite table for greenDAO, which calls
 * these overrides when it saves and loads entities. Writes go through bindValues, which binds the
 * entity's fields to statement parameters 1 to 22 in the same order as the column list in
 * createTable and the Properties indices 0 to 21. Reads go through readEntity, which pulls the
 * same columns from a cursor starting at a caller-given offset. The AncientInfoDto field is stored
 * as text through a converter held by each DAO instance, and the Boolean tianYi is stored as
 * integer 1 or 0. Because _id is an INTEGER PRIMARY KEY, an entity inserted without an id receives
 * the SQLite row id, which updateKeyAfterInsert copies back into the entity.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.AncientInfoDto;
import com.xh.common.db.tableBean.UserInfoBean;
import com.xh.common.pk.convert.AncientInfoDtoConvert;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * Must stay equal to the quoted table name used in createTable and dropTable; changing only
     * one side makes queries and DDL refer to different tables.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";
    /**
     * Converts the AncientInfoDto object to and from the text stored in the ANCIENT_INFO_DTO
     * column; bindValues and readEntity both use this same instance, so the two directions stay
     * consistent.
     */
    private final AncientInfoDtoConvert ancientInfoDtoConverter = new AncientInfoDtoConvert();

    /**
     * Each Property's first argument is its column index: it must match the column's position in
     * createTable and the cursor offset used by readEntity, and it is one less than the bind
     * parameter number. For example, StudentName has index 11, is bound as parameter 12 and is
     * read at offset + 11.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuestionCount = new Property(1, Integer.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property TodayQuestionCount = new Property(2, Integer.class, "todayQuestionCount", false, "TODAY_QUESTION_COUNT");
        public final static Property Hp = new Property(3, Integer.class, "hp", false, "HP");
        public final static Property SurplusHp = new Property(4, Integer.class, "surplusHp", false, "SURPLUS_HP");
        public final static Property Credit = new Property(5, Integer.class, "credit", false, "CREDIT");
        public final static Property QuestionRight = new Property(6, Integer.class, "questionRight", false, "QUESTION_RIGHT");
        public final static Property PraiseCount = new Property(7, Integer.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property UpdateTime = new Property(9, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property StudentId = new Property(10, Integer.class, "studentId", false, "STUDENT_ID");
        public final static Property StudentName = new Property(11, String.class, "studentName", false, "STUDENT_NAME");
        /**
         * Declared with a primitive int type, matching the NOT NULL column; bindValues always
         * binds it, and readEntity reads it without a null check.
         */
        public final static Property SchoolId = new Property(12, int.class, "schoolId", false, "SCHOOL_ID");
        public final static Property SchoolName = new Property(13, String.class, "schoolName", false, "SCHOOL_NAME");
        public final static Property ClassId = new Property(14, int.class, "classId", false, "CLASS_ID");
        public final static Property ClassName = new Property(15, String.class, "className", false, "CLASS_NAME");
        public final static Property EnrollYear = new Property(16, int.class, "enrollYear", false, "ENROLL_YEAR");
        public final static Property Grade = new Property(17, int.class, "grade", false, "GRADE");
        public final static Property Justice = new Property(18, int.class, "justice", false, "JUSTICE");
        public final static Property TaskPoint = new Property(19, Long.class, "taskPoint", false, "TASK_POINT");
        /**
         * Declared as String because the column holds the converter's text form, not the
         * AncientInfoDto object itself.
         */
        public final static Property AncientInfoDto = new Property(20, String.class, "ancientInfoDto", false, "ANCIENT_INFO_DTO");
        /**
         * The Boolean is kept in an INTEGER column as 1 or 0.
         */
        public final static Property TianYi = new Property(21, Boolean.class, "tianYi", false, "TIAN_YI");
    }


    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Wrapper-typed fields map to nullable columns and primitive int fields to NOT NULL
        // columns; the order here fixes the column indices that bindValues and readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"QUESTION_COUNT\" INTEGER," + // 1: questionCount
                "\"TODAY_QUESTION_COUNT\" INTEGER," + // 2: todayQuestionCount
                "\"HP\" INTEGER," + // 3: hp
                "\"SURPLUS_HP\" INTEGER," + // 4: surplusHp
                "\"CREDIT\" INTEGER," + // 5: credit
                "\"QUESTION_RIGHT\" INTEGER," + // 6: questionRight
                "\"PRAISE_COUNT\" INTEGER," + // 7: praiseCount
                "\"TYPE\" INTEGER," + // 8: type
                "\"UPDATE_TIME\" INTEGER," + // 9: updateTime
                "\"STUDENT_ID\" INTEGER," + // 10: studentId
                "\"STUDENT_NAME\" TEXT," + // 11: studentName
                "\"SCHOOL_ID\" INTEGER NOT NULL ," + // 12: schoolId
                "\"SCHOOL_NAME\" TEXT," + // 13: schoolName
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 14: classId
                "\"CLASS_NAME\" TEXT," + // 15: className
                "\"ENROLL_YEAR\" INTEGER NOT NULL ," + // 16: enrollYear
                "\"GRADE\" INTEGER NOT NULL ," + // 17: grade
                "\"JUSTICE\" INTEGER NOT NULL ," + // 18: justice
                "\"TASK_POINT\" INTEGER," + // 19: taskPoint
                "\"ANCIENT_INFO_DTO\" TEXT," + // 20: ancientInfoDto
                "\"TIAN_YI\" INTEGER);"); // 21: tianYi
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Bindings on a reused statement persist until cleared, and null fields below are simply
        // not bound; without this call, a null field would silently take the previous entity's
        // value instead of NULL.
        stmt.clearBindings();

        // A null id is left unbound, so _id is inserted as NULL and SQLite assigns the next row
        // id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            stmt.bindLong(2, questionCount);
        }

        Integer todayQuestionCount = entity.getTodayQuestionCount();
        if (todayQuestionCount != null) {
            stmt.bindLong(3, todayQuestionCount);
        }

        Integer hp = entity.getHp();
        if (hp != null) {
            stmt.bindLong(4, hp);
        }

        Integer surplusHp = entity.getSurplusHp();
        if (surplusHp != null) {
            stmt.bindLong(5, surplusHp);
        }

        Integer credit = entity.getCredit();
        if (credit != null) {
            stmt.bindLong(6, credit);
        }

        Integer questionRight = entity.getQuestionRight();
        if (questionRight != null) {
            stmt.bindLong(7, questionRight);
        }

        Integer praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindLong(8, praiseCount);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }

        Integer studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(11, studentId);
        }

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(12, studentName);
        }
        // The primitive school id is bound unconditionally, which satisfies the NOT NULL
        // constraint on SCHOOL_ID.
        stmt.bindLong(13, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(14, schoolName);
        }
        stmt.bindLong(15, entity.getClassId());

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(16, className);
        }
        stmt.bindLong(17, entity.getEnrollYear());
        stmt.bindLong(18, entity.getGrade());
        stmt.bindLong(19, entity.getJustice());

        Long taskPoint = entity.getTaskPoint();
        if (taskPoint != null) {
            stmt.bindLong(20, taskPoint);
        }

        AncientInfoDto ancientInfoDto = entity.getAncientInfoDto();
        if (ancientInfoDto != null) {
            // The converter's string output goes into column 21 as TEXT; readEntity reverses this
            // with convertToEntityProperty.
            stmt.bindString(21, ancientInfoDtoConverter.convertToDatabaseValue(ancientInfoDto));
        }

        Boolean tianYi = entity.getTianYi();
        if (tianYi != null) {
            // True is stored as 1 and false as 0; a null Boolean leaves the column NULL, which
            // readEntity turns back into null.
            stmt.bindLong(22, tianYi ? 1L : 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Same binding steps for the platform SQLiteStatement type; parameter numbers must be kept
        // identical to the DatabaseStatement overload, or rows written through the two paths would
        // differ.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer questionCount = entity.getQuestionCount();
        if (questionCount != null) {
            stmt.bindLong(2, questionCount);
        }

        Integer todayQuestionCount = entity.getTodayQuestionCount();
        if (todayQuestionCount != null) {
            stmt.bindLong(3, todayQuestionCount);
        }

        Integer hp = entity.getHp();
        if (hp != null) {
            stmt.bindLong(4, hp);
        }

        Integer surplusHp = entity.getSurplusHp();
        if (surplusHp != null) {
            stmt.bindLong(5, surplusHp);
        }

        Integer credit = entity.getCredit();
        if (credit != null) {
            stmt.bindLong(6, credit);
        }

        Integer questionRight = entity.getQuestionRight();
        if (questionRight != null) {
            stmt.bindLong(7, questionRight);
        }

        Integer praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindLong(8, praiseCount);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(9, type);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(10, updateTime);
        }

        Integer studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(11, studentId);
        }

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(12, studentName);
        }
        stmt.bindLong(13, entity.getSchoolId());

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(14, schoolName);
        }
        stmt.bindLong(15, entity.getClassId());

        String className = entity.getClassName();
        if (className != null) {
            stmt.bindString(16, className);
        }
        stmt.bindLong(17, entity.getEnrollYear());
        stmt.bindLong(18, entity.getGrade());
        stmt.bindLong(19, entity.getJustice());

        Long taskPoint = entity.getTaskPoint();
        if (taskPoint != null) {
            stmt.bindLong(20, taskPoint);
        }

        AncientInfoDto ancientInfoDto = entity.getAncientInfoDto();
        if (ancientInfoDto != null) {
            stmt.bindString(21, ancientInfoDtoConverter.convertToDatabaseValue(ancientInfoDto));
        }

        Boolean tianYi = entity.getTianYi();
        if (tianYi != null) {
            stmt.bindLong(22, tianYi ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns; a NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds an empty bean and fills it through the three-argument overload, so both read
        // paths share one column mapping.
        UserInfoBean entity = new UserInfoBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // Every column is read at offset plus its Property index, which lets this entity's columns
        // start anywhere in the row; with offset 5, for example, studentName is read from cursor
        // column 16.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestionCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTodayQuestionCount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setHp(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSurplusHp(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCredit(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setQuestionRight(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPraiseCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpdateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setStudentId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStudentName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // SCHOOL_ID is NOT NULL in the table, so the value is read directly without a null check,
        // like the other primitive columns below.
        entity.setSchoolId(cursor.getInt(offset + 12));
        entity.setSchoolName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClassId(cursor.getInt(offset + 14));
        entity.setClassName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEnrollYear(cursor.getInt(offset + 16));
        entity.setGrade(cursor.getInt(offset + 17));
        entity.setJustice(cursor.getInt(offset + 18));
        entity.setTaskPoint(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        // A NULL column gives a null AncientInfoDto without calling the converter; otherwise the
        // stored text is turned back into the object.
        entity.setAncientInfoDto(cursor.isNull(offset + 20) ? null : ancientInfoDtoConverter.convertToEntityProperty(cursor.getString(offset + 20)));
        // Any nonzero stored value reads as true and 0 as false; NULL stays null.
        entity.setTianYi(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY, the row id from the insert is the key, and writing
        // it into the entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfoBean entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        // Unlike getKey this expects a non-null entity; it is true once an id has been set, either
        // by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
