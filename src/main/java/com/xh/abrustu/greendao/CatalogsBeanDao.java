/*
 * Maps CatalogsBean objects to rows of the CATALOGS_BEAN SQLite table for greenDAO, whose
 * AbstractDao base calls these methods when it saves or loads entities. Column order is fixed by
 * the Properties ordinals: createTable declares columns in that order, bindValues writes parameter
 * ordinal + 1, and both readEntity methods read cursor column offset + ordinal. The primary key is
 * the text ID column, which is the second column, and the entity always supplies it.
 * AppMethodBeat.i and .o from Tencent Matrix bracket each method body, and every return path calls
 * .o before it returns.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.homework.bean.CatalogsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CATALOGS_BEAN".
*/
public class CatalogsBeanDao extends AbstractDao<com.xh.abrustu.homework.bean.CatalogsBean, String> {

    public static final String TABLENAME = "CATALOGS_BEAN";

    /**
     * Properties of entity CatalogsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property HomeWorkId;
        public final static Property Id;
        public final static Property CatalogId;
        public final static Property CatalogSwitch;
        public final static Property Count;
        public final static Property CatalogName;
        public final static Property ParentCatalogId;

        static {
            // Each Property gives the ordinal, Java type, field name, primary-key flag and column
            // name. The ordinal must match the column's position in createTable, or reads and
            // binds would shift onto the wrong column. Id has ordinal 1 and is the only property
            // flagged as key.
            AppMethodBeat.i(148613);
            HomeWorkId = new Property(0, String.class, "homeWorkId", false, "HOME_WORK_ID");
            Id = new Property(1, String.class, "id", true, "ID");
            CatalogId = new Property(2, String.class, "catalogId", false, "CATALOG_ID");
            CatalogSwitch = new Property(3, int.class, "catalogSwitch", false, "CATALOG_SWITCH");
            Count = new Property(4, int.class, "count", false, "COUNT");
            CatalogName = new Property(5, String.class, "catalogName", false, "CATALOG_NAME");
            ParentCatalogId = new Property(6, String.class, "parentCatalogId", false, "PARENT_CATALOG_ID");
            AppMethodBeat.o(148613);
        }
    }


    public CatalogsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CatalogsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(148429);
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS \"CATALOGS_BEAN\" (",
        // so a second call does nothing; with false, a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is declared TEXT PRIMARY KEY rather than INTEGER, so it is not a rowid alias and
        // SQLite never generates it. The two int fields are NOT NULL because bindValues always
        // binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"CATALOGS_BEAN\" (" +
                "\"HOME_WORK_ID\" TEXT," + // 0: homeWorkId
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 1: id
                "\"CATALOG_ID\" TEXT," + // 2: catalogId
                "\"CATALOG_SWITCH\" INTEGER NOT NULL ," + // 3: catalogSwitch
                "\"COUNT\" INTEGER NOT NULL ," + // 4: count
                "\"CATALOG_NAME\" TEXT," + // 5: catalogName
                "\"PARENT_CATALOG_ID\" TEXT);"); // 6: parentCatalogId
        AppMethodBeat.o(148429);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(148430);
        // For example, ifExists true gives DROP TABLE IF EXISTS "CATALOGS_BEAN", which succeeds
        // even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATALOGS_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(148430);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CatalogsBean entity) {
        AppMethodBeat.i(148431);
        // Clearing first makes any parameter skipped below for a null field read as NULL, rather
        // than keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            // Parameters are 1-based, so each index is the ordinal plus one: homeWorkId (ordinal
            // 0) goes to 1 and id (ordinal 1) goes to 2.
            stmt.bindString(1, homeWorkId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }
        // Primitive int fields cannot be null, so they are bound unconditionally as longs.
        stmt.bindLong(4, entity.getCatalogSwitch());
        stmt.bindLong(5, entity.getCount());
 
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(6, catalogName);
        }
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(7, parentCatalogId);
        }
        AppMethodBeat.o(148431);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CatalogsBean entity) {
        AppMethodBeat.i(148432);
        stmt.clearBindings();
 
        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(1, homeWorkId);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String catalogId = entity.getCatalogId();
        if (catalogId != null) {
            stmt.bindString(3, catalogId);
        }
        stmt.bindLong(4, entity.getCatalogSwitch());
        stmt.bindLong(5, entity.getCount());
 
        String catalogName = entity.getCatalogName();
        if (catalogName != null) {
            stmt.bindString(6, catalogName);
        }
 
        String parentCatalogId = entity.getParentCatalogId();
        if (parentCatalogId != null) {
            stmt.bindString(7, parentCatalogId);
        }
        AppMethodBeat.o(148432);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(148433);
        String key;
        // The key is column 1 of the row, so with offset 0 this reads cursor column 1, not column
        // 0.
        key = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        AppMethodBeat.o(148433);
        return key;
    }    
    
    @Override
    public CatalogsBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(148434);
        // Arguments follow the column order. Each text column is checked with isNull, so a NULL
        // becomes a Java null, while the int columns are read directly.
        CatalogsBean entity = new CatalogsBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // homeWorkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // catalogId
            cursor.getInt(offset + 3), // catalogSwitch
            cursor.getInt(offset + 4), // count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catalogName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // parentCatalogId
        );
        AppMethodBeat.o(148434);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CatalogsBean entity, int offset) {
        AppMethodBeat.i(148435);
        entity.setHomeWorkId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCatalogId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCatalogSwitch(cursor.getInt(offset + 3));
        entity.setCount(cursor.getInt(offset + 4));
        entity.setCatalogName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setParentCatalogId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     AppMethodBeat.o(148435);
     }
    
    @Override
    protected final String updateKeyAfterInsert(CatalogsBean entity, long rowId) {
        AppMethodBeat.i(148436);
        String id;
        id = entity.getId();
        AppMethodBeat.o(148436);
        return id;
    }
    
    @Override
    public String getKey(CatalogsBean entity) {
        AppMethodBeat.i(148437);
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            String id;
            id = entity.getId();
            AppMethodBeat.o(148437);
            return id;
        } else {
            AppMethodBeat.o(148437);
            return null;
        }
    }

    @Override
    public boolean hasKey(CatalogsBean entity) {
        AppMethodBeat.i(148438);
        boolean hasKey;
        hasKey = entity.getId() != null;
        AppMethodBeat.o(148438);
        return hasKey;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
