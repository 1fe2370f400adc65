/*
 * Extends BaseCodeBean with groups of PickQuestionWrapBean.PickQuestionBean entries, held as a
 * list of lists, and an int failNum; both setters return this for chaining.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class WrongReDoQuestionWrapBean extends BaseCodeBean {

    /**
     * Reuses the entry type from PickQuestionWrapBean, so a field added there also appears in each
     * entry here.
     */
    private List<List<PickQuestionWrapBean.PickQuestionBean>> responseBody;
    private int failNum;

    public List<List<PickQuestionWrapBean.PickQuestionBean>> getResponseBody() {
        return responseBody;
    }

    public WrongReDoQuestionWrapBean setResponseBody(List<List<PickQuestionWrapBean.PickQuestionBean>> responseBody) {
        this.responseBody = responseBody;
        return this;
    }
    public int getFailNum() {
        return failNum;
    }

    public WrongReDoQuestionWrapBean setFailNum(int failNum) {
        this.failNum = failNum;
        return this;
    }
}
