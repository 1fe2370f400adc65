/*
 * Mutable holder pairing a work key, which starts as an empty string rather than null, with an
 * integer work state that starts at zero.
 */
package com.xh.module.doquestion.bean;

public class DoWorkStateBean {
    // 标识作业
    private String workKey = "";
    // 作业状态
    private int doWorkType;

    public String getWorkKey() {
        return workKey;
    }

    public void setWorkKey(String workKey) {
        this.workKey = workKey;
    }

    public int getDoWorkType() {
        return doWorkType;
    }

    public void setDoWorkType(int doWorkType) {
        this.doWorkType = doWorkType;
    }
}
