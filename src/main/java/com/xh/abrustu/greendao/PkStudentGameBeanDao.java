/*
 * Maps PkStudentGameBean objects to rows of the PK_STUDENT_GAME_BEAN SQLite table through
 * greenDAO's AbstractDao, with a Long key held in the "_id" column. createTable and dropTable
 * manage the schema. bindValues copies an entity's fields into statement parameters 1 to 15, and
 * the two readEntity methods read them back from cursor positions offset+0 to offset+14. The
 * column order in Properties, the CREATE TABLE text, the bind indices and the cursor indices are
 * each written out separately, so they must be kept aligned by hand. The users list is stored as
 * TEXT and passes through one shared PkUserBeanConvert in both directions.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.pk.PkUserBean;
import com.xh.common.pk.convert.PkUserBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * PkStudentGameBean
 */
public class PkStudentGameBeanDao extends AbstractDao<PkStudentGameBean, Long> {

    /**
     * The same name is hard-coded inside the SQL strings of createTable and dropTable, so renaming
     * the table means changing those strings as well.
     */
    public static final String TABLENAME = "PK_STUDENT_GAME_BEAN";

    /**
     * Properties of entity PkStudentGameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only KId carries the primary-key flag and maps to "_id". Ordinals 0 to 14 equal the
         * cursor offsets used in readEntity, and ordinal plus one gives the bind parameter index.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property PkId = new Property(1, String.class, "pkId", false, "PK_ID");
        /**
         * Declared as String because the column holds the converter's text form, while the entity
         * itself holds a List of PkUserBean.
         */
        public final static Property Users = new Property(2, String.class, "users", false, "USERS");
        public final static Property PkPattern = new Property(3, Integer.class, "pkPattern", false, "PK_PATTERN");
        /**
         * Stored in an INTEGER column as 1 or 0; see bindValues and readEntity.
         */
        public final static Property RobotPk = new Property(4, Boolean.class, "robotPk", false, "ROBOT_PK");
        public final static Property SubjectId = new Property(5, Integer.class, "subjectId", false, "SUBJECT_ID");
        public final static Property StudentId = new Property(6, Integer.class, "studentId", false, "STUDENT_ID");
        public final static Property Status = new Property(7, Integer.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(8, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property EndTime = new Property(9, Long.class, "endTime", false, "END_TIME");
        public final static Property CountTimer = new Property(10, Long.class, "countTimer", false, "COUNT_TIMER");
        public final static Property RivalProgress = new Property(11, Integer.class, "rivalProgress", false, "RIVAL_PROGRESS");
        public final static Property RivalQuestionTime = new Property(12, Long.class, "rivalQuestionTime", false, "RIVAL_QUESTION_TIME");
        public final static Property RobotTimeConsuming = new Property(13, Long.class, "robotTimeConsuming", false, "ROBOT_TIME_CONSUMING");
        public final static Property RobotRightCount = new Property(14, Integer.class, "robotRightCount", false, "ROBOT_RIGHT_COUNT");
    }

    /**
     * One converter instance serves both the write path in bindValues and the read path in
     * readEntity, so it is shared state across calls on this DAO.
     */
    private final PkUserBeanConvert usersConverter = new PkUserBeanConvert();


    public PkStudentGameBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor also passes the owning DaoSession to the superclass; the one above passes
     * only the config.
     */
    public PkStudentGameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the prefix goes into both the CREATE TABLE and the CREATE INDEX
        // statements, so calling this again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite treats it as the rowid. An insert
        // that leaves parameter 1 NULL gets a generated value, which updateKeyAfterInsert then
        // copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"PK_STUDENT_GAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"PK_ID\" TEXT," + // 1: pkId
                "\"USERS\" TEXT," + // 2: users
                "\"PK_PATTERN\" INTEGER," + // 3: pkPattern
                "\"ROBOT_PK\" INTEGER," + // 4: robotPk
                "\"SUBJECT_ID\" INTEGER," + // 5: subjectId
                "\"STUDENT_ID\" INTEGER," + // 6: studentId
                "\"STATUS\" INTEGER," + // 7: status
                "\"CREATE_TIME\" INTEGER," + // 8: createTime
                "\"END_TIME\" INTEGER," + // 9: endTime
                "\"COUNT_TIMER\" INTEGER," + // 10: countTimer
                "\"RIVAL_PROGRESS\" INTEGER," + // 11: rivalProgress
                "\"RIVAL_QUESTION_TIME\" INTEGER," + // 12: rivalQuestionTime
                "\"ROBOT_TIME_CONSUMING\" INTEGER," + // 13: robotTimeConsuming
                "\"ROBOT_RIGHT_COUNT\" INTEGER);"); // 14: robotRightCount
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PK_STUDENT_GAME_BEAN_PK_ID ON \"PK_STUDENT_GAME_BEAN\"" +
                " (\"PK_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from execSQL. With true,
        // the "IF EXISTS " prefix makes the call a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PK_STUDENT_GAME_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PkStudentGameBean entity) {
        // The statement is reused across entities, and null fields below are skipped instead of
        // bound. Clearing first makes every skipped slot NULL; without it, a value left by the
        // previous entity would be written.
        stmt.clearBindings();
 
