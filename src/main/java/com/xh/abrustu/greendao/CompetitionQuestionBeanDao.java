/*
 * Maps question records of a competition between CompetitionQuestionBean objects and the SQLite
 * table COMPETITION_QUESTION_BEAN through greenDAO's AbstractDao. createTable and dropTable manage
 * the schema. The two bindValues methods write an entity's 21 fields into a statement for insert
 * or update, and the readEntity methods rebuild an entity from a cursor. All of these depend on
 * one fixed column order: Property ordinal n is statement index n+1 and cursor column offset+n.
 * The three converter fields turn the spelling bean and the letter collections into TEXT columns
 * and back, so every write and read of those fields passes through them.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.pk.CompetitionQuestionBean;
import com.xh.common.pk.LetterBean;
import com.xh.common.pk.PkSpellingBean;
import com.xh.common.pk.convert.PkLetterBeanConvert;
import com.xh.common.pk.convert.PkLetterBeanConvert2;
import com.xh.common.pk.convert.PkSpellingBeanConvert;

import java.util.List;
import java.util.Stack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The primary key is the nullable Long kId, stored in the "_id" column; a null key means the row
 * has not been inserted yet.
 */
public class CompetitionQuestionBeanDao extends AbstractDao<CompetitionQuestionBean, Long> {
    public static final String TABLENAME = "COMPETITION_QUESTION_BEAN";
    /**
     * Each DAO instance builds its own converters in both constructors; the schema stores their
     * output as TEXT.
     */
    private final PkSpellingBeanConvert tagDescriptionConverter;
    private final PkLetterBeanConvert totalLettersConverter;
    private final PkLetterBeanConvert2 selectedLettersConverter;

    /**
     * Property metadata that greenDAO query builders use; each ordinal must match the column
     * position used in bindValues and readEntity.
     */
    public static class Properties {
        public static final Property KId;
        public static final Property TagCode;
        public static final Property GId;
        public static final Property TagDescription;
        public static final Property TagName;
        public static final Property Right;
        public static final Property Status;
        public static final Property CreateTime;
        public static final Property UpdateTime;
        public static final Property TimeConsuming;
        public static final Property QuestionId;
        public static final Property StudentAnswer;
        public static final Property SystemJudge;
        public static final Property TotalLetters;
        public static final Property SelectedLetters;
        public static final Property RobotTimeConsuming;
        public static final Property Score;
        public static final Property Difficulty;
        public static final Property QuestionScore;
        public static final Property Index;
        public static final Property HomeExit;

        static {
            // The Matrix AppMethodBeat.i and o calls mark method entry and exit for tracing, and
            // each i is paired with an o carrying the same id.
            AppMethodBeat.i(136542);
            // The primary-key flag is true only here, and the column name "_id" makes this the
            // table's INTEGER PRIMARY KEY.
            KId = new Property(0, Long.class, "kId", true, "_id");
            TagCode = new Property(1, String.class, "tagCode", false, "TAG_CODE");
            GId = new Property(2, String.class, "gId", false, "G_ID");
            TagDescription = new Property(3, String.class, "tagDescription", false, "TAG_DESCRIPTION");
            TagName = new Property(4, String.class, "tagName", false, "TAG_NAME");
            Right = new Property(5, Integer.class, "right", false, "RIGHT");
            Status = new Property(6, Integer.class, "status", false, "STATUS");
            CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
            UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
            TimeConsuming = new Property(9, Long.class, "timeConsuming", false, "TIME_CONSUMING");
            QuestionId = new Property(10, String.class, "questionId", false, "QUESTION_ID");
            StudentAnswer = new Property(11, String.class, "studentAnswer", false, "STUDENT_ANSWER");
            // Boolean.TYPE is the primitive boolean, which matches the NOT NULL SYSTEM_JUDGE
            // column and the unconditional 1/0 binding.
            SystemJudge = new Property(12, Boolean.TYPE, "systemJudge", false, "SYSTEM_JUDGE");
            TotalLetters = new Property(13, String.class, "totalLetters", false, "TOTAL_LETTERS");
            SelectedLetters = new Property(14, String.class, "selectedLetters", false, "SELECTED_LETTERS");
            RobotTimeConsuming = new Property(15, Long.class, "robotTimeConsuming", false, "ROBOT_TIME_CONSUMING");
            Score = new Property(16, Double.class, "score", false, "SCORE");
            Difficulty = new Property(17, Integer.class, "difficulty", false, "DIFFICULTY");
            QuestionScore = new Property(18, Double.class, "questionScore", false, "QUESTION_SCORE");
            // INDEX is an SQL keyword; it works as a column name only because every column name in
            // the generated SQL is double-quoted.
            Index = new Property(19, Integer.class, "index", false, "INDEX");
            HomeExit = new Property(20, Boolean.TYPE, "homeExit", false, "HOME_EXIT");
            AppMethodBeat.o(136542);
        }
    }

