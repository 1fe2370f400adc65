/*
 * Stores EmptyDataBean objects as rows of a SQLite table through greenDAO's AbstractDao, keyed by
 * a Long id that the database assigns on insert. The same 0–17 numbering is used by the Properties
 * ordinals, the column order in createTable, the parameter indexes in both bindValues overloads
 * (ordinal plus one) and the cursor offsets in readEntity, so a column that is added or moved must
 * change in all four places. Writes go from the entity through bindValues into a statement, and
 * reads go from a cursor through readEntity into a bean. After an insert, updateKeyAfterInsert
 * copies the new row id back into the bean. Each method is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o calls that share one number.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.bean.EmptyDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EmptyDataBean".
*/
public class EmptyDataBeanDao extends AbstractDao<EmptyDataBean, Long> {

    /**
     * Must match the quoted table name in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "EmptyDataBean";

    /**
     * Properties of entity EmptyDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column descriptors for queries. The first argument of each Property is its ordinal,
         * which equals its column position in readEntity (offset + ordinal) and is one less than
         * its parameter index in bindValues.
         */
        public final static Property Id;
        public final static Property StudentWorkId;
        public final static Property QuestionId;
        public final static Property EmptyIndex;
        public final static Property Area;
        public final static Property ShowImage;
        public final static Property ExistDoing;
        public final static Property ExistRevise;
        public final static Property TchProof;
        public final static Property StuProof;
        public final static Property WriteScore;
        public final static Property WriteScoreText;
        public final static Property EmendState;
        public final static Property ReviseState;
        public final static Property LocalRestState;
        public final static Property ModifyTime;
        public final static Property AnswerImgLeftMargin;
        public final static Property AnswerImgTopMargin;

