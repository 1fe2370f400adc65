/*
 * Stores ReviseEmptyDataBean objects in the SQLite table "ReviseEmptyDataBean" through greenDAO's
 * AbstractDao, keyed by a nullable Long "_id". createTable and dropTable manage the schema,
 * including a unique index over four columns. On write, bindValues copies the entity's 18 fields
 * into statement parameters 1 to 18 in column order. On read, readKey and readEntity take the same
 * fields back from cursor columns offset+0 to offset+17. Properties lists the same columns with
 * matching ordinals, so the SQL text, both bind methods, readEntity and Properties must change
 * together.
 */
package com.xh.module.doquestion.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.question.bean.ReviseEmptyDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Boxed types (Long, Boolean, Integer, Double) map to nullable columns and primitives to NOT NULL
 * ones, so nullability is decided by the entity's field types.
 */
public class ReviseEmptyDataBeanDao extends AbstractDao<ReviseEmptyDataBean, Long> {

    /**
     * The SQL strings below repeat this name literally instead of using the constant, so renaming
     * the table means editing each of them.
     */
    public static final String TABLENAME = "ReviseEmptyDataBean";

    public ReviseEmptyDataBeanDao(DaoConfig config) {
        super(config);
    }

    public ReviseEmptyDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the table first and then the index that refers to it. With ifNotExists true, both
     * statements get IF NOT EXISTS, so running this on a database that already has them does
     * nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(86396);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER 0/1 and writeScore as REAL. The column order here fixes
        // the bind parameter index (column + 1) and the cursor offset (column) used below.
        db.execSQL("CREATE TABLE " + constraint + "\"ReviseEmptyDataBean\" (" +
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
        // 创建联合索引，STUDENT_WORK_ID+QUESTION_ID+EMPTY_INDEX+AREA是唯一的
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ReviseEmptyDataBean_STUDENT_WORK_ID_QUESTION_ID_EMPTY_INDEX_AREA ON \"ReviseEmptyDataBean\"" +
                " (\"STUDENT_WORK_ID\" ASC,\"QUESTION_ID\" ASC,\"EMPTY_INDEX\" ASC,\"AREA\" ASC);");
        // Because of the unique index, inserting a second row whose studentWorkId, questionId,
        // emptyIndex and area all equal an existing row's breaks the index's UNIQUE constraint.
        AppMethodBeat.o(86396);
    }

    /**
     * Dropping the table also removes its unique index in SQLite, so no separate DROP INDEX is
     * needed. ifExists avoids an error when the table is absent.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(86398);
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ReviseEmptyDataBean\"";
        db.execSQL(sql);
        AppMethodBeat.o(86398);
    }

    /**
     * The statement may be reused across entities. Nullable fields that are null are skipped
     * rather than bound, so clearBindings must run first. Otherwise a skipped parameter would keep
     * the previous entity's value instead of NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ReviseEmptyDataBean entity) {
        AppMethodBeat.i(86400);
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound (NULL), so the AUTOINCREMENT primary key gets a new
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // studentWorkId, questionId, emptyIndex, area and showImage go into NOT NULL columns and
        // are bound without a null check.
        stmt.bindString(2, entity.getStudentWorkId());
        stmt.bindString(3, entity.getQuestionId());
        stmt.bindLong(4, entity.getEmptyIndex());
        stmt.bindLong(5, entity.getArea());
        // A primitive boolean becomes 1 for true and 0 for false.
        stmt.bindLong(6, entity.getShowImage() ? 1L: 0L);
 
        // A Boolean has three states: null leaves the column NULL, true binds 1, false binds 0.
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
        // emendState is stored as its int value, while reviseState and localRestState are booleans
        // stored as 1/0.
        stmt.bindLong(13, entity.getEmendState());
        stmt.bindLong(14, entity.getReviseState() ? 1L: 0L);
        stmt.bindLong(15, entity.getLocalRestState() ? 1L: 0L);
        stmt.bindLong(16, entity.getModifyTime());
 
        // The two margins are optional. A null margin stays NULL in the table and reads back as
        // null.
        Integer answerImgLeftMargin = entity.getAnswerImgLeftMargin();
        if (answerImgLeftMargin != null) {
            stmt.bindLong(17, answerImgLeftMargin);
        }
 
        Integer answerImgTopMargin = entity.getAnswerImgTopMargin();
        if (answerImgTopMargin != null) {
            stmt.bindLong(18, answerImgTopMargin);
        }
        AppMethodBeat.o(86400);
    }

    /**
     * Same bindings as the DatabaseStatement overload above. Keep the two bodies identical, since
     * which one runs depends on the statement type the caller holds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ReviseEmptyDataBean entity) {
        AppMethodBeat.i(86403);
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
        AppMethodBeat.o(86403);
    }

    /**
     * Reads only the key column at offset+0, so a cursor row with NULL there yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(86404);
        int i = offset + 0;
        Long id = cursor.isNull(i) ? null: cursor.getLong(i);
        AppMethodBeat.o(86404);
        return id;
    }


    /**
     * Allocates a fresh bean and fills it through the three-argument overload, so all column
     * mapping lives in one place.
     */
    @Override
    public ReviseEmptyDataBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(86406);
        ReviseEmptyDataBean bean = new ReviseEmptyDataBean();
        readEntity(cursor, bean, offset);
        AppMethodBeat.o(86406);
        return bean;
    }

    /**
     * offset is the cursor position of this entity's first column, and field i is read from
     * offset+i to match Property ordinal i. For example, with offset 3, studentWorkId comes from
     * cursor column 4 and answerImgTopMargin from column 20.
     */
    @Override
    public void readEntity(Cursor cursor, ReviseEmptyDataBean entity, int offset) {
        AppMethodBeat.i(86424);
        entity.setId(cursor.isNull(offset + 0) ? null: cursor.getLong(offset + 0));
        entity.setStudentWorkId(cursor.getString(offset + 1));
        entity.setQuestionId(cursor.getString(offset + 2));
        entity.setEmptyIndex(cursor.getInt(offset + 3));
        entity.setArea(cursor.getInt(offset + 4));
        // Any nonzero stored value reads back as true and 0 as false. NOT NULL columns are read
        // without an isNull check.
        entity.setShowImage(cursor.getShort(offset + 5) != 0);
        // Nullable columns are tested with isNull first, so a NULL cell turns back into null
        // instead of being read as a number or false.
        entity.setExistDoing(cursor.isNull(offset + 6) ? null: cursor.getShort(offset + 6) != 0);
        entity.setExistRevise(cursor.isNull(offset + 7) ? null: cursor.getShort(offset + 7) != 0);
        entity.setTchProof(cursor.isNull(offset + 8) ? null: cursor.getInt(offset + 8));
        entity.setStuProof(cursor.isNull(offset + 9) ? null: cursor.getInt(offset + 9));
        entity.setWriteScore(cursor.isNull(offset + 10) ? null: cursor.getDouble(offset + 10));
        entity.setWriteScoreText(cursor.isNull(offset + 11) ? null: cursor.getString(offset + 11));
        entity.setEmendState(cursor.getInt(offset + 12));
        entity.setReviseState(cursor.getShort(offset + 13) != 0);
        entity.setLocalRestState(cursor.getShort(offset + 14) != 0);
        entity.setModifyTime(cursor.getLong(offset + 15));
        entity.setAnswerImgLeftMargin(cursor.isNull(offset + 16) ? null: cursor.getInt(offset + 16));
        entity.setAnswerImgTopMargin(cursor.isNull(offset + 17) ? null: cursor.getInt(offset + 17));
        AppMethodBeat.o(86424);
    }

    /**
     * After an insert, the new row id is written into the entity, so later updates and deletes
     * through this entity can find the row. Since "_id" is an INTEGER PRIMARY KEY, the SQLite row
     * id and "_id" are the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(ReviseEmptyDataBean entity, long rowId) {
        AppMethodBeat.i(86427);
        entity.setId(rowId);
        AppMethodBeat.o(86427);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity whose id was never set, e.g. one built
     * but not yet inserted.
     */
    @Override
    public Long getKey(ReviseEmptyDataBean entity) {
        AppMethodBeat.i(86428);
        if (entity != null) {
            Long id = entity.getId();
            AppMethodBeat.o(86428);
            return id;
        } else {
            AppMethodBeat.o(86428);
            return null;
        }
    }

    /**
     * Unlike getKey, this reads the id without checking the entity for null. It turns true once an
     * insert or a read has set the id.
     */
    @Override
    public boolean hasKey(ReviseEmptyDataBean entity) {
        AppMethodBeat.i(86432);
        boolean z = entity.getId() != null;
        AppMethodBeat.o(86432);
        return z;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Holds one Property per column, used to build greenDAO queries such as conditions on
     * QuestionId. Each ordinal equals the column index used in createTable and readEntity.
     */
    public static class Properties {
        public static final Property Id;
        public static final Property StudentWorkId;
        public static final Property QuestionId;
        public static final Property EmptyIndex;
        public static final Property Area;
        public static final Property ShowImage;
        public static final Property ExistDoing;
        public static final Property ExistRevise;
        public static final Property TchProof;
        public static final Property StuProof;
        public static final Property WriteScore;
        public static final Property WriteScoreText;
        public static final Property EmendState;
        public static final Property ReviseState;
        public static final Property LocalRestState;
        public static final Property ModifyTime;
        public static final Property AnswerImgLeftMargin;
        public static final Property AnswerImgTopMargin;

        static {
            AppMethodBeat.i(86189);
            // The fourth argument is true only for Id, marking it as the primary key, and the last
            // argument must equal the column name in createTable.
            Id = new Property(0, Long.class, "id", true, "_id");
            StudentWorkId = new Property(1, String.class, "studentWorkId", false, "STUDENT_WORK_ID");
            QuestionId = new Property(2, String.class, "questionId", false, "QUESTION_ID");
            EmptyIndex = new Property(3, int.class, "emptyIndex", false, "EMPTY_INDEX");
            Area = new Property(4, int.class, "area", false, "AREA");
            // The Java type given here (primitive boolean versus boxed Boolean) matches whether
            // the column is NOT NULL or nullable.
            ShowImage = new Property(5, boolean.class, "showImage", false, "SHOW_IMAGE");
            ExistDoing = new Property(6, Boolean.class, "existDoing", false, "EXIST_DOING");
            ExistRevise = new Property(7, Boolean.class, "existRevise", false, "EXIST_REVISE");
            TchProof = new Property(8, Integer.class, "tchProof", false, "TCH_PROOF");
            StuProof = new Property(9, Integer.class, "stuProof", false, "STU_PROOF");
            WriteScore = new Property(10, Double.class, "writeScore", false, "WRITE_SCORE");
            WriteScoreText = new Property(11, String.class, "writeScoreText", false, "WRITE_SCORE_TEXT");
            EmendState = new Property(12, int.class, "emendState", false, "EMEND_STATE");
            ReviseState = new Property(13, boolean.class, "reviseState", false, "REVISE_STATE");
            LocalRestState = new Property(14, boolean.class, "localRestState", false, "LOCAL_REST_STATE");
            // modifyTime is a primitive long in a NOT NULL INTEGER column, so it always has a
            // value, 0 included.
            ModifyTime = new Property(15, long.class, "modifyTime", false, "MODIFY_TIME");
            AnswerImgLeftMargin = new Property(16, Integer.class, "answerImgLeftMargin", false, "ANSWER_IMG_LEFT_MARGIN");
            AnswerImgTopMargin = new Property(17, Integer.class, "answerImgTopMargin", false, "ANSWER_IMG_TOP_MARGIN");
            AppMethodBeat.o(86189);
        }
    }

}
