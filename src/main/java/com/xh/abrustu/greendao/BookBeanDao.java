/*
 * Maps BookBean objects to rows of the BOOK_BEAN SQLite table for greenDAO, keyed by a Long id
 * stored in the _id column. Four things describe the same 26 columns in the same order: the
 * Properties ordinals, the column list in createTable, the 1-based bind indexes in both bindValues
 * methods, and the 0-based cursor offsets in the read methods. A column change therefore has to be
 * made in every one of them. Writes go through bindValues and reads through readEntity; after an
 * insert, updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.BookBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_BEAN".
*/
public class BookBeanDao extends AbstractDao<BookBean, Long> {

    public static final String TABLENAME = "BOOK_BEAN";

    /**
     * Properties of entity BookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds, in order, an ordinal, the Java type, the entity field name, whether
         * it is the primary key, and the column name. The ordinal is the cursor column offset and
         * is one less than the bind index. Only Id is marked as the key.
         */
        public final static Property Id;
        public final static Property BookId;
        public final static Property BookName;
        public final static Property QuestionCount;
        public final static Property PraiseCount;
        public final static Property QuestionRight;
        public final static Property QuestionWas;
        public final static Property LastWeekQuestion;
        public final static Property LastWeekClassRank;
        public final static Property TotalScore;
        public final static Property Status;
        public final static Property Type;
        public final static Property UpdateTime;
        public final static Property ClassRank;
        public final static Property ThisWeekClassRank;
        public final static Property QuestionRate;
        public final static Property Level;
        public final static Property Subject;
        public final static Property BookCoverUrl;
        public final static Property LibraryBookVersion;
        public final static Property Recommend;
        public final static Property Orders;
        public final static Property UseTime;
        public final static Property TeacherCatalogStr;
        public final static Property QuestionMaster;
        public final static Property TotalWords;

