/*
 * Maps StudentCatalogBean objects to rows of the STUDENT_CATALOG_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the Long id held in the _id column. createTable and dropTable
 * manage the schema. The two bindValues methods copy an entity's nine fields into a prepared
 * statement for writing, and readKey and the two readEntity methods copy a cursor row back out.
 * All of them share one column order: positions 0 to 8 in Properties and in the cursor, and 1 to 9
 * for bound statement parameters, so a change to one place must be repeated in every other. Each
 * method body is wrapped in paired AppMethodBeat.i and AppMethodBeat.o calls from the Matrix
 * tracing library, and both calls in a pair carry the same number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentCatalogBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches the nullable id, so an entity can be inserted without an id and
 * receive one from SQLite.
 */
public class StudentCatalogBeanDao extends AbstractDao<StudentCatalogBean, Long> {

    /**
     * Must match the quoted table name written out literally in createTable, dropTable and both
     * index statements.
     */
    public static final String TABLENAME = "STUDENT_CATALOG_BEAN";

    /**
     * Properties of entity StudentCatalogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            AppMethodBeat.i(148630);
        }

        /**
         * Ordinal 0 carries the primary-key flag and maps to the _id column, which createTable
         * declares first and the cursor methods read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CatalogId = new Property(1, String.class, "catalogId", false, "CATALOG_ID");
        public final static Property BookId = new Property(2, String.class, "bookId", false, "BOOK_ID");
        public final static Property ParentCatalogId = new Property(3, String.class, "parentCatalogId", false, "PARENT_CATALOG_ID");
        /**
         * From here on the five int properties map to NOT NULL columns, so they are always bound
         * and always read with getInt without a null check.
         */
        public final static Property QuestionCount = new Property(4, int.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property QuestionRight = new Property(5, int.class, "questionRight", false, "QUESTION_RIGHT");
        public final static Property Level = new Property(6, int.class, "level", false, "LEVEL");
        public final static Property CatalogSwitch = new Property(7, int.class, "catalogSwitch", false, "CATALOG_SWITCH");
        public final static Property Count = new Property(8, int.class, "count", false, "COUNT");

        static {
            AppMethodBeat.o(148630);
        }
    }


    public StudentCatalogBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to AbstractDao; the one-argument constructor supplies no session.
     */
    public StudentCatalogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(140760);
        // The same prefix is used for the table and for both indexes, so with ifNotExists true,
        // running this on an existing schema fails on none of the three statements.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it an alias of the rowid. A
        // row inserted with _id left NULL therefore gets a fresh rowid, which updateKeyAfterInsert
        // then writes back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_CATALOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATALOG_ID\" TEXT," + // 1: catalogId
                "\"BOOK_ID\" TEXT," + // 2: bookId
                "\"PARENT_CATALOG_ID\" TEXT," + // 3: parentCatalogId
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 4: questionCount
                "\"QUESTION_RIGHT\" INTEGER NOT NULL ," + // 5: questionRight
                "\"LEVEL\" INTEGER NOT NULL ," + // 6: level
                "\"CATALOG_SWITCH\" INTEGER NOT NULL ," + // 7: catalogSwitch
                "\"COUNT\" INTEGER NOT NULL );"); // 8: count
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CATALOG_BEAN_CATALOG_ID" +
                " ON \"STUDENT_CATALOG_BEAN\" (\"CATALOG_ID\" ASC);");
        // The two indexes cover CATALOG_ID and BOOK_ID; PARENT_CATALOG_ID and the int columns have
        // no index.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_CATALOG_BEAN_BOOK_ID" +
                " ON \"STUDENT_CATALOG_BEAN\" (\"BOOK_ID\" ASC);");
        AppMethodBeat.o(140760);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(140763);
        // Only the table is named, because dropping a table in SQLite also drops its indexes.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_CATALOG_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(140763);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentCatalogBean entity) {
        AppMethodBeat.i(140767);
        // The statement may be reused, and a null string field is simply left unbound below.
        // Clearing first makes such a parameter NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Each parameter position is one more than its Property ordinal: id is ordinal 0 and
        // parameter 1, and count is ordinal 8 and parameter 9.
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
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(4, parentCatalogId);
        }
        // Primitive int getters cannot return null, so these five fields are bound
        // unconditionally, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getQuestionCount());
        stmt.bindLong(6, entity.getQuestionRight());
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getCatalogSwitch());
        stmt.bindLong(9, entity.getCount());
        AppMethodBeat.o(140767);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentCatalogBean entity) {
        // Performs the same bindings as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; any change to one overload must be repeated in the other.
        AppMethodBeat.i(140769);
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
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(4, parentCatalogId);
        }
        stmt.bindLong(5, entity.getQuestionCount());
        stmt.bindLong(6, entity.getQuestionRight());
        stmt.bindLong(7, entity.getLevel());
        stmt.bindLong(8, entity.getCatalogSwitch());
        stmt.bindLong(9, entity.getCount());
        AppMethodBeat.o(140769);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(140770);
        // offset is where this entity's first column sits in the cursor, and it need not be zero.
        // The key is the _id value at offset + 0, or null if that column is NULL.
        Long result = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(140770);
        return result;
    }    

    @Override
    public StudentCatalogBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(140771);
        // Each field is read at offset plus its ordinal; with offset 3, for example, questionCount
        // comes from cursor column 7. The id and text columns are checked for null, while the int
        // columns go straight to getInt.
        StudentCatalogBean studentCatalogBean = new StudentCatalogBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // catalogId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCatalogId
                cursor.getInt(offset + 4), // questionCount
                cursor.getInt(offset + 5), // questionRight
                cursor.getInt(offset + 6), // level
                cursor.getInt(offset + 7), // catalogSwitch
                cursor.getInt(offset + 8) // count
        );
        AppMethodBeat.o(140771);
        return studentCatalogBean;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudentCatalogBean entity, int offset) {
        AppMethodBeat.i(140772);
        // Fills an existing entity instead of building a new one, using the same column positions
        // and null rules as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCatalogId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCatalogId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestionCount(cursor.getInt(offset + 4));
        entity.setQuestionRight(cursor.getInt(offset + 5));
        entity.setLevel(cursor.getInt(offset + 6));
        entity.setCatalogSwitch(cursor.getInt(offset + 7));
        entity.setCount(cursor.getInt(offset + 8));
        AppMethodBeat.o(140772);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(StudentCatalogBean entity, long rowId) {
        AppMethodBeat.i(140773);
        // rowId is the value SQLite gave _id, so storing it makes the in-memory entity match its
        // new row; the same value, boxed, is returned as the key.
        entity.setId(rowId);
        Long valueOf = rowId;
        AppMethodBeat.o(140773);
        return valueOf;
    }
    
    @Override
    public Long getKey(StudentCatalogBean entity) {
        AppMethodBeat.i(140776);
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(140776);
            return id;
        } else {
            AppMethodBeat.o(140776);
            return null;
        }
    }

    @Override
    public boolean hasKey(StudentCatalogBean entity) {
        AppMethodBeat.i(140778);
        // True only when id is set; an entity whose id is null is reported as having no key.
        boolean z = entity.getId() != null;
        AppMethodBeat.o(140778);
        return z;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
