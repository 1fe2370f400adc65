/*
 * Maps BookResBean objects to rows of the BOOK_RES_BEAN SQLite table for greenDAO's AbstractDao,
 * keyed by the String bookId. The twelve Properties fix column ordinals 0 to 11. createTable
 * declares the columns in that order, both bindValues overloads bind field n to parameter n+1, and
 * readEntity reads field n from cursor column offset+n. A new column must therefore be added at
 * the same position in all of them. Every method except the constructors and isEntityUpdateable
 * opens and closes an AppMethodBeat trace pair with one number, including each branch of getKey.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.bean.BookResBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BOOK_RES_BEAN".
*/
public class BookResBeanDao extends AbstractDao<BookResBean, String> {

    public static final String TABLENAME = "BOOK_RES_BEAN";

    /**
     * Properties of entity BookResBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 11 with no gaps and match both the CREATE TABLE order and the
         * readEntity offsets; BookId, ordinal 0, is the only property flagged as primary key.
         */
        public final static Property BookId;
        public final static Property BookName;
        public final static Property BookCoverUrl;
        public final static Property BookIntroduction;
        public final static Property Remark;
        public final static Property Count;
        public final static Property DownloadCount;
        public final static Property Size;
        public final static Property GradeId;
        public final static Property SubjectId;
        public final static Property BookType;
        public final static Property TextBookVersion;

