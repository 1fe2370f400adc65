/*
 * Maps QuestionDoneBean objects to rows of the QUESTION_DONE_BEAN table, whose nullable Long id is
 * stored in "_id" as the primary key. createTable and dropTable manage the schema. The greenDAO
 * AbstractDao base calls bindValues to fill insert and update statements, readKey and readEntity
 * to turn cursor rows back into entities, and updateKeyAfterInsert to copy a new row id into the
 * entity. Column positions 0–5 are shared by the Properties ordinals, the CREATE TABLE column
 * order, the bind indexes (ordinal + 1) and the cursor offsets, so all four must change together.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.QuestionDoneBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_DONE_BEAN".
*/
public class QuestionDoneBeanDao extends AbstractDao<QuestionDoneBean, Long> {

    /**
     * Matches the table name written literally in the createTable and dropTable SQL, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "QUESTION_DONE_BEAN";

    /**
     * Properties of entity QuestionDoneBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id;
        public final static Property CatalogId;
        public final static Property BookId;
        public final static Property QuestionId;
        public final static Property Right;
        public final static Property UpdateTime;

        static {
            AppMethodBeat.i(138093);
            // The first argument is the column position that readEntity adds to its offset. The
            // true flag makes Id the only primary-key property, mapped to the "_id" column.
            Id = new Property(0, Long.class, "id", true, "_id");
            CatalogId = new Property(1, String.class, "catalogId", false, "CATALOG_ID");
            BookId = new Property(2, String.class, "bookId", false, "BOOK_ID");
            QuestionId = new Property(3, String.class, "questionId", false, "QUESTION_ID");
            // Right and UpdateTime are primitive types, which is why their columns are NOT NULL
            // and are read without null checks.
            Right = new Property(4, int.class, "right", false, "RIGHT");
            UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
            AppMethodBeat.o(138093);
        }
    }


    public QuestionDoneBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDoneBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(145741);
        // The same prefix goes on the table and on all three indexes. With true, a repeated call
        // does nothing; with false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring "_id" INTEGER PRIMARY KEY makes it SQLite's rowid. Inserting with a null id
        // therefore lets SQLite assign the value, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_DONE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATALOG_ID\" TEXT," + // 1: catalogId
                "\"BOOK_ID\" TEXT," + // 2: bookId
                "\"QUESTION_ID\" TEXT," + // 3: questionId
                "\"RIGHT\" INTEGER NOT NULL ," + // 4: right
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 5: updateTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_DONE_BEAN_CATALOG_ID ON \"QUESTION_DONE_BEAN\"" +
                " (\"CATALOG_ID\" ASC);");
        // Only CATALOG_ID, BOOK_ID and RIGHT are indexed, so filtering by QUESTION_ID scans the
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_DONE_BEAN_BOOK_ID ON \"QUESTION_DONE_BEAN\"" +
                " (\"BOOK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_DONE_BEAN_RIGHT ON \"QUESTION_DONE_BEAN\"" +
                " (\"RIGHT\" ASC);");
        AppMethodBeat.o(145741);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(145742);
        // With ifExists false, dropping a missing table fails instead of being skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_DONE_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(145742);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionDoneBean entity) {
        AppMethodBeat.i(145743);
        // The statement is reused across entities, and null fields below skip binding. Without
        // clearing, an entity with catalogId null would inherit the previous entity's catalogId,
        // for example "c1"; a cleared slot binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal. A null id leaves slot 1
            // NULL so SQLite picks the key on insert.
            stmt.bindLong(1, id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(2, catalogId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
        // The int is widened to long because statements bind only longs for integer columns; 0 and
        // 1 both store as-is.
        stmt.bindLong(5, entity.getRight());
        stmt.bindLong(6, entity.getUpdateTime());
        AppMethodBeat.o(145743);
    }

    /**
     * Mirrors the DatabaseStatement overload line for line; both must stay in step when a column
     * changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionDoneBean entity) {
        AppMethodBeat.i(145744);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(2, catalogId);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }
 
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(4, questionId);
        }
        stmt.bindLong(5, entity.getRight());
        stmt.bindLong(6, entity.getUpdateTime());
        AppMethodBeat.o(145744);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(145745);
        // offset is the entity's first column in the cursor, so the key is at offset + 0. The
        // isNull check yields null for a NULL column instead of a number.
        Long result = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(145745);
        return result;
    }

    /** @inheritdoc */
    @Override
    public QuestionDoneBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(145746);
        // Arguments follow the constructor's parameter order. With offset 0 it reads columns 0–5;
        // with offset 6, for example when the row follows another entity's columns, it reads 6–11.
        QuestionDoneBean entity = new QuestionDoneBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catalogId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // questionId
            cursor.getInt(offset + 4), // right
            cursor.getLong(offset + 5) // updateTime
        );
        AppMethodBeat.o(145746);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionDoneBean entity, int offset) {
        AppMethodBeat.i(145748);
        // Fills an existing entity in place, using the same offsets and null handling as the
        // constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRight(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        AppMethodBeat.o(145748);
    }
     
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QuestionDoneBean entity, long rowId) {
        AppMethodBeat.i(145750);
        // For an INTEGER PRIMARY KEY table the insert's rowId equals "_id", so setting it keeps
        // the entity in sync with its row.
        entity.setId(rowId);
        AppMethodBeat.o(145750);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QuestionDoneBean entity) {
        AppMethodBeat.i(145751);
        // A null entity yields null instead of failing. Each branch calls AppMethodBeat.o before
        // returning, so the i/o markers stay paired.
        if(entity != null) {
            Long _return = entity.getId();
            AppMethodBeat.o(145751);
            return _return;
        } else {
            AppMethodBeat.o(145751);
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionDoneBean entity) {
        AppMethodBeat.i(145753);
        // True once an id is set, either by the caller or by updateKeyAfterInsert after an insert.
        boolean _return = entity.getId() != null;
        AppMethodBeat.o(145753);
        return _return;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
