/*
 * Holds one PK match as a mutable bean: its schedule and sign-up timestamps, answer-extension
 * timing, round, qualification and reward lists, and the current player's status, rank and
 * check-in commitment. Nothing here computes with these values; each one is only stored and read
 * back. The no-argument constructor seeds most fields with 0, 0L, false or "", while the
 * all-argument constructor stores every parameter as given, so nulls can get in. Most getters then
 * replace a null with a default and write it back, so reading can change the object; matchId,
 * actualEndTime, promotionStatus, questionRightCount and commitmentInfo come back exactly as
 * stored, possibly null.
 */
package com.xh.common.db.tableBean;

import com.xh.common.db.questionBean.Commitment;
import com.xh.common.db.questionBean.PKRound;
import com.xh.common.db.questionBean.Qualification;

import java.util.ArrayList;
import java.util.List;

public class PKMatch {

    /**
     * Neither constructor gives this a default and its getter does not substitute one, so it stays
     * null until set.
     */
    private Long actualEndTime;//实际结束时间
    private String matchId;//  (string, optional): 比赛ID
    private Long nowTime;//  (integer, optional): 服务器当前时间
    private boolean activeGiveUp;//   boolean, optional): 是否选择主动放弃
    private boolean advanceSubmit;//   boolean, optional): 是否选择提前交卷
    private Long endTime;//  (integer, optional): 比赛结束时间
    private Long extendQuestionTime;//  (integer, optional): 比赛拓展答题时间
    private Long extendStartTimeAfter;//  (integer, optional): 拓展起始时间之后,单位（秒）
    private Long extendStartTimeInterval;//  (integer, optional): 比赛拓展起始时间间隔,单位（秒）,首次拓展用户距开赛时间
    private Long extendSustainTime;//   integer, optional): 比赛拓展时间持续时长,单位（秒）
    private boolean forceSubmit;//   boolean, optional): 是否选择强制交卷
    private String imgUrl;//   string, optional): 比赛图片
    private String matchName;//   string, optional): 比赛名称
    /**
     * Not set by the no-argument constructor; getMatchRoundResponseList creates the list on first
     * read.
     */
    private List<PKRound> matchRoundResponseList;//   Array[ 第L次轮次 ], optional): 比赛轮次信息列表,
    private Integer matchType;//  (integer, optional): 比赛类型   0-普通比赛 1-晋级赛',
    private boolean needSignUp;//   boolean, optional): 是否需要报名 1-需要
    /**
     * The no-argument constructor sets this to 0, so a freshly built match reads as round 0 until
     * a real round is set.
     */
    private Integer nowRound;//  (integer, optional): 当前轮次 0表示比赛结束
    /**
     * Kept nullable on purpose: the no-argument constructor assigns null and the getter returns it
     * unchanged, so callers must null-check before unboxing.
     */
    private Integer promotionStatus;//  (integer, optional): 晋级状态
    private Integer roundCount;//  (integer, optional): 轮次数目
    private boolean signUp;//   boolean, optional): 是否已经报名
    private Long signUpEndTime;//  (integer, optional): 报名结束时间
    private Long signUpStartTime;//  (integer, optional): 报名开始时间
    private Long startTime;//  (integer, optional): 比赛开始时间
    private Integer teamType;//  (integer, optional): 团队类型 2-3-4-5 N人团队
    private Integer type;//  (integer, optional): 比赛类型 MatchTypeEnum
    private Long updateTime;//  (integer, optional): 更新时间
    private Integer statusRoundNumber;//  (integer, optional): 玩家状态. 1-sign_up;2-waiting_match;3-matching;4-match_end  单场比赛的轮次id
    private String matchRule;//   string, optional): 比赛规则
    private String matchDescribe;//   string, optional): 比赛说明
    private String matchNumber;//  (string, optional): 比赛唯一标识
    private Integer questionTime;//  (integer, optional): 答题时间（分钟）
    /**
     * Like the round list, this starts null under the no-argument constructor and is created
     * lazily by its getter.
     */
    private List<Qualification> matchQualificationDtoList;
    private List<Integer> matchRewardList;
    /**
     * Not set by the no-argument constructor; getRank turns null into 0 and stores it.
     */
    private Integer rank;//排名,
    /**
     * Starts null and its getter never defaults it.
     */
    private Integer questionRightCount;//答对题数,
    private Integer statusSceneNumber;//玩家状态. 1-sign_up;2-waiting_match;3-matching;4-match_end  单场比赛的id
    /**
     * Neither constructor sets this or matchReward; their getters return "" for null without
     * storing it, so the field itself stays null.
     */
    private String matchPoster;//  报名海报
    private String matchReward;//  奖励
    /**
     * Boxed so that "not given" can be stored; getCommitment and getSign still report null as
     * false.
     */
    private Boolean commitment;//是否承诺
    private Boolean sign;//是否打卡
    /**
     * Returned as stored by its getter, so it is null unless a constructor argument or the setter
     * provided it.
     */
    private Commitment commitmentInfo;//打卡规则

