/*
 * Maps TagListBean objects to rows of the TAG_LIST_BEAN SQLite table through greenDAO, keyed by
 * the text tagCode. The static createTable and dropTable manage the table and its CLASS_ID index.
 * The greenDAO base class then calls bindValues to write an entity into a prepared statement, and
 * readEntity or readKey to rebuild it from a cursor row. One column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the bind indexes (ordinal plus one) and the cursor
 * offsets, so all four must change together.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.tableBean.TagListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TAG_LIST_BEAN".
*/
public class TagListBeanDao extends AbstractDao<TagListBean, String> {

    /**
     * Must match the quoted table name written into the SQL strings below, which do not use this
     * constant.
     */
    public static final String TABLENAME = "TAG_LIST_BEAN";

    /**
     * Properties of entity TagListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks tagCode as the primary key, and ordinal 0 puts it first
         * in every statement and cursor row.
         */
        public final static Property TagCode = new Property(0, String.class, "tagCode", true, "TAG_CODE");
        public final static Property ClassId = new Property(1, int.class, "classId", false, "CLASS_ID");
        public final static Property TagName = new Property(2, String.class, "tagName", false, "TAG_NAME");
        public final static Property CatalogId = new Property(3, String.class, "catalogId", false, "CATALOG_ID");
        /**
         * Boxed Integer, unlike the int properties, so skilledValue can be absent; its column is
         * the only INTEGER one without NOT NULL.
         */
        public final static Property SkilledValue = new Property(4, Integer.class, "skilledValue", false, "SKILLED_VALUE");
        /**
         * A boolean property stored as an INTEGER column holding 0 or 1; see bindValues and
         * readEntity for the encoding.
         */
        public final static Property WrongWord = new Property(5, boolean.class, "wrongWord", false, "WRONG_WORD");
        public final static Property HighError = new Property(6, boolean.class, "highError", false, "HIGH_ERROR");
        public final static Property TagSwitch = new Property(7, int.class, "tagSwitch", false, "TAG_SWITCH");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");
        public final static Property LtAvgCount = new Property(9, int.class, "ltAvgCount", false, "LT_AVG_COUNT");
        public final static Property WordQuestionTypeListJson = new Property(10, String.class, "wordQuestionTypeListJson", false, "WORD_QUESTION_TYPE_LIST_JSON");
        public final static Property HomeworkId = new Property(11, String.class, "homeworkId", false, "HOMEWORK_ID");
    };


    public TagListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form lets the DAO belong to a DaoSession; both constructors only pass their
     * arguments to the base class.
     */
    public TagListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " is needed because the prefix is glued directly
        // before the quoted name. The same prefix is reused for the index, so with ifNotExists
        // true both statements can run again on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here matches the Properties ordinals. Only primitive properties get NOT
        // NULL, and a row lacking TAG_CODE is rejected by its NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_LIST_BEAN\" (" + //
                "\"TAG_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: tagCode
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 1: classId
                "\"TAG_NAME\" TEXT," + // 2: tagName
                "\"CATALOG_ID\" TEXT," + // 3: catalogId
                "\"SKILLED_VALUE\" INTEGER," + // 4: skilledValue
                "\"WRONG_WORD\" INTEGER NOT NULL ," + // 5: wrongWord
                "\"HIGH_ERROR\" INTEGER NOT NULL ," + // 6: highError
                "\"TAG_SWITCH\" INTEGER NOT NULL ," + // 7: tagSwitch
                "\"COUNT\" INTEGER NOT NULL ," + // 8: count
                "\"LT_AVG_COUNT\" INTEGER NOT NULL ," + // 9: ltAvgCount
                "\"WORD_QUESTION_TYPE_LIST_JSON\" TEXT," + // 10: wordQuestionTypeListJson
                "\"HOMEWORK_ID\" TEXT);"); // 11: homeworkId
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_TAG_LIST_BEAN_CLASS_ID ON \"TAG_LIST_BEAN\"" +
                " (\"CLASS_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes with it, so IDX_TAG_LIST_BEAN_CLASS_ID needs no separate
        // statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagListBean entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Without the clear, a skipped slot would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(1, tagCode);
        }
        // Bind slots are ordinal plus one, so classId (ordinal 1) goes to slot 2.
        stmt.bindLong(2, entity.getClassId());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(3, tagName);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(4, catalogId);
        }
 
        // The boxed value is unboxed for bindLong only after the null check; a null leaves slot 5
        // as NULL.
        Integer skilledValue = entity.getSkilledValue();
        if (skilledValue != null) {
            stmt.bindLong(5, skilledValue);
        }
        // true is written as 1 and false as 0. readEntity reverses this with != 0, so 1 reads back
        // as true and 0 as false.
        stmt.bindLong(6, entity.getWrongWord() ? 1L: 0L);
        stmt.bindLong(7, entity.getHighError() ? 1L: 0L);
        stmt.bindLong(8, entity.getTagSwitch());
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getLtAvgCount());
 
        String wordQuestionTypeListJson = entity.getWordQuestionTypeListJson();
        if (wordQuestionTypeListJson != null) {
            stmt.bindString(11, wordQuestionTypeListJson);
        }
 
        String homeworkId = entity.getHomeworkId();
        if (homeworkId != null) {
            stmt.bindString(12, homeworkId);
        }
    }

    /**
     * Duplicates the DatabaseStatement overload for the platform statement type; the two must stay
     * identical in slots and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagListBean entity) {
        stmt.clearBindings();
 
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(1, tagCode);
        }
        stmt.bindLong(2, entity.getClassId());
 
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(3, tagName);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(4, catalogId);
        }
 
        Integer skilledValue = entity.getSkilledValue();
        if (skilledValue != null) {
            stmt.bindLong(5, skilledValue);
        }
        stmt.bindLong(6, entity.getWrongWord() ? 1L: 0L);
        stmt.bindLong(7, entity.getHighError() ? 1L: 0L);
        stmt.bindLong(8, entity.getTagSwitch());
        stmt.bindLong(9, entity.getCount());
        stmt.bindLong(10, entity.getLtAvgCount());
 
        String wordQuestionTypeListJson = entity.getWordQuestionTypeListJson();
        if (wordQuestionTypeListJson != null) {
            stmt.bindString(11, wordQuestionTypeListJson);
        }
 
        String homeworkId = entity.getHomeworkId();
        if (homeworkId != null) {
            stmt.bindString(12, homeworkId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row. For example, with offset 3,
        // tagCode is read from column 3, and homeworkId would be read from column 14.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TagListBean readEntity(Cursor cursor, int offset) {
        // Arguments follow TagListBean's constructor order, not the column names. Nullable columns
        // are checked with isNull so NULL becomes null rather than an empty string or 0.
        TagListBean entity = new TagListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tagCode
            cursor.getInt(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tagName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // catalogId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // skilledValue
            cursor.getShort(offset + 5) != 0, // wrongWord
            cursor.getShort(offset + 6) != 0, // highError
            cursor.getInt(offset + 7), // tagSwitch
            cursor.getInt(offset + 8), // count
            cursor.getInt(offset + 9), // ltAvgCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // wordQuestionTypeListJson
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // homeworkId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TagListBean entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form, so
        // changes to one must be mirrored in the other.
        entity.setTagCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.getInt(offset + 1));
        entity.setTagName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Without the isNull check, getInt would turn a NULL skilledValue into 0, losing the
        // difference between an absent value and zero.
        entity.setSkilledValue(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        // Reads the 0/1 stored by bindValues; any nonzero value counts as true.
        entity.setWrongWord(cursor.getShort(offset + 5) != 0);
        entity.setHighError(cursor.getShort(offset + 6) != 0);
        entity.setTagSwitch(cursor.getInt(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        entity.setLtAvgCount(cursor.getInt(offset + 9));
        entity.setWordQuestionTypeListJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHomeworkId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(TagListBean entity, long rowId) {
        // The key is the text tagCode, not the SQLite rowid, so rowId is ignored and the entity's
        // own key is returned unchanged.
        return entity.getTagCode();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(TagListBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getTagCode();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TagListBean entity) {
        // Unlike getKey, this dereferences entity directly, so callers must pass a non-null
        // entity.
        return entity.getTagCode() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the base class checks it to decide whether entities of this type may be
        // updated.
        return true;
    }
    
}
