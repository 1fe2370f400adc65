/*
 * Maps WordsCatalogListBean objects to rows of one SQLite table keyed by the text catalogId, with
 * greenDAO's AbstractDao base class calling the methods here. Four things follow one shared column
 * sequence: the Properties ordinals, the column order in createTable, the 1-based bind slots in
 * bindValues, and the cursor offsets in readKey and readEntity. A column can therefore only be
 * added or moved by changing all four together. Writes go through bindValues and reads through
 * readEntity. The key comes from the entity itself, not from SQLite's row id. Each method brackets
 * its body with a Matrix AppMethodBeat.i call and a matching .o call that share one number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.WordsCatalogListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WORDS_CATALOG_LIST_BEAN".
*/
public class WordsCatalogListBeanDao extends AbstractDao<WordsCatalogListBean, String> {

    /**
     * Table name for this entity; createTable and dropTable spell the same name as a quoted
     * literal rather than using this constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "WORDS_CATALOG_LIST_BEAN";

    /**
     * Properties of entity WordsCatalogListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. That ordinal is the cursor offset used in
         * readEntity and one less than the bind slot used in bindValues. The fourth argument marks
         * the primary key, which is true only for CatalogId.
         */
        public final static Property CatalogId;
        public final static Property ClassId;
        public final static Property BookId;
        public final static Property ParentCatalogId;
        public final static Property TopLevel;
        public final static Property QuestionCount;
        public final static Property QuestionRight;
        public final static Property Level;
        public final static Property LevelIntegral;
        public final static Property CatalogSwitch;
        public final static Property Count;
        public final static Property ExistsQuestionType;
        public final static Property Difficulty;
        public final static Property HundredPercentCount;
        public final static Property QuestionMaster;
        public final static Property LtAvgCount;
        public final static Property HighErrorCount;
        public final static Property TopCataolg;

