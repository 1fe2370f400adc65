/*
 * Holds a line-up response: an int code, a message and a nested body carrying the next HP value
 * and the remaining skip count. The body keeps nextHp as a nullable Integer while its getter still
 * hands callers a plain int.
 */
package com.xh.abrustu.refereearea.bean;

public class JudgeLineUpBean {
    private int code;
    private String message;
    private ResponseBodyBean responseBody;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseBodyBean getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBodyBean responseBody) {
        this.responseBody = responseBody;
    }

    public static class ResponseBodyBean {
        private Integer nextHp;
        private int surplusSkipCount;

        /**
         * Returns 0 when nextHp was never set, which avoids the NullPointerException that unboxing
         * null would throw.
         */
        public int getNextHp() {
            if (nextHp != null) {
                return nextHp;
            }

            return 0;
        }

        public void setNextHp(int nextHp) {
            this.nextHp = nextHp;
        }

        public int getSurplusSkipCount() {
            return surplusSkipCount;
        }

        public void setSurplusSkipCount(int surplusSkipCount) {
            this.surplusSkipCount = surplusSkipCount;
        }
    }
}
