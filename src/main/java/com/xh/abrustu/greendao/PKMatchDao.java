/*
 * Maps the PKMatch entity to and from rows of the SQLite table PKMATCH for the greenDAO framework.
 * createTable and dropTable manage the 39-column schema. Each bindValues copies entity fields into
 * statement parameters for writes. readKey and both readEntity methods rebuild entities from
 * cursor columns. Four converter fields turn the list and Commitment fields into TEXT and back.
 * The column order must match in four places: the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indices and the 0-based cursor offsets, because each mapping uses bare
 * positions rather than names.
 */
package com.xh.abrustu.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.xh.common.db.questionBean.Commitment;
import com.xh.common.db.questionBean.PKRound;
import com.xh.common.db.questionBean.Qualification;
import com.xh.common.db.tableBean.PKMatch;
import com.xh.common.pk.convert.CommitmentConvert;
import com.xh.common.pk.convert.IntegerConvert;
import com.xh.common.pk.convert.PKRoundConvert;
import com.xh.common.pk.convert.QualificationConvert;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the primary key is the text column MATCH_ID rather than SQLite's
 * integer row id. The base class therefore identifies and caches entities by matchId.
 */
public class PKMatchDao extends AbstractDao<PKMatch, String> {

    /**
     * This must stay equal to the quoted table name hard-coded in createTable and dropTable, since
     * neither of those methods reads this constant.
     */
    public static final String TABLENAME = "PKMATCH";

