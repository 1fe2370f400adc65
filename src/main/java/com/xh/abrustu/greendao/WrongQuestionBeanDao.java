/*
 * Maps WrongQuestionBean objects to rows of one SQLite table keyed by a Long id held in the _id
 * column, with greenDAO's AbstractDao calling the methods here. Writes go through bindValues and
 * reads through readKey and readEntity. After an insert, updateKeyAfterInsert copies the row id
 * SQLite assigned back onto the entity. The Properties ordinals, the column order in createTable,
 * the 1-based bind slots and the cursor offsets all follow one eight-column order and must change
 * together.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.WrongQuestionBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WRONG_QUESTION_BEAN".
*/
public class WrongQuestionBeanDao extends AbstractDao<WrongQuestionBean, Long> {

    public static final String TABLENAME = "WRONG_QUESTION_BEAN";

    /**
     * Properties of entity WrongQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is ordinal 0 and the only primary-key property. Its column is named _id, unlike the
         * upper-case names of the other columns.
         */
        public final static Property Id;
        public final static Property BookId;
        public final static Property QuestionId;
        public final static Property Result;
        public final static Property AnswersContent;
        public final static Property AnswersContentType;
        public final static Property CollectType;
        public final static Property ModifyTime;

        static {
            AppMethodBeat.i(142546);
            Id = new Property(0, Long.class, "id", true, "_id");
            BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
            QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
            Result = new Property(3, int.class, "result", false, "RESULT");
            AnswersContent = new Property(4, String.class, "answersContent", false, "ANSWERS_CONTENT");
            AnswersContentType = new Property(5, int.class, "answersContentType", false, "ANSWERS_CONTENT_TYPE");
            CollectType = new Property(6, int.class, "collectType", false, "COLLECT_TYPE");
            // ModifyTime is a primitive long, so its column is NOT NULL and readEntity reads it
            // with getLong and no null check.
            ModifyTime = new Property(7, long.class, "modifyTime", false, "MODIFY_TIME");
            AppMethodBeat.o(142546);
        }
    }


    /**
     * Passes the table and statement configuration to the base class without a DaoSession.
     */
    public WrongQuestionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to the base class.
     */
    public WrongQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(108652);
        // When ifNotExists is true, IF NOT EXISTS is applied to the table and to each of the three
        // indexes, so a repeat call does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the row id and assigns one
        // when no id is bound. BOOK_ID, QUESTION_ID and ANSWERS_CONTENT are the only nullable
        // columns besides it.
        db.execSQL("CREATE TABLE " + constraint + "\"WRONG_QUESTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"QUESTION_ID\" TEXT," + // 2: questionId
                "\"RESULT\" INTEGER NOT NULL ," + // 3: result
                "\"ANSWERS_CONTENT\" TEXT," + // 4: answersContent
                "\"ANSWERS_CONTENT_TYPE\" INTEGER NOT NULL ," + // 5: answersContentType
                "\"COLLECT_TYPE\" INTEGER NOT NULL ," + // 6: collectType
                "\"MODIFY_TIME\" INTEGER NOT NULL );"); // 7: modifyTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_WRONG_QUESTION_BEAN_BOOK_ID" +
                " ON \"WRONG_QUESTION_BEAN\" (\"BOOK_ID\" ASC);");
        // Each of the three indexes covers a single column: BOOK_ID, RESULT or COLLECT_TYPE.
        db.execSQL("CREATE INDEX " + constraint + "IDX_WRONG_QUESTION_BEAN_RESULT" +
                " ON \"WRONG_QUESTION_BEAN\" (\"RESULT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_WRONG_QUESTION_BEAN_COLLECT_TYPE" +
                " ON \"WRONG_QUESTION_BEAN\" (\"COLLECT_TYPE\" ASC);");
        AppMethodBeat.o(108652);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(108653);
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WRONG_QUESTION_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(108653);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WrongQuestionBean entity) {
        AppMethodBeat.i(108661);
        // Clearing first stops a null field from inheriting the previous entity's value in this
        // reused statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks a new row id on insert. A set id writes
        // that exact _id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
        stmt.bindLong(4, entity.getResult());
 
        String answersContent = entity.getAnswersContent();
        if (answersContent != null) {
            stmt.bindString(5, answersContent);
        }
        stmt.bindLong(6, entity.getAnswersContentType());
        stmt.bindLong(7, entity.getCollectType());
        // modifyTime, ordinal 7, is bound as a raw long at slot 8.
        stmt.bindLong(8, entity.getModifyTime());
        AppMethodBeat.o(108661);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WrongQuestionBean entity) {
        AppMethodBeat.i(108667);
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same slots in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(3, questionId);
        }
        stmt.bindLong(4, entity.getResult());
 
        String answersContent = entity.getAnswersContent();
        if (answersContent != null) {
            stmt.bindString(5, answersContent);
        }
        stmt.bindLong(6, entity.getAnswersContentType());
        stmt.bindLong(7, entity.getCollectType());
        stmt.bindLong(8, entity.getModifyTime());
        AppMethodBeat.o(108667);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(108669);
        // Reads only the _id column, at offset, and gives null when it is NULL.
        Long l = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(108669);
        return l;
    }    

    @Override
    public WrongQuestionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(108679);
        // Reads eight columns, from offset to offset+7, in ordinal order; with offset 0,
        // modifyTime comes from column 7. Only id, bookId, questionId and answersContent are
        // checked for NULL.
        WrongQuestionBean entity =new WrongQuestionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // questionId
            cursor.getInt(offset + 3), // result
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answersContent
            cursor.getInt(offset + 5), // answersContentType
            cursor.getInt(offset + 6), // collectType
            cursor.getLong(offset + 7) // modifyTime
        );
        AppMethodBeat.o(108679);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WrongQuestionBean entity, int offset) {
        AppMethodBeat.i(108688);
        // Refills an existing entity using the same offsets and null rules as the readEntity that
        // builds a new object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResult(cursor.getInt(offset + 3));
        entity.setAnswersContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswersContentType(cursor.getInt(offset + 5));
        entity.setCollectType(cursor.getInt(offset + 6));
        entity.setModifyTime(cursor.getLong(offset + 7));
        AppMethodBeat.o(108688);
    }
     
    @Override
     protected final Long updateKeyAfterInsert(WrongQuestionBean entity, long rowId) {
        AppMethodBeat.i(108691);
        // In an INTEGER PRIMARY KEY table the row id is the _id value, so it is stored on the
        // entity and returned as the key. For example, inserting with id null and getting back
        // rowId 5 leaves getId() equal to 5.
        entity.setId(rowId);
        AppMethodBeat.o(108691);
        return rowId;
     }
     
    @Override
    public Long getKey(WrongQuestionBean entity) {
        AppMethodBeat.i(108694);
        // A null entity yields a null key; the o call is repeated in both branches so each return
        // path closes the trace bracket.
        if(entity != null) {
            Long l = entity.getId();
            AppMethodBeat.o(108694);
            return l;
        } else {
            AppMethodBeat.o(108694);
            return null;
        }
    }

    @Override
    public boolean hasKey(WrongQuestionBean entity) {
        AppMethodBeat.i(108698);
        // Expects a non-null entity. An entity whose id is still null counts as having no key.
        boolean hasKey1 = entity.getId() != null;
        AppMethodBeat.o(108698);
        return hasKey1;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after inserts, which sets
        // the generated id on the entity as described above.
        return true;
    }
    

}
