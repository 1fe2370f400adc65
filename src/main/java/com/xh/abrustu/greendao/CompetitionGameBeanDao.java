/*
 * Maps CompetitionGameBean objects to rows of the COMPETITION_GAME_BEAN SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the bindValues overloads
 * copy entity fields into statement parameters, and the readEntity/readKey methods rebuild values
 * from a cursor row. The two list fields pass through the shared converter instances, which turn
 * them into TEXT on the way in and back into lists on the way out. One column order ties
 * everything together: Properties ordinals, the CREATE TABLE columns, bind index (ordinal + 1) and
 * cursor index (offset + ordinal) must all agree, so a column can only be added or moved in all of
 * them at once.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.pk.CompetitionGameBean;
import com.xh.common.pk.PkUserBean;
import com.xh.common.pk.PkUserProgressBean;
import com.xh.common.pk.convert.PkUserBeanConvert;
import com.xh.common.pk.convert.PkUserProgressBeanConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keyed by a nullable Long, so an entity without a kId can be inserted and receives its key from
 * SQLite afterwards.
 */
public class CompetitionGameBeanDao extends AbstractDao<CompetitionGameBean, Long> {

    /**
     * Must match the quoted table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "COMPETITION_GAME_BEAN";

    /**
     * Properties of entity CompetitionGameBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        static {
            // Pairs with the o call in the closing static block, so the tracing brackets the
            // initialisation of the Property constants; every method below opens and closes with
            // the same pairing.
            AppMethodBeat.i(146061);
        }

        /**
         * Ordinal 0 is the only property flagged as primary key, and it maps to the "_id" column
         * rather than an upper-cased name.
         */
        public final static Property KId = new Property(0, Long.class, "kId", true, "_id");
        public final static Property PkId = new Property(1, String.class, "pkId", false, "PK_ID");
        public final static Property UserId = new Property(2, Integer.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property SchoolName = new Property(4, String.class, "schoolName", false, "SCHOOL_NAME");
        /**
         * Declared as String although the entity holds a List of PkUserBean, because the column
         * stores the converter's text form; queries on it compare against that text.
         */
        public final static Property Users = new Property(5, String.class, "users", false, "USERS");
        public final static Property Pattern = new Property(6, Integer.class, "pattern", false, "PATTERN");
        public final static Property MatchId = new Property(7, String.class, "matchId", false, "MATCH_ID");
        public final static Property Status = new Property(8, Integer.class, "status", false, "STATUS");
        public final static Property StudentId = new Property(9, Long.class, "studentId", false, "STUDENT_ID");
        public final static Property TotalRight = new Property(10, Integer.class, "totalRight", false, "TOTAL_RIGHT");
        public final static Property TotalScore = new Property(11, Double.class, "totalScore", false, "TOTAL_SCORE");
        public final static Property UserProgress = new Property(12, String.class, "userProgress", false, "USER_PROGRESS");

        static {
            AppMethodBeat.o(146061);
        }
    }

    /**
     * One converter per list column, created with the DAO and reused for every row it binds or
     * reads.
     */
    private final PkUserBeanConvert usersConverter = new PkUserBeanConvert();
    private final PkUserProgressBeanConvert userProgressConverter = new PkUserProgressBeanConvert();


    /**
     * Builds the DAO without a session.
     */
    public CompetitionGameBeanDao(DaoConfig config) {
        super(config);
        AppMethodBeat.i(125986);
        AppMethodBeat.o(125986);
    }

