/*
 * Holds a single judgeId string that is null until set; setJudgeId returns this so it can be
 * chained.
 */
package com.xh.common.http.requestBean;

public class GetStudentRollBackReqBean {
    private String judgeId;

    public String getJudgeId() {
        return judgeId;
    }

    public GetStudentRollBackReqBean setJudgeId(String judgeId) {
        this.judgeId = judgeId;
        return this;
    }
}