        // Bind indices start at 1, so the value of ordinal n goes to parameter n+1; for example,
        // pkId (ordinal 1) binds to parameter 2.
        Long kId = entity.getKId();
        if (kId != null) {
            // When kId is null, parameter 1 stays NULL after clearBindings, so on insert SQLite
            // assigns the row id.
            stmt.bindLong(1, kId);
        }
 
        String pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindString(2, pkId);
        }
 
        List<PkUserBean> users = entity.getUsers();
        if (users != null) {
            // The list is turned into a single string by the converter before binding. A null list
            // leaves the USERS column NULL.
            stmt.bindString(3, usersConverter.convertToDatabaseValue(users));
        }
 
        Integer pkPattern = entity.getPkPattern();
        if (pkPattern != null) {
            stmt.bindLong(4, pkPattern);
        }
 
        Boolean robotPk = entity.getRobotPk();
        if (robotPk != null) {
            // The Boolean is encoded as a number: true binds 1 and false binds 0.
            stmt.bindLong(5, robotPk ? 1L: 0L);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(6, subjectId);
        }
 
        Integer studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(7, studentId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(10, endTime);
        }
 
        Long countTimer = entity.getCountTimer();
        if (countTimer != null) {
            stmt.bindLong(11, countTimer);
        }
 
        Integer rivalProgress = entity.getRivalProgress();
        if (rivalProgress != null) {
            stmt.bindLong(12, rivalProgress);
        }
 
        Long rivalQuestionTime = entity.getRivalQuestionTime();
        if (rivalQuestionTime != null) {
            stmt.bindLong(13, rivalQuestionTime);
        }
 
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(14, robotTimeConsuming);
        }
 
        Integer robotRightCount = entity.getRobotRightCount();
        if (robotRightCount != null) {
            stmt.bindLong(15, robotRightCount);
        }
    }

    /**
     * Mirrors the DatabaseStatement version above for Android's SQLiteStatement. Any added,
     * removed or reordered column must be changed in both methods, with the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PkStudentGameBean entity) {
        stmt.clearBindings();
 
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindString(2, pkId);
        }
 
        List<PkUserBean> users = entity.getUsers();
        if (users != null) {
            stmt.bindString(3, usersConverter.convertToDatabaseValue(users));
        }
 
        Integer pkPattern = entity.getPkPattern();
        if (pkPattern != null) {
            stmt.bindLong(4, pkPattern);
        }
 
        Boolean robotPk = entity.getRobotPk();
        if (robotPk != null) {
            stmt.bindLong(5, robotPk ? 1L: 0L);
        }
 
        Integer subjectId = entity.getSubjectId();
        if (subjectId != null) {
            stmt.bindLong(6, subjectId);
        }
 
        Integer studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(7, studentId);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(8, status);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(9, createTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(10, endTime);
        }
 
        Long countTimer = entity.getCountTimer();
        if (countTimer != null) {
            stmt.bindLong(11, countTimer);
        }
 
        Integer rivalProgress = entity.getRivalProgress();
        if (rivalProgress != null) {
            stmt.bindLong(12, rivalProgress);
        }
 
        Long rivalQuestionTime = entity.getRivalQuestionTime();
        if (rivalQuestionTime != null) {
            stmt.bindLong(13, rivalQuestionTime);
        }
 
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(14, robotTimeConsuming);
        }
 
        Integer robotRightCount = entity.getRobotRightCount();
        if (robotRightCount != null) {
            stmt.bindLong(15, robotRightCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, hence offset+0. The offset lets the
        // entity's columns start partway through a wider result row.
        int index = offset + 0;
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }    

    /** @inheritdoc */
    @Override
    public PkStudentGameBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before its getter is called, so a NULL column becomes
        // null in the entity rather than a value such as 0. robotPk counts any nonzero stored
        // number as true: a stored 1 reads as true and 0 as false. The argument order must match
        // the constructor's parameter order.
        PkStudentGameBean entity = new PkStudentGameBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkId
            cursor.isNull(offset + 2) ? null : usersConverter.convertToEntityProperty(cursor.getString(offset + 2)), // users
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // pkPattern
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // robotPk
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // subjectId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // studentId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // endTime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // countTimer
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // rivalProgress
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // rivalQuestionTime
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // robotTimeConsuming
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // robotRightCount
        );
        // A fresh instance is returned on every call; the overload below fills an existing object
        // instead.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PkStudentGameBean entity, int offset) {
        // Fills an existing entity in place, with the same offsets and null handling as the
        // constructor-based readEntity above. Both methods must change together.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The stored text is passed back through the same converter that produced it in
        // bindValues.
        entity.setUsers(cursor.isNull(offset + 2) ? null : usersConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setPkPattern(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Any nonzero stored value gives true, matching the 1 and 0 written by bindValues.
        entity.setRobotPk(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setSubjectId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStudentId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEndTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCountTimer(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setRivalProgress(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setRivalQuestionTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setRobotTimeConsuming(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setRobotRightCount(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PkStudentGameBean entity, long rowId) {
        // The row id that the insert produced is written into the entity, so later getKey and
        // hasKey calls see it. The same value is returned as the key.
        entity.setKId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PkStudentGameBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PkStudentGameBean entity) {
        // Returns true once kId is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getKId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and
        // refreshed. The refresh path relies on the setter-based readEntity overload above.
        return true;
    }
    
}
