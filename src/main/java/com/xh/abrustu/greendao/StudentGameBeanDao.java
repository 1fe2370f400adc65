/*
 * Maps StudentGameBean objects to rows of the STUDENT_GAME_BEAN SQLite table and back, as a
 * greenDAO AbstractDao keyed by a Long. createTable and dropTable manage the schema. The two
 * bindValues methods copy an entity's fields into statement parameters for writes, and readKey and
 * the two readEntity methods rebuild keys and beans from cursor rows. updateKeyAfterInsert copies
 * the row id SQLite assigns back into the bean. All of them depend on one shared ordering: a
 * column's position in the CREATE TABLE text, its bind index minus one, its cursor offset and its
 * Properties ordinal must be the same number.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentGameBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type Long matches the kId property and the _id column. The table and column names appear
 * as literals in several places below, so a rename has to be made in each place.
 */
public class StudentGameBeanDao extends AbstractDao<StudentGameBean, Long> {

    /**
     * createTable and dropTable repeat this name as quoted literals inside their SQL, so changing
     * only this constant would not rename the table they create or drop.
     */
    public static final String TABLENAME = "STUDENT_GAME_BEAN";

    /**
     * Builds the DAO from its config alone, with no owning session; the overload below also hands
     * a DaoSession to the base class.
     */
    public StudentGameBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning session to AbstractDao together with the config, so the DAO is tied to
     * that session.
     */
    public StudentGameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the 61-column table in the fixed order that bindValues and readEntity depend on,
     * then seven ascending single-column indexes. With ifNotExists true, the table and every index
     * get IF NOT EXISTS, so a second call on a database that already has the schema changes
     * nothing. With false, a second call makes execSQL fail on the existing table before any index
     * is touched.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Tencent Matrix trace calls: AppMethodBeat.i and AppMethodBeat.o bracket the method body
        // and must be given the same id.
        AppMethodBeat.i(146394);
        // The same prefix is applied to the table and to each index, so a rerun with true also
        // skips indexes that already exist instead of failing on them.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert with
        // no key gets one assigned. Columns marked NOT NULL hold Java primitives and booleans.
        // Columns without it hold Strings or boxed Long, Integer or Double values, which may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDENT_GAME_BEAN\" (\"_id\" INTEGER PRIMARY KEY ,\"SERVER_ID\" TEXT,\"LOCAL_ID\" TEXT,\"BOOK_ID\" TEXT,\"CREATE_TIME\" INTEGER NOT NULL ,\"HOME_WORK_ID\" TEXT,\"IS_HOME_WORK\" INTEGER NOT NULL ,\"SCORE\" REAL NOT NULL ,\"PENDDING_SCORE\" REAL NOT NULL ,\"QUESTION_RIGHT\" INTEGER NOT NULL ,\"TIME_CONSUMING\" INTEGER NOT NULL ,\"STATUS\" INTEGER NOT NULL ,\"UPDATE_TIME\" INTEGER NOT NULL ,\"CLASS_ID\" INTEGER NOT NULL ,\"STUDENT_ID\" INTEGER NOT NULL ,\"UP_LEVEL_SCORE\" REAL NOT NULL ,\"UP_LEVEL_PENDDING_SCORE\" REAL NOT NULL ,\"NEW_SCORE\" REAL NOT NULL ,\"NEW_UP_LEVEL_SCORE\" REAL NOT NULL ,\"NEW_PENDDING_SCORE\" REAL NOT NULL ,\"NEW_UP_LEVEL_PENDDING_SCORE\" REAL NOT NULL ,\"NEW_QUESTION_RIGHT\" INTEGER NOT NULL ,\"ACCURACY\" INTEGER NOT NULL ,\"FAIL_COUNT\" INTEGER NOT NULL ,\"QUESTION_TYPE\" INTEGER NOT NULL ,\"RIGHT\" INTEGER NOT NULL ,\"CONTINUOUS_MISTAKES\" INTEGER NOT NULL ,\"CONTINUOUS_RIGHTS\" INTEGER NOT NULL ,\"CONTINUITY_SCORE\" REAL NOT NULL ,\"SURPRISE_SCORE\" REAL NOT NULL ,\"QUESTION_COUNT\" INTEGER NOT NULL ,\"EXERCISE_ID\" INTEGER NOT NULL ,\"VERSION_ID\" INTEGER NOT NULL ,\"SUBJECT_ID\" INTEGER NOT NULL ,\"JUDGE_COUNT\" INTEGER NOT NULL ,\"HAS_KNOWLEDGE_TREE\" INTEGER NOT NULL ,\"BOOK_NAME\" TEXT,\"BOOK_TYPE\" TEXT,\"VERSION\" TEXT,\"SHOW_ACCURACY\" TEXT,\"QUESTION_INFO_DTO\" TEXT,\"CLIENT_VERSION\" TEXT,\"EXAM_CAPTURE_TYPE\" INTEGER NOT NULL ,\"EXAM_ID\" TEXT,\"EXAM_NODE_ID_LIST_JSON\" TEXT,\"EXAM_WRONG_QUESTION_ID\" TEXT,\"REDO\" INTEGER NOT NULL ,\"NODE_CAPTURE_TYPE\" INTEGER,\"SOURCE_DIFFICULTY\" REAL,\"SOURCE_QUESTION_ID\" TEXT,\"MATCH_ID\" TEXT,\"CORRECT_RATE\" INTEGER,\"WRONG_REST\" INTEGER NOT NULL ,\"DISPLAY_ANSWER\" INTEGER NOT NULL ,\"WRONG_CAPTURE_TYPE\" INTEGER,\"REPORT_COUNT\" INTEGER,\"WEEK_TIME\" INTEGER NOT NULL ,\"FINISH_GAME_COUNT\" INTEGER NOT NULL ,\"SOURCE_BOOK_ID\" TEXT,\"TIMEOUT\" INTEGER NOT NULL ,\"SOURCE\" INTEGER);");
        // These indexes only speed up reads that filter or sort on the indexed columns, while
        // every insert and update must also maintain all seven of them.
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_SERVER_ID ON \"STUDENT_GAME_BEAN\" (\"SERVER_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_BOOK_ID ON \"STUDENT_GAME_BEAN\" (\"BOOK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_HOME_WORK_ID ON \"STUDENT_GAME_BEAN\" (\"HOME_WORK_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_IS_HOME_WORK ON \"STUDENT_GAME_BEAN\" (\"IS_HOME_WORK\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_STATUS ON \"STUDENT_GAME_BEAN\" (\"STATUS\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_VERSION_ID ON \"STUDENT_GAME_BEAN\" (\"VERSION_ID\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_STUDENT_GAME_BEAN_SUBJECT_ID ON \"STUDENT_GAME_BEAN\" (\"SUBJECT_ID\" ASC);");
        AppMethodBeat.o(146394);
    }

    /**
     * Drops the table and all its rows; SQLite removes the table's indexes with it. With ifExists
     * false, dropping a table that does not exist makes execSQL throw; with true that case does
     * nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(146396);
        // The table name is quoted here as a literal, the same as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDENT_GAME_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(146396);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the column at
     * position n of createTable, which is cursor offset n-1 and Properties ordinal n-1. For
     * example BOOK_NAME is the 37th column: it is bound at 37, read at offset + 36, and described
     * by Properties.BookName with ordinal 36. Nullable values are bound only when present;
     * primitive values are always bound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, StudentGameBean entity) {
        AppMethodBeat.i(146406);
        // The statement may be reused across entities, and a null field simply skips its bind.
        // Without clearing first, the previous entity's value would stay in that slot and be
        // written again. A cleared, unbound parameter is NULL in SQLite.
        stmt.clearBindings();

        // When kId is null, parameter 1 stays NULL. Because _id is the rowid, SQLite then picks a
        // fresh key on insert, and updateKeyAfterInsert copies it back into the bean.
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        // Strings follow the same pattern: a null serverId leaves parameter 2 unbound, the column
        // stores NULL, and readEntity restores null rather than an empty string.
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        // Primitive getters cannot return null, so these values are bound unconditionally, which
        // matches their NOT NULL columns.
        stmt.bindLong(5, entity.getCreateTime());

        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(6, homeWorkId);
        }
        // isHomeWork is an int, not a boolean, so whatever number it holds is stored unchanged.
        stmt.bindLong(7, entity.getIsHomeWork());
        stmt.bindDouble(8, entity.getScore());
        stmt.bindDouble(9, entity.getPenddingScore());
        stmt.bindLong(10, entity.getQuestionRight());
        stmt.bindLong(11, entity.getTimeConsuming());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassId());
        stmt.bindLong(15, entity.getStudentId());
        stmt.bindDouble(16, entity.getUpLevelScore());
        stmt.bindDouble(17, entity.getUpLevelPenddingScore());
        stmt.bindDouble(18, entity.getNewScore());
        stmt.bindDouble(19, entity.getNewUpLevelScore());
        stmt.bindDouble(20, entity.getNewPenddingScore());
        stmt.bindDouble(21, entity.getNewUpLevelPenddingScore());
        stmt.bindLong(22, entity.getNewQuestionRight());
        stmt.bindLong(23, entity.getAccuracy());
        stmt.bindLong(24, entity.getFailCount());
        stmt.bindLong(25, entity.getQuestionType());
        stmt.bindLong(26, entity.getRight());
        stmt.bindLong(27, entity.getContinuousMistakes());
        stmt.bindLong(28, entity.getContinuousRights());
        stmt.bindDouble(29, entity.getContinuityScore());
        stmt.bindDouble(30, entity.getSurpriseScore());
        stmt.bindLong(31, entity.getQuestionCount());
        stmt.bindLong(32, entity.getExerciseId());
        stmt.bindLong(33, entity.getVersionId());
        stmt.bindLong(34, entity.getSubjectId());
        stmt.bindLong(35, entity.getJudgeCount());
        // Booleans become 1 or 0 in an INTEGER column. readEntity turns any nonzero value back
        // into true, so a stored 2 would also read as true.
        stmt.bindLong(36, entity.getHasKnowledgeTree() ? 1L : 0L);

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(37, bookName);
        }

        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(38, bookType);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(39, version);
        }

        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(40, showAccuracy);
        }

        String questionInfoDto = entity.getQuestionInfoDto();
        if (questionInfoDto != null) {
            stmt.bindString(41, questionInfoDto);
        }

        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(42, clientVersion);
        }
        stmt.bindLong(43, entity.getExamCaptureType());

        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(44, examId);
        }

        String examNodeIdListJson = entity.getExamNodeIdListJson();
        if (examNodeIdListJson != null) {
            stmt.bindString(45, examNodeIdListJson);
        }

        String examWrongQuestionId = entity.getExamWrongQuestionId();
        if (examWrongQuestionId != null) {
            stmt.bindString(46, examWrongQuestionId);
        }
        stmt.bindLong(47, entity.getRedo() ? 1L : 0L);

        // For a boxed Integer, bindLong receives the unboxed value widened to long. A null skips
        // the bind, so the column holds NULL, which readEntity maps back to null rather than 0.
        Integer nodeCaptureType = entity.getNodeCaptureType();
        if (nodeCaptureType != null) {
            stmt.bindLong(48, nodeCaptureType);
        }

        // A boxed Double works the same way: 2.5 is stored as REAL 2.5, and null leaves the column
        // NULL.
        Double sourceDifficulty = entity.getSourceDifficulty();
        if (sourceDifficulty != null) {
            stmt.bindDouble(49, sourceDifficulty);
        }

        String sourceQuestionId = entity.getSourceQuestionId();
        if (sourceQuestionId != null) {
            stmt.bindString(50, sourceQuestionId);
        }

        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(51, matchId);
        }

        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(52, correctRate);
        }
        // wrongRest, like redo and timeout, is a boolean stored as 1 or 0; displayAnswer right
        // after it is a plain int.
        stmt.bindLong(53, entity.getWrongRest() ? 1L : 0L);
        stmt.bindLong(54, entity.getDisplayAnswer());

        Integer wrongCaptureType = entity.getWrongCaptureType();
        if (wrongCaptureType != null) {
            stmt.bindLong(55, wrongCaptureType);
        }

        Integer reportCount = entity.getReportCount();
        if (reportCount != null) {
            stmt.bindLong(56, reportCount);
        }
        // weekTime is a long bound with bindLong and read back with getLong, so values beyond the
        // int range survive the round trip.
        stmt.bindLong(57, entity.getWeekTime());
        stmt.bindLong(58, entity.getFinishGameCount());

        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(59, sourceBookId);
        }
        stmt.bindLong(60, entity.getTimeout() ? 1L : 0L);

        // Parameter 61 is the last column. A new column needs a new parameter here and in the
        // other bindValues, a new offset in both readEntity methods, a new Properties entry and a
        // new column in createTable, all at the same position.
        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(61, source);
        }
        AppMethodBeat.o(146406);
    }

    /**
     * Same mapping as the DatabaseStatement overload, but written directly on Android's
     * SQLiteStatement. The two bodies must keep identical indexes and null handling, or rows
     * written through one path would read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StudentGameBean entity) {
        AppMethodBeat.i(146420);
        stmt.clearBindings();

        // As above, a null kId leaves parameter 1 NULL so SQLite assigns the row id on insert.
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }

        String localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindString(3, localId);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(4, bookId);
        }
        stmt.bindLong(5, entity.getCreateTime());

        String homeWorkId = entity.getHomeWorkId();
        if (homeWorkId != null) {
            stmt.bindString(6, homeWorkId);
        }
        stmt.bindLong(7, entity.getIsHomeWork());
        stmt.bindDouble(8, entity.getScore());
        stmt.bindDouble(9, entity.getPenddingScore());
        stmt.bindLong(10, entity.getQuestionRight());
        stmt.bindLong(11, entity.getTimeConsuming());
        stmt.bindLong(12, entity.getStatus());
        stmt.bindLong(13, entity.getUpdateTime());
        stmt.bindLong(14, entity.getClassId());
        stmt.bindLong(15, entity.getStudentId());
        stmt.bindDouble(16, entity.getUpLevelScore());
        stmt.bindDouble(17, entity.getUpLevelPenddingScore());
        stmt.bindDouble(18, entity.getNewScore());
        stmt.bindDouble(19, entity.getNewUpLevelScore());
        stmt.bindDouble(20, entity.getNewPenddingScore());
        stmt.bindDouble(21, entity.getNewUpLevelPenddingScore());
        stmt.bindLong(22, entity.getNewQuestionRight());
        stmt.bindLong(23, entity.getAccuracy());
        stmt.bindLong(24, entity.getFailCount());
        stmt.bindLong(25, entity.getQuestionType());
        stmt.bindLong(26, entity.getRight());
        stmt.bindLong(27, entity.getContinuousMistakes());
        stmt.bindLong(28, entity.getContinuousRights());
        stmt.bindDouble(29, entity.getContinuityScore());
        stmt.bindDouble(30, entity.getSurpriseScore());
        stmt.bindLong(31, entity.getQuestionCount());
        stmt.bindLong(32, entity.getExerciseId());
        stmt.bindLong(33, entity.getVersionId());
        stmt.bindLong(34, entity.getSubjectId());
        stmt.bindLong(35, entity.getJudgeCount());
        stmt.bindLong(36, entity.getHasKnowledgeTree() ? 1L : 0L);

        String bookName = entity.getBookName();
        if (bookName != null) {
            stmt.bindString(37, bookName);
        }

        String bookType = entity.getBookType();
        if (bookType != null) {
            stmt.bindString(38, bookType);
        }

        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(39, version);
        }

        String showAccuracy = entity.getShowAccuracy();
        if (showAccuracy != null) {
            stmt.bindString(40, showAccuracy);
        }

        String questionInfoDto = entity.getQuestionInfoDto();
        if (questionInfoDto != null) {
            stmt.bindString(41, questionInfoDto);
        }

        String clientVersion = entity.getClientVersion();
        if (clientVersion != null) {
            stmt.bindString(42, clientVersion);
        }
        stmt.bindLong(43, entity.getExamCaptureType());

        String examId = entity.getExamId();
        if (examId != null) {
            stmt.bindString(44, examId);
        }

        String examNodeIdListJson = entity.getExamNodeIdListJson();
        if (examNodeIdListJson != null) {
            stmt.bindString(45, examNodeIdListJson);
        }

        String examWrongQuestionId = entity.getExamWrongQuestionId();
        if (examWrongQuestionId != null) {
            stmt.bindString(46, examWrongQuestionId);
        }
        stmt.bindLong(47, entity.getRedo() ? 1L : 0L);

        Integer nodeCaptureType = entity.getNodeCaptureType();
        if (nodeCaptureType != null) {
            stmt.bindLong(48, nodeCaptureType);
        }

        Double sourceDifficulty = entity.getSourceDifficulty();
        if (sourceDifficulty != null) {
            stmt.bindDouble(49, sourceDifficulty);
        }

        String sourceQuestionId = entity.getSourceQuestionId();
        if (sourceQuestionId != null) {
            stmt.bindString(50, sourceQuestionId);
        }

        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(51, matchId);
        }

        Integer correctRate = entity.getCorrectRate();
        if (correctRate != null) {
            stmt.bindLong(52, correctRate);
        }
        stmt.bindLong(53, entity.getWrongRest() ? 1L : 0L);
        stmt.bindLong(54, entity.getDisplayAnswer());

        Integer wrongCaptureType = entity.getWrongCaptureType();
        if (wrongCaptureType != null) {
            stmt.bindLong(55, wrongCaptureType);
        }

        Integer reportCount = entity.getReportCount();
        if (reportCount != null) {
            stmt.bindLong(56, reportCount);
        }
        stmt.bindLong(57, entity.getWeekTime());
        stmt.bindLong(58, entity.getFinishGameCount());

        String sourceBookId = entity.getSourceBookId();
        if (sourceBookId != null) {
            stmt.bindString(59, sourceBookId);
        }
        stmt.bindLong(60, entity.getTimeout() ? 1L : 0L);

        Integer source = entity.getSource();
        if (source != null) {
            stmt.bindLong(61, source);
        }
        AppMethodBeat.o(146420);
    }

    /**
     * Reads only the key, from the first column of this table's slice of the row. Offset is where
     * that slice begins, so a cursor that puts other columns first can still be read; with offset
     * 0 the key comes from column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(146422);
        Long key;
        // The isNull check keeps a NULL _id as null instead of letting it become 0, which could be
        // mistaken for a real key.
        if (cursor.isNull(offset + 0)) {
            key = null;
        } else {
            key = Long.valueOf(cursor.getLong(offset + 0));
        }
        AppMethodBeat.o(146422);
        return key;
    }

    /**
     * Builds a new bean from 61 consecutive cursor columns starting at offset. Argument k comes
     * from column offset + k in createTable order, so the StudentGameBean constructor's parameter
     * order must match this list exactly. Nullable columns are checked with isNull first; NOT NULL
     * columns are read straight into primitives.
     */
    @Override
    public StudentGameBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(146431);
        // Booleans are read with getShort and compared with 0, so a stored 1 gives true and 0
        // gives false. Boxed fields use Integer.valueOf or Double.valueOf only after the isNull
        // check, so a NULL stays null instead of becoming 0. exerciseId at offset + 31 and
        // weekTime at offset + 56 use getLong because they are long.
        StudentGameBean entity = new StudentGameBean(
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getDouble(offset + 7),
                cursor.getDouble(offset + 8),
                cursor.getInt(offset + 9),
                cursor.getInt(offset + 10),
                cursor.getInt(offset + 11),
                cursor.getLong(offset + 12),
                cursor.getInt(offset + 13),
                cursor.getInt(offset + 14),
                cursor.getDouble(offset + 15),
                cursor.getDouble(offset + 16),
                cursor.getDouble(offset + 17),
                cursor.getDouble(offset + 18),
                cursor.getDouble(offset + 19),
                cursor.getDouble(offset + 20),
                cursor.getInt(offset + 21),
                cursor.getInt(offset + 22),
                cursor.getInt(offset + 23),
                cursor.getInt(offset + 24),
                cursor.getInt(offset + 25),
                cursor.getInt(offset + 26),
                cursor.getInt(offset + 27),
                cursor.getDouble(offset + 28),
                cursor.getDouble(offset + 29),
                cursor.getInt(offset + 30),
                cursor.getLong(offset + 31),
                cursor.getInt(offset + 32),
                cursor.getInt(offset + 33),
                cursor.getInt(offset + 34),
                cursor.getShort(offset + 35) != 0,
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36),
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37),
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38),
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39),
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40),
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41),
                cursor.getInt(offset + 42),
                cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43),
                cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44),
                cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45),
                cursor.getShort(offset + 46) != 0,
                cursor.isNull(offset + 47) ? null : Integer.valueOf(cursor.getInt(offset + 47)),
                cursor.isNull(offset + 48) ? null : Double.valueOf(cursor.getDouble(offset + 48)),
                cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49),
                cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50),
                cursor.isNull(offset + 51) ? null : Integer.valueOf(cursor.getInt(offset + 51)),
                cursor.getShort(offset + 52) != 0,
                cursor.getInt(offset + 53),
                cursor.isNull(offset + 54) ? null : Integer.valueOf(cursor.getInt(offset + 54)),
                cursor.isNull(offset + 55) ? null : Integer.valueOf(cursor.getInt(offset + 55)),
                cursor.getLong(offset + 56),
                cursor.getInt(offset + 57),
                cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58),
                cursor.getShort(offset + 59) != 0,
                cursor.isNull(offset + 60) ? null : Integer.valueOf(cursor.getInt(offset + 60)));
        AppMethodBeat.o(146431);
        return entity;
    }

    /**
     * Overwrites every field of an existing bean from the row instead of creating a new one, for
     * example to refresh an entity already held in memory. It uses the same offset mapping as the
     * constructor-based readEntity, so the two must change together. Because every setter is
     * called, a NULL in a nullable column clears any value the bean held before.
     */
    @Override
    public void readEntity(Cursor cursor, StudentGameBean entity, int offset) {
        AppMethodBeat.i(146447);
        // The key is restored like any other nullable column, so a refreshed bean keeps the _id
        // read from the row.
        entity.setKId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBookId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setHomeWorkId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsHomeWork(cursor.getInt(offset + 6));
        entity.setScore(cursor.getDouble(offset + 7));
        entity.setPenddingScore(cursor.getDouble(offset + 8));
        entity.setQuestionRight(cursor.getInt(offset + 9));
        entity.setTimeConsuming(cursor.getInt(offset + 10));
        entity.setStatus(cursor.getInt(offset + 11));
        entity.setUpdateTime(cursor.getLong(offset + 12));
        entity.setClassId(cursor.getInt(offset + 13));
        entity.setStudentId(cursor.getInt(offset + 14));
        entity.setUpLevelScore(cursor.getDouble(offset + 15));
        entity.setUpLevelPenddingScore(cursor.getDouble(offset + 16));
        entity.setNewScore(cursor.getDouble(offset + 17));
        entity.setNewUpLevelScore(cursor.getDouble(offset + 18));
        entity.setNewPenddingScore(cursor.getDouble(offset + 19));
        entity.setNewUpLevelPenddingScore(cursor.getDouble(offset + 20));
        entity.setNewQuestionRight(cursor.getInt(offset + 21));
        entity.setAccuracy(cursor.getInt(offset + 22));
        entity.setFailCount(cursor.getInt(offset + 23));
        entity.setQuestionType(cursor.getInt(offset + 24));
        entity.setRight(cursor.getInt(offset + 25));
        entity.setContinuousMistakes(cursor.getInt(offset + 26));
        entity.setContinuousRights(cursor.getInt(offset + 27));
        entity.setContinuityScore(cursor.getDouble(offset + 28));
        entity.setSurpriseScore(cursor.getDouble(offset + 29));
        entity.setQuestionCount(cursor.getInt(offset + 30));
        // exerciseId is read with getLong, unlike the int columns around it, matching the
        // Long.TYPE given for it in Properties.
        entity.setExerciseId(cursor.getLong(offset + 31));
        entity.setVersionId(cursor.getInt(offset + 32));
        entity.setSubjectId(cursor.getInt(offset + 33));
        entity.setJudgeCount(cursor.getInt(offset + 34));
        entity.setHasKnowledgeTree(cursor.getShort(offset + 35) != 0);
        entity.setBookName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBookType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setVersion(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setShowAccuracy(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setQuestionInfoDto(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setClientVersion(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setExamCaptureType(cursor.getInt(offset + 42));
        entity.setExamId(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setExamNodeIdListJson(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setExamWrongQuestionId(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setRedo(cursor.getShort(offset + 46) != 0);
        entity.setNodeCaptureType(cursor.isNull(offset + 47) ? null : Integer.valueOf(cursor.getInt(offset + 47)));
        entity.setSourceDifficulty(cursor.isNull(offset + 48) ? null : Double.valueOf(cursor.getDouble(offset + 48)));
        entity.setSourceQuestionId(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setMatchId(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setCorrectRate(cursor.isNull(offset + 51) ? null : Integer.valueOf(cursor.getInt(offset + 51)));
        entity.setWrongRest(cursor.getShort(offset + 52) != 0);
        entity.setDisplayAnswer(cursor.getInt(offset + 53));
        entity.setWrongCaptureType(cursor.isNull(offset + 54) ? null : Integer.valueOf(cursor.getInt(offset + 54)));
        entity.setReportCount(cursor.isNull(offset + 55) ? null : Integer.valueOf(cursor.getInt(offset + 55)));
        entity.setWeekTime(cursor.getLong(offset + 56));
        entity.setFinishGameCount(cursor.getInt(offset + 57));
        entity.setSourceBookId(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        // timeout is the last boolean column; as elsewhere, any nonzero stored value becomes true.
        entity.setTimeout(cursor.getShort(offset + 59) != 0);
        entity.setSource(cursor.isNull(offset + 60) ? null : Integer.valueOf(cursor.getInt(offset + 60)));
        AppMethodBeat.o(146447);
    }

    /**
     * After an insert, stores SQLite's row id into the bean and returns it as the key. Because _id
     * is INTEGER PRIMARY KEY, the row id is the _id value itself. For example, inserting a bean
     * with kId null into a table whose largest _id is 41 usually yields 42, so kId becomes 42 and
     * 42 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(StudentGameBean entity, long rowId) {
        AppMethodBeat.i(146449);
        entity.setKId(rowId);
        Long key = Long.valueOf(rowId);
        AppMethodBeat.o(146449);
        return key;
    }

    /**
     * Returns kId, or null both for a null entity and for a bean not yet inserted, so the return
     * value alone cannot tell those two cases apart.
     */
    @Override
    public Long getKey(StudentGameBean entity) {
        AppMethodBeat.i(146452);
        if (entity != null) {
            Long kId = entity.getKId();
            // The trace exit call is repeated on each return path so that every entry call is
            // matched by an exit.
            AppMethodBeat.o(146452);
            return kId;
        }
        AppMethodBeat.o(146452);
        return null;
    }

    /**
     * True only once kId is set, for example after insert through updateKeyAfterInsert or after
     * the bean was loaded; a new bean with kId null gives false. Unlike getKey, it reads the
     * entity without a null check, so the entity must be non-null.
     */
    @Override
    public boolean hasKey(StudentGameBean entity) {
        AppMethodBeat.i(146454);
        boolean hasKey = entity.getKId() != null;
        AppMethodBeat.o(146454);
        return hasKey;
    }

    /**
     * Returning true allows update and refresh on this DAO's entities, which rely on bindValues
     * and on the in-place readEntity above.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Column metadata used to build queries. Each entry gives its ordinal, Java type, bean
     * property name, whether it is the primary key, and the column name. The ordinal must equal
     * the column's cursor offset and its bind index minus one.
     */
    public static class Properties {
        /**
         * Only KId is flagged as the primary key, and it maps to _id rather than an upper-case
         * name like the other columns.
         */
        public static final Property KId = new Property(0, Long.class, "kId", true, "_id");
        public static final Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public static final Property LocalId = new Property(2, String.class, "localId", false, "LOCAL_ID");
        public static final Property BookId = new Property(3, String.class, "bookId", false, "BOOK_ID");
        /**
         * Primitive types such as Long.TYPE mark NOT NULL columns. Boxed classes, such as
         * Integer.class on NodeCaptureType or Double.class on SourceDifficulty, mark columns that
         * can hold NULL.
         */
        public static final Property CreateTime = new Property(4, Long.TYPE, "createTime", false, "CREATE_TIME");
        public static final Property HomeWorkId = new Property(5, String.class, "homeWorkId", false, "HOME_WORK_ID");
        public static final Property IsHomeWork = new Property(6, Integer.TYPE, "isHomeWork", false, "IS_HOME_WORK");
        public static final Property Score = new Property(7, Double.TYPE, "score", false, "SCORE");
        public static final Property PenddingScore = new Property(8, Double.TYPE, "penddingScore", false, "PENDDING_SCORE");
        public static final Property QuestionRight = new Property(9, Integer.TYPE, "questionRight", false, "QUESTION_RIGHT");
        public static final Property TimeConsuming = new Property(10, Integer.TYPE, "timeConsuming", false, "TIME_CONSUMING");
        public static final Property Status = new Property(11, Integer.TYPE, "status", false, "STATUS");
        public static final Property UpdateTime = new Property(12, Long.TYPE, "updateTime", false, "UPDATE_TIME");
        public static final Property ClassId = new Property(13, Integer.TYPE, "classId", false, "CLASS_ID");
        public static final Property StudentId = new Property(14, Integer.TYPE, "studentId", false, "STUDENT_ID");
        public static final Property UpLevelScore = new Property(15, Double.TYPE, "upLevelScore", false, "UP_LEVEL_SCORE");
        public static final Property UpLevelPenddingScore = new Property(16, Double.TYPE, "upLevelPenddingScore", false, "UP_LEVEL_PENDDING_SCORE");
        public static final Property NewScore = new Property(17, Double.TYPE, "newScore", false, "NEW_SCORE");
        public static final Property NewUpLevelScore = new Property(18, Double.TYPE, "newUpLevelScore", false, "NEW_UP_LEVEL_SCORE");
        public static final Property NewPenddingScore = new Property(19, Double.TYPE, "newPenddingScore", false, "NEW_PENDDING_SCORE");
        public static final Property NewUpLevelPenddingScore = new Property(20, Double.TYPE, "newUpLevelPenddingScore", false, "NEW_UP_LEVEL_PENDDING_SCORE");
        public static final Property NewQuestionRight = new Property(21, Integer.TYPE, "newQuestionRight", false, "NEW_QUESTION_RIGHT");
        public static final Property Accuracy = new Property(22, Integer.TYPE, "accuracy", false, "ACCURACY");
        public static final Property FailCount = new Property(23, Integer.TYPE, "failCount", false, "FAIL_COUNT");
        public static final Property QuestionType = new Property(24, Integer.TYPE, "questionType", false, "QUESTION_TYPE");
        public static final Property Right = new Property(25, Integer.TYPE, "right", false, "RIGHT");
        public static final Property ContinuousMistakes = new Property(26, Integer.TYPE, "continuousMistakes", false, "CONTINUOUS_MISTAKES");
        public static final Property ContinuousRights = new Property(27, Integer.TYPE, "continuousRights", false, "CONTINUOUS_RIGHTS");
        public static final Property ContinuityScore = new Property(28, Double.TYPE, "continuityScore", false, "CONTINUITY_SCORE");
        public static final Property SurpriseScore = new Property(29, Double.TYPE, "surpriseScore", false, "SURPRISE_SCORE");
        public static final Property QuestionCount = new Property(30, Integer.TYPE, "questionCount", false, "QUESTION_COUNT");
        public static final Property ExerciseId = new Property(31, Long.TYPE, "exerciseId", false, "EXERCISE_ID");
        public static final Property VersionId = new Property(32, Integer.TYPE, "versionId", false, "VERSION_ID");
        public static final Property SubjectId = new Property(33, Integer.TYPE, "subjectId", false, "SUBJECT_ID");
        public static final Property JudgeCount = new Property(34, Integer.TYPE, "judgeCount", false, "JUDGE_COUNT");
        public static final Property HasKnowledgeTree = new Property(35, Boolean.TYPE, "hasKnowledgeTree", false, "HAS_KNOWLEDGE_TREE");
        public static final Property BookName = new Property(36, String.class, "bookName", false, "BOOK_NAME");
        public static final Property BookType = new Property(37, String.class, "bookType", false, "BOOK_TYPE");
        public static final Property Version = new Property(38, String.class, "version", false, "VERSION");
        public static final Property ShowAccuracy = new Property(39, String.class, "showAccuracy", false, "SHOW_ACCURACY");
        public static final Property QuestionInfoDto = new Property(40, String.class, "questionInfoDto", false, "QUESTION_INFO_DTO");
        public static final Property ClientVersion = new Property(41, String.class, "clientVersion", false, "CLIENT_VERSION");
        public static final Property ExamCaptureType = new Property(42, Integer.TYPE, "examCaptureType", false, "EXAM_CAPTURE_TYPE");
        public static final Property ExamId = new Property(43, String.class, "examId", false, "EXAM_ID");
        public static final Property ExamNodeIdListJson = new Property(44, String.class, "examNodeIdListJson", false, "EXAM_NODE_ID_LIST_JSON");
        public static final Property ExamWrongQuestionId = new Property(45, String.class, "examWrongQuestionId", false, "EXAM_WRONG_QUESTION_ID");
        public static final Property Redo = new Property(46, Boolean.TYPE, "redo", false, "REDO");
        public static final Property NodeCaptureType = new Property(47, Integer.class, "nodeCaptureType", false, "NODE_CAPTURE_TYPE");
        public static final Property SourceDifficulty = new Property(48, Double.class, "sourceDifficulty", false, "SOURCE_DIFFICULTY");
        public static final Property SourceQuestionId = new Property(49, String.class, "sourceQuestionId", false, "SOURCE_QUESTION_ID");
        public static final Property MatchId = new Property(50, String.class, "matchId", false, "MATCH_ID");
        public static final Property CorrectRate = new Property(51, Integer.class, "correctRate", false, "CORRECT_RATE");
        public static final Property WrongRest = new Property(52, Boolean.TYPE, "wrongRest", false, "WRONG_REST");
        public static final Property DisplayAnswer = new Property(53, Integer.TYPE, "displayAnswer", false, "DISPLAY_ANSWER");
        public static final Property WrongCaptureType = new Property(54, Integer.class, "wrongCaptureType", false, "WRONG_CAPTURE_TYPE");
        public static final Property ReportCount = new Property(55, Integer.class, "reportCount", false, "REPORT_COUNT");
        public static final Property WeekTime = new Property(56, Long.TYPE, "weekTime", false, "WEEK_TIME");
        public static final Property FinishGameCount = new Property(57, Integer.TYPE, "finishGameCount", false, "FINISH_GAME_COUNT");
        public static final Property SourceBookId = new Property(58, String.class, "sourceBookId", false, "SOURCE_BOOK_ID");
        public static final Property Timeout = new Property(59, Boolean.TYPE, "timeout", false, "TIMEOUT");
        public static final Property Source = new Property(60, Integer.class, "source", false, "SOURCE");

        static {
            // Runs once, when Properties is first initialized, and holds only the trace entry and
            // exit pair.
            AppMethodBeat.i(112415);
            AppMethodBeat.o(112415);
        }
    }
}
