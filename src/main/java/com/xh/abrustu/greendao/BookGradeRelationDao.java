/*
 * Maps BookGradeRelation objects to rows of the BOOK_GRADE_RELATION SQLite table for the greenDAO
 * AbstractDao base class, keyed by a String id. Properties fixes each field's column ordinal.
 * createTable lays the columns out in that order, the bindValues overloads write an entity into a
 * statement at ordinal plus one, and readKey and readEntity read a cursor row at offset plus
 * ordinal, so all of them must keep the same order. Apart from the constructors and
 * isEntityUpdateable, each method is bracketed by AppMethodBeat.i/o calls sharing one number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookGradeRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BOOK_GRADE_RELATION".
*/
public class BookGradeRelationDao extends AbstractDao<BookGradeRelation, String> {

    public static final String TABLENAME = "BOOK_GRADE_RELATION";

    /**
     * Properties of entity BookGradeRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal is its position in the CREATE TABLE column list and its cursor
         * offset in readEntity; only Id passes true, marking it as the primary key.
         */
        public final static Property Id;
        public final static Property BookId;
        public final static Property GradeId;
        public final static Property SubjectId;
        public final static Property TextBookVersion;

        static {
            AppMethodBeat.i(139998);
            Id = new Property(0, String.class, "id", true, "ID");
            BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
            GradeId = new Property(2, int.class, "gradeId", false, "GRADE_ID");
            SubjectId = new Property(3, int.class, "subjectId", false, "SUBJECT_ID");
            TextBookVersion = new Property(4, int.class, "textBookVersion", false, "TEXT_BOOK_VERSION");
            AppMethodBeat.o(139998);
        }
    }


    public BookGradeRelationDao(DaoConfig config) {
        super(config);
    }
    
    public BookGradeRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(138296);
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The int fields are NOT NULL because Java primitives cannot hold null, BOOK_ID may be
        // NULL, and ID, as TEXT PRIMARY KEY NOT NULL, needs a non-null id on every row.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_GRADE_RELATION\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"GRADE_ID\" INTEGER NOT NULL ," + // 2: gradeId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 3: subjectId
                "\"TEXT_BOOK_VERSION\" INTEGER NOT NULL );"); // 4: textBookVersion
        AppMethodBeat.o(138296);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(138297);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_GRADE_RELATION\"";
        db.execSQL(sql);
        AppMethodBeat.o(138297);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookGradeRelation entity) {
        AppMethodBeat.i(138298);
        // Clearing first sets every parameter to NULL, so a null id or bookId binds as NULL rather
        // than keeping a value bound earlier on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each is the ordinal plus one: id, ordinal 0, goes to
            // parameter 1.
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getGradeId());
        stmt.bindLong(4, entity.getSubjectId());
        stmt.bindLong(5, entity.getTextBookVersion());
        AppMethodBeat.o(138298);
    }

    /**
     * Binds exactly as the DatabaseStatement overload, but on a raw Android SQLiteStatement; the
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookGradeRelation entity) {
        AppMethodBeat.i(138299);
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        stmt.bindLong(3, entity.getGradeId());
        stmt.bindLong(4, entity.getSubjectId());
        stmt.bindLong(5, entity.getTextBookVersion());
        AppMethodBeat.o(138299);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(138300);
        // The key is the column at offset itself, ordinal 0; a NULL column gives a null key.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(138300);
        return key;
    }    

    @Override
    public BookGradeRelation readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(138301);
        BookGradeRelation entity = new BookGradeRelation();
        readEntity(cursor, entity, offset);
        AppMethodBeat.o(138301);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookGradeRelation entity, int offset) {
        AppMethodBeat.i(138302);
        // offset is where this entity's columns start in the cursor: with offset 3, id comes from
        // column 3 and textBookVersion from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGradeId(cursor.getInt(offset + 2));
        entity.setSubjectId(cursor.getInt(offset + 3));
        entity.setTextBookVersion(cursor.getInt(offset + 4));
        AppMethodBeat.o(138302);
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookGradeRelation entity, long rowId) {
        AppMethodBeat.i(138304);
        // The key is a String set by the caller, so rowId is ignored and the entity's own id is
        // returned.
        String id = entity.getId();
        AppMethodBeat.o(138304);
        return id;
    }
    
    @Override
    public String getKey(BookGradeRelation entity) {
        AppMethodBeat.i(138306);
        if(entity != null) {
            String id = entity.getId();
            AppMethodBeat.o(138306);
            return id;
        } else {
            AppMethodBeat.o(138306);
            return null;
        }
    }

    @Override
    public boolean hasKey(BookGradeRelation entity) {
        AppMethodBeat.i(138307);
        // Unlike getKey, this calls getId on entity directly, so entity must be non-null; a null
        // id counts as no key.
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(138307);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entities as updatable to the base class; the three-argument readEntity supports
        // this by overwriting every field of a given instance.
        return true;
    }
    
}
