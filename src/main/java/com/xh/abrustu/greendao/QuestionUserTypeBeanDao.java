/*
 * Maps QuestionUserTypeBean objects to rows of QUESTION_USER_TYPE_BEAN, a table with no
 * primary-key column, which is why the key type is Void. createTable and dropTable manage the
 * schema, bindValues fills statements, and both readEntity overloads rebuild entities from cursor
 * columns. Every key hook returns null, and hasKey returns false, so the DAO never exposes a key
 * for a row. Column positions 0–4 are shared by the Properties ordinals, the CREATE TABLE order,
 * the bind indexes (ordinal + 1) and the cursor offsets.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.QuestionUserTypeBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QUESTION_USER_TYPE_BEAN".
*/
public class QuestionUserTypeBeanDao extends AbstractDao<QuestionUserTypeBean, Void> {

    /**
     * Matches the literal table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "QUESTION_USER_TYPE_BEAN";

    /**
     * Properties of entity QuestionUserTypeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property DictionaryId;
        public final static Property ParamType;
        public final static Property Id;
        public final static Property Name;
        public final static Property Status;

        static {
            AppMethodBeat.i(140574);
            // Every primary-key flag here is false, so no property acts as the DAO's key; the
            // first argument is the column's position.
            DictionaryId = new Property(0, String.class, "dictionaryId", false, "DICTIONARY_ID");
            ParamType = new Property(1, String.class, "paramType", false, "PARAM_TYPE");
            // Id is an ordinary NOT NULL int column named "ID", indexed but not a key. Duplicates
            // are not prevented by this schema.
            Id = new Property(2, int.class, "id", false, "ID");
            Name = new Property(3, String.class, "name", false, "NAME");
            Status = new Property(4, int.class, "status", false, "STATUS");
            AppMethodBeat.o(140574);
        }
    }


    public QuestionUserTypeBeanDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionUserTypeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(146758);
        // The prefix is applied to both the table and its single index, so a repeated call with
        // true does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so SQLite's hidden rowid is the only row identity,
        // and this DAO does not expose it.
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_USER_TYPE_BEAN\" (" +
                "\"DICTIONARY_ID\" TEXT," + // 0: dictionaryId
                "\"PARAM_TYPE\" TEXT," + // 1: paramType
                "\"ID\" INTEGER NOT NULL ," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"STATUS\" INTEGER NOT NULL );"); // 4: status
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_QUESTION_USER_TYPE_BEAN_ID ON \"QUESTION_USER_TYPE_BEAN\"" +
                " (\"ID\" ASC);");
        AppMethodBeat.o(146758);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(146759);
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_USER_TYPE_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(146759);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionUserTypeBean entity) {
        AppMethodBeat.i(146760);
        // Null string fields below skip binding. Clearing first stops a reused statement from
        // carrying a previous entity's value, for example a name "A", into a row whose name is
        // null.
        stmt.clearBindings();
 
        String dictionaryId = entity.getDictionaryId();
        if (dictionaryId != null) {
            // Bind indexes are 1-based, one above the Property ordinal; a null dictionaryId leaves
            // slot 1 NULL.
            stmt.bindString(1, dictionaryId);
        }
 
        String paramType = entity.getParamType();
        if (paramType != null) {
            stmt.bindString(2, paramType);
        }
        // id and status are primitives and are always bound, in slots 3 and 5, matching their NOT
        // NULL columns.
        stmt.bindLong(3, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getStatus());
        AppMethodBeat.o(146760);
    }

    /**
     * Mirrors the DatabaseStatement overload; both must be edited together when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionUserTypeBean entity) {
        AppMethodBeat.i(146761);
        stmt.clearBindings();
 
        String dictionaryId = entity.getDictionaryId();
        if (dictionaryId != null) {
            stmt.bindString(1, dictionaryId);
        }
 
        String paramType = entity.getParamType();
        if (paramType != null) {
            stmt.bindString(2, paramType);
        }
        stmt.bindLong(3, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
        stmt.bindLong(5, entity.getStatus());
        AppMethodBeat.o(146761);
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Nothing is read from the cursor because the table has no key column.
        return null;
    }

    /** @inheritdoc */
    @Override
    public QuestionUserTypeBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(146762);
        // Reads columns offset to offset + 4 in constructor order. id and status use getInt
        // without null checks because their columns are NOT NULL.
        QuestionUserTypeBean entity = new QuestionUserTypeBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dictionaryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramType
            cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.getInt(offset + 4) // status
        );
        AppMethodBeat.o(146762);
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QuestionUserTypeBean entity, int offset) {
        AppMethodBeat.i(146763);
        // Overwrites every field of an existing entity with the same mapping the constructing
        // overload uses.
        entity.setDictionaryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParamType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        AppMethodBeat.o(146763);
    }
     
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QuestionUserTypeBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QuestionUserTypeBean entity) {
        // Always null, even after an insert, because no entity field is mapped as a key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionUserTypeBean entity) {
        // False for every entity, whatever its id field holds.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