        static {
            AppMethodBeat.i(133827);
            CatalogId = new Property(0, String.class, "catalogId", true, "CATALOG_ID");
            ClassId = new Property(1, int.class, "classId", false, "CLASS_ID");
            BookId = new Property(2, String.class, "bookId", false, "BOOK_ID");
            ParentCatalogId = new Property(3, String.class, "parentCatalogId", false, "PARENT_CATALOG_ID");
            TopLevel = new Property(4, String.class, "topLevel", false, "TOP_LEVEL");
            QuestionCount = new Property(5, int.class, "questionCount", false, "QUESTION_COUNT");
            QuestionRight = new Property(6, int.class, "questionRight", false, "QUESTION_RIGHT");
            // Level is the only numeric property typed Integer rather than int, matching LEVEL
            // being the only nullable INTEGER column; the other ints map to NOT NULL columns.
            Level = new Property(7, Integer.class, "level", false, "LEVEL");
            LevelIntegral = new Property(8, int.class, "levelIntegral", false, "LEVEL_INTEGRAL");
            CatalogSwitch = new Property(9, int.class, "catalogSwitch", false, "CATALOG_SWITCH");
            Count = new Property(10, int.class, "count", false, "COUNT");
            ExistsQuestionType = new Property(11, int.class, "existsQuestionType", false, "EXISTS_QUESTION_TYPE");
            Difficulty = new Property(12, int.class, "difficulty", false, "DIFFICULTY");
            HundredPercentCount = new Property(13, int.class, "hundredPercentCount", false, "HUNDRED_PERCENT_COUNT");
            QuestionMaster = new Property(14, int.class, "questionMaster", false, "QUESTION_MASTER");
            LtAvgCount = new Property(15, int.class, "ltAvgCount", false, "LT_AVG_COUNT");
            HighErrorCount = new Property(16, int.class, "highErrorCount", false, "HIGH_ERROR_COUNT");
            // The boolean TopCataolg has no boolean column type to map to, so it is stored in an
            // INTEGER column as 1 or 0.
            TopCataolg = new Property(17, boolean.class, "topCataolg", false, "TOP_CATAOLG");
            AppMethodBeat.o(133827);
        }
    }


    /**
     * Passes the table and statement configuration to the base class without a DaoSession.
     */
    public WordsCatalogListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also hands the DaoSession to the base class.
     */
    public WordsCatalogListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(128004);
        // With ifNotExists true, both the CREATE TABLE and the CREATE INDEX get IF NOT EXISTS, so
        // running this against an existing schema does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATALOG_ID is the TEXT primary key and NOT NULL, so every row needs a catalogId before
        // insert. BOOK_ID, PARENT_CATALOG_ID, TOP_LEVEL and LEVEL are the nullable columns,
        // matching the null checks in bindValues and the isNull checks in readEntity. The index on
        // CLASS_ID is ascending.
        db.execSQL("CREATE TABLE " + constraint + "\"WORDS_CATALOG_LIST_BEAN\" (" + //
                "\"CATALOG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: catalogId
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 1: classId
                "\"BOOK_ID\" TEXT," + // 2: bookId
                "\"PARENT_CATALOG_ID\" TEXT," + // 3: parentCatalogId
                "\"TOP_LEVEL\" TEXT," + // 4: topLevel
                "\"QUESTION_COUNT\" INTEGER NOT NULL ," + // 5: questionCount
                "\"QUESTION_RIGHT\" INTEGER NOT NULL ," + // 6: questionRight
                "\"LEVEL\" INTEGER," + // 7: level
                "\"LEVEL_INTEGRAL\" INTEGER NOT NULL ," + // 8: levelIntegral
                "\"CATALOG_SWITCH\" INTEGER NOT NULL ," + // 9: catalogSwitch
                "\"COUNT\" INTEGER NOT NULL ," + // 10: count
                "\"EXISTS_QUESTION_TYPE\" INTEGER NOT NULL ," + // 11: existsQuestionType
                "\"DIFFICULTY\" INTEGER NOT NULL ," + // 12: difficulty
                "\"HUNDRED_PERCENT_COUNT\" INTEGER NOT NULL ," + // 13: hundredPercentCount
                "\"QUESTION_MASTER\" INTEGER NOT NULL ," + // 14: questionMaster
                "\"LT_AVG_COUNT\" INTEGER NOT NULL ," + // 15: ltAvgCount
                "\"HIGH_ERROR_COUNT\" INTEGER NOT NULL ," + // 16: highErrorCount
                "\"TOP_CATAOLG\" INTEGER NOT NULL );"); // 17: topCataolg
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_WORDS_CATALOG_LIST_BEAN_CLASS_ID" +
                " ON \"WORDS_CATALOG_LIST_BEAN\" (\"CLASS_ID\" ASC);");
        AppMethodBeat.o(128004);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(128006);
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORDS_CATALOG_LIST_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(128006);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordsCatalogListBean entity) {
        AppMethodBeat.i(128012);
        // The statement is reused across entities, so the slots are cleared first. That way a slot
        // skipped below for a null field binds as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Slots are Property ordinals plus one because SQLite binding is 1-based: catalogId,
        // ordinal 0, goes to slot 1, and topCataolg, ordinal 17, goes to slot 18.
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(1, catalogId);
        }
        stmt.bindLong(2, entity.getClassId());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(4, parentCatalogId);
        }
 
        String topLevel = entity.getTopLevel();
        if (topLevel != null) {
            stmt.bindString(5, topLevel);
        }
        stmt.bindLong(6, entity.getQuestionCount());
        stmt.bindLong(7, entity.getQuestionRight());
 
        // An entity whose level is null leaves slot 8 NULL. readEntity turns that NULL back into
        // null through its isNull check rather than reading 0.
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(8, level);
        }
        stmt.bindLong(9, entity.getLevelIntegral());
        stmt.bindLong(10, entity.getCatalogSwitch());
        stmt.bindLong(11, entity.getCount());
        stmt.bindLong(12, entity.getExistsQuestionType());
        stmt.bindLong(13, entity.getDifficulty());
        stmt.bindLong(14, entity.getHundredPercentCount());
        stmt.bindLong(15, entity.getQuestionMaster());
        stmt.bindLong(16, entity.getLtAvgCount());
        stmt.bindLong(17, entity.getHighErrorCount());
        // true is stored as 1L and false as 0L.
        stmt.bindLong(18, entity.getTopCataolg() ? 1L: 0L);
        AppMethodBeat.o(128012);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordsCatalogListBean entity) {
        // Makes the same bindings as the DatabaseStatement overload, but against Android's
        // SQLiteStatement directly. The two overloads must be edited together, or the two write
        // paths would fill the columns differently.
        AppMethodBeat.i(128017);
        stmt.clearBindings();
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(1, catalogId);
        }
        stmt.bindLong(2, entity.getClassId());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(3, bookId);
        }
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(4, parentCatalogId);
        }
 
        String topLevel = entity.getTopLevel();
        if (topLevel != null) {
            stmt.bindString(5, topLevel);
        }
        stmt.bindLong(6, entity.getQuestionCount());
        stmt.bindLong(7, entity.getQuestionRight());
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(8, level);
        }
        stmt.bindLong(9, entity.getLevelIntegral());
        stmt.bindLong(10, entity.getCatalogSwitch());
        stmt.bindLong(11, entity.getCount());
        stmt.bindLong(12, entity.getExistsQuestionType());
        stmt.bindLong(13, entity.getDifficulty());
        stmt.bindLong(14, entity.getHundredPercentCount());
        stmt.bindLong(15, entity.getQuestionMaster());
        stmt.bindLong(16, entity.getLtAvgCount());
        stmt.bindLong(17, entity.getHighErrorCount());
        stmt.bindLong(18, entity.getTopCataolg() ? 1L: 0L);
        AppMethodBeat.o(128017);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(128020);
        // Reads only the key column, at offset, and gives null when it is NULL. offset is where
        // this table's columns begin within the cursor row.
        String str = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        AppMethodBeat.o(128020);
        return str;
    }    

    @Override
    public WordsCatalogListBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(128025);
        // Reads columns in ordinal order from offset. With offset 0, catalogId comes from column 0
        // and topCataolg from column 17. NOT NULL columns are read with getInt and no isNull
        // check. topCataolg uses getShort(...) != 0, so any nonzero stored value reads as true.
        WordsCatalogListBean entity = new WordsCatalogListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // catalogId
            cursor.getInt(offset + 1), // classId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parentCatalogId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // topLevel
            cursor.getInt(offset + 5), // questionCount
            cursor.getInt(offset + 6), // questionRight
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // level
            cursor.getInt(offset + 8), // levelIntegral
            cursor.getInt(offset + 9), // catalogSwitch
            cursor.getInt(offset + 10), // count
            cursor.getInt(offset + 11), // existsQuestionType
            cursor.getInt(offset + 12), // difficulty
            cursor.getInt(offset + 13), // hundredPercentCount
            cursor.getInt(offset + 14), // questionMaster
            cursor.getInt(offset + 15), // ltAvgCount
            cursor.getInt(offset + 16), // highErrorCount
            cursor.getShort(offset + 17) != 0 // topCataolg
        );
        AppMethodBeat.o(128025);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WordsCatalogListBean entity, int offset) {
        AppMethodBeat.i(128028);
        // Overwrites every field of an existing entity from the row. It uses the same offsets and
        // null rules as the readEntity that builds a new object, so the two must stay aligned.
        entity.setCatalogId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClassId(cursor.getInt(offset + 1));
        entity.setBookId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentCatalogId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionCount(cursor.getInt(offset + 5));
        entity.setQuestionRight(cursor.getInt(offset + 6));
        entity.setLevel(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setLevelIntegral(cursor.getInt(offset + 8));
        entity.setCatalogSwitch(cursor.getInt(offset + 9));
        entity.setCount(cursor.getInt(offset + 10));
        entity.setExistsQuestionType(cursor.getInt(offset + 11));
        entity.setDifficulty(cursor.getInt(offset + 12));
        entity.setHundredPercentCount(cursor.getInt(offset + 13));
        entity.setQuestionMaster(cursor.getInt(offset + 14));
        entity.setLtAvgCount(cursor.getInt(offset + 15));
        entity.setHighErrorCount(cursor.getInt(offset + 16));
        entity.setTopCataolg(cursor.getShort(offset + 17) != 0);
        AppMethodBeat.o(128028);
    }
     
    @Override
     protected final String updateKeyAfterInsert(WordsCatalogListBean entity, long rowId) {
        AppMethodBeat.i(128029);
        // The key is the entity's own catalogId, so the rowId SQLite returns is ignored and the
        // entity is left unchanged.
        String catalogId = entity.getCatalogId();
        AppMethodBeat.o(128029);
        return catalogId;
     }
     
    @Override
    public String getKey(WordsCatalogListBean entity) {
        AppMethodBeat.i(128031);
        // A null entity yields a null key rather than an exception. The o call is repeated in both
        // branches so that each return path closes the trace bracket.
        if(entity != null) {
            String str = entity.getCatalogId();
            AppMethodBeat.o(128031);
            return str;
        } else {
            AppMethodBeat.o(128031);
            return null;
        }
    }

    @Override
    public boolean hasKey(WordsCatalogListBean entity) {
        AppMethodBeat.i(128032);
        // Unlike getKey this dereferences entity, so it expects a non-null entity. An entity whose
        // catalogId is null counts as having no key.
        boolean hasKey1 = entity.getCatalogId() != null;
        AppMethodBeat.o(128032);
        return hasKey1;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class call updateKeyAfterInsert after an insert; for this
        // table that returns the existing catalogId.
        return true;
    }
    

}