        static {
            AppMethodBeat.i(148034);
            BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
            BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
            BookCoverUrl = new Property(2, String.class, "bookCoverUrl", false, "BOOK_COVER_URL");
            BookIntroduction = new Property(3, String.class, "bookIntroduction", false, "BOOK_INTRODUCTION");
            Remark = new Property(4, String.class, "remark", false, "REMARK");
            Count = new Property(5, int.class, "count", false, "COUNT");
            DownloadCount = new Property(6, int.class, "downloadCount", false, "DOWNLOAD_COUNT");
            // Size is the only double field: it maps to a REAL column, is bound with bindDouble
            // and is read with getDouble, while the other numeric fields use INTEGER, bindLong and
            // getInt.
            Size = new Property(7, double.class, "size", false, "SIZE");
            GradeId = new Property(8, int.class, "gradeId", false, "GRADE_ID");
            SubjectId = new Property(9, int.class, "subjectId", false, "SUBJECT_ID");
            BookType = new Property(10, int.class, "bookType", false, "BOOK_TYPE");
            TextBookVersion = new Property(11, int.class, "textBookVersion", false, "TEXT_BOOK_VERSION");
            AppMethodBeat.o(148034);
        }
    }


    public BookResBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The DaoSession goes to the base class; the one-argument constructor builds the DAO without a
     * session.
     */
    public BookResBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(108901);
        // An empty constraint gives a plain CREATE TABLE, which throws if the table already
        // exists; "IF NOT EXISTS " makes a repeat call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The four descriptive TEXT columns accept NULL, every primitive-backed column is NOT
        // NULL, and BOOK_ID is TEXT PRIMARY KEY NOT NULL, so an entity needs a non-null bookId to
        // be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_RES_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"BOOK_COVER_URL\" TEXT," + // 2: bookCoverUrl
                "\"BOOK_INTRODUCTION\" TEXT," + // 3: bookIntroduction
                "\"REMARK\" TEXT," + // 4: remark
                "\"COUNT\" INTEGER NOT NULL ," + // 5: count
                "\"DOWNLOAD_COUNT\" INTEGER NOT NULL ," + // 6: downloadCount
                "\"SIZE\" REAL NOT NULL ," + // 7: size
                "\"GRADE_ID\" INTEGER NOT NULL ," + // 8: gradeId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 9: subjectId
                "\"BOOK_TYPE\" INTEGER NOT NULL ," + // 10: bookType
                "\"TEXT_BOOK_VERSION\" INTEGER NOT NULL );"); // 11: textBookVersion
        AppMethodBeat.o(108901);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(108906);
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_RES_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(108906);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookResBean entity) {
        AppMethodBeat.i(108913);
        // clearBindings sets every parameter to NULL first, so a null String field is stored as
        // NULL even when the statement previously held another entity's values.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            // Parameters are 1-based: bookId, ordinal 0, binds to 1, and remark, ordinal 4, to 5.
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(3, bookCoverUrl);
        }
 
        String bookIntroduction = entity.getBookIntroduction();
        if (bookIntroduction != null) {
            stmt.bindString(4, bookIntroduction);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        // Primitive fields need no null check; each int widens to long for bindLong, starting with
        // count, ordinal 5, at parameter 6.
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getDownloadCount());
        stmt.bindDouble(8, entity.getSize());
        stmt.bindLong(9, entity.getGradeId());
        stmt.bindLong(10, entity.getSubjectId());
        stmt.bindLong(11, entity.getBookType());
        stmt.bindLong(12, entity.getTextBookVersion());
        AppMethodBeat.o(108913);
    }

    /**
     * Mirrors the DatabaseStatement overload on a raw Android SQLiteStatement; both must bind the
     * same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookResBean entity) {
        AppMethodBeat.i(108925);
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(3, bookCoverUrl);
        }
 
        String bookIntroduction = entity.getBookIntroduction();
        if (bookIntroduction != null) {
            stmt.bindString(4, bookIntroduction);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
        stmt.bindLong(6, entity.getCount());
        stmt.bindLong(7, entity.getDownloadCount());
        stmt.bindDouble(8, entity.getSize());
        stmt.bindLong(9, entity.getGradeId());
        stmt.bindLong(10, entity.getSubjectId());
        stmt.bindLong(11, entity.getBookType());
        stmt.bindLong(12, entity.getTextBookVersion());
        AppMethodBeat.o(108925);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(108928);
        // Only the key column at offset is read, without building an entity; a NULL column returns
        // a null key.
        String key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(108928);
        return key;
    }    

    @Override
    public BookResBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(108931);
        BookResBean entity = new BookResBean();
        // Fills a fresh instance through the three-argument readEntity, which holds the single
        // column mapping.
        readEntity(cursor, entity, offset);
        AppMethodBeat.o(108931);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookResBean entity, int offset) {
        AppMethodBeat.i(108943);
        // offset shifts every read: with offset 2, bookId comes from column 2, remark from column
        // 6 and textBookVersion from column 13.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookIntroduction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The NOT NULL integer columns are read straight with getInt, with no isNull check.
        entity.setCount(cursor.getInt(offset + 5));
        entity.setDownloadCount(cursor.getInt(offset + 6));
        entity.setSize(cursor.getDouble(offset + 7));
        entity.setGradeId(cursor.getInt(offset + 8));
        entity.setSubjectId(cursor.getInt(offset + 9));
        entity.setBookType(cursor.getInt(offset + 10));
        entity.setTextBookVersion(cursor.getInt(offset + 11));
        AppMethodBeat.o(108943);
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookResBean entity, long rowId) {
        AppMethodBeat.i(108945);
        // bookId is supplied by the caller, so the SQLite rowId is ignored and the unchanged
        // bookId is returned as the key.
        String bookId = entity.getBookId();
        AppMethodBeat.o(108945);
        return bookId;
    }
    
    @Override
    public String getKey(BookResBean entity) {
        AppMethodBeat.i(108947);
        // A null entity yields a null key, and each branch closes the trace pair before returning.
        if(entity != null) {
            String bookId = entity.getBookId();
            AppMethodBeat.o(108947);
            return bookId;
        } else {
            AppMethodBeat.o(108947);
            return null;
        }
    }

    @Override
    public boolean hasKey(BookResBean entity) {
        AppMethodBeat.i(108950);
        // Here entity is dereferenced directly, so it must be non-null; an entity whose bookId is
        // null has no key.
        boolean hasKey = entity.getBookId() != null;
        AppMethodBeat.o(108950);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that existing instances may be updated in place; the three-argument
        // readEntity rewrites all twelve fields of the instance it is given.
        return true;
    }
    
}