    /**
     * Properties of entity PKMatch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth constructor argument (true) marks this as the primary key. Ordinal 0 is the
         * cursor column offset+0 and the statement parameter 1, and every later property follows
         * the same ordinal-to-index rule.
         */
        public final static Property MatchId = new Property(0, String.class, "matchId", true, "MATCH_ID");
        public final static Property NowTime = new Property(1, Long.class, "nowTime", false, "NOW_TIME");
        /**
         * The type is primitive boolean.class, so the field can never be null. Its column is
         * declared INTEGER NOT NULL and is always bound as 1 or 0, whereas the Boolean.class
         * properties further down may be null.
         */
        public final static Property ActiveGiveUp = new Property(2, boolean.class, "activeGiveUp", false, "ACTIVE_GIVE_UP");
        public final static Property AdvanceSubmit = new Property(3, boolean.class, "advanceSubmit", false, "ADVANCE_SUBMIT");
        public final static Property EndTime = new Property(4, Long.class, "endTime", false, "END_TIME");
        public final static Property ExtendQuestionTime = new Property(5, Long.class, "extendQuestionTime", false, "EXTEND_QUESTION_TIME");
        public final static Property ExtendStartTimeAfter = new Property(6, Long.class, "extendStartTimeAfter", false, "EXTEND_START_TIME_AFTER");
        public final static Property ExtendStartTimeInterval = new Property(7, Long.class, "extendStartTimeInterval", false, "EXTEND_START_TIME_INTERVAL");
        public final static Property ExtendSustainTime = new Property(8, Long.class, "extendSustainTime", false, "EXTEND_SUSTAIN_TIME");
        public final static Property ForceSubmit = new Property(9, boolean.class, "forceSubmit", false, "FORCE_SUBMIT");
        public final static Property ImgUrl = new Property(10, String.class, "imgUrl", false, "IMG_URL");
        public final static Property MatchName = new Property(11, String.class, "matchName", false, "MATCH_NAME");
        /**
         * The entity holds a List<PKRound>, but the column type is String because the value goes
         * through matchRoundResponseListConverter before storage. QueryBuilder conditions on this
         * property therefore compare against the converted text, not against list elements.
         */
        public final static Property MatchRoundResponseList = new Property(12, String.class, "matchRoundResponseList", false, "MATCH_ROUND_RESPONSE_LIST");
        public final static Property MatchType = new Property(13, Integer.class, "matchType", false, "MATCH_TYPE");
        public final static Property NeedSignUp = new Property(14, boolean.class, "needSignUp", false, "NEED_SIGN_UP");
        public final static Property NowRound = new Property(15, Integer.class, "nowRound", false, "NOW_ROUND");
        public final static Property PromotionStatus = new Property(16, Integer.class, "promotionStatus", false, "PROMOTION_STATUS");
        public final static Property RoundCount = new Property(17, Integer.class, "roundCount", false, "ROUND_COUNT");
        public final static Property SignUp = new Property(18, boolean.class, "signUp", false, "SIGN_UP");
        public final static Property SignUpEndTime = new Property(19, Long.class, "signUpEndTime", false, "SIGN_UP_END_TIME");
        public final static Property SignUpStartTime = new Property(20, Long.class, "signUpStartTime", false, "SIGN_UP_START_TIME");
        public final static Property StartTime = new Property(21, Long.class, "startTime", false, "START_TIME");
        public final static Property TeamType = new Property(22, Integer.class, "teamType", false, "TEAM_TYPE");
        public final static Property Type = new Property(23, Integer.class, "type", false, "TYPE");
        public final static Property UpdateTime = new Property(24, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property StatusRoundNumber = new Property(25, Integer.class, "statusRoundNumber", false, "STATUS_ROUND_NUMBER");
        public final static Property MatchRule = new Property(26, String.class, "matchRule", false, "MATCH_RULE");
        public final static Property MatchDescribe = new Property(27, String.class, "matchDescribe", false, "MATCH_DESCRIBE");
        public final static Property MatchNumber = new Property(28, String.class, "matchNumber", false, "MATCH_NUMBER");
        public final static Property ActualEndTime = new Property(29, Long.class, "actualEndTime", false, "ACTUAL_END_TIME");
        /**
         * Like MatchRoundResponseList, this is stored as converted text; the entity side is a
         * List<Qualification>.
         */
        public final static Property MatchQualificationDtoList = new Property(30, String.class, "matchQualificationDtoList", false, "MATCH_QUALIFICATION_DTO_LIST");
        /**
         * The entity side is a List<Integer>, stored as one text value produced by
         * matchRewardListConverter.
         */
        public final static Property MatchRewardList = new Property(31, String.class, "matchRewardList", false, "MATCH_REWARD_LIST");
        public final static Property QuestionTime = new Property(32, Integer.class, "questionTime", false, "QUESTION_TIME");
        public final static Property Rank = new Property(33, Integer.class, "rank", false, "RANK");
        public final static Property QuestionRightCount = new Property(34, Integer.class, "questionRightCount", false, "QUESTION_RIGHT_COUNT");
        public final static Property StatusSceneNumber = new Property(35, Integer.class, "statusSceneNumber", false, "STATUS_SCENE_NUMBER");
        /**
         * This uses the Boolean wrapper rather than the primitive, so the COMMITMENT column has no
         * NOT NULL constraint. A null field is stored as NULL and read back as null, not as false.
         */
        public final static Property Commitment = new Property(36, Boolean.class, "commitment", false, "COMMITMENT");
        public final static Property Sign = new Property(37, Boolean.class, "sign", false, "SIGN");
        /**
         * The entity holds a Commitment object, and this column stores the text form that
         * commitmentInfoConverter produces.
         */
        public final static Property CommitmentInfo = new Property(38, String.class, "commitmentInfo", false, "COMMITMENT_INFO");
    }

    /**
     * Each converter instance is shared by both bindValues methods and both readEntity methods.
     * Whatever text convertToDatabaseValue writes must be accepted later by
     * convertToEntityProperty, including for rows already stored.
     */
    private final PKRoundConvert matchRoundResponseListConverter = new PKRoundConvert();
    private final QualificationConvert matchQualificationDtoListConverter = new QualificationConvert();
    /**
     * Converts matchRewardList between List<Integer> and the text stored in MATCH_REWARD_LIST
     * (column 31).
     */
    private final IntegerConvert matchRewardListConverter = new IntegerConvert();
    private final CommitmentConvert commitmentInfoConverter = new CommitmentConvert();

    /**
     * Builds a DAO without a session, so the base class receives only the table configuration.
     */
    public PKMatchDao(DaoConfig config) {
        super(config);
    }

