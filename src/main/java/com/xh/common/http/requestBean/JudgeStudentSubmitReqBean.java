/*
 * Holds one judged submission: an id, a right value, a wrong-reason code, per-small-question blank
 * results, appeal reasons and two nullable flags. Each SonQuestionResult groups QuestionBlank
 * entries under a small-question id, and the outer list holds those groups. The two blank-result
 * list getters replace a null field with a new empty list, so callers iterating them never see
 * null.
 */
package com.xh.common.http.requestBean;

import com.xh.common.bean.QuestionAppealReason;

import java.util.ArrayList;
import java.util.List;

public class JudgeStudentSubmitReqBean {
    private String id;
    private int right;
    /**
     * Reads as 0 until setWrongReason is called.
     */
    private int wrongReason = 0;
    private List<SonQuestionResult> judgeQuestions;
    private List<QuestionAppealReason> userFailReasonList;
    /**
     * AppealStatus and detectionSign are boxed Booleans, so each holds null until a setter runs,
     * besides true or false.
     */
    private Boolean appealStatus;
    private Boolean detectionSign;

    public String getId() {
        return id;
    }

    public JudgeStudentSubmitReqBean setId(String id) {
        this.id = id;
        return this;
    }

    public int getRight() {
        return right;
    }

    public JudgeStudentSubmitReqBean setRight(int right) {
        this.right = right;
        return this;
    }

    public int getWrongReason() {
        return wrongReason;
    }

    public void setWrongReason(int wrongReason) {
        this.wrongReason = wrongReason;
    }

    public List<SonQuestionResult> getJudgeQuestions() {
        // The empty list returned for a null field is new on each call and is not stored, so
        // adding to it leaves judgeQuestions unchanged; attach entries through setJudgeQuestions.
        return (judgeQuestions == null ? new ArrayList<SonQuestionResult>() : judgeQuestions);
    }

    public void setJudgeQuestions(List<SonQuestionResult> judgeQuestions) {
        this.judgeQuestions = judgeQuestions;
    }

    public void setUserFailReasonList(List<QuestionAppealReason> userFailReasonList) {
        this.userFailReasonList = userFailReasonList;
    }

    public List<QuestionAppealReason> getUserFailReasonList() {
        return userFailReasonList;
    }

    public static class SonQuestionResult {
        private String smallQuestionId;
        /**
         * Null until set; getBlankDtos returns a fresh, unstored empty list in that case, as the
         * outer getter does.
         */
        private List<QuestionBlank> blankDtos;

        public String getSmallQuestionId() {
            // A null smallQuestionId reads back as an empty string.
            return (smallQuestionId == null ? "" : smallQuestionId);
        }

        public void setSmallQuestionId(String smallQuestionId) {
            this.smallQuestionId = smallQuestionId;
        }

        public List<QuestionBlank> getBlankDtos() {
            return (blankDtos == null ? new ArrayList<QuestionBlank>() : blankDtos);
        }

        public void setBlankDtos(List<QuestionBlank> blankDtos) {
            this.blankDtos = blankDtos;
        }
    }

    public static class QuestionBlank {
        private int index;
        private int proofreadResult;
        private String answer;

        /**
         * This is the only constructor, so every QuestionBlank is created with index and
         * proofreadResult set, while answer stays null.
         */
        public QuestionBlank(int index, int proofreadResult) {
            this.index = index;
            this.proofreadResult = proofreadResult;
        }

        public int getIndex() {
            return index;
        }

        public QuestionBlank setIndex(int index) {
            this.index = index;
            return this;
        }

        public int getProofreadResult() {
            return proofreadResult;
        }

        public QuestionBlank setProofreadResult(int proofreadResult) {
            this.proofreadResult = proofreadResult;
            return this;
        }
    }

    public Boolean getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(Boolean appealStatus) {
        this.appealStatus = appealStatus;
    }

    /**
     * Returns the boxed value, so a caller that unboxes it gets a NullPointerException if
     * detectionSign was never set.
     */
    public Boolean isDetectionSign() {
        return detectionSign;
    }

    public void setDetectionSign(Boolean detectionSign) {
        this.detectionSign = detectionSign;
    }

}