        static {
            // The i and o calls carry the same number and bracket the initialisation for Matrix
            // tracing, so they must stay paired.
            AppMethodBeat.i(84912);
            // Id is the only property flagged as the primary key, and it maps to the column _id
            // rather than to an upper-case name.
            Id = new Property(0, Long.class, "id", true, "_id");
            StudentWorkId = new Property(1, String.class, "studentWorkId", false, "STUDENT_WORK_ID");
            QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
            EmptyIndex = new Property(3, int.class, "emptyIndex", false, "EMPTY_INDEX");
            Area = new Property(4, int.class, "area", false, "AREA");
            ShowImage = new Property(5, boolean.class, "showImage", false, "SHOW_IMAGE");
            // The boxed Boolean, Integer and Double types match the columns that createTable
            // leaves nullable, and the primitive types match NOT NULL columns.
            ExistDoing = new Property(6, Boolean.class, "existDoing", false, "EXIST_DOING");
            ExistRevise = new Property(7, Boolean.class, "existRevise", false, "EXIST_REVISE");
            TchProof = new Property(8, Integer.class, "tchProof", false, "TCH_PROOF");
            StuProof = new Property(9, Integer.class, "stuProof", false, "STU_PROOF");
            WriteScore = new Property(10, Double.class, "writeScore", false, "WRITE_SCORE");
            WriteScoreText = new Property(11, String.class, "writeScoreText", false, "WRITE_SCORE_TEXT");
            EmendState = new Property(12, int.class, "emendState", false, "EMEND_STATE");
            ReviseState = new Property(13, boolean.class, "reviseState", false, "REVISE_STATE");
            LocalRestState = new Property(14, boolean.class, "localRestState", false, "LOCAL_REST_STATE");
            ModifyTime = new Property(15, long.class, "modifyTime", false, "MODIFY_TIME");
            AnswerImgLeftMargin = new Property(16, Integer.class, "answerImgLeftMargin", false, "ANSWER_IMG_LEFT_MARGIN");
            AnswerImgTopMargin = new Property(17, Integer.class, "answerImgTopMargin", false, "ANSWER_IMG_TOP_MARGIN");
            AppMethodBeat.o(84912);
        }
    }


    public EmptyDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EmptyDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(85400);
        // The same prefix is applied to both the table and the index. With ifNotExists true, a
        // repeated call skips both instead of failing on the index.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER 0/1 and writeScore as REAL. The unique index created next
        // allows one row per (studentWorkId, questionId, emptyIndex, area). For example, a second
        // plain insert with the same two ids, emptyIndex 2 and area 0 fails with a constraint
        // error.
        db.execSQL("CREATE TABLE " + constraint + "\"EmptyDataBean\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STUDENT_WORK_ID\" TEXT NOT NULL ," + // 1: studentWorkId
                "\"QUESTION_ID\" TEXT NOT NULL ," + // 2: questionId
                "\"EMPTY_INDEX\" INTEGER NOT NULL ," + // 3: emptyIndex
                "\"AREA\" INTEGER NOT NULL ," + // 4: area
                "\"SHOW_IMAGE\" INTEGER NOT NULL ," + // 5: showImage
                "\"EXIST_DOING\" INTEGER," + // 6: existDoing
                "\"EXIST_REVISE\" INTEGER," + // 7: existRevise
                "\"TCH_PROOF\" INTEGER," + // 8: tchProof
                "\"STU_PROOF\" INTEGER," + // 9: stuProof
                "\"WRITE_SCORE\" REAL," + // 10: writeScore
                "\"WRITE_SCORE_TEXT\" TEXT," + // 11: writeScoreText
                "\"EMEND_STATE\" INTEGER NOT NULL ," + // 12: emendState
                "\"REVISE_STATE\" INTEGER NOT NULL ," + // 13: reviseState
                "\"LOCAL_REST_STATE\" INTEGER NOT NULL ," + // 14: localRestState
                "\"MODIFY_TIME\" INTEGER NOT NULL ," + // 15: modifyTime
                "\"ANSWER_IMG_LEFT_MARGIN\" INTEGER," + // 16: answerImgLeftMargin
                "\"ANSWER_IMG_TOP_MARGIN\" INTEGER);"); // 17: answerImgTopMargin
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_EmptyDataBean_STUDENT_WORK_ID_QUESTION_ID_EMPTY_INDEX_AREA ON \"EmptyDataBean\"" +
                " (\"STUDENT_WORK_ID\" ASC,\"QUESTION_ID\" ASC,\"EMPTY_INDEX\" ASC,\"AREA\" ASC);");
        AppMethodBeat.o(85400);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(85401);
        // SQLite removes a table's indexes along with it, so the unique index needs no separate
        // drop.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EmptyDataBean\"";
        db.execSQL(sql);
        AppMethodBeat.o(85401);
    }

    /**
     * Fills an insert or update statement whose parameters 1 to 18 follow the Properties ordinals.
     * This overload takes greenDAO's DatabaseStatement and the next one takes Android's
     * SQLiteStatement, so the two bodies must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EmptyDataBean entity) {
        AppMethodBeat.i(85403);
        // Statements are reused between entities, so bindings are cleared first. A nullable field
        // skipped below is then left NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns the next row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These two strings feed NOT NULL columns and the unique index, and they are bound without
        // a null check, so the entity must hold non-null values for both.
        stmt.bindString(2, entity.getStudentWorkId());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getEmptyIndex());
        stmt.bindLong(5, entity.getArea());
        // Booleans are written as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(6, entity.getShowImage() ? 1L: 0L);
 
        Boolean existDoing = entity.getExistDoing();
        // Nullable fields are bound only when set. For example, existDoing null with tchProof 3
        // leaves parameter 7 NULL and binds 3 to parameter 9, and readEntity reads them back as
        // null and 3.
        if (existDoing != null) {
            stmt.bindLong(7, existDoing ? 1L: 0L);
        }
 
        Boolean existRevise = entity.getExistRevise();
        if (existRevise != null) {
            stmt.bindLong(8, existRevise ? 1L: 0L);
        }
 
        Integer tchProof = entity.getTchProof();
        if (tchProof != null) {
            stmt.bindLong(9, tchProof);
        }
 
        Integer stuProof = entity.getStuProof();
        if (stuProof != null) {
            stmt.bindLong(10, stuProof);
        }
 
        Double writeScore = entity.getWriteScore();
        if (writeScore != null) {
            stmt.bindDouble(11, writeScore);
        }
 
        String writeScoreText = entity.getWriteScoreText();
        if (writeScoreText != null) {
            stmt.bindString(12, writeScoreText);
        }
        // The NOT NULL columns from here on are bound unconditionally from primitive getters.
        stmt.bindLong(13, entity.getEmendState());
        stmt.bindLong(14, entity.getReviseState() ? 1L: 0L);
        stmt.bindLong(15, entity.getLocalRestState() ? 1L: 0L);
        stmt.bindLong(16, entity.getModifyTime());
 
        Integer answerImgLeftMargin = entity.getAnswerImgLeftMargin();
        if (answerImgLeftMargin != null) {
            stmt.bindLong(17, answerImgLeftMargin);
        }
 
        Integer answerImgTopMargin = entity.getAnswerImgTopMargin();
        if (answerImgTopMargin != null) {
            stmt.bindLong(18, answerImgTopMargin);
        }
        AppMethodBeat.o(85403);
    }

    /**
     * Same binding as the overload above, here for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EmptyDataBean entity) {
        AppMethodBeat.i(85406);
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getStudentWorkId());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getEmptyIndex());
        stmt.bindLong(5, entity.getArea());
        stmt.bindLong(6, entity.getShowImage() ? 1L: 0L);
 
        Boolean existDoing = entity.getExistDoing();
        if (existDoing != null) {
            stmt.bindLong(7, existDoing ? 1L: 0L);
        }
 
        Boolean existRevise = entity.getExistRevise();
        if (existRevise != null) {
            stmt.bindLong(8, existRevise ? 1L: 0L);
        }
 
        Integer tchProof = entity.getTchProof();
        if (tchProof != null) {
            stmt.bindLong(9, tchProof);
        }
 
        Integer stuProof = entity.getStuProof();
        if (stuProof != null) {
            stmt.bindLong(10, stuProof);
        }
 
        Double writeScore = entity.getWriteScore();
        if (writeScore != null) {
            stmt.bindDouble(11, writeScore);
        }
 
        String writeScoreText = entity.getWriteScoreText();
        if (writeScoreText != null) {
            stmt.bindString(12, writeScoreText);
        }
        stmt.bindLong(13, entity.getEmendState());
        stmt.bindLong(14, entity.getReviseState() ? 1L: 0L);
        stmt.bindLong(15, entity.getLocalRestState() ? 1L: 0L);
        stmt.bindLong(16, entity.getModifyTime());
 
        Integer answerImgLeftMargin = entity.getAnswerImgLeftMargin();
        if (answerImgLeftMargin != null) {
            stmt.bindLong(17, answerImgLeftMargin);
        }
 
        Integer answerImgTopMargin = entity.getAnswerImgTopMargin();
        if (answerImgTopMargin != null) {
            stmt.bindLong(18, answerImgTopMargin);
        }
        AppMethodBeat.o(85406);
    }

    /**
     * Reads only the id. Offset is the index of this entity's first column in the cursor, and a
     * NULL id gives null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(85407);
        Long obj = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(85407);
        return obj;
    }    
    
    /**
     * Creates an empty bean and fills it through the three-argument readEntity, so column handling
     * lives in one place.
     */
    @Override
    public EmptyDataBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(85409);
        EmptyDataBean entity = new EmptyDataBean();
        readEntity(cursor, entity, offset);
        AppMethodBeat.o(85409);
        return entity;
    }
     
    /**
     * Property n is read from column offset + n; with offset 5, for example, modifyTime comes from
     * column 20. Nullable columns check isNull first, so an unset value stays null instead of
     * being turned into 0 or false.
     */
    @Override
    public void readEntity(Cursor cursor, EmptyDataBean entity, int offset) {
        AppMethodBeat.i(85417);
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentWorkId(cursor.getString(offset + 1));
        entity.setQuestionId(cursor.getString(offset + 2));
        entity.setEmptyIndex(cursor.getInt(offset + 3));
        entity.setArea(cursor.getInt(offset + 4));
        entity.setShowImage(cursor.getShort(offset + 5) != 0);
        entity.setExistDoing(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setExistRevise(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setTchProof(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStuProof(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setWriteScore(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setWriteScoreText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEmendState(cursor.getInt(offset + 12));
        entity.setReviseState(cursor.getShort(offset + 13) != 0);
        entity.setLocalRestState(cursor.getShort(offset + 14) != 0);
        entity.setModifyTime(cursor.getLong(offset + 15));
        entity.setAnswerImgLeftMargin(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setAnswerImgTopMargin(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        AppMethodBeat.o(85417);
     }
    
    /**
     * Receives the row id SQLite assigned on insert. Writing it into the bean lets later updates
     * and deletes through this DAO address the same row.
     */
    @Override
    protected final Long updateKeyAfterInsert(EmptyDataBean entity, long rowId) {
        AppMethodBeat.i(85420);
        entity.setId(rowId);
        AppMethodBeat.o(85420);
        return rowId;
    }
    
    /**
     * A null entity yields null here instead of throwing.
     */
    @Override
    public Long getKey(EmptyDataBean entity) {
        AppMethodBeat.i(85422);
        if(entity != null) {
            Long obj = entity.getId();
            AppMethodBeat.o(85422);
            return obj;
        } else {
            AppMethodBeat.o(85422);
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so callers must pass a non-null bean. It
     * returns true whenever an id is present, whether it came from an insert or was set on the
     * bean.
     */
    @Override
    public boolean hasKey(EmptyDataBean entity) {
        AppMethodBeat.i(85425);
        boolean b = entity.getId() != null;
        AppMethodBeat.o(85425);
        return b;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
