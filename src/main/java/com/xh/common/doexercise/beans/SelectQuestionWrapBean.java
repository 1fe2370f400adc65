/*
 * Extends BaseCodeBean with responseBody as a list of lists of SelectQuestionBean, so entries come
 * in groups; the setter returns this for chaining.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class SelectQuestionWrapBean extends BaseCodeBean {

    private List<List<SelectQuestionBean>> responseBody;

    public List<List<SelectQuestionBean>> getResponseBody() {
        return responseBody;
    }

    public SelectQuestionWrapBean setResponseBody(List<List<SelectQuestionBean>> responseBody) {
        this.responseBody = responseBody;
        return this;
    }
}
