/*
 * A second line-up response shape, where the body is a single nullable Integer instead of a nested
 * object. Its setters return this, so calls can be chained.
 */
package com.xh.abrustu.refereearea.bean;

public class JudgeLineUpRespBean {
    private int     code;
    private String  message;
    private Integer responseBody;

    public int getCode() {
        return code;
    }

    public JudgeLineUpRespBean setCode(int code) {
        this.code = code;
        return this;
    }

    /**
     * Reads responseBody as the next HP value and gives 0 when it is null, rather than failing on
     * unboxing.
     */
    public int getNextHp() {
        if (responseBody != null)
            return responseBody;

        return 0;
    }

    public String getMessage() {
        return message;
    }

    public JudgeLineUpRespBean setMessage(String message) {
        this.message = message;
        return this;
    }


    public Integer getResponseBody() {
        return responseBody;
    }

    public JudgeLineUpRespBean setResponseBody(Integer responseBody) {
        this.responseBody = responseBody;
        return this;

    }
}
