/*
 * Carries a credit record as plain mutable beans: a list of per-entry records plus three Integer
 * totals, with each entry optionally holding a nested appeal-status object. No field has a default
 * or validation, so every reference stays null until its setter runs, and any consistency between
 * the totals and the list is up to whoever fills them. The entry and appeal-status types implement
 * Serializable, and every field they hold is a boxed type or String.
 */
package com.xh.abrustu.networkapi.entity;

import java.io.Serializable;
import java.util.List;

public class CreditRecordResponse {
    /**
     * No list is created by default, so getCreditList returns null until setCreditList is called;
     * callers iterating it must check for null first.
     */
    private List<CreditListResponse> creditList;
    /**
     * The three totals are boxed Integers, so an absent value stays null and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer negative;
    private Integer positive;
    private Integer totalCredit;

    public List<CreditListResponse> getCreditList() {
        return creditList;
    }

    public void setCreditList(List<CreditListResponse> creditList) {
        this.creditList = creditList;
    }

    public Integer getNegative() {
        return negative;
    }

    public void setNegative(Integer negative) {
        this.negative = negative;
    }

    public Integer getPositive() {
        return positive;
    }

    public void setPositive(Integer positive) {
        this.positive = positive;
    }

    public Integer getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(Integer totalCredit) {
        this.totalCredit = totalCredit;
    }

    /**
     * Static nested, so an entry can be built without an outer CreditRecordResponse and carries no
     * reference to one.
     */
    public static class CreditListResponse implements Serializable {
        private AppealStatusDto appealStatus;
        private Integer change;
        private Long createTime;
        /**
         * Boxed Boolean: getDetails may return null, so test it with Boolean.TRUE.equals rather
         * than unboxing it in a condition.
         */
        private Boolean details;
        private String mainKey;
        private Integer twiceAppealStatus;
        private Integer type;
        private String typeName;

        public Boolean getDetails() {
            return details;
        }

        public Integer getTwiceAppealStatus() {
            return twiceAppealStatus;
        }

        public void setTwiceAppealStatus(Integer twiceAppealStatus) {
            this.twiceAppealStatus = twiceAppealStatus;
        }

        public void setDetails(Boolean details) {
            this.details = details;
        }

        public String getMainKey() {
            return mainKey;
        }

        public void setMainKey(String mainKey) {
            this.mainKey = mainKey;
        }

        public Integer getChange() {
            return change;
        }

        public void setChange(Integer change) {
            this.change = change;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public AppealStatusDto getAppealStatus() {
            return appealStatus;
        }

        public void setAppealStatus(AppealStatusDto appealStatus) {
            this.appealStatus = appealStatus;
        }

        /**
         * An entry whose appealStatus was never set returns null from getAppealStatus, so check
         * that before reading status or appealSelf.
         */
        public static class AppealStatusDto implements Serializable {
            private Boolean appealSelf;
            private Integer status;

            public Boolean getAppealSelf() {
                return appealSelf;
            }

            public void setAppealSelf(Boolean appealSelf) {
                this.appealSelf = appealSelf;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
                this.status = status;
            }
        }
    }
}