    /**
     * Fields not assigned here stay null: actualEndTime, the three lists, rank,
     * questionRightCount, statusSceneNumber, matchPoster, matchReward, commitment, sign and
     * commitmentInfo. Most of them are defaulted later by their getters.
     */
    public PKMatch(){
        matchId = "";
        nowTime = 0L;
        activeGiveUp = false;
        advanceSubmit = false;
        endTime = 0L;
        extendQuestionTime = 0L;
        extendStartTimeAfter = 0L;
        extendStartTimeInterval = 0L;
        extendSustainTime = 0L;
        forceSubmit = false;
        imgUrl = "";
        matchName = "";
        matchType = 0;
        needSignUp = false;
        nowRound = 0;
        // Written out as null rather than 0, so that an unset promotion status can be told apart
        // from a real value.
        promotionStatus = null;
        roundCount = 0;
        signUp = false;
        signUpEndTime = 0L;
        signUpStartTime = 0L;
        startTime = 0L;
        teamType = 0;
        type = 0;
        updateTime = 0L;
        statusRoundNumber = 0;
        matchRule = "";
        matchDescribe = "";
        matchNumber = "";
        questionTime = 0;
    }

    /**
     * @param commitment 是否承诺
     * @param sign 是否打卡
     * @param commitmentInfo 打卡规则
     */
    public PKMatch(String matchId,
                   Long nowTime,
                   boolean activeGiveUp,
                   boolean advanceSubmit,
                   Long endTime,
                   Long extendQuestionTime,
                   Long extendStartTimeAfter,
                   Long extendStartTimeInterval,
                   Long extendSustainTime,
                   boolean forceSubmit,
                   String imgUrl,
                   String matchName,
                   List<PKRound> matchRoundResponseList,
                   Integer matchType,
                   boolean needSignUp,
                   Integer nowRound,
                   Integer promotionStatus,
                   Integer roundCount,
                   boolean signUp,
                   Long signUpEndTime,
                   Long signUpStartTime,
                   Long startTime,
                   Integer teamType,
                   Integer type,
                   Long updateTime,
                   Integer statusRoundNumber,
                   String matchRule,
                   String matchDescribe,
                   String matchNumber,
                   Long actualEndTime,
                   List<Qualification> matchQualificationDtoList,
                   List<Integer> matchRewardList,
                   Integer questionTime,
                   Integer rank,
                   Integer questionRightCount,
                   Integer statusSceneNumber,
                   Boolean commitment,
                   Boolean sign,
                   Commitment commitmentInfo) {
        // Each argument is assigned with no null check, and the three lists are kept as the
        // caller's own references, so later changes to them show up in this match. The parameter
        // order differs from the field order: actualEndTime follows matchNumber, and questionTime
        // comes after the reward list. Positional callers must follow the parameter list.
        // matchPoster and matchReward are not parameters and stay null.
        this.matchId = matchId;
        this.nowTime = nowTime;
        this.activeGiveUp = activeGiveUp;
        this.advanceSubmit = advanceSubmit;
        this.endTime = endTime;
        this.extendQuestionTime = extendQuestionTime;
        this.extendStartTimeAfter = extendStartTimeAfter;
        this.extendStartTimeInterval = extendStartTimeInterval;
        this.extendSustainTime = extendSustainTime;
        this.forceSubmit = forceSubmit;
        this.imgUrl = imgUrl;
        this.matchName = matchName;
        this.matchRoundResponseList = matchRoundResponseList;
        this.matchType = matchType;
        this.needSignUp = needSignUp;
        this.nowRound = nowRound;
        this.promotionStatus = promotionStatus;
        this.roundCount = roundCount;
        this.signUp = signUp;
        this.signUpEndTime = signUpEndTime;
        this.signUpStartTime = signUpStartTime;
        this.startTime = startTime;
        this.teamType = teamType;
        this.type = type;
        this.updateTime = updateTime;
        this.statusRoundNumber = statusRoundNumber;
        this.matchRule = matchRule;
        this.matchDescribe = matchDescribe;
        this.matchNumber = matchNumber;
        this.actualEndTime = actualEndTime;
        this.matchQualificationDtoList = matchQualificationDtoList;
        this.matchRewardList = matchRewardList;
        this.questionTime = questionTime;
        this.rank = rank;
        this.questionRightCount = questionRightCount;
        this.statusSceneNumber = statusSceneNumber;
        this.commitment = commitment;
        this.sign = sign;
        this.commitmentInfo = commitmentInfo;
    }

