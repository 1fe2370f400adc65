/*
 * Maps MineDownloadBookResBean objects to and from rows of one SQLite table through greenDAO,
 * keyed by the text column BOOK_ID. createTable and dropTable build the table's SQL; the
 * bindValues pair writes an entity's fields into a prepared statement; readEntity and readKey read
 * them back from a Cursor. All of these rely on one fixed column order, which the Properties
 * ordinals also record, so column n is bind index n+1 and cursor position offset+n. Each method
 * body is wrapped in matching AppMethodBeat.i/o calls with its own numeric id for method tracing.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.mine.bean.MineDownloadBookResBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument is String because the primary key is bookId, not a generated numeric
 * row id.
 */
public class MineDownloadBookResBeanDao extends AbstractDao<MineDownloadBookResBean, String> {

    /**
     * The same name is written out literally in the SQL of createTable and dropTable, so a rename
     * must change all three.
     */
    public static final String TABLENAME = "MINE_DOWNLOAD_BOOK_RES_BEAN";

    /**
     * Properties of entity MineDownloadBookResBean.
     */
    public static class Properties {
        static {
            // The i call here and the o call in the later static block share id 144893; static
            // initializers run in textual order, so the Property constants are created between
            // them.
            AppMethodBeat.i(144893);
        }

        //书籍id
        public final static Property BookId = new Property(0, String.class, "bookId", true, "BOOK_ID");
        //书名
        public final static Property BookName = new Property(1, String.class, "bookName", false, "BOOK_NAME");
        //做题数
        public final static Property QuestionCount = new Property(2, int.class, "questionCount", false, "QUESTION_COUNT");
        public final static Property QuestionRate = new Property(3, int.class, "questionRate", false, "QUESTION_RATE");
        //上个周做题数
        public final static Property LassWeekQuestionCount = new Property(4, Integer.class, "lassWeekQuestionCount", false, "LASS_WEEK_QUESTION_COUNT");
        //上周做题量班级排名
        public final static Property LassWeekQuestClassRank = new Property(5, Integer.class, "lassWeekQuestClassRank", false, "LASS_WEEK_QUEST_CLASS_RANK");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Subject = new Property(8, int.class, "subject", false, "SUBJECT");
        public final static Property Level = new Property(9, Integer.class, "level", false, "LEVEL");
        //书籍封面
        public final static Property BookCoverUrl = new Property(10, String.class, "bookCoverUrl", false, "BOOK_COVER_URL");
        /**
         * Declared long, so it is read with getLong rather than getInt to keep values above the
         * int range.
         */
        public final static Property LibraryBookVersion = new Property(11, long.class, "libraryBookVersion", false, "LIBRARY_BOOK_VERSION");
        //总词数
        public final static Property TotalWords = new Property(12, int.class, "totalWords", false, "TOTAL_WORDS");

        static {
            AppMethodBeat.o(144893);
        }
    }

    public MineDownloadBookResBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passing the session lets the base class reach the owning DaoSession.
     */
    public MineDownloadBookResBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(116603);
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "MINE_DOWNLOAD_BOOK_RES_BEAN" (...), so it is harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals and both bindValues and
        // readEntity; adding or moving a column means changing all of them.
        db.execSQL("CREATE TABLE " + constraint + "\"MINE_DOWNLOAD_BOOK_RES_BEAN\" (" +
                "\"BOOK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookId
                "\"BOOK_NAME\" TEXT," + // 1: bookName
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 2: questionCount
                "\"QUESTION_RATE\" INTEGER NOT NULL ," + // 3: questionRate
                "\"LASS_WEEK_QUESTION_COUNT\" INTEGER," + // 4: lassWeekQuestionCount
                "\"LASS_WEEK_QUEST_CLASS_RANK\" INTEGER," + // 5: lassWeekQuestClassRank
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"SUBJECT\" INTEGER NOT NULL ," + // 8: subject
                "\"LEVEL\" INTEGER," + // 9: level
                "\"BOOK_COVER_URL\" TEXT," + // 10: bookCoverUrl
                "\"LIBRARY_BOOK_VERSION\" INTEGER NOT NULL ," + // 11: libraryBookVersion
                "\"TOTAL_WORDS\" INTEGER NOT NULL );"); // 12: totalWords
        AppMethodBeat.o(116603);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(116610);
        // With ifExists true this yields DROP TABLE IF EXISTS "MINE_DOWNLOAD_BOOK_RES_BEAN", which
        // does not fail when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINE_DOWNLOAD_BOOK_RES_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(116610);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MineDownloadBookResBean entity) {
        AppMethodBeat.i(116629);
        // Clearing first matters because the nullable fields below are only bound when non-null;
        // without it, a reused statement would keep the previous entity's value instead of writing
        // NULL.
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        // Primitive fields are always bound, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getQuestionCount());
        stmt.bindLong(4, entity.getQuestionRate());
 