    /**
     * Passes the session to AbstractDao along with the config.
     */
    public CompetitionGameBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        AppMethodBeat.i(125989);
        AppMethodBeat.o(125989);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        AppMethodBeat.i(125992);
        // With ifNotExists true, a second call leaves an existing table and index untouched
        // instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // As an INTEGER PRIMARY KEY, _id is the SQLite rowid, so inserting with no value bound for
        // it makes SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPETITION_GAME_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kId
                "\"PK_ID\" TEXT," + // 1: pkId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"SCHOOL_NAME\" TEXT," + // 4: schoolName
                "\"USERS\" TEXT," + // 5: users
                "\"PATTERN\" INTEGER," + // 6: pattern
                "\"MATCH_ID\" TEXT," + // 7: matchId
                "\"STATUS\" INTEGER," + // 8: status
                "\"STUDENT_ID\" INTEGER," + // 9: studentId
                "\"TOTAL_RIGHT\" INTEGER," + // 10: totalRight
                "\"TOTAL_SCORE\" REAL," + // 11: totalScore
                "\"USER_PROGRESS\" TEXT);"); // 12: userProgress
        // Add Indexes
        // 创建索引：语法和创建表类似，表达的意思是在表上建索引，并制定索引名称
        db.execSQL("CREATE INDEX " + constraint + "IDX_COMPETITION_GAME_BEAN_PK_ID ON \"COMPETITION_GAME_BEAN\"" +
                " (\"PK_ID\" ASC);");
        AppMethodBeat.o(125992);
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        AppMethodBeat.i(125994);
        // With ifExists false, dropping a table that is not there throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPETITION_GAME_BEAN\"";
        db.execSQL(sql);
        AppMethodBeat.o(125994);
    }

    /**
     * Called by AbstractDao before running an insert or update statement; parameter n receives the
     * property with ordinal n - 1, e.g. totalScore (ordinal 11) goes to parameter 12.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompetitionGameBean entity) {
        AppMethodBeat.i(126001);
        // Statements are reused between entities, so without clearing, a null field here would
        // keep the previous entity's value instead of writing NULL.
        stmt.clearBindings();

        // A null kId leaves parameter 1 unbound (NULL), which lets SQLite generate the key on
        // insert.
        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        String pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindString(2, pkId);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(5, schoolName);
        }

        // A null list leaves the column NULL; a non-null list, empty or not, is stored as the
        // converter's string.
        List<PkUserBean> users = entity.getUsers();
        if (users != null) {
            stmt.bindString(6, usersConverter.convertToDatabaseValue(users));
        }

        Integer pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindLong(7, pattern);
        }

        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(8, matchId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(10, studentId);
        }

        Integer totalRight = entity.getTotalRight();
        if (totalRight != null) {
            stmt.bindLong(11, totalRight);
        }

        // Bound as a double so it lands in the REAL column without losing its fraction.
        Double totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindDouble(12, totalScore);
        }

        List<PkUserProgressBean> userProgress = entity.getUserProgress();
        if (userProgress != null) {
            stmt.bindString(13, userProgressConverter.convertToDatabaseValue(userProgress));
        }
        AppMethodBeat.o(126001);
    }

    /**
     * Same binding as the DatabaseStatement overload for the plain Android SQLiteStatement; any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompetitionGameBean entity) {
        AppMethodBeat.i(126005);
        // Clears the previous entity's values for the same reason as in the other overload.
        stmt.clearBindings();

        Long kId = entity.getKId();
        if (kId != null) {
            stmt.bindLong(1, kId);
        }

        String pkId = entity.getPkId();
        if (pkId != null) {
            stmt.bindString(2, pkId);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }

        String schoolName = entity.getSchoolName();
        if (schoolName != null) {
            stmt.bindString(5, schoolName);
        }

        List<PkUserBean> users = entity.getUsers();
        if (users != null) {
            stmt.bindString(6, usersConverter.convertToDatabaseValue(users));
        }

        Integer pattern = entity.getPattern();
        if (pattern != null) {
            stmt.bindLong(7, pattern);
        }

        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(8, matchId);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(9, status);
        }

        Long studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindLong(10, studentId);
        }

        Integer totalRight = entity.getTotalRight();
        if (totalRight != null) {
            stmt.bindLong(11, totalRight);
        }

        Double totalScore = entity.getTotalScore();
        if (totalScore != null) {
            stmt.bindDouble(12, totalScore);
        }

        List<PkUserProgressBean> userProgress = entity.getUserProgress();
        if (userProgress != null) {
            // The progress list is written through its own converter, separate from the users
            // converter.
            stmt.bindString(13, userProgressConverter.convertToDatabaseValue(userProgress));
        }
        AppMethodBeat.o(126005);
    }

    /**
     * 读取数据库的时候默认从下标为0开始读取
     * 根据主键性质的下标读取id
     *
     * @return Long
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        AppMethodBeat.i(126008);
        // offset is where this entity's columns begin in the row, so the key is read at offset +
        // 0; a NULL there gives a null key.
        Long _id = cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
        AppMethodBeat.o(126008);
        return _id;
    }

    /**
     * Builds a new entity from the row, reading column offset + ordinal for each property; with
     * offset 3, totalScore comes from cursor column 14.
     */
    @Override
    public CompetitionGameBean readEntity(Cursor cursor, int offset) {
        AppMethodBeat.i(126012);
        CompetitionGameBean entity = new CompetitionGameBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkId
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // userId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // schoolName
                cursor.isNull(offset + 5) ? null : usersConverter.convertToEntityProperty(cursor.getString(offset + 5)), // users
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // pattern
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // matchId
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // status
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // studentId
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // totalRight
                cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // totalScore
                cursor.isNull(offset + 12) ? null : userProgressConverter.convertToEntityProperty(cursor.getString(offset + 12)) // userProgress
        );
        AppMethodBeat.o(126012);
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row, so fields whose column is NULL
     * are reset to null, not left as they were.
     */
    @Override
    public void readEntity(Cursor cursor, CompetitionGameBean entity, int offset) {
        AppMethodBeat.i(126017);
        entity.setKId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSchoolName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsers(cursor.isNull(offset + 5) ? null : usersConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setPattern(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setMatchId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStudentId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setTotalRight(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTotalScore(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        // Like the users column, a NULL progress column sets the field to null without calling the
        // converter.
        entity.setUserProgress(cursor.isNull(offset + 12) ? null : userProgressConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        AppMethodBeat.o(126017);
    }

    /**
     * 插入后设置并返回自增长的id
     */
    @Override
    protected final Long updateKeyAfterInsert(CompetitionGameBean entity, long rowId) {
        AppMethodBeat.i(126019);
        entity.setKId(rowId);
        AppMethodBeat.o(126019);
        return rowId;
    }

    /**
     * Returns null for a null entity as well as for an entity not yet inserted.
     */
    @Override
    public Long getKey(CompetitionGameBean entity) {
        AppMethodBeat.i(126021);
        if (entity != null) {
            Long kId = entity.getKId();
            AppMethodBeat.o(126021);
            return kId;
        } else {
            AppMethodBeat.o(126021);
            return null;
        }
    }

    /**
     * Treats any non-null kId as present; a kId set by hand counts even if no row has that key.
     */
    @Override
    public boolean hasKey(CompetitionGameBean entity) {
        AppMethodBeat.i(126023);
        boolean bool = entity.getKId() != null;
        AppMethodBeat.o(126023);
        return bool;
    }


    /**
     * Returning true lets AbstractDao run updates for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
