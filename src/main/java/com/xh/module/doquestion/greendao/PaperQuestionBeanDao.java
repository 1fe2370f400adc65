/*
 * Stores PaperQuestionBean objects in a SQLite table whose TEXT primary key holds the paper id and
 * whose second TEXT column holds the whole question list. PaperQuestionResConvert serializes that
 * list into one string on write and parses it back on read. greenDAO's AbstractDao calls
 * bindValues to fill insert and update statements, and readKey and readEntity to build objects
 * from cursor rows. The bind positions 1 and 2 and the cursor offsets 0 and 1 must stay in step
 * with the Properties ordinals and the column order in createTable.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.module.doquestion.bean.PaperQuestionBean;
import com.xh.module.doquestion.bean.PaperQuestionRes;
import com.xh.module.doquestion.db.convert.PaperQuestionResConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PaperQuestionBeanDao extends AbstractDao<PaperQuestionBean, String> {

    public static final String TABLENAME = "paper_question_bean";
    /**
     * One converter instance is reused for every bind and every read this DAO performs.
     */
    private final PaperQuestionResConvert paperQuestionsConverter = new PaperQuestionResConvert();

    /**
     * Properties of entity PaperQuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must match the column order in createTable and the cursor offsets used in
         * readEntity; the true flag marks this column as the primary key.
         */
        public final static Property PaperId = new Property(0, String.class, "paperId", true, "PAPER_ID");
        public final static Property PaperQuestions = new Property(1, String.class, "paperQuestions", false, "PAPER_QUESTIONS");
    }

    public PaperQuestionBeanDao(DaoConfig config) {
        super(config);
    }

    public PaperQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"paper_question_bean\" (" +
                "\"PAPER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: paperId
                "\"PAPER_QUESTIONS\" TEXT);"); // 1: paperQuestions
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"paper_question_bean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PaperQuestionBean entity) {
        // Clearing first means a reused statement cannot keep the previous entity's questions when
        // this entity's list is null; column 2 then stays unbound and is stored as NULL.
        stmt.clearBindings();
        // paperId must be non-null, because the column is the NOT NULL primary key.
        stmt.bindString(1, entity.getPaperId());
 
        List<PaperQuestionRes> paperQuestions = entity.getPaperQuestions();
        if (paperQuestions != null) {
            stmt.bindString(2, paperQuestionsConverter.convertToDatabaseValue(paperQuestions));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PaperQuestionBean entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getPaperId());
 
        List<PaperQuestionRes> paperQuestions = entity.getPaperQuestions();
        if (paperQuestions != null) {
            stmt.bindString(2, paperQuestionsConverter.convertToDatabaseValue(paperQuestions));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the row's first column relative to offset, so a row read at offset 3 takes
        // its id from cursor column 3.
        return cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PaperQuestionBean readEntity(Cursor cursor, int offset) {
        PaperQuestionBean entity = new PaperQuestionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PaperQuestionBean entity, int offset) {
        entity.setPaperId(cursor.getString(offset + 0));
        // A NULL column yields a null list without calling the converter, which mirrors the
        // skipped bind on write.
        entity.setPaperQuestions(cursor.isNull(offset + 1) ? null : paperQuestionsConverter.convertToEntityProperty(cursor.getString(offset + 1)));
    }
    
    @Override
    protected final String updateKeyAfterInsert(PaperQuestionBean entity, long rowId) {
        // The rowId is ignored because the key is the text paperId rather than the SQLite rowid,
        // so an insert leaves the entity's key unchanged.
        return entity.getPaperId();
    }
    
    @Override
    public String getKey(PaperQuestionBean entity) {
        if(entity != null) {
            return entity.getPaperId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PaperQuestionBean entity) {
        // Any caller asking whether an entity has a key gets this exception instead of a boolean.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