    /**
     * No fallback, unlike most time getters here: a match built with the no-argument constructor
     * returns null.
     */
    public Long getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Long actualEndTime) {
        this.actualEndTime = actualEndTime;
    }

    /**
     * Unlike the other String getters, this one has no "" fallback, so a null passed to the full
     * constructor or the setter comes back as null.
     */
    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Lazy default that also writes back: after setNowTime(null), the first getNowTime() returns 0
     * and the field itself becomes 0L. The same pattern is used by the other Long and Integer
     * getters below that check for null.
     */
    public Long getNowTime() {
        if (nowTime == null) {
            nowTime = 0L;
        }
        return nowTime;
    }

    public void setNowTime(Long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Reads the same field as getActiveGiveUp; advanceSubmit, forceSubmit, needSignUp and signUp
     * likewise each have both an is and a get accessor.
     */
    public boolean isActiveGiveUp() {
        return activeGiveUp;
    }

    public boolean isAdvanceSubmit() {
        return advanceSubmit;
    }

    public Long getEndTime() {
        if (endTime == null) {
            endTime = 0L;
        }
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getExtendQuestionTime() {
        if (extendQuestionTime == null) {
            extendQuestionTime = 0L;
        }
        return extendQuestionTime;
    }

    public void setExtendQuestionTime(Long extendQuestionTime) {
        this.extendQuestionTime = extendQuestionTime;
    }

    public Long getExtendStartTimeAfter() {
        if (extendStartTimeAfter == null) {
            extendStartTimeAfter = 0L;
        }
        return extendStartTimeAfter;
    }

    public void setExtendStartTimeAfter(Long extendStartTimeAfter) {
        this.extendStartTimeAfter = extendStartTimeAfter;
    }

    public Long getExtendStartTimeInterval() {
        if (extendStartTimeInterval == null) {
            extendStartTimeInterval = 0L;
        }
        return extendStartTimeInterval;
    }

    public void setExtendStartTimeInterval(Long extendStartTimeInterval) {
        this.extendStartTimeInterval = extendStartTimeInterval;
    }

    public Long getExtendSustainTime() {
        if (extendSustainTime == null) {
            extendSustainTime = 0L;
        }
        return extendSustainTime;
    }

    public void setExtendSustainTime(Long extendSustainTime) {
        this.extendSustainTime = extendSustainTime;
    }

    public boolean isForceSubmit() {
        return forceSubmit;
    }

    public String getImgUrl() {
        if (imgUrl == null) {
            imgUrl = "";
        }
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMatchName() {
        if (matchName == null) {
            matchName = "";
        }
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this match. A null field
     * is replaced once by an empty ArrayList, and later calls return that same instance.
     */
    public List<PKRound> getMatchRoundResponseList() {
        if (matchRoundResponseList == null) {
            matchRoundResponseList = new ArrayList<>();
        }
        return matchRoundResponseList;
    }

    public void setMatchRoundResponseList(List<PKRound> matchRoundResponseList) {
        this.matchRoundResponseList = matchRoundResponseList;
    }

    public Integer getMatchType() {
        if (matchType == null) {
            matchType = 0;
        }
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public boolean isNeedSignUp() {
        return needSignUp;
    }

    public Integer getNowRound() {
        if (nowRound == null) {
            nowRound = 0;
        }
        return nowRound;
    }

    public void setNowRound(Integer nowRound) {
        this.nowRound = nowRound;
    }

    /**
     * Returns null when unset; assigning the result to an int would throw a NullPointerException
     * on unboxing.
     */
    public Integer getPromotionStatus() {
        return promotionStatus;
    }

    public void setPromotionStatus(Integer promotionStatus) {
        this.promotionStatus = promotionStatus;
    }

    public Integer getRoundCount() {
        if (roundCount == null) {
            roundCount = 0;
        }
        return roundCount;
    }

    public void setRoundCount(Integer roundCount) {
        this.roundCount = roundCount;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public Long getSignUpEndTime() {
        if (signUpEndTime == null) {
            signUpEndTime = 0L;
        }
        return signUpEndTime;
    }

    public void setSignUpEndTime(Long signUpEndTime) {
        this.signUpEndTime = signUpEndTime;
    }

    public Long getSignUpStartTime() {
        if (signUpStartTime == null) {
            signUpStartTime = 0L;
        }
        return signUpStartTime;
    }

    public void setSignUpStartTime(Long signUpStartTime) {
        this.signUpStartTime = signUpStartTime;
    }

    public Long getStartTime() {
        if (startTime == null) {
            startTime = 0L;
        }
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getTeamType() {
        if (teamType == null) {
            teamType = 0;
        }
        return teamType;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public Integer getType() {
        if (type == null) {
            type = 0;
        }
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getUpdateTime() {
        if (updateTime == null) {
            updateTime = 0L;
        }
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getStatusRoundNumber() {
        if (statusRoundNumber == null) {
            statusRoundNumber = 0;
        }
        return statusRoundNumber;
    }

    public void setStatusRoundNumber(Integer statusRoundNumber) {
        this.statusRoundNumber = statusRoundNumber;
    }

    public String getMatchRule() {
        if (matchRule == null) {
            matchRule = "";
        }
        return matchRule;
    }

    public void setMatchRule(String matchRule) {
        this.matchRule = matchRule;
    }

    public String getMatchDescribe() {
        if (matchDescribe == null) {
            matchDescribe = "";
        }
        return matchDescribe;
    }

    public void setMatchDescribe(String matchDescribe) {
        this.matchDescribe = matchDescribe;
    }

    public String getMatchNumber() {
        if (matchNumber == null) {
            matchNumber = "";
        }
        return matchNumber;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    /**
     * Same lazy-list rule as the round list: null becomes one stored empty ArrayList, and callers
     * receive the live list.
     */
    public List<Qualification> getMatchQualificationDtoList() {
        if (matchQualificationDtoList == null) {
            matchQualificationDtoList = new ArrayList<>();
        }
        return matchQualificationDtoList;
    }

    public void setMatchQualificationDtoList(List<Qualification> matchQualificationDtoList) {
        this.matchQualificationDtoList = matchQualificationDtoList;
    }

    /**
     * Live list, created empty and stored on the first read while the field is null.
     */
    public List<Integer> getMatchRewardList() {
        if (matchRewardList == null) {
            matchRewardList = new ArrayList<>();
        }
        return matchRewardList;
    }

    public void setMatchRewardList(List<Integer> matchRewardList) {
        this.matchRewardList = matchRewardList;
    }

    public Integer getQuestionTime() {
        if (questionTime == null) {
            questionTime = 0;
        }
        return questionTime;
    }

    public void setQuestionTime(Integer questionTime) {
        this.questionTime = questionTime;
    }

    public boolean getActiveGiveUp() {
        return activeGiveUp;
    }

    public void setActiveGiveUp(boolean activeGiveUp) {
        this.activeGiveUp = activeGiveUp;
    }

    public boolean getAdvanceSubmit() {
        return advanceSubmit;
    }

    public void setAdvanceSubmit(boolean advanceSubmit) {
        this.advanceSubmit = advanceSubmit;
    }

    public boolean getForceSubmit() {
        return forceSubmit;
    }

    public void setForceSubmit(boolean forceSubmit) {
        this.forceSubmit = forceSubmit;
    }

    public boolean getNeedSignUp() {
        return needSignUp;
    }

    public void setNeedSignUp(boolean needSignUp) {
        this.needSignUp = needSignUp;
    }

    public boolean getSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public Integer getRank() {
        if (rank == null) {
            rank = 0;
        }
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * No default: with either constructor left at its starting state this is null, and unboxing it
     * throws.
     */
    public Integer getQuestionRightCount() {
        return questionRightCount;
    }

    public void setQuestionRightCount(Integer questionRightCount) {
        this.questionRightCount = questionRightCount;
    }

    public Integer getStatusSceneNumber() {
        if (statusSceneNumber == null) {
            statusSceneNumber = 0;
        }
        return statusSceneNumber;
    }

    public void setStatusSceneNumber(Integer statusSceneNumber) {
        this.statusSceneNumber = statusSceneNumber;
    }

    /**
     * The "" is computed on each call and never stored, so the field remains null, unlike the
     * write-back getters above.
     */
    public String getMatchPoster() {
        return matchPoster == null ? "" : matchPoster;
    }

    public String getMatchReward() {
        return matchReward == null ? "" : matchReward;
    }

    /**
     * May return null, so callers must check before reading the rules it holds.
     */
    public Commitment getCommitmentInfo() {
        return commitmentInfo;
    }

    public void setCommitmentInfo(Commitment commitmentInfo) {
        this.commitmentInfo = commitmentInfo;
    }

    /**
     * Maps null to false without storing it; the result is still a boxed Boolean.
     */
    public Boolean getCommitment() {
        return commitment == null ? false : commitment;
    }

    public void setCommitment(Boolean commitment) {
        this.commitment = commitment;
    }

    /**
     * Same as getCommitment: a null field reads as false and is left null.
     */
    public Boolean getSign() {
        return sign == null ? false : sign;
    }

    public void setSign(Boolean sign) {
        this.sign = sign;
    }
}
