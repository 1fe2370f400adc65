/*
 * Message object pairing a classification id, a question id and an int status, optionally with the
 * ClassifyResponse involved.
 */
package com.xh.abrustu.networkapi.entity;

public class CollectEventMsg {
    private String primaryId;
    private String questionId;
    private int status;
    /**
     * Set only by the four-argument constructor and has no setter, so it is null when the
     * three-argument constructor was used. Check getResponse for null before dereferencing it.
     */
    private ClassifyResponse response;

    public CollectEventMsg(String primaryId, String questionId, int status) {
        this.primaryId = primaryId;
        this.questionId = questionId;
        this.status = status;
    }

    public CollectEventMsg(String primaryId, String questionId, int status, ClassifyResponse response) {
        this.primaryId = primaryId;
        this.questionId = questionId;
        this.status = status;
        this.response = response;
    }

    public String getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(String primaryId) {
        this.primaryId = primaryId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ClassifyResponse getResponse() {
        return response;
    }

}
