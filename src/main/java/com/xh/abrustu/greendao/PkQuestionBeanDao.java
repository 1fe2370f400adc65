/*
 * Maps PkQuestionBean objects to and from the sixteen-column SQLite table PK_QUESTION_BEAN through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The two bindValues methods
 * write entity fields into statements by 1-based parameter index, and the two readEntity methods
 * read cursor columns by 0-based offset. Property ordinals, CREATE TABLE column order, bind
 * indices and cursor offsets must therefore all agree, and a change to one needs the same change
 * to the others. Three converter fields turn the spelling bean, the letter list and the letter
 * stack into TEXT and back. The key is kId, stored in the "_id" column and written back into the
 * entity after an insert.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.pk.LetterBean;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkSpellingBean;
import com.xh.common.pk.convert.PkLetterBeanConvert;
import com.xh.common.pk.convert.PkLetterBeanConvert2;
import com.xh.common.pk.convert.PkSpellingBeanConvert;

import java.util.List;
import java.util.Stack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, which here is the kId property.
 */
public class PkQuestionBeanDao extends AbstractDao<PkQuestionBean, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so a rename must be made in all
     * three places.
     */
    public static final String TABLENAME = "PK_QUESTION_BEAN";

    /**
     * Properties of entity PkQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only ordinal 0 is flagged as the primary key, and it maps to "_id", which is declared
         * INTEGER PRIMARY KEY in createTable.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property TagCode = new Property(1, String.class, "tagCode", false, "TAG_CODE");
        public final static Property GId = new Property(2, Long.class, "gId", false, "G_ID");
        public final static Property TagDescription = new Property(3, String.class, "tagDescription", false, "TAG_DESCRIPTION");
        public final static Property TagName = new Property(4, String.class, "tagName", false, "TAG_NAME");
        public final static Property Right = new Property(5, Integer.class, "right", false, "RIGHT");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property TimeConsuming = new Property(9, Long.class, "timeConsuming", false, "TIME_CONSUMING");
        public final static Property QuestionId = new Property(10, String.class, "questionId", false, "QUESTION_ID");
        public final static Property StudentAnswer = new Property(11, String.class, "studentAnswer", false, "STUDENT_ANSWER");
        /**
         * This is the only primitive property, which is why its column is NOT NULL and bindValues
         * binds it without a null check.
         */
        public final static Property SystemJudge = new Property(12, boolean.class, "systemJudge", false, "SYSTEM_JUDGE");
        public final static Property TotalLetters = new Property(13, String.class, "totalLetters", false, "TOTAL_LETTERS");
        public final static Property SelectedLetters = new Property(14, String.class, "selectedLetters", false, "SELECTED_LETTERS");
        public final static Property RobotTimeConsuming = new Property(15, Long.class, "robotTimeConsuming", false, "ROBOT_TIME_CONSUMING");
    }

    /**
     * Each DAO instance has its own converter objects, and bindValues and readEntity share them so
     * a value is written and read back through the same conversion.
     */
    private final PkSpellingBeanConvert tagDescriptionConverter = new PkSpellingBeanConvert();
    private final PkLetterBeanConvert totalLettersConverter = new PkLetterBeanConvert();
    /**
     * selectedLetters uses a separate converter class because the entity holds a Stack, while
     * totalLetters holds a List.
     */
    private final PkLetterBeanConvert2 selectedLettersConverter = new PkLetterBeanConvert2();

    public PkQuestionBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * greenDAO passes the session to the base class here.
     */
    public PkQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on both indexes, so a call with ifNotExists true
        // can run again against an existing schema without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PK_QUESTION_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"TAG_CODE\" TEXT," + // 1: tagCode
                "\"G_ID\" INTEGER," + // 2: gId
                "\"TAG_DESCRIPTION\" TEXT," + // 3: tagDescription
                "\"TAG_NAME\" TEXT," + // 4: tagName
                "\"RIGHT\" INTEGER," + // 5: right
                "\"STATUS\" INTEGER," + // 6: status
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER," + // 8: updateTime
                "\"TIME_CONSUMING\" INTEGER," + // 9: timeConsuming
                "\"QUESTION_ID\" TEXT," + // 10: questionId
                "\"STUDENT_ANSWER\" TEXT," + // 11: studentAnswer
                "\"SYSTEM_JUDGE\" INTEGER NOT NULL ," + // 12: systemJudge
                "\"TOTAL_LETTERS\" TEXT," + // 13: totalLetters
                "\"SELECTED_LETTERS\" TEXT," + // 14: selectedLetters
                "\"ROBOT_TIME_CONSUMING\" INTEGER);"); // 15: robotTimeConsuming
        // Indexes on TAG_CODE and G_ID
        db.execSQL("CREATE INDEX " + constraint + "IDX_PK_QUESTION_BEAN_TAG_CODE " +
                "ON \"PK_QUESTION_BEAN\"" +
                " (\"TAG_CODE\" ASC);");
        // The table is indexed on TAG_CODE and G_ID, so queries that filter on either column can
        // use an index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_PK_QUESTION_BEAN_G_ID " +
                "ON \"PK_QUESTION_BEAN\"" +
                " (\"G_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PK_QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PkQuestionBean entity) {
        // Null fields below are skipped rather than bound, so bindings must be cleared first;
        // otherwise a reused statement would keep the previous entity's value at that index, while
        // cleared parameters bind as SQL NULL.
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            // Each parameter index is the property ordinal plus one, for example kId (ordinal 0)
            // at index 1 and robotTimeConsuming (ordinal 15) at index 16.
            stmt.bindLong(1, kId);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(2, tagCode);
        }
 
        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(3, gId);
        }
 
        PkSpellingBean tagDescription = entity.getTagDescription();
        if (tagDescription != null) {
            // The converter runs only for a non-null value; a null value stays SQL NULL, and
            // readEntity maps that NULL back to null without calling the converter.
            stmt.bindString(4, tagDescriptionConverter.convertToDatabaseValue(tagDescription));
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(5, tagName);
        }
 
        Integer right = entity.getRight();
        if (right != null) {
            stmt.bindLong(6, right);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
 
        Long timeConsuming = entity.getTimeConsuming();
        if (timeConsuming != null) {
            stmt.bindLong(10, timeConsuming);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(12, studentAnswer);
        }
        // The boolean is always bound, as 1 for true and 0 for false, matching the NOT NULL
        // column.
        stmt.bindLong(13, entity.getSystemJudge() ? 1L: 0L);
 
        List<LetterBean> totalLetters = entity.getTotalLetters();
        if (totalLetters != null) {
            // The list is stored as the single string its converter produces and is rebuilt from
            // that string in readEntity.
            stmt.bindString(14, totalLettersConverter.convertToDatabaseValue(totalLetters));
        }
 
        Stack<LetterBean> selectedLetters = entity.getSelectedLetters();
        if (selectedLetters != null) {
            // The Stack goes through its own converter, so the order it stores is whatever that
            // converter writes.
            stmt.bindString(15, selectedLettersConverter.convertToDatabaseValue(selectedLetters));
        }
 
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(16, robotTimeConsuming);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PkQuestionBean entity) {
        // This overload does the same work for an Android SQLiteStatement, with identical indices,
        // so any column change must be made in both bindValues methods.
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(2, tagCode);
        }
 
        Long gId = entity.getGId();
        if (gId != null) {
            stmt.bindLong(3, gId);
        }
 
        PkSpellingBean tagDescription = entity.getTagDescription();
        if (tagDescription != null) {
            stmt.bindString(4, tagDescriptionConverter.convertToDatabaseValue(tagDescription));
        }
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(5, tagName);
        }
 
        Integer right = entity.getRight();
        if (right != null) {
            stmt.bindLong(6, right);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
 
        Long timeConsuming = entity.getTimeConsuming();
        if (timeConsuming != null) {
            stmt.bindLong(10, timeConsuming);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
 
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(12, studentAnswer);
        }
        stmt.bindLong(13, entity.getSystemJudge() ? 1L: 0L);
 
        List<LetterBean> totalLetters = entity.getTotalLetters();
        if (totalLetters != null) {
            stmt.bindString(14, totalLettersConverter.convertToDatabaseValue(totalLetters));
        }
 
        Stack<LetterBean> selectedLetters = entity.getSelectedLetters();
        if (selectedLetters != null) {
            stmt.bindString(15, selectedLettersConverter.convertToDatabaseValue(selectedLetters));
        }
 
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(16, robotTimeConsuming);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always column offset+0; a NULL _id yields a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PkQuestionBean readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset+i, so the entity's columns can start partway
        // into a wider cursor row.
        PkQuestionBean entity = new PkQuestionBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tagCode
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // gId
            cursor.isNull(offset + 3) ? null : tagDescriptionConverter.convertToEntityProperty(cursor.getString(offset + 3)), // tagDescription
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tagName
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // right
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // updateTime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // timeConsuming
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // questionId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // studentAnswer
            cursor.getShort(offset + 12) != 0, // systemJudge
            cursor.isNull(offset + 13) ? null : totalLettersConverter.convertToEntityProperty(cursor.getString(offset + 13)), // totalLetters
            cursor.isNull(offset + 14) ? null : selectedLettersConverter.convertToEntityProperty(cursor.getString(offset + 14)), // selectedLetters
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // robotTimeConsuming
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PkQuestionBean entity, int offset) {
        // This overload fills an existing entity in place, using the same offsets and conversions
        // as the constructor-based readEntity.
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTagDescription(cursor.isNull(offset + 3) ? null : tagDescriptionConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTagName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRight(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setTimeConsuming(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setQuestionId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // As in the other readEntity, any non-zero value reads as true.
        entity.setSystemJudge(cursor.getShort(offset + 12) != 0);
        entity.setTotalLetters(cursor.isNull(offset + 13) ? null : totalLettersConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setSelectedLetters(cursor.isNull(offset + 14) ? null : selectedLettersConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setRobotTimeConsuming(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PkQuestionBean entity, long rowId) {
        // The insert's row id becomes the entity's key; for example, an entity inserted with kId
        // null that lands in row 7 now has kId 7.
        entity.setKId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PkQuestionBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getKId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PkQuestionBean entity) {
        // This returns true once kId is set, either by the caller or by updateKeyAfterInsert after
        // an insert.
        return entity.getKId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates on these entities.
        return true;
    }
    
}
