/*
 * Holds a single school id string that is null until set; setSchoolId returns this for chaining.
 */
package com.xh.common.http.requestBean;



public class GetKnowledgeTreeConfigReqBean {
    private String schoolId;

    public String getSchoolId() {
        return schoolId;
    }

    public GetKnowledgeTreeConfigReqBean setSchoolId(String schoolId) {
        this.schoolId = schoolId;
        return this;
    }
}
