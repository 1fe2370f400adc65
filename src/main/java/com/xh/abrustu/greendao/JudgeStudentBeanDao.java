/*
 * Maps JudgeStudentBean objects to rows of the JUDGE_STUDENT_BEAN SQLite table through greenDAO's
 * AbstractDao, keyed by a Long held in the _id column. The Properties ordinals, the column order
 * in createTable, the bind positions in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity overloads all describe the same 18 columns, so adding or moving a
 * column means changing every one of them together. Writes go from entity through bindValues into
 * a statement, and reads go from a cursor through readEntity. After an insert,
 * updateKeyAfterInsert copies the new rowid back into the entity. Most methods bracket their body
 * with AppMethodBeat.i and o calls that share one numeric id.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.JudgeStudentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class JudgeStudentBeanDao extends AbstractDao<JudgeStudentBean, Long> {

    /**
     * Must match the quoted table name written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "JUDGE_STUDENT_BEAN";

    public JudgeStudentBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument constructor but also hands the session to the base class.
     */
    public JudgeStudentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Properties of entity JudgeStudentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            // Static initializers run in textual order, so this i call runs before the Property
            // fields below are built and the matching o call runs after them.
            AppMethodBeat.i(148076);
        }

        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's position in the table, so KId is column 0 (_id) and
         * DataJudge is column 17. Primitive types mark NOT NULL columns and boxed types mark
         * nullable ones.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property StudentAnswer = new Property(1, String.class, "studentAnswer", false, "STUDENT_ANSWER");
        public final static Property AnswerType = new Property(2, int.class, "answerType", false, "ANSWER_TYPE");
        public final static Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        public final static Property JudgeId = new Property(4, String.class, "judgeId", false, "JUDGE_ID");
        public final static Property QuestionId = new Property(5, String.class, "questionId", false, "QUESTION_ID");
        public final static Property StudentId = new Property(6, int.class, "studentId", false, "STUDENT_ID");
        public final static Property StudentName = new Property(7, String.class, "studentName", false, "STUDENT_NAME");
        public final static Property Hp = new Property(8, int.class, "hp", false, "HP");
        public final static Property SurplusHp = new Property(9, int.class, "surplusHp", false, "SURPLUS_HP");
        public final static Property JudegeQuestionJson = new Property(10, String.class, "judegeQuestionJson", false, "JUDEGE_QUESTION_JSON");
        public final static Property Appeal = new Property(11, boolean.class, "appeal", false, "APPEAL");
        public final static Property OldTeacherResult = new Property(12, Integer.class, "oldTeacherResult", false, "OLD_TEACHER_RESULT");
        public final static Property ReportType = new Property(13, Integer.class, "reportType", false, "REPORT_TYPE");
        public final static Property Description = new Property(14, String.class, "description", false, "DESCRIPTION");
        public final static Property BlankDtosJson = new Property(15, String.class, "blankDtosJson", false, "BLANK_DTOS_JSON");
        public final static Property DetectionSign = new Property(16, Boolean.class, "detectionSign", false, "DETECTION_SIGN");
        public final static Property DataJudge = new Property(17, Integer.class, "dataJudge", false, "DATA_JUDGE");

        static {
            AppMethodBeat.o(148076);
        }
    }


    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS
        // "JUDGE_STUDENT_BEAN" (, so calling it on an existing table does nothing instead of
        // failing. Primitive fields become NOT NULL columns; Long, Integer, String and Boolean
        // fields stay nullable.
        AppMethodBeat.i(132116);
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"JUDGE_STUDENT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"STUDENT_ANSWER\" TEXT," + // 1: studentAnswer
                "\"ANSWER_TYPE\" INTEGER NOT NULL ," + // 2: answerType
                "\"BOOK_ID\" TEXT," + // 3: bookId
                "\"JUDGE_ID\" TEXT," + // 4: judgeId
                "\"QUESTION_ID\" TEXT," + // 5: questionId
                "\"STUDENT_ID\" INTEGER NOT NULL ," + // 6: studentId
                "\"STUDENT_NAME\" TEXT," + // 7: studentName
                "\"HP\" INTEGER NOT NULL ," + // 8: hp
                "\"SURPLUS_HP\" INTEGER NOT NULL ," + // 9: surplusHp
                "\"JUDEGE_QUESTION_JSON\" TEXT," + // 10: judegeQuestionJson
                "\"APPEAL\" INTEGER NOT NULL ," + // 11: appeal
                "\"OLD_TEACHER_RESULT\" INTEGER," + // 12: oldTeacherResult
                "\"REPORT_TYPE\" INTEGER," + // 13: reportType
                "\"DESCRIPTION\" TEXT," + // 14: description
                "\"BLANK_DTOS_JSON\" TEXT," + // 15: blankDtosJson
                "\"DETECTION_SIGN\" INTEGER," + // 16: detectionSign
                "\"DATA_JUDGE\" INTEGER);"); // 17: dataJudge
        AppMethodBeat.o(132116);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(132118);
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JUDGE_STUDENT_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(132118);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JudgeStudentBean entity) {
        // Bind positions are 1-based, so each column binds at its Property ordinal plus one;
        // judegeQuestionJson, ordinal 10, binds at position 11.
        AppMethodBeat.i(132126);
        // A null field is skipped rather than bound, so clearing first leaves it bound as SQL
        // NULL. Without this, a reused statement would keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        Long kId = entity.getKId();
        // When kId is null, position 1 stays NULL. SQLite then picks a fresh rowid for the INTEGER
        // PRIMARY KEY column on insert.
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(2, studentAnswer);
        }
        // answerType, studentId, hp, surplusHp and appeal are primitives, so they are bound
        // unconditionally to match their NOT NULL columns.
        stmt.bindLong(3, entity.getAnswerType());

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }

        String judgeId = entity.getJudgeId();
        if (judgeId != null) {
            stmt.bindString(5, judgeId);
        }

        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(6, questionId);
        }
        stmt.bindLong(7, entity.getStudentId());

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(8, studentName);
        }
        stmt.bindLong(9, entity.getHp());
        stmt.bindLong(10, entity.getSurplusHp());

        String judegeQuestionJson = entity.getJudegeQuestionJson();
        if (judegeQuestionJson != null) {
            stmt.bindString(11, judegeQuestionJson);
        }
        // Booleans are stored as INTEGER 1 or 0.
        stmt.bindLong(12, entity.getAppeal() ? 1L : 0L);

        Integer oldTeacherResult = entity.getOldTeacherResult();
        if (oldTeacherResult != null) {
            stmt.bindLong(13, oldTeacherResult);
        }

        Integer reportType = entity.getReportType();
        if (reportType != null) {
            stmt.bindLong(14, reportType);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }

        String blankDtosJson = entity.getBlankDtosJson();
        if (blankDtosJson != null) {
            stmt.bindString(16, blankDtosJson);
        }

        Boolean detectionSign = entity.getDetectionSign();
        if (detectionSign != null) {
            // The Boolean is boxed, so null, true and false are kept apart: no binding (NULL), 1
            // and 0.
            stmt.bindLong(17, detectionSign ? 1L : 0L);
        }

        Integer dataJudge = entity.getDataJudge();
        if (dataJudge != null) {
            stmt.bindLong(18, dataJudge);
        }
        AppMethodBeat.o(132126);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JudgeStudentBean entity) {
        // Does the same work as the DatabaseStatement overload but on a raw SQLiteStatement. The
        // two must bind the same fields at the same positions.
        AppMethodBeat.i(132135);
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(2, studentAnswer);
        }
        stmt.bindLong(3, entity.getAnswerType());

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }

        String judgeId = entity.getJudgeId();
        if (judgeId != null) {
            stmt.bindString(5, judgeId);
        }

        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(6, questionId);
        }
        stmt.bindLong(7, entity.getStudentId());

        String studentName = entity.getStudentName();
        if (studentName != null) {
            stmt.bindString(8, studentName);
        }
        stmt.bindLong(9, entity.getHp());
        stmt.bindLong(10, entity.getSurplusHp());

        String judegeQuestionJson = entity.getJudegeQuestionJson();
        if (judegeQuestionJson != null) {
            stmt.bindString(11, judegeQuestionJson);
        }
        stmt.bindLong(12, entity.getAppeal() ? 1L : 0L);

        Integer oldTeacherResult = entity.getOldTeacherResult();
        if (oldTeacherResult != null) {
            stmt.bindLong(13, oldTeacherResult);
        }

        Integer reportType = entity.getReportType();
        if (reportType != null) {
            stmt.bindLong(14, reportType);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(15, description);
        }

        String blankDtosJson = entity.getBlankDtosJson();
        if (blankDtosJson != null) {
            stmt.bindString(16, blankDtosJson);
        }

        Boolean detectionSign = entity.getDetectionSign();
        if (detectionSign != null) {
            stmt.bindLong(17, detectionSign ? 1L : 0L);
        }

        Integer dataJudge = entity.getDataJudge();
        if (dataJudge != null) {
            stmt.bindLong(18, dataJudge);
        }
        AppMethodBeat.o(132135);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(132138);
        // offset is the cursor index of this entity's first column. With offset 0 the key is read
        // from column 0, and with offset 5 from column 5. A NULL _id yields a null key.
        Long key = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(132138);
        return key;
    }

    @Override
    public JudgeStudentBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(132143);
        // Arguments follow the constructor's order, which is also the column order. Each nullable
        // column is checked with isNull first, because getInt or getLong would return 0 for NULL
        // and lose the difference between no value and zero.
        JudgeStudentBean entity = new JudgeStudentBean(//
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // studentAnswer
                cursor.getInt(offset + 2), // answerType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bookId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // judgeId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // questionId
                cursor.getInt(offset + 6), // studentId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // studentName
                cursor.getInt(offset + 8), // hp
                cursor.getInt(offset + 9), // surplusHp
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // judegeQuestionJson
                cursor.getShort(offset + 11) != 0, // appeal
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // oldTeacherResult
                cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // reportType
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // description
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // blankDtosJson
                cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // detectionSign
                cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17) // dataJudge
        );
        AppMethodBeat.o(132143);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JudgeStudentBean entity, int offset) {
        // Fills an existing entity in place from the same offsets as the constructing overload.
        // Every field is overwritten, including those set to null when their column is NULL.
        AppMethodBeat.i(132149);
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStudentAnswer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswerType(cursor.getInt(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJudgeId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuestionId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStudentId(cursor.getInt(offset + 6));
        entity.setStudentName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHp(cursor.getInt(offset + 8));
        entity.setSurplusHp(cursor.getInt(offset + 9));
        entity.setJudegeQuestionJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Any non-zero stored value reads as true, so 1 becomes true and 0 becomes false.
        entity.setAppeal(cursor.getShort(offset + 11) != 0);
        entity.setOldTeacherResult(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setReportType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBlankDtosJson(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL column gives a null Boolean rather than false, matching how bindValues leaves
        // NULL for a null detectionSign.
        entity.setDetectionSign(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setDataJudge(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        AppMethodBeat.o(132149);
    }

    @Override
    protected final Long updateKeyAfterInsert(JudgeStudentBean entity, long rowId) {
        AppMethodBeat.i(132150);
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so the rowid
        // returned by the insert is the entity's key. A bean inserted with a null kId gets its
        // generated id here.
        entity.setKId(rowId);
        AppMethodBeat.o(132150);
        return rowId;
    }

    @Override
    public Long getKey(JudgeStudentBean entity) {
        AppMethodBeat.i(132152);
        // A null entity yields a null key instead of an exception. Both return paths call o so
        // that it matches the earlier i.
        if (entity != null) {
            Long kId = entity.getKId();
            AppMethodBeat.o(132152);
            return kId;
        } else {
            AppMethodBeat.o(132152);
            return null;
        }
    }

    @Override
    public boolean hasKey(JudgeStudentBean entity) {
        AppMethodBeat.i(132153);
        // An entity whose kId is null counts as having no key; bindValues then leaves _id unbound
        // so the database assigns one.
        boolean hasKey = entity.getKId() != null;
        AppMethodBeat.o(132153);
        return hasKey;
    }

    /**
     * Returning true fits the setters this class relies on, which let an entity be refilled in
     * place and have its key written back after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
