/*
 * Maps KnowledgeGraphNodeBeanN objects to rows of the KNOWLEDGE_GRAPH_NODE_BEAN_N SQLite table
 * through greenDAO's AbstractDao, keyed by the nullable Long kId stored in _id. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's eighteen fields into
 * a prepared statement, and readKey and both readEntity forms turn a cursor row back into a key or
 * an entity. Properties, the CREATE TABLE text, the bind calls and the cursor reads all share one
 * column order: column n is read at cursor offset + n and bound as statement parameter n + 1.
 * After an insert, updateKeyAfterInsert copies the new row id into kId, so getKey and hasKey
 * report it from then on.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KNOWLEDGE_GRAPH_NODE_BEAN_N".
 */
public class KnowledgeGraphNodeBeanNDao extends AbstractDao<KnowledgeGraphNodeBeanN, Long> {

    /**
     * Every SQL string below spells this table name out as a literal instead of reading this
     * constant, so a rename has to change each of them too.
     */
    public static final String TABLENAME = "KNOWLEDGE_GRAPH_NODE_BEAN_N";

    /**
     * Properties of entity KnowledgeGraphNodeBeanN.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * These fields are final and assigned once in the static block below; each one's ordinal
         * must equal its column's position in createTable and its offset in readEntity.
         */
        public final static Property KId;
        public final static Property Id;
        public final static Property Level;
        public final static Property Mastery;
        public final static Property Name;
        public final static Property ParentId;
        public final static Property Sort;
        public final static Property Leaf;
        public final static Property Deleted;
        public final static Property Version;
        public final static Property FirstLevelId;
        public final static Property StudentId;
        public final static Property BookId;
        public final static Property TermId;
        public final static Property SubjectId;
        public final static Property BookVersion;
        public final static Property ClassId;
        public final static Property Query;

