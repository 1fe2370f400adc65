package com.xh.common.http.requestBean;

/**
 * A question that failed to load or check, as posted to the error log: what went wrong, when,
 * which question (with its book), its stem, and type 1 when the question came from the server.
 */
public class QuestionErrorReqBean {
    private String message;
    private long createTime;
    private String questionId;
    private String questionContent;
    private int type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