    /**
     * This variant also passes the owning DaoSession to the base class.
     */
    public PKMatchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // \"PKMATCH\" (", so calling it on an existing table is a no-op; with false, an existing
        // table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // NOT NULL appears only on MATCH_ID and the five primitive-boolean columns
        // (ACTIVE_GIVE_UP, ADVANCE_SUBMIT, FORCE_SUBMIT, NEED_SIGN_UP, SIGN_UP). Booleans are
        // stored as INTEGER 0/1. The converted fields and the Commitment object are stored as
        // TEXT. The trailing numbers in the source comments are the Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"PKMATCH\" (" + //
                "\"MATCH_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: matchId
                "\"NOW_TIME\" INTEGER," + // 1: nowTime
                "\"ACTIVE_GIVE_UP\" INTEGER NOT NULL ," + // 2: activeGiveUp
                "\"ADVANCE_SUBMIT\" INTEGER NOT NULL ," + // 3: advanceSubmit
                "\"END_TIME\" INTEGER," + // 4: endTime
                "\"EXTEND_QUESTION_TIME\" INTEGER," + // 5: extendQuestionTime
                "\"EXTEND_START_TIME_AFTER\" INTEGER," + // 6: extendStartTimeAfter
                "\"EXTEND_START_TIME_INTERVAL\" INTEGER," + // 7: extendStartTimeInterval
                "\"EXTEND_SUSTAIN_TIME\" INTEGER," + // 8: extendSustainTime
                "\"FORCE_SUBMIT\" INTEGER NOT NULL ," + // 9: forceSubmit
                "\"IMG_URL\" TEXT," + // 10: imgUrl
                "\"MATCH_NAME\" TEXT," + // 11: matchName
                "\"MATCH_ROUND_RESPONSE_LIST\" TEXT," + // 12: matchRoundResponseList
                "\"MATCH_TYPE\" INTEGER," + // 13: matchType
                "\"NEED_SIGN_UP\" INTEGER NOT NULL ," + // 14: needSignUp
                "\"NOW_ROUND\" INTEGER," + // 15: nowRound
                "\"PROMOTION_STATUS\" INTEGER," + // 16: promotionStatus
                "\"ROUND_COUNT\" INTEGER," + // 17: roundCount
                "\"SIGN_UP\" INTEGER NOT NULL ," + // 18: signUp
                "\"SIGN_UP_END_TIME\" INTEGER," + // 19: signUpEndTime
                "\"SIGN_UP_START_TIME\" INTEGER," + // 20: signUpStartTime
                "\"START_TIME\" INTEGER," + // 21: startTime
                "\"TEAM_TYPE\" INTEGER," + // 22: teamType
                "\"TYPE\" INTEGER," + // 23: type
                "\"UPDATE_TIME\" INTEGER," + // 24: updateTime
                "\"STATUS_ROUND_NUMBER\" INTEGER," + // 25: statusRoundNumber
                "\"MATCH_RULE\" TEXT," + // 26: matchRule
                "\"MATCH_DESCRIBE\" TEXT," + // 27: matchDescribe
                "\"MATCH_NUMBER\" TEXT," + // 28: matchNumber
                "\"ACTUAL_END_TIME\" INTEGER," + // 29: actualEndTime
                "\"MATCH_QUALIFICATION_DTO_LIST\" TEXT," + // 30: matchQualificationDtoList
                "\"MATCH_REWARD_LIST\" TEXT," + // 31: matchRewardList
                "\"QUESTION_TIME\" INTEGER," + // 32: questionTime
                "\"RANK\" INTEGER," + // 33: rank
                "\"QUESTION_RIGHT_COUNT\" INTEGER," + // 34: questionRightCount
                "\"STATUS_SCENE_NUMBER\" INTEGER," + // 35: statusSceneNumber
                "\"COMMITMENT\" INTEGER," + // 36: commitment
                "\"SIGN\" INTEGER," + // 37: sign
                "\"COMMITMENT_INFO\" TEXT);"); // 38: commitmentInfo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail; with true, the
        // call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PKMATCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PKMatch entity) {
        // Null fields are skipped rather than bound explicitly. Clearing first leaves those
        // parameters NULL; otherwise a reused statement would keep the previous entity's value for
        // them.
        stmt.clearBindings();
 
        String matchId = entity.getMatchId();
        // A null matchId leaves parameter 1 unbound, so the insert sends NULL into the NOT NULL
        // primary key column.
        if (matchId != null) {
            stmt.bindString(1, matchId);
        }
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(2, nowTime);
        }
        // Primitive booleans are bound unconditionally as 1L or 0L, which satisfies the NOT NULL
        // constraint on these columns.
        stmt.bindLong(3, entity.getActiveGiveUp() ? 1L: 0L);
        stmt.bindLong(4, entity.getAdvanceSubmit() ? 1L: 0L);
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        Long extendQuestionTime = entity.getExtendQuestionTime();
        if (extendQuestionTime != null) {
            stmt.bindLong(6, extendQuestionTime);
        }
 
        Long extendStartTimeAfter = entity.getExtendStartTimeAfter();
        if (extendStartTimeAfter != null) {
            stmt.bindLong(7, extendStartTimeAfter);
        }
 
        Long extendStartTimeInterval = entity.getExtendStartTimeInterval();
        if (extendStartTimeInterval != null) {
            stmt.bindLong(8, extendStartTimeInterval);
        }
 
        Long extendSustainTime = entity.getExtendSustainTime();
        if (extendSustainTime != null) {
            stmt.bindLong(9, extendSustainTime);
        }
        stmt.bindLong(10, entity.getForceSubmit() ? 1L: 0L);
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(11, imgUrl);
        }
 
        String matchName = entity.getMatchName();
        if (matchName != null) {
            stmt.bindString(12, matchName);
        }
 
        List<PKRound> matchRoundResponseList = entity.getMatchRoundResponseList();
        if (matchRoundResponseList != null) {
            // Only a null list is stored as NULL. An empty list is non-null, so it still goes
            // through the converter, and the stored text is whatever the converter returns for it.
            stmt.bindString(13, matchRoundResponseListConverter.convertToDatabaseValue(matchRoundResponseList));
        }
 
        Integer matchType = entity.getMatchType();
        if (matchType != null) {
            // Integer fields are widened to long by bindLong; SQLite stores them in the same
            // INTEGER column type as the Long fields.
            stmt.bindLong(14, matchType);
        }
        stmt.bindLong(15, entity.getNeedSignUp() ? 1L: 0L);
 
        Integer nowRound = entity.getNowRound();
        if (nowRound != null) {
            stmt.bindLong(16, nowRound);
        }
 
        Integer promotionStatus = entity.getPromotionStatus();
        if (promotionStatus != null) {
            stmt.bindLong(17, promotionStatus);
        }
 
        Integer roundCount = entity.getRoundCount();
        if (roundCount != null) {
            stmt.bindLong(18, roundCount);
        }
        stmt.bindLong(19, entity.getSignUp() ? 1L: 0L);
 
        Long signUpEndTime = entity.getSignUpEndTime();
        if (signUpEndTime != null) {
            stmt.bindLong(20, signUpEndTime);
        }
 
        Long signUpStartTime = entity.getSignUpStartTime();
        if (signUpStartTime != null) {
            stmt.bindLong(21, signUpStartTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(22, startTime);
        }
 
        Integer teamType = entity.getTeamType();
        if (teamType != null) {
            stmt.bindLong(23, teamType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(24, type);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(25, updateTime);
        }
 
        Integer statusRoundNumber = entity.getStatusRoundNumber();
        if (statusRoundNumber != null) {
            stmt.bindLong(26, statusRoundNumber);
        }
 
        String matchRule = entity.getMatchRule();
        if (matchRule != null) {
            stmt.bindString(27, matchRule);
        }
 
        String matchDescribe = entity.getMatchDescribe();
        if (matchDescribe != null) {
            stmt.bindString(28, matchDescribe);
        }
 
        String matchNumber = entity.getMatchNumber();
        if (matchNumber != null) {
            stmt.bindString(29, matchNumber);
        }
 
        Long actualEndTime = entity.getActualEndTime();
        if (actualEndTime != null) {
            stmt.bindLong(30, actualEndTime);
        }
 
        List<Qualification> matchQualificationDtoList = entity.getMatchQualificationDtoList();
        if (matchQualificationDtoList != null) {
            // Same pattern as parameter 13: a non-null qualification list is bound as converter
            // text at parameter 31.
            stmt.bindString(31, matchQualificationDtoListConverter.convertToDatabaseValue(matchQualificationDtoList));
        }
 
        List<Integer> matchRewardList = entity.getMatchRewardList();
        if (matchRewardList != null) {
            stmt.bindString(32, matchRewardListConverter.convertToDatabaseValue(matchRewardList));
        }
 
        Integer questionTime = entity.getQuestionTime();
        if (questionTime != null) {
            stmt.bindLong(33, questionTime);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(34, rank);
        }
 
        Integer questionRightCount = entity.getQuestionRightCount();
        if (questionRightCount != null) {
            stmt.bindLong(35, questionRightCount);
        }
 
        Integer statusSceneNumber = entity.getStatusSceneNumber();
        if (statusSceneNumber != null) {
            stmt.bindLong(36, statusSceneNumber);
        }
 
        Boolean commitment = entity.getCommitment();
        if (commitment != null) {
            // The Boolean wrapper is unboxed only after the null check. true becomes 1, false
            // becomes 0, and null leaves parameter 37 as NULL, unlike the primitive flags, which
            // are always bound.
            stmt.bindLong(37, commitment ? 1L: 0L);
        }
 
        Boolean sign = entity.getSign();
        if (sign != null) {
            stmt.bindLong(38, sign ? 1L: 0L);
        }
 
        Commitment commitmentInfo = entity.getCommitmentInfo();
        if (commitmentInfo != null) {
            // The Commitment object is bound as converter text at 39, the last parameter, matching
            // the last column COMMITMENT_INFO.
            stmt.bindString(39, commitmentInfoConverter.convertToDatabaseValue(commitmentInfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PKMatch entity) {
        // As in the other variant, this resets parameters so that skipped null fields become NULL
        // instead of keeping old values.
        stmt.clearBindings();
 
        String matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindString(1, matchId);
        }
 
        Long nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindLong(2, nowTime);
        }
        // These are always bound as 0 or 1, like the primitive flags at parameters 10, 15 and 19
        // below.
        stmt.bindLong(3, entity.getActiveGiveUp() ? 1L: 0L);
        stmt.bindLong(4, entity.getAdvanceSubmit() ? 1L: 0L);
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        Long extendQuestionTime = entity.getExtendQuestionTime();
        if (extendQuestionTime != null) {
            stmt.bindLong(6, extendQuestionTime);
        }
 
        Long extendStartTimeAfter = entity.getExtendStartTimeAfter();
        if (extendStartTimeAfter != null) {
            stmt.bindLong(7, extendStartTimeAfter);
        }
 
        Long extendStartTimeInterval = entity.getExtendStartTimeInterval();
        if (extendStartTimeInterval != null) {
            stmt.bindLong(8, extendStartTimeInterval);
        }
 
        Long extendSustainTime = entity.getExtendSustainTime();
        if (extendSustainTime != null) {
            stmt.bindLong(9, extendSustainTime);
        }
        stmt.bindLong(10, entity.getForceSubmit() ? 1L: 0L);
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(11, imgUrl);
        }
 
        String matchName = entity.getMatchName();
        if (matchName != null) {
            stmt.bindString(12, matchName);
        }
 
        List<PKRound> matchRoundResponseList = entity.getMatchRoundResponseList();
        if (matchRoundResponseList != null) {
            // The converter output for the round list goes to parameter 13, the same index as in
            // the DatabaseStatement variant.
            stmt.bindString(13, matchRoundResponseListConverter.convertToDatabaseValue(matchRoundResponseList));
        }
 
        Integer matchType = entity.getMatchType();
        if (matchType != null) {
            stmt.bindLong(14, matchType);
        }
        stmt.bindLong(15, entity.getNeedSignUp() ? 1L: 0L);
 
        Integer nowRound = entity.getNowRound();
        if (nowRound != null) {
            stmt.bindLong(16, nowRound);
        }
 
        Integer promotionStatus = entity.getPromotionStatus();
        if (promotionStatus != null) {
            stmt.bindLong(17, promotionStatus);
        }
 
        Integer roundCount = entity.getRoundCount();
        if (roundCount != null) {
            stmt.bindLong(18, roundCount);
        }
        stmt.bindLong(19, entity.getSignUp() ? 1L: 0L);
 
        Long signUpEndTime = entity.getSignUpEndTime();
        if (signUpEndTime != null) {
            stmt.bindLong(20, signUpEndTime);
        }
 
        Long signUpStartTime = entity.getSignUpStartTime();
        if (signUpStartTime != null) {
            stmt.bindLong(21, signUpStartTime);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(22, startTime);
        }
 
        Integer teamType = entity.getTeamType();
        if (teamType != null) {
            stmt.bindLong(23, teamType);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(24, type);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(25, updateTime);
        }
 
        Integer statusRoundNumber = entity.getStatusRoundNumber();
        if (statusRoundNumber != null) {
            stmt.bindLong(26, statusRoundNumber);
        }
 
        String matchRule = entity.getMatchRule();
        if (matchRule != null) {
            stmt.bindString(27, matchRule);
        }
 
        String matchDescribe = entity.getMatchDescribe();
        if (matchDescribe != null) {
            stmt.bindString(28, matchDescribe);
        }
 
        String matchNumber = entity.getMatchNumber();
        if (matchNumber != null) {
            stmt.bindString(29, matchNumber);
        }
 
        Long actualEndTime = entity.getActualEndTime();
        if (actualEndTime != null) {
            stmt.bindLong(30, actualEndTime);
        }
 
        List<Qualification> matchQualificationDtoList = entity.getMatchQualificationDtoList();
        if (matchQualificationDtoList != null) {
            stmt.bindString(31, matchQualificationDtoListConverter.convertToDatabaseValue(matchQualificationDtoList));
        }
 
        List<Integer> matchRewardList = entity.getMatchRewardList();
        if (matchRewardList != null) {
            stmt.bindString(32, matchRewardListConverter.convertToDatabaseValue(matchRewardList));
        }
 
        Integer questionTime = entity.getQuestionTime();
        if (questionTime != null) {
            stmt.bindLong(33, questionTime);
        }
 
        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(34, rank);
        }
 
        Integer questionRightCount = entity.getQuestionRightCount();
        if (questionRightCount != null) {
            stmt.bindLong(35, questionRightCount);
        }
 
        Integer statusSceneNumber = entity.getStatusSceneNumber();
        if (statusSceneNumber != null) {
            stmt.bindLong(36, statusSceneNumber);
        }
 
        Boolean commitment = entity.getCommitment();
        if (commitment != null) {
            // This Boolean is nullable, so it is bound only when present; the NULL case reads back
            // as null in readEntity.
            stmt.bindLong(37, commitment ? 1L: 0L);
        }
 
        Boolean sign = entity.getSign();
        if (sign != null) {
            stmt.bindLong(38, sign ? 1L: 0L);
        }
 
        Commitment commitmentInfo = entity.getCommitmentInfo();
        if (commitmentInfo != null) {
            // This is the final parameter. The statement must contain exactly 39 placeholders for
            // this index to exist.
            stmt.bindString(39, commitmentInfoConverter.convertToDatabaseValue(commitmentInfo));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL key column yields a null key instead of a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PKMatch readEntity(Cursor cursor, int offset) {
        PKMatch entity = new PKMatch( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // matchId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // nowTime
            cursor.getShort(offset + 2) != 0, // activeGiveUp
            cursor.getShort(offset + 3) != 0, // advanceSubmit
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // extendQuestionTime
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // extendStartTimeAfter
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // extendStartTimeInterval
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // extendSustainTime
            cursor.getShort(offset + 9) != 0, // forceSubmit
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imgUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // matchName
            cursor.isNull(offset + 12) ? null : matchRoundResponseListConverter.convertToEntityProperty(cursor.getString(offset + 12)), // matchRoundResponseList
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // matchType
            cursor.getShort(offset + 14) != 0, // needSignUp
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // nowRound
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // promotionStatus
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // roundCount
            cursor.getShort(offset + 18) != 0, // signUp
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // signUpEndTime
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // signUpStartTime
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // startTime
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // teamType
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // type
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // updateTime
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // statusRoundNumber
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // matchRule
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // matchDescribe
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // matchNumber
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // actualEndTime
            cursor.isNull(offset + 30) ? null : matchQualificationDtoListConverter.convertToEntityProperty(cursor.getString(offset + 30)), // matchQualificationDtoList
            cursor.isNull(offset + 31) ? null : matchRewardListConverter.convertToEntityProperty(cursor.getString(offset + 31)), // matchRewardList
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // questionTime
            cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33), // rank
            cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34), // questionRightCount
            cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35), // statusSceneNumber
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // commitment
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // sign
            cursor.isNull(offset + 38) ? null : commitmentInfoConverter.convertToEntityProperty(cursor.getString(offset + 38)) // commitmentInfo
        );
        // The returned entity is detached from the cursor: every value, including the converted
        // objects, has already been copied out.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PKMatch entity, int offset) {
        entity.setMatchId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNowTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        // Primitive flags are read without a null check, just as in the constructor path.
        entity.setActiveGiveUp(cursor.getShort(offset + 2) != 0);
        entity.setAdvanceSubmit(cursor.getShort(offset + 3) != 0);
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setExtendQuestionTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setExtendStartTimeAfter(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setExtendStartTimeInterval(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setExtendSustainTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setForceSubmit(cursor.getShort(offset + 9) != 0);
        entity.setImgUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMatchName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // A fresh list is built from the stored text on each read, replacing whatever list the
        // entity held before.
        entity.setMatchRoundResponseList(cursor.isNull(offset + 12) ? null : matchRoundResponseListConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setMatchType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setNeedSignUp(cursor.getShort(offset + 14) != 0);
        entity.setNowRound(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPromotionStatus(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setRoundCount(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setSignUp(cursor.getShort(offset + 18) != 0);
        entity.setSignUpEndTime(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setSignUpStartTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setStartTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setTeamType(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setType(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setUpdateTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setStatusRoundNumber(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setMatchRule(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMatchDescribe(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMatchNumber(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setActualEndTime(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        // The qualification list is restored only when column 30 is not NULL; otherwise the field
        // is set to null.
        entity.setMatchQualificationDtoList(cursor.isNull(offset + 30) ? null : matchQualificationDtoListConverter.convertToEntityProperty(cursor.getString(offset + 30)));
        entity.setMatchRewardList(cursor.isNull(offset + 31) ? null : matchRewardListConverter.convertToEntityProperty(cursor.getString(offset + 31)));
        entity.setQuestionTime(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setRank(cursor.isNull(offset + 33) ? null : cursor.getInt(offset + 33));
        entity.setQuestionRightCount(cursor.isNull(offset + 34) ? null : cursor.getInt(offset + 34));
        entity.setStatusSceneNumber(cursor.isNull(offset + 35) ? null : cursor.getInt(offset + 35));
        // A NULL column resets commitment to null rather than false, keeping the three-state
        // Boolean.
        entity.setCommitment(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setSign(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        // As with the other converted fields, NULL becomes null and non-NULL text is converted
        // into a Commitment.
        entity.setCommitmentInfo(cursor.isNull(offset + 38) ? null : commitmentInfoConverter.convertToEntityProperty(cursor.getString(offset + 38)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PKMatch entity, long rowId) {
        return entity.getMatchId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PKMatch entity) {
        if(entity != null) {
            return entity.getMatchId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PKMatch entity) {
        return entity.getMatchId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
