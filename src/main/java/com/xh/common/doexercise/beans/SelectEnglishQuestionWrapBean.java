/*
 * Extends BaseCodeBean with a list of SelectEnglishCatalogBean entries under responseBody; the
 * setter returns this for chaining, and the getter returns null when nothing was set.
 */
package com.xh.common.doexercise.beans;

import java.util.List;

public class SelectEnglishQuestionWrapBean extends BaseCodeBean {

    private List<SelectEnglishCatalogBean> responseBody;

    public List<SelectEnglishCatalogBean> getResponseBody() {
        return responseBody;
    }

    public SelectEnglishQuestionWrapBean setResponseBody(List<SelectEnglishCatalogBean> responseBody) {
        this.responseBody = responseBody;
        return this;
    }
}
