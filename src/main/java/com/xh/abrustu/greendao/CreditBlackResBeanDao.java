/*
 * Maps CreditBlackResBean objects to rows of the CREDIT_BLACK_RES_BEAN SQLite table for greenDAO.
 * The static createTable and dropTable build and remove the schema when DaoMaster calls them.
 * bindValues writes an entity's fields into a prepared statement by position, and readKey and
 * readEntity read them back from a cursor starting at a given offset. All of these use the same
 * column order 0 to 6 as Properties and the CREATE TABLE text, so adding or moving a column means
 * changing every one of them together.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.abrustu.refereearea.bean.CreditBlackResBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CREDIT_BLACK_RES_BEAN".
*/
public class CreditBlackResBeanDao extends AbstractDao<CreditBlackResBean, Long> {

    /**
     * The SQL strings below repeat this name as a literal instead of using the constant, so a
     * rename must touch both.
     */
    public static final String TABLENAME = "CREDIT_BLACK_RES_BEAN";

    /**
     * Properties of entity CreditBlackResBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position used by the bind and read methods, and true
         * marks Id as the primary key stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StudentName = new Property(1, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property StudentId = new Property(2, int.class, "studentId", false, "STUDENT_ID");
        public final static Property ClassId = new Property(3, int.class, "classId", false, "CLASS_ID");
        public final static Property Credit = new Property(4, int.class, "credit", false, "CREDIT");
        public final static Property BadgeUrl = new Property(5, String.class, "badgeUrl", false, "BADGE_URL");
        public final static Property Justice = new Property(6, int.class, "justice", false, "JUSTICE");
    }


    public CreditBlackResBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CreditBlackResBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // for an existing table; with false SQLite raises an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // The two String fields map to nullable TEXT columns, while the int fields map to NOT NULL
        // columns because the entity holds them as primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"CREDIT_BLACK_RES_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STUDENT_NAME\" TEXT," + // 1: studentName
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 2: studentId
                "\"CLASS_ID\" INTEGER NOT NULL ," + // 3: classId
                "\"CREDIT\" INTEGER NOT NULL ," + // 4: credit
                "\"BADGE_URL\" TEXT," + // 5: badgeUrl
                "\"JUSTICE\" INTEGER NOT NULL );"); // 6: justice
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CREDIT_BLACK_RES_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CreditBlackResBean entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a value left from the previous entity would be written instead of NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }
        // Primitive ints are always bound, so these columns never get NULL, which keeps the NOT
        // NULL constraints satisfied.
        stmt.bindLong(3, entity.getStudentId());
        stmt.bindLong(4, entity.getClassId());
        stmt.bindLong(5, entity.getCredit());
 
        String badgeUrl = entity.getBadgeUrl();
        if (badgeUrl != null) {
            stmt.bindString(6, badgeUrl);
        }
        stmt.bindLong(7, entity.getJustice());
    }

    /**
     * This overload binds the raw Android statement type with the same steps, so both versions
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CreditBlackResBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(2, studentName);
        }
        stmt.bindLong(3, entity.getStudentId());
        stmt.bindLong(4, entity.getClassId());
        stmt.bindLong(5, entity.getCredit());
 
        String badgeUrl = entity.getBadgeUrl();
        if (badgeUrl != null) {
            stmt.bindString(6, badgeUrl);
        }
        stmt.bindLong(7, entity.getJustice());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this DAO read its columns from a cursor that has other columns before
        // them, and the key is always the first of its own columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CreditBlackResBean readEntity(Cursor cursor, int offset) {
        // Arguments must follow the entity constructor's parameter order; for example, with offset
        // 3 the studentName comes from cursor column 4 and justice from column 9.
        CreditBlackResBean entity = new CreditBlackResBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentName
            cursor.getInt(offset + 2), // studentId
            cursor.getInt(offset + 3), // classId
            cursor.getInt(offset + 4), // credit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // badgeUrl
            cursor.getInt(offset + 6) // justice
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CreditBlackResBean entity, int offset) {
        // Refills an existing instance in place rather than creating a new one, using the same
        // column positions as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStudentId(cursor.getInt(offset + 2));
        entity.setClassId(cursor.getInt(offset + 3));
        entity.setCredit(cursor.getInt(offset + 4));
        entity.setBadgeUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setJustice(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CreditBlackResBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite's row id equals it, and storing it on the
        // entity lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CreditBlackResBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CreditBlackResBean entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run UPDATE statements on this table.
        return true;
    }
    
}