        static {
            // Ordinals run from 0 to 25 with no gaps. Long, Integer and String fields map to
            // nullable columns; int, long, double and boolean fields map to NOT NULL columns.
            AppMethodBeat.i(138358);
            Id = new Property(0, Long.class, "id", true, "_id");
            BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
            BookName = new Property(2, String.class, "bookName", false, "BOOK_NAME");
            QuestionCount = new Property(3, int.class, "questionCount", false, "QUESTION_COUNT");
            PraiseCount = new Property(4, int.class, "praiseCount", false, "PRAISE_COUNT");
            QuestionRight = new Property(5, int.class, "questionRight", false, "QUESTION_RIGHT");
            QuestionWas = new Property(6, int.class, "questionWas", false, "QUESTION_WAS");
            LastWeekQuestion = new Property(7, int.class, "lastWeekQuestion", false, "LAST_WEEK_QUESTION");
            LastWeekClassRank = new Property(8, int.class, "lastWeekClassRank", false, "LAST_WEEK_CLASS_RANK");
            TotalScore = new Property(9, double.class, "totalScore", false, "TOTAL_SCORE");
            Status = new Property(10, int.class, "status", false, "STATUS");
            Type = new Property(11, int.class, "type", false, "TYPE");
            UpdateTime = new Property(12, long.class, "updateTime", false, "UPDATE_TIME");
            ClassRank = new Property(13, int.class, "classRank", false, "CLASS_RANK");
            ThisWeekClassRank = new Property(14, int.class, "thisWeekClassRank", false, "THIS_WEEK_CLASS_RANK");
            QuestionRate = new Property(15, int.class, "questionRate", false, "QUESTION_RATE");
            Level = new Property(16, Integer.class, "level", false, "LEVEL");
            Subject = new Property(17, int.class, "subject", false, "SUBJECT");
            BookCoverUrl = new Property(18, String.class, "bookCoverUrl", false, "BOOK_COVER_URL");
            LibraryBookVersion = new Property(19, long.class, "libraryBookVersion", false, "LIBRARY_BOOK_VERSION");
            Recommend = new Property(20, boolean.class, "recommend", false, "RECOMMEND");
            Orders = new Property(21, Integer.class, "orders", false, "ORDERS");
            UseTime = new Property(22, Long.class, "useTime", false, "USE_TIME");
            TeacherCatalogStr = new Property(23, String.class, "teacherCatalogStr", false, "TEACHER_CATALOG_STR");
            QuestionMaster = new Property(24, Integer.class, "questionMaster", false, "QUESTION_MASTER");
            TotalWords = new Property(25, int.class, "totalWords", false, "TOTAL_WORDS");
            AppMethodBeat.o(138358);
        }
    }


    public BookBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao along with the config; the other constructor passes only
     * the config.
     */
    public BookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(137966);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true, both the table and the index statements carry IF NOT EXISTS, so
        // running this against an existing schema does nothing; with false, either statement fails
        // if its object already exists. _id is declared INTEGER PRIMARY KEY, which in SQLite makes
        // it the row id, so an insert with a NULL id gets a row id chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"BOOK_NAME\" TEXT," + // 2: bookName
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 3: questionCount
                "\"PRAISE_COUNT\" INTEGER NOT NULL ," + // 4: praiseCount
                "\"QUESTION_RIGHT\" INTEGER NOT NULL ," + // 5: questionRight
                "\"QUESTION_WAS\" INTEGER NOT NULL ," + // 6: questionWas
                "\"LAST_WEEK_QUESTION\" INTEGER NOT NULL ," + // 7: lastWeekQuestion
                "\"LAST_WEEK_CLASS_RANK\" INTEGER NOT NULL ," + // 8: lastWeekClassRank
                "\"TOTAL_SCORE\" REAL NOT NULL ," + // 9: totalScore
                "\"STATUS\" INTEGER NOT NULL ," + // 10: status
                "\"TYPE\" INTEGER NOT NULL ," + // 11: type
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 12: updateTime
                "\"CLASS_RANK\" INTEGER NOT NULL ," + // 13: classRank
                "\"THIS_WEEK_CLASS_RANK\" INTEGER NOT NULL ," + // 14: thisWeekClassRank
                "\"QUESTION_RATE\" INTEGER NOT NULL ," + // 15: questionRate
                "\"LEVEL\" INTEGER," + // 16: level
                "\"SUBJECT\" INTEGER NOT NULL ," + // 17: subject
                "\"BOOK_COVER_URL\" TEXT," + // 18: bookCoverUrl
                "\"LIBRARY_BOOK_VERSION\" INTEGER NOT NULL ," + // 19: libraryBookVersion
                "\"RECOMMEND\" INTEGER NOT NULL ," + // 20: recommend
                "\"ORDERS\" INTEGER," + // 21: orders
                "\"USE_TIME\" INTEGER," + // 22: useTime
                "\"TEACHER_CATALOG_STR\" TEXT," + // 23: teacherCatalogStr
                "\"QUESTION_MASTER\" INTEGER," + // 24: questionMaster
                "\"TOTAL_WORDS\" INTEGER NOT NULL );"); // 25: totalWords
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_BOOK_BEAN_BOOK_ID" +
                " ON \"BOOK_BEAN\"" +
                " (\"BOOK_ID\" ASC);");
        AppMethodBeat.o(137966);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(137968);
        // Only the table is named; SQLite removes the table's indexes, including
        // IDX_BOOK_BEAN_BOOK_ID, together with it. With ifExists false, dropping a table that is
        // not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(137968);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookBean entity) {
        // Fills the 26 placeholders of an insert or update statement from the entity, using bind
        // index = Property ordinal + 1.
        AppMethodBeat.i(137974);
        // clearBindings resets every parameter to NULL, which is why nullable fields are simply
        // skipped when null. Without it, a reused statement would keep the previous entity's value
        // in that slot; for example, a book with a null bookCoverUrl bound after one that had a
        // URL would be written with the old URL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        // Primitive-typed getters are bound unconditionally because their columns are NOT NULL.
        stmt.bindLong(4, entity.getQuestionCount());
        stmt.bindLong(5, entity.getPraiseCount());
        stmt.bindLong(6, entity.getQuestionRight());
        stmt.bindLong(7, entity.getQuestionWas());
        stmt.bindLong(8, entity.getLastWeekQuestion());
        stmt.bindLong(9, entity.getLastWeekClassRank());
        // totalScore is the only REAL column and the only field bound as a double.
        stmt.bindDouble(10, entity.getTotalScore());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassRank());
        stmt.bindLong(15, entity.getThisWeekClassRank());
        stmt.bindLong(16, entity.getQuestionRate());
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(17, level);
        }
        stmt.bindLong(18, entity.getSubject());
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(19, bookCoverUrl);
        }
        stmt.bindLong(20, entity.getLibraryBookVersion());
        // recommend is stored as 1 or 0 in an INTEGER column; the read methods turn any nonzero
        // value back into true.
        stmt.bindLong(21, entity.getRecommend() ? 1L: 0L);
 
        Integer orders = entity.getOrders();
        if (orders != null) {
            stmt.bindLong(22, orders);
        }
 
        Long useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(23, useTime);
        }
 
        String teacherCatalogStr = entity.getTeacherCatalogStr();
        if (teacherCatalogStr != null) {
            stmt.bindString(24, teacherCatalogStr);
        }
 
        Integer questionMaster = entity.getQuestionMaster();
        if (questionMaster != null) {
            stmt.bindLong(25, questionMaster);
        }
        // totalWords has ordinal 25, so it goes to index 26, the last placeholder.
        stmt.bindLong(26, entity.getTotalWords());
        AppMethodBeat.o(137974);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookBean entity) {
        // Makes the same bindings as the DatabaseStatement version, but on a plain Android
        // SQLiteStatement. The two must stay identical, or rows written along one path would
        // differ from rows written along the other.
        AppMethodBeat.i(137982);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(3, bookName);
        }
        stmt.bindLong(4, entity.getQuestionCount());
        stmt.bindLong(5, entity.getPraiseCount());
        stmt.bindLong(6, entity.getQuestionRight());
        stmt.bindLong(7, entity.getQuestionWas());
        stmt.bindLong(8, entity.getLastWeekQuestion());
        stmt.bindLong(9, entity.getLastWeekClassRank());
        stmt.bindDouble(10, entity.getTotalScore());
        stmt.bindLong(11, entity.getStatus());
        stmt.bindLong(12, entity.getType());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassRank());
        stmt.bindLong(15, entity.getThisWeekClassRank());
        stmt.bindLong(16, entity.getQuestionRate());
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(17, level);
        }
        stmt.bindLong(18, entity.getSubject());
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(19, bookCoverUrl);
        }
        stmt.bindLong(20, entity.getLibraryBookVersion());
        stmt.bindLong(21, entity.getRecommend() ? 1L: 0L);
 
        Integer orders = entity.getOrders();
        if (orders != null) {
            stmt.bindLong(22, orders);
        }
 
        Long useTime = entity.getUseTime();
        if (useTime != null) {
            stmt.bindLong(23, useTime);
        }
 
        String teacherCatalogStr = entity.getTeacherCatalogStr();
        if (teacherCatalogStr != null) {
            stmt.bindString(24, teacherCatalogStr);
        }
 
        Integer questionMaster = entity.getQuestionMaster();
        if (questionMaster != null) {
            stmt.bindLong(25, questionMaster);
        }
        stmt.bindLong(26, entity.getTotalWords());
        AppMethodBeat.o(137982);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(138004);
        // offset is the cursor column where this table's columns begin; the key is the first of
        // them.
        Long __key = readBookKey(cursor, offset);
        AppMethodBeat.o(138004);
        return __key;
    }
    public Long readBookKey(Cursor cursor, int offset) {
        AppMethodBeat.i(137983);
        // isNull is checked first so that a NULL _id yields null, not whatever getLong returns for
        // a NULL column.
        Long __key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(137983);
        return __key;
    }    

    @Override
    public BookBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(138005);
        // Delegates to readBookEntity, which does the actual column mapping.
        BookBean entity = readBookEntity(cursor, offset);
        AppMethodBeat.o(138005);
        return entity;
    }

    public BookBean readBookEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(137987);
        // Builds a new BookBean through its all-fields constructor, whose parameter order must
        // match the ordinals. Nullable columns go through isNull; NOT NULL columns are read
        // directly. recommend is true for any nonzero stored value. Example: with offset 3,
        // because three columns of another table come first, bookId is read from column 4 and
        // totalWords from column 28.
        BookBean entity = new BookBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookName
            cursor.getInt(offset + 3), // questionCount
            cursor.getInt(offset + 4), // praiseCount
            cursor.getInt(offset + 5), // questionRight
            cursor.getInt(offset + 6), // questionWas
            cursor.getInt(offset + 7), // lastWeekQuestion
            cursor.getInt(offset + 8), // lastWeekClassRank
            cursor.getDouble(offset + 9), // totalScore
            cursor.getInt(offset + 10), // status
            cursor.getInt(offset + 11), // type
            cursor.getLong(offset + 12), // updateTime
            cursor.getInt(offset + 13), // classRank
            cursor.getInt(offset + 14), // thisWeekClassRank
            cursor.getInt(offset + 15), // questionRate
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // level
            cursor.getInt(offset + 17), // subject
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bookCoverUrl
            cursor.getLong(offset + 19), // libraryBookVersion
            cursor.getShort(offset + 20) != 0, // recommend
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // orders
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // useTime
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // teacherCatalogStr
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // questionMaster
            cursor.getInt(offset + 25) // totalWords
        );
        AppMethodBeat.o(137987);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookBean entity, int offset) {
        // Overwrites every field of an existing entity using the same mapping as readBookEntity.
        // Nullable fields become null when their columns are NULL rather than keeping their old
        // values.
        AppMethodBeat.i(137989);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestionCount(cursor.getInt(offset + 3));
        entity.setPraiseCount(cursor.getInt(offset + 4));
        entity.setQuestionRight(cursor.getInt(offset + 5));
        entity.setQuestionWas(cursor.getInt(offset + 6));
        entity.setLastWeekQuestion(cursor.getInt(offset + 7));
        entity.setLastWeekClassRank(cursor.getInt(offset + 8));
        entity.setTotalScore(cursor.getDouble(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setType(cursor.getInt(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setClassRank(cursor.getInt(offset + 13));
        entity.setThisWeekClassRank(cursor.getInt(offset + 14));
        entity.setQuestionRate(cursor.getInt(offset + 15));
        entity.setLevel(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSubject(cursor.getInt(offset + 17));
        entity.setBookCoverUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLibraryBookVersion(cursor.getLong(offset + 19));
        // A stored 1 gives true and 0 gives false, matching what bindValues writes.
        entity.setRecommend(cursor.getShort(offset + 20) != 0);
        entity.setOrders(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setUseTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setTeacherCatalogStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setQuestionMaster(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setTotalWords(cursor.getInt(offset + 25));
        AppMethodBeat.o(137989);
     }
    @Override
    protected final Long updateKeyAfterInsert(BookBean entity, long rowId) {
        // rowId is the SQLite row id of the new row, which is the same value as _id because _id is
        // the INTEGER PRIMARY KEY. It is stored in the entity and returned as the key, so an
        // entity inserted with a null id leaves the call holding its assigned id.
        AppMethodBeat.i(137990);
        entity.setId(rowId);
        AppMethodBeat.o(137990);
        return rowId;
    }
    
    @Override
    public Long getKey(BookBean entity) {
        AppMethodBeat.i(137991);
        // A null entity gives a null key instead of an exception. Each return path closes the
        // trace with the same id before returning.
        if(entity != null) {
            Long key = entity.getId();
            AppMethodBeat.o(137991);
            return key;
        } else {
            AppMethodBeat.o(137991);
            return null;
        }
    }

    @Override
    public boolean hasKey(BookBean entity) {
        AppMethodBeat.i(137993);
        // Unlike getKey, this reads entity without a null check, so entity must be non-null.
        // Example: a new BookBean whose id is still null gives false; after an insert has set the
        // id, it gives true.
        boolean hasKey = entity.getId() != null;
        AppMethodBeat.o(137993);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated, not only
        // inserted and read.
        return true;
    }
    
}
