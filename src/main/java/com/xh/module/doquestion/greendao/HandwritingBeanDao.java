/*
 * Stores HandwritingBean objects as rows of a SQLite table through greenDAO's AbstractDao, keyed
 * by a Long id that the database assigns on insert. Writes go through bindValues, reads go through
 * readEntity, and updateKeyAfterInsert writes the new row id back into the bean. Properties
 * ordinals 0–7, the createTable column order, bind indexes 1–8 and cursor offsets offset+0 to
 * offset+7 must stay aligned. A unique index over workKey, questionId, emptyIndex, area and
 * handwritingType permits one row per combination of those five values.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.bean.HandwritingBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HandwritingBean".
*/
public class HandwritingBeanDao extends AbstractDao<HandwritingBean, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "HandwritingBean";

    /**
     * Properties of entity HandwritingBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals its column position in readEntity and is one less than
         * its bind index. Apart from the id, content is the only nullable column.
         */
        public final static Property Id;
        public final static Property WorkKey;
        public final static Property QuestionId;
        public final static Property EmptyIndex;
        public final static Property Area;
        public final static Property HandwritingType;
        public final static Property Content;
        public final static Property ModifyTime;

        static {
            AppMethodBeat.i(85481);
            Id = new Property(0, Long.class, "id", true, "_id");
            WorkKey = new Property(1, String.class, "workKey", false, "WORK_KEY");
            QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
            EmptyIndex = new Property(3, int.class, "emptyIndex", false, "EMPTY_INDEX");
            Area = new Property(4, int.class, "area", false, "AREA");
            HandwritingType = new Property(5, int.class, "handwritingType", false, "HANDWRITING_TYPE");
            Content = new Property(6, String.class, "content", false, "CONTENT");
            ModifyTime = new Property(7, long.class, "modifyTime", false, "MODIFY_TIME");
            AppMethodBeat.o(85481);
        }
    }


    public HandwritingBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HandwritingBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(85497);
        // The prefix covers both the table and the index, so a repeated call with ifNotExists true
        // skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // For the unique index created next, handwritingType 0 and 1 for the same workKey,
        // questionId, emptyIndex and area can coexist as two rows, but a second plain insert of
        // type 1 fails.
        db.execSQL("CREATE TABLE " + constraint + "\"HandwritingBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WORK_KEY\" TEXT NOT NULL ," + // 1: workKey
                "\"QUESTION_ID\" TEXT NOT NULL ," + // 2: questionId
                "\"EMPTY_INDEX\" INTEGER NOT NULL ," + // 3: emptyIndex
                "\"AREA\" INTEGER NOT NULL ," + // 4: area
                "\"HANDWRITING_TYPE\" INTEGER NOT NULL ," + // 5: handwritingType
                "\"CONTENT\" TEXT," + // 6: content
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 7: modifyTime
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HandwritingBean_WORK_KEY_QUESTION_ID_EMPTY_INDEX_AREA_HANDWRITING_TYPE ON \"HandwritingBean\"" +
                " (\"WORK_KEY\" ASC,\"QUESTION_ID\" ASC,\"EMPTY_INDEX\" ASC,\"AREA\" ASC,\"HANDWRITING_TYPE\" ASC);");
        AppMethodBeat.o(85497);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(85498);
        // SQLite drops the unique index together with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HandwritingBean\"";
        db.execSQL(sql);
        AppMethodBeat.o(85498);
    }

    /**
     * Parameters 1 to 8 follow the ordinals plus one. This DatabaseStatement overload and the
     * SQLiteStatement one below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HandwritingBean entity) {
        AppMethodBeat.i(85500);
        // Clearing bindings keeps a skipped null content from inheriting the previous entity's
        // text when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT supplies the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both strings are bound without a null check and go into NOT NULL columns, so the entity
        // must carry non-null values for them.
        stmt.bindString(2, entity.getWorkKey());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getEmptyIndex());
        stmt.bindLong(5, entity.getArea());
        stmt.bindLong(6, entity.getHandwritingType());
 
        String content = entity.getContent();
        // When content is null, parameter 7 stays NULL, and readEntity later returns null for it
        // instead of an empty string.
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getModifyTime());
        AppMethodBeat.o(85500);
    }

    /**
     * Same binding as the overload above, here for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HandwritingBean entity) {
        AppMethodBeat.i(85503);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getWorkKey());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getEmptyIndex());
        stmt.bindLong(5, entity.getArea());
        stmt.bindLong(6, entity.getHandwritingType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(7, content);
        }
        stmt.bindLong(8, entity.getModifyTime());
        AppMethodBeat.o(85503);
    }

    /**
     * Reads only the id from the entity's first column at offset, returning null for a NULL id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(85505);
        Long obj = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(85505);
        return obj;
    }    
    
    /**
     * Creates an empty bean and delegates the column reads to the three-argument readEntity.
     */
    @Override
    public HandwritingBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(85507);
        HandwritingBean entity = new HandwritingBean();
        readEntity(cursor, entity, offset);
        AppMethodBeat.o(85507);
        return entity;
    }
     
    /**
     * Property n comes from column offset + n; with offset 3, for example, modifyTime is read from
     * column 10. Only id and content check isNull, because the other columns are NOT NULL.
     */
    @Override
    public void readEntity(Cursor cursor, HandwritingBean entity, int offset) {
        AppMethodBeat.i(85513);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkKey(cursor.getString(offset + 1));
        entity.setQuestionId(cursor.getString(offset + 2));
        entity.setEmptyIndex(cursor.getInt(offset + 3));
        entity.setArea(cursor.getInt(offset + 4));
        entity.setHandwritingType(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModifyTime(cursor.getLong(offset + 7));
        AppMethodBeat.o(85513);
     }
    
    /**
     * Copies the row id SQLite assigned on insert into the bean, so later updates and deletes hit
     * that row.
     */
    @Override
    protected final Long updateKeyAfterInsert(HandwritingBean entity, long rowId) {
        AppMethodBeat.i(85516);
        entity.setId(rowId);
        AppMethodBeat.o(85516);
        return rowId;
    }
    
    /**
     * A null entity gives null rather than an exception.
     */
    @Override
    public Long getKey(HandwritingBean entity) {
        AppMethodBeat.i(85517);
        if(entity != null) {
            Long obj = entity.getId();
            AppMethodBeat.o(85517);
            return obj;
        } else {
            AppMethodBeat.o(85517);
            return null;
        }
    }

    /**
     * Dereferences entity without a check, so callers must pass a non-null bean. It returns true
     * whenever an id is set.
     */
    @Override
    public boolean hasKey(HandwritingBean entity) {
        AppMethodBeat.i(85519);
        boolean b = entity.getId() != null;
        AppMethodBeat.o(85519);
        return b;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
