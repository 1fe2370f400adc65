/*
 * Wraps one list of question id strings; the setter stores the given list by reference and returns
 * this.
 */
package com.xh.common.http.requestBean;

import java.util.List;



public class QueryQuestions {
    private List<String> questionIdList;

    public List<String> getQuestionIdList() {
        return questionIdList;
    }

    public QueryQuestions setQuestionIdList(List<String> questionIdList) {
        this.questionIdList = questionIdList;
        return this;
    }
}
