/*
 * Carries the appeal detail for one judged question: the answer, failure reasons, disputed blanks,
 * judged results and the state of a first and a second appeal, with nested AppealStatusDto and
 * QuestionAppealReason types. Most getters return fields as stored. getTwiceAppealReason and
 * getFailureReasonList replace null with an empty value, so callers can skip null checks on those
 * two only.
 */
package com.xh.abrustu.networkapi.entity;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.JudgeQuestion;

import java.util.ArrayList;
import java.util.List;

public class CreditDetailEntity {

    private Integer answerType;
    private String failureReason;
    private Boolean appeal;
    private String studentAnswer;
    /**
     * Returned as stored, so unlike failureReasonList this may come back null.
     */
    private List<List<Integer>> questionDisputeBlanks;
    private String questionId;
    private List<JudgeQuestion> questionResult;
    private AppealStatusDto appealStatus;
    private List<QuestionAppealReason> failureReasonList;
    private String gameJudgeId;
    private boolean canTwiceAppeal;//是否能再次发起申诉
    /**
     * This class has a getter for this field but no method that sets it.
     */
    private boolean reportJudgeReasonEnabled;
    private Integer twiceAppealStatus;//再次申述后的状态
    private String twiceAppealReason;//再次申述第一次的申述原因
    private String newAppealReason;//再次申诉的时候申诉原因
    private String failureReasonTwice;//再次申述失败的原因
    /**
     * Starts as false, but setExistLesson accepts null, so getExistLesson can still return null,
     * and unboxing that result directly would throw.
     */
    private Boolean existLesson = false;


    public boolean isReportJudgeReasonEnabled() {
        return reportJudgeReasonEnabled;
    }

    /**
     * Maps null to an empty string so callers can test isEmpty without a null check. An explicitly
     * set empty string reads the same as an unset value.
     */
    public String getTwiceAppealReason() {
        return twiceAppealReason == null ? "" : twiceAppealReason;
    }

    public void setTwiceAppealReason(String twiceAppealReason) {
        this.twiceAppealReason = twiceAppealReason;
    }

    public Integer getTwiceAppealStatus() {
        return twiceAppealStatus;
    }

    public void setTwiceAppealStatus(Integer twiceAppealStatus) {
        this.twiceAppealStatus = twiceAppealStatus;
    }

    public Boolean getExistLesson() {
        return existLesson;
    }

    public String getFailureReasonTwice() {
        return failureReasonTwice;
    }

    public void setFailureReasonTwice(String failureReasonTwice) {
        this.failureReasonTwice = failureReasonTwice;
    }

    public String getNewAppealReason() {
        return newAppealReason;
    }

    public void setNewAppealReason(String newAppealReason) {
        this.newAppealReason = newAppealReason;
    }

    public void setExistLesson(Boolean existLesson) {
        this.existLesson = existLesson;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public Integer getAnswerType() {
        return answerType;
    }

    public void setAnswerType(Integer answerType) {
        this.answerType = answerType;
    }

    public void setStudentAnswer(String studentAnswer) {
        this.studentAnswer = studentAnswer;
    }

    public Boolean getAppeal() {
        return appeal;
    }

    public void setAppeal(Boolean appeal) {
        this.appeal = appeal;
    }

    public AppealStatusDto getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(AppealStatusDto appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public List<List<Integer>> getQuestionDisputeBlanks() {
        return questionDisputeBlanks;
    }

    public void setQuestionDisputeBlanks(List<List<Integer>> questionDisputeBlanks) {
        this.questionDisputeBlanks = questionDisputeBlanks;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public List<JudgeQuestion> getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(List<JudgeQuestion> questionResult) {
        this.questionResult = questionResult;
    }

    /**
     * Returns a fresh empty ArrayList when the field is null, without storing it, so adding to the
     * returned list does not change this entity. The separate AppMethodBeat.o before the early
     * return closes the tracing pair on that path.
     */
    public List<QuestionAppealReason> getFailureReasonList() {
        AppMethodBeat.i(131989);
        if (failureReasonList == null) {
            AppMethodBeat.o(131989);
            return new ArrayList<>();
        }
        AppMethodBeat.o(131989);
        return failureReasonList;
    }

    public void setFailureReasonList(List<QuestionAppealReason> failureReasonList) {
        this.failureReasonList = failureReasonList;
    }

    /**
     * Named with get rather than is, although the field is a primitive boolean that defaults to
     * false.
     */
    public boolean getCanTwiceAppeal() {
        return canTwiceAppeal;
    }

    public void setCanTwiceAppeal(boolean canTwiceAppeal) {
        this.canTwiceAppeal = canTwiceAppeal;
    }

    /**
     * Appeal reason for one item. The only constructor takes index, differentReason and
     * existDescription and there is no no-arg constructor, so appealReason stays null until
     * setAppealReason is called.
     */
    public static class QuestionAppealReason {
        String index;
        Integer appealReason;
        String differentReason;
        Boolean existDescription;

        public QuestionAppealReason(String index, String differentReason, Boolean existDescription) {
            this.index = index;
            this.differentReason = differentReason;
            this.existDescription = existDescription;
        }

        public Boolean getExistDescription() {
            return existDescription;
        }

        public void setExistDescription(Boolean existDescription) {
            this.existDescription = existDescription;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public Integer getAppealReason() {
            return appealReason;
        }

        public void setAppealReason(Integer appealReason) {
            this.appealReason = appealReason;
        }

        public String getDifferentReason() {
            return differentReason;
        }

        public void setDifferentReason(String differentReason) {
            this.differentReason = differentReason;
        }
    }

    /**
     * Holds the appeal status code and the appealSelf flag; both are boxed and may be null.
     */
    public static class AppealStatusDto {
        private Integer status;//申述的状态
        private Boolean appealSelf;

        public Boolean getAppealSelf() {
            return appealSelf;
        }

        public void setAppealSelf(Boolean appealSelf) {
            this.appealSelf = appealSelf;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }

    public String getGameJudgeId() {
        return gameJudgeId;
    }

    public void setGameJudgeId(String gameJudgeId) {
        this.gameJudgeId = gameJudgeId;
    }
}
