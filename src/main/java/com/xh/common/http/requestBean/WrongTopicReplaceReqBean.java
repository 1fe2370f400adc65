/*
 * The outer body is mutable through its one setter, while each QuestionReplaceBean is fixed by its
 * constructor and has only getters. The setter keeps the caller's list itself, so adding to or
 * clearing that list later changes what the body holds.
 */
package com.xh.common.http.requestBean;

import java.util.List;

/**
 * Body of the wrong-question replacement: the questions whose content was replaced.
 */
public class WrongTopicReplaceReqBean {
    /**
     * Null until setReplaceWrongQuestionList runs.
     */
    private List<QuestionReplaceBean> replaceWrongQuestionList;

    public List<QuestionReplaceBean> getReplaceWrongQuestionList() {
        return replaceWrongQuestionList;
    }

    public void setReplaceWrongQuestionList(List<QuestionReplaceBean> replaceWrongQuestionList) {
        this.replaceWrongQuestionList = replaceWrongQuestionList;
    }

    /**
     * Static, so entries are built with new QuestionReplaceBean(...) without an outer instance.
     */
    public static class QuestionReplaceBean {
        private String questionContent;
        private String packageName;
        private String questionId;
        private int studentId;
        private int type;
        private String qbcBookSpec;

        /**
         * Arguments are stored in the order given; studentId and type are both int, so swapping
         * them compiles.
         */
        public QuestionReplaceBean(String questionContent, String packageName, String questionId, int studentId, int type, String qbcBookSpec) {
            this.questionContent = questionContent;
            this.packageName = packageName;
            this.questionId = questionId;
            this.studentId = studentId;
            this.type = type;
            this.qbcBookSpec = qbcBookSpec;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getQuestionId() {
            return questionId;
        }

        public int getStudentId() {
            return studentId;
        }

        public int getType() {
            return type;
        }

        public String getQbcBookSpec() {
            return qbcBookSpec;
        }
    }
}