        static {
            // Each Property receives its ordinal, Java type, field name, primary-key flag and
            // column name. The AppMethodBeat i/o calls with the same number bracket the block.
            AppMethodBeat.i(128934);
            // Only kId is flagged as the primary key; its column _id is declared INTEGER PRIMARY
            // KEY, so SQLite treats it as the rowid.
            KId = new Property(0, Long.class, "kId", true, "_id");
            Id = new Property(1, String.class, "id", false, "ID");
            Level = new Property(2, int.class, "level", false, "LEVEL");
            Mastery = new Property(3, double.class, "mastery", false, "MASTERY");
            Name = new Property(4, String.class, "name", false, "NAME");
            ParentId = new Property(5, String.class, "parentId", false, "PARENT_ID");
            Sort = new Property(6, int.class, "sort", false, "SORT");
            // boolean properties are stored in INTEGER columns as 1 or 0, as bindValues shows.
            Leaf = new Property(7, boolean.class, "leaf", false, "LEAF");
            Deleted = new Property(8, boolean.class, "deleted", false, "DELETED");
            Version = new Property(9, long.class, "version", false, "VERSION");
            FirstLevelId = new Property(10, String.class, "firstLevelId", false, "FIRST_LEVEL_ID");
            StudentId = new Property(11, int.class, "studentId", false, "STUDENT_ID");
            BookId = new Property(12, String.class, "bookId", false, "BOOK_ID");
            TermId = new Property(13, int.class, "termId", false, "TERM_ID");
            SubjectId = new Property(14, int.class, "subjectId", false, "SUBJECT_ID");
            BookVersion = new Property(15, int.class, "bookVersion", false, "BOOK_VERSION");
            ClassId = new Property(16, int.class, "classId", false, "CLASS_ID");
            Query = new Property(17, String.class, "query", false, "QUERY");
            AppMethodBeat.o(128934);
        }
    }

    /**
     * Hands the table configuration to AbstractDao without a DaoSession.
     */
    public KnowledgeGraphNodeBeanNDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public KnowledgeGraphNodeBeanNDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(125488);
        // The same prefix guards the three CREATE INDEX statements too. With ifNotExists true,
        // rerunning on an existing schema runs all four statements without error; with false, an
        // existing table makes the first statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Primitive fields get NOT NULL columns, while the Long key and the String fields stay
        // nullable; a NULL _id on insert lets SQLite assign the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"KNOWLEDGE_GRAPH_NODE_BEAN_N\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"ID\" TEXT," + // 1: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"MASTERY\" REAL NOT NULL ," + // 3: mastery
                "\"NAME\" TEXT," + // 4: name
                "\"PARENT_ID\" TEXT," + // 5: parentId
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"LEAF\" INTEGER NOT NULL ," + // 7: leaf
                "\"DELETED\" INTEGER NOT NULL ," + // 8: deleted
                "\"VERSION\" INTEGER NOT NULL ," + // 9: version
                "\"FIRST_LEVEL_ID\" TEXT," + // 10: firstLevelId
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 11: studentId
                "\"BOOK_ID\" TEXT," + // 12: bookId
                "\"TERM_ID\" INTEGER NOT NULL ," + // 13: termId
                "\"SUBJECT_ID\" INTEGER NOT NULL ," + // 14: subjectId
                "\"BOOK_VERSION\" INTEGER NOT NULL ," + // 15: bookVersion
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 16: classId
                "\"QUERY\" TEXT);"); // 17: query
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_KNOWLEDGE_GRAPH_NODE_BEAN_N_ID ON \"KNOWLEDGE_GRAPH_NODE_BEAN_N\"" +
                " (\"ID\" ASC);");
        // Like the ID index above, these are plain non-unique ascending indexes, so duplicate
        // FIRST_LEVEL_ID or QUERY values are allowed.
        db.execSQL("CREATE INDEX " + constraint + "IDX_KNOWLEDGE_GRAPH_NODE_BEAN_N_FIRST_LEVEL_ID ON \"KNOWLEDGE_GRAPH_NODE_BEAN_N\"" +
                " (\"FIRST_LEVEL_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_KNOWLEDGE_GRAPH_NODE_BEAN_N_QUERY ON \"KNOWLEDGE_GRAPH_NODE_BEAN_N\"" +
                " (\"QUERY\" ASC);");
        AppMethodBeat.o(125488);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(125489);
        // SQLite drops a table's indexes along with it, so no DROP INDEX is needed; without
        // ifExists, a missing table makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KNOWLEDGE_GRAPH_NODE_BEAN_N\"";
        db.execSQL(sql);
        AppMethodBeat.o(125489);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KnowledgeGraphNodeBeanN entity) {
        // Two AppMethodBeat pairs nest here and are closed in reverse order at the end; any early
        // return added to this method must close both.
        AppMethodBeat.i(125528);
        AppMethodBeat.i(125494);
        // Clearing first resets every parameter to NULL. A skipped bind for a null String or kId
        // therefore stores NULL rather than a value left over from the previous entity bound to
        // this reused statement.
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            // Parameters are 1-based: ordinal 0 binds at parameter 1. When kId is null the
            // parameter stays NULL, and SQLite picks the row id on insert.
            stmt.bindLong(1, kId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        // Primitive getters are bound unconditionally, which matches their NOT NULL columns.
        stmt.bindLong(3, entity.getLevel());
        stmt.bindDouble(4, entity.getMastery());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(6, parentId);
        }
        stmt.bindLong(7, entity.getSort());
        // leaf and deleted become 1 or 0; readEntity later treats any nonzero value as true.
        stmt.bindLong(8, entity.getLeaf() ? 1L: 0L);
        stmt.bindLong(9, entity.getDeleted() ? 1L: 0L);
        stmt.bindLong(10, entity.getVersion());
 
        String firstLevelId = entity.getFirstLevelId();
        if (firstLevelId != null) {
            stmt.bindString(11, firstLevelId);
        }
        // studentId is ordinal 11, so it binds at parameter 12; each later field keeps that same
        // offset of one.
        stmt.bindLong(12, entity.getStudentId());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(13, bookId);
        }
        stmt.bindLong(14, entity.getTermId());
        stmt.bindLong(15, entity.getSubjectId());
        stmt.bindLong(16, entity.getBookVersion());
        stmt.bindLong(17, entity.getClassId());
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(18, query);
        }
        AppMethodBeat.o(125494);
        AppMethodBeat.o(125528);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KnowledgeGraphNodeBeanN entity) {
        AppMethodBeat.i(125524);
        AppMethodBeat.i(125497);
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
        stmt.bindLong(3, entity.getLevel());
        stmt.bindDouble(4, entity.getMastery());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(6, parentId);
        }
        stmt.bindLong(7, entity.getSort());
        stmt.bindLong(8, entity.getLeaf() ? 1L: 0L);
        stmt.bindLong(9, entity.getDeleted() ? 1L: 0L);
        stmt.bindLong(10, entity.getVersion());
 
        String firstLevelId = entity.getFirstLevelId();
        if (firstLevelId != null) {
            stmt.bindString(11, firstLevelId);
        }
        stmt.bindLong(12, entity.getStudentId());
 
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(13, bookId);
        }
        stmt.bindLong(14, entity.getTermId());
        stmt.bindLong(15, entity.getSubjectId());
        stmt.bindLong(16, entity.getBookVersion());
        stmt.bindLong(17, entity.getClassId());
 
        String query = entity.getQuery();
        if (query != null) {
            stmt.bindString(18, query);
        }
        AppMethodBeat.o(125497);
        AppMethodBeat.o(125524);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(125533);
        AppMethodBeat.i(125499);
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(125499);
        AppMethodBeat.o(125533);
        return key;
    }    

    @Override
    public KnowledgeGraphNodeBeanN readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(125536);
        AppMethodBeat.i(125502);
        // Reads columns offset + 0 through offset + 17 in Properties order. For example, with
        // offset 3, name comes from cursor column 7 and query from column 20. Only nullable
        // columns are checked with isNull; NOT NULL columns are read directly.
        KnowledgeGraphNodeBeanN entity = new KnowledgeGraphNodeBeanN(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.getInt(offset + 2), // level
            cursor.getDouble(offset + 3), // mastery
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // parentId
            cursor.getInt(offset + 6), // sort
            cursor.getShort(offset + 7) != 0, // leaf
            cursor.getShort(offset + 8) != 0, // deleted
            cursor.getLong(offset + 9), // version
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // firstLevelId
            cursor.getInt(offset + 11), // studentId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bookId
            cursor.getInt(offset + 13), // termId
            cursor.getInt(offset + 14), // subjectId
            cursor.getInt(offset + 15), // bookVersion
            cursor.getInt(offset + 16), // classId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // query
        );
        AppMethodBeat.o(125502);
        AppMethodBeat.o(125536);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KnowledgeGraphNodeBeanN entity, int offset) {
        AppMethodBeat.i(125530);
        AppMethodBeat.i(125504);
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setMastery(cursor.getDouble(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setLeaf(cursor.getShort(offset + 7) != 0);
        entity.setDeleted(cursor.getShort(offset + 8) != 0);
        entity.setVersion(cursor.getLong(offset + 9));
        entity.setFirstLevelId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentId(cursor.getInt(offset + 11));
        entity.setBookId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTermId(cursor.getInt(offset + 13));
        entity.setSubjectId(cursor.getInt(offset + 14));
        entity.setBookVersion(cursor.getInt(offset + 15));
        entity.setClassId(cursor.getInt(offset + 16));
        entity.setQuery(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        AppMethodBeat.o(125504);
        AppMethodBeat.o(125530);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KnowledgeGraphNodeBeanN entity, long rowId) {
        AppMethodBeat.i(125521);
        AppMethodBeat.i(125506);
        entity.setKId(rowId);
        Long key = Long.valueOf(rowId);
        AppMethodBeat.o(125506);
        AppMethodBeat.o(125521);
        return key;
    }

    @Override
    public Long getKey(KnowledgeGraphNodeBeanN entity) {
        AppMethodBeat.i(125518);
        AppMethodBeat.i(125508);
        if(entity != null) {
            Long key = entity.getKId();
            AppMethodBeat.o(125508);
            AppMethodBeat.o(125518);
            return key;
        } else {
            AppMethodBeat.o(125508);
            AppMethodBeat.o(125518);
            return null;
        }
    }

    @Override    
    public boolean hasKey(KnowledgeGraphNodeBeanN entity) {
        AppMethodBeat.i(125515);
        AppMethodBeat.i(125510);
        boolean hasKey = entity.getKId() != null;
        AppMethodBeat.o(125510);
        AppMethodBeat.o(125515);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
