/*
 * Request of a credit detail, filled through setters only. change and type are boxed Integers that
 * stay null until set; studentId and userId are longs and stay 0.
 */
package com.xh.abrustu.networkapi.entity;

public class CreditDetailRequestEntity {
    private String mainKey;
    private Integer change;
    private long studentId;
    private Integer type;
    private long userId;

    public void setMainKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public void setChange(Integer change) {
        this.change = change;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