    /**
     * Used when no session is given; the converters are set up here because bindValues and
     * readEntity call them without null checks.
     */
    public CompetitionQuestionBeanDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(140308);
        this.tagDescriptionConverter = new PkSpellingBeanConvert();
        this.totalLettersConverter = new PkLetterBeanConvert();
        this.selectedLettersConverter = new PkLetterBeanConvert2();
        AppMethodBeat.o(140308);
    }

    /**
     * The session form hands daoSession to AbstractDao; the converter setup is the same as in the
     * other constructor.
     */
    public CompetitionQuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(140309);
        this.tagDescriptionConverter = new PkSpellingBeanConvert();
        this.totalLettersConverter = new PkLetterBeanConvert();
        this.selectedLettersConverter = new PkLetterBeanConvert2();
        AppMethodBeat.o(140309);
    }

    /**
     * Creates the table and its two indexes. With ifNotExists true, each statement gets IF NOT
     * EXISTS, so running it again on an existing schema is harmless; with false, a second run
     * fails.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(140312);
        // The same prefix goes into all three statements, so the table and both indexes share the
        // same tolerance of existing objects.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nullable wrapper fields map to plain columns, while SYSTEM_JUDGE and HOME_EXIT are NOT
        // NULL because their entity values are primitive booleans. The converted fields
        // TAG_DESCRIPTION, TOTAL_LETTERS and SELECTED_LETTERS are TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPETITION_QUESTION_BEAN\" (" + "\"_id\" INTEGER PRIMARY KEY ," + "\"TAG_CODE\" TEXT," + "\"G_ID\" TEXT," + "\"TAG_DESCRIPTION\" TEXT," + "\"TAG_NAME\" TEXT," + "\"RIGHT\" INTEGER," + "\"STATUS\" INTEGER," + "\"CREATE_TIME\" INTEGER," + "\"UPDATE_TIME\" INTEGER," + "\"TIME_CONSUMING\" INTEGER," + "\"QUESTION_ID\" TEXT," + "\"STUDENT_ANSWER\" TEXT," + "\"SYSTEM_JUDGE\" INTEGER NOT NULL ," + "\"TOTAL_LETTERS\" TEXT," + "\"SELECTED_LETTERS\" TEXT," + "\"ROBOT_TIME_CONSUMING\" INTEGER," + "\"SCORE\" REAL," + "\"DIFFICULTY\" INTEGER," + "\"QUESTION_SCORE\" REAL," + "\"INDEX\" INTEGER," + "\"HOME_EXIT\" INTEGER NOT NULL );");
        // Ascending indexes on TAG_CODE and G_ID speed up lookups filtered on those columns.
        db.execSQL("CREATE INDEX " + constraint + "IDX_COMPETITION_QUESTION_BEAN_TAG_CODE ON \"COMPETITION_QUESTION_BEAN\" (\"TAG_CODE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_COMPETITION_QUESTION_BEAN_G_ID ON \"COMPETITION_QUESTION_BEAN\" (\"G_ID\" ASC);");
        AppMethodBeat.o(140312);
    }

    /**
     * SQLite drops a table's indexes along with the table, so this single statement also removes
     * both indexes created above.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(140315);
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPETITION_QUESTION_BEAN\"");
        AppMethodBeat.o(140315);
    }

    /**
     * Used by greenDAO's DatabaseStatement wrapper. It must stay identical to the SQLiteStatement
     * overload below, or the two statement paths will store different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompetitionQuestionBean entity) {
        AppMethodBeat.i(140325);
        // A prepared statement is reused across entities, so old values are cleared first. A null
        // field then leaves its parameter unbound, which SQLite stores as NULL. Without this call,
        // a null field would inherit the previous entity's value.
        stmt.clearBindings();
        // A null kId leaves parameter 1 unbound. Because "_id" is INTEGER PRIMARY KEY, SQLite then
        // assigns the next rowid, which updateKeyAfterInsert copies back into the entity.
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId.longValue());
        }
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(2, tagCode);
        }
        String gId = entity.getGId();
        if (gId != null) {
            stmt.bindString(3, gId);
        }
        // The converter turns the PkSpellingBean into a string, and readEntity reverses it with
        // convertToEntityProperty on column offset+3.
        PkSpellingBean tagDescription = entity.getTagDescription();
        if (tagDescription != null) {
            stmt.bindString(4, this.tagDescriptionConverter.convertToDatabaseValue(tagDescription));
        }
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(5, tagName);
        }
        Integer right = entity.getRight();
        if (right != null) {
            stmt.bindLong(6, (long) right.intValue());
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, (long) status.intValue());
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.longValue());
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime.longValue());
        }
        Long timeConsuming = entity.getTimeConsuming();
        if (timeConsuming != null) {
            stmt.bindLong(10, timeConsuming.longValue());
        }
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(12, studentAnswer);
        }
        // Always bound, because the column is NOT NULL: true becomes 1 and false becomes 0.
        stmt.bindLong(13, entity.getSystemJudge() ? 1 : 0);
        List<LetterBean> totalLetters = entity.getTotalLetters();
        if (totalLetters != null) {
            stmt.bindString(14, this.totalLettersConverter.convertToDatabaseValue(totalLetters));
        }
        // The Stack uses its own converter type, and readEntity uses that same converter so that a
        // stored value reads back as a Stack.
        Stack<LetterBean> selectedLetters = entity.getSelectedLetters();
        if (selectedLetters != null) {
            stmt.bindString(15, this.selectedLettersConverter.convertToDatabaseValue(selectedLetters));
        }
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(16, robotTimeConsuming.longValue());
        }
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(17, score.doubleValue());
        }
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(18, (long) difficulty.intValue());
        }
        Double questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindDouble(19, questionScore.doubleValue());
        }
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(20, (long) index.intValue());
        }
        // Last parameter, index 21, which matches Property ordinal 20 and cursor column offset+20.
        stmt.bindLong(21, entity.getHomeExit() ? 1 : 0);
        AppMethodBeat.o(140325);
    }

    /**
     * Same binding order and null rules as the DatabaseStatement overload, written for Android's
     * SQLiteStatement. For example, QuestionId (ordinal 10) binds at index 11 in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompetitionQuestionBean entity) {
        AppMethodBeat.i(140334);
        stmt.clearBindings();
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId.longValue());
        }
        String tagCode = entity.getTagCode();
        if (tagCode != null) {
            stmt.bindString(2, tagCode);
        }
        String gId = entity.getGId();
        if (gId != null) {
            stmt.bindString(3, gId);
        }
        PkSpellingBean tagDescription = entity.getTagDescription();
        if (tagDescription != null) {
            stmt.bindString(4, this.tagDescriptionConverter.convertToDatabaseValue(tagDescription));
        }
        String tagName = entity.getTagName();
        if (tagName != null) {
            stmt.bindString(5, tagName);
        }
        Integer right = entity.getRight();
        if (right != null) {
            stmt.bindLong(6, (long) right.intValue());
        }
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, (long) status.intValue());
        }
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime.longValue());
        }
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime.longValue());
        }
        Long timeConsuming = entity.getTimeConsuming();
        if (timeConsuming != null) {
            stmt.bindLong(10, timeConsuming.longValue());
        }
        String questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindString(11, questionId);
        }
        String studentAnswer = entity.getStudentAnswer();
        if (studentAnswer != null) {
            stmt.bindString(12, studentAnswer);
        }
        stmt.bindLong(13, entity.getSystemJudge() ? 1 : 0);
        List<LetterBean> totalLetters = entity.getTotalLetters();
        if (totalLetters != null) {
            stmt.bindString(14, this.totalLettersConverter.convertToDatabaseValue(totalLetters));
        }
        Stack<LetterBean> selectedLetters = entity.getSelectedLetters();
        if (selectedLetters != null) {
            stmt.bindString(15, this.selectedLettersConverter.convertToDatabaseValue(selectedLetters));
        }
        Long robotTimeConsuming = entity.getRobotTimeConsuming();
        if (robotTimeConsuming != null) {
            stmt.bindLong(16, robotTimeConsuming.longValue());
        }
        Double score = entity.getScore();
        if (score != null) {
            stmt.bindDouble(17, score.doubleValue());
        }
        Integer difficulty = entity.getDifficulty();
        if (difficulty != null) {
            stmt.bindLong(18, (long) difficulty.intValue());
        }
        Double questionScore = entity.getQuestionScore();
        if (questionScore != null) {
            stmt.bindDouble(19, questionScore.doubleValue());
        }
        Integer index = entity.getIndex();
        if (index != null) {
            stmt.bindLong(20, (long) index.intValue());
        }
        stmt.bindLong(21, entity.getHomeExit() ? 1 : 0);
        AppMethodBeat.o(140334);
    }

    /**
     * The key is column offset+0. A SQL NULL there gives a null key rather than 0, because the
     * isNull check comes before getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(140337);
        Long key = cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
        AppMethodBeat.o(140337);
        return key;
    }

    /**
     * Builds a new entity by passing all 21 columns to the constructor in schema order. offset
     * lets the columns start partway through a joined row: with offset 5, for example, tagCode is
     * read from cursor column 6.
     */
    @Override
    public CompetitionQuestionBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(140345);
        // Each nullable column is tested with isNull before it is read, since getInt, getLong and
        // getDouble would turn NULL into 0. The two boolean columns skip that test because they
        // are NOT NULL.
        CompetitionQuestionBean entity = new CompetitionQuestionBean(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : this.tagDescriptionConverter.convertToEntityProperty(cursor.getString(offset + 3)), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)), cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)), cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.getShort(offset + 12) != 0, cursor.isNull(offset + 13) ? null : this.totalLettersConverter.convertToEntityProperty(cursor.getString(offset + 13)), cursor.isNull(offset + 14) ? null : this.selectedLettersConverter.convertToEntityProperty(cursor.getString(offset + 14)), cursor.isNull(offset + 15) ? null : Long.valueOf(cursor.getLong(offset + 15)), cursor.isNull(offset + 16) ? null : Double.valueOf(cursor.getDouble(offset + 16)), cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)), cursor.isNull(offset + 18) ? null : Double.valueOf(cursor.getDouble(offset + 18)), cursor.isNull(offset + 19) ? null : Integer.valueOf(cursor.getInt(offset + 19)), cursor.getShort(offset + 20) != 0);
        AppMethodBeat.o(140345);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity in place from the same columns, including kId.
     * A NULL column sets the field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, CompetitionQuestionBean entity, int offset) {
        boolean systemJudge;
        AppMethodBeat.i(140357);
        entity.setKId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setTagCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTagDescription(cursor.isNull(offset + 3) ? null : this.tagDescriptionConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setTagName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRight(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        entity.setStatus(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : Long.valueOf(cursor.getLong(offset + 7)));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
        entity.setTimeConsuming(cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)));
        entity.setQuestionId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStudentAnswer(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any stored value other than 0 reads as true, so 1 gives true and 0 gives false.
        if (cursor.getShort(offset + 12) != 0) {
            systemJudge = true;
        } else {
            systemJudge = false;
        }
        entity.setSystemJudge(systemJudge);
        entity.setTotalLetters(cursor.isNull(offset + 13) ? null : this.totalLettersConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setSelectedLetters(cursor.isNull(offset + 14) ? null : this.selectedLettersConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setRobotTimeConsuming(cursor.isNull(offset + 15) ? null : Long.valueOf(cursor.getLong(offset + 15)));
        entity.setScore(cursor.isNull(offset + 16) ? null : Double.valueOf(cursor.getDouble(offset + 16)));
        entity.setDifficulty(cursor.isNull(offset + 17) ? null : Integer.valueOf(cursor.getInt(offset + 17)));
        entity.setQuestionScore(cursor.isNull(offset + 18) ? null : Double.valueOf(cursor.getDouble(offset + 18)));
        entity.setIndex(cursor.isNull(offset + 19) ? null : Integer.valueOf(cursor.getInt(offset + 19)));
        entity.setHomeExit(cursor.getShort(offset + 20) != 0);
        AppMethodBeat.o(140357);
    }

    /**
     * After an insert, greenDAO passes SQLite's rowid. Because "_id" aliases the rowid, that value
     * becomes the entity's key and is also returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompetitionQuestionBean entity, long rowId) {
        AppMethodBeat.i(140359);
        entity.setKId(Long.valueOf(rowId));
        Long key = Long.valueOf(rowId);
        AppMethodBeat.o(140359);
        return key;
    }

    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public Long getKey(CompetitionQuestionBean entity) {
        AppMethodBeat.i(140363);
        if (entity != null) {
            Long kId = entity.getKId();
            AppMethodBeat.o(140363);
            return kId;
        }
        // This early path still calls o before returning, so the trace entry and exit stay paired.
        AppMethodBeat.o(140363);
        return null;
    }

    /**
     * Unlike getKey, this reads entity directly, so the caller must pass a non-null entity.
     */
    @Override
    public boolean hasKey(CompetitionQuestionBean entity) {
        AppMethodBeat.i(140365);
        boolean hasKey = entity.getKId() != null;
        AppMethodBeat.o(140365);
        return hasKey;
    }

    /**
     * Returning true allows greenDAO update calls to write changed fields of existing rows back to
     * the table.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
