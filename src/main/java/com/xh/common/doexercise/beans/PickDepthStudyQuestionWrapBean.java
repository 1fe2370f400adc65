/*
 * Extends BaseCodeBean with a single nested body holding an int exercise id and a list of question
 * id strings. The nested setters return the same instance, so calls such as
 * setExcerciseId(3).setQuestionIds(ids) can be chained, while the outer setter returns void.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

/**
 * 抽出深度剖析的题目
 */
public class PickDepthStudyQuestionWrapBean extends BaseCodeBean {

    private PickDepthStudyQuestionBean responseBody;

    public PickDepthStudyQuestionBean getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(PickDepthStudyQuestionBean responseBody) {
        this.responseBody = responseBody;
    }

    public static class PickDepthStudyQuestionBean {

        private int excerciseId;
        private List<String> questionIds;

        public int getExcerciseId() {
            return excerciseId;
        }

        public PickDepthStudyQuestionBean setExcerciseId(int excerciseId) {
            this.excerciseId = excerciseId;
            return this;
        }

        public List<String> getQuestionIds() {
            // No null guard, so a body without ids yields null rather than an empty list.
            return questionIds;
        }

        public PickDepthStudyQuestionBean setQuestionIds(List<String> questionIds) {
            this.questionIds = questionIds;
            return this;
        }
    }

}