        // Boxed values are unboxed into bindLong only when present, leaving the column NULL
        // otherwise.
        Integer lassWeekQuestionCount = entity.getLassWeekQuestionCount();
        if (lassWeekQuestionCount != null) {
            stmt.bindLong(5, lassWeekQuestionCount);
        }
 
        Integer lassWeekQuestClassRank = entity.getLassWeekQuestClassRank();
        if (lassWeekQuestClassRank != null) {
            stmt.bindLong(6, lassWeekQuestClassRank);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getSubject());
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(10, level);
        }
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(11, bookCoverUrl);
        }
        // Index 12 holds the long version and index 13 the word count; both columns are NOT NULL.
        stmt.bindLong(12, entity.getLibraryBookVersion());
        stmt.bindLong(13, entity.getTotalWords());
        AppMethodBeat.o(116629);
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but on a raw SQLiteStatement;
     * the two must be edited together so both insert paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MineDownloadBookResBean entity) {
        AppMethodBeat.i(116647);
        stmt.clearBindings();
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(1, bookId);
        }
 
        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(2, bookName);
        }
        stmt.bindLong(3, entity.getQuestionCount());
        stmt.bindLong(4, entity.getQuestionRate());
 
        Integer lassWeekQuestionCount = entity.getLassWeekQuestionCount();
        if (lassWeekQuestionCount != null) {
            stmt.bindLong(5, lassWeekQuestionCount);
        }
 
        Integer lassWeekQuestClassRank = entity.getLassWeekQuestClassRank();
        if (lassWeekQuestClassRank != null) {
            stmt.bindLong(6, lassWeekQuestClassRank);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getStatus());
        stmt.bindLong(9, entity.getSubject());
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(10, level);
        }
 
        String bookCoverUrl = entity.getBookCoverUrl();
        if (bookCoverUrl != null) {
            stmt.bindString(11, bookCoverUrl);
        }
        stmt.bindLong(12, entity.getLibraryBookVersion());
        stmt.bindLong(13, entity.getTotalWords());
        AppMethodBeat.o(116647);
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refresh an existing instance in place through the
        // three-argument readEntity.
        return true;
    }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(116650);
        // The key is column 0, so it sits at the cursor's offset itself; offset is non-zero when
        // this entity's columns follow other columns in a joined query.
        String bookId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(116650);
        return bookId;
    }    

    @Override
    public MineDownloadBookResBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(116658);
        // Constructor arguments follow column order; nullable columns are checked with isNull so
        // they become Java null, while NOT NULL columns are read directly. For example, with
        // offset 3, level is read from cursor position 12.
        MineDownloadBookResBean entity = new MineDownloadBookResBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookName
            cursor.getInt(offset + 2), // questionCount
            cursor.getInt(offset + 3), // questionRate
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // lassWeekQuestionCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // lassWeekQuestClassRank
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // status
            cursor.getInt(offset + 8), // subject
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // level
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // bookCoverUrl
            cursor.getLong(offset + 11), // libraryBookVersion
            cursor.getInt(offset + 12) // totalWords
        );
        AppMethodBeat.o(116658);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MineDownloadBookResBean entity, int offset) {
        AppMethodBeat.i(116676);
        // Overwrites every field of the given instance, including the key, using the same offsets
        // as the constructor path above.
        entity.setBookId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestionCount(cursor.getInt(offset + 2));
        entity.setQuestionRate(cursor.getInt(offset + 3));
        entity.setLassWeekQuestionCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setLassWeekQuestClassRank(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setSubject(cursor.getInt(offset + 8));
        entity.setLevel(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBookCoverUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLibraryBookVersion(cursor.getLong(offset + 11));
        entity.setTotalWords(cursor.getInt(offset + 12));
        AppMethodBeat.o(116676);
    }
     
    @Override
    protected final String updateKeyAfterInsert(MineDownloadBookResBean entity, long rowId) {
        AppMethodBeat.i(116679);
        String bookId = entity.getBookId();
        AppMethodBeat.o(116679);
        return bookId;
    }
     
    @Override
    public String getKey(MineDownloadBookResBean entity) {
        AppMethodBeat.i(116681);
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            String bookId = entity.getBookId();
            AppMethodBeat.o(116681);
            return bookId;
        } else {
            AppMethodBeat.o(116681);
            return null;
        }
    }

    @Override
    public boolean hasKey(MineDownloadBookResBean entity) {
        AppMethodBeat.i(116683);
        // An entity counts as keyed only when bookId is non-null; an empty string still counts as
        // a key.
        boolean hasBookId = entity.getBookId() != null;
        AppMethodBeat.o(116683);
        return hasBookId;
    }

}
