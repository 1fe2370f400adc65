/*
 * Answer result for a handwriting question. It adds the drawing URL, the answer image's width and
 * height, and a flag for cutting stroke height to the shared answer data.
 */
package com.xh.questiontype.model;

/**
 * @description 手写板题型实体类
 */
public class HandwritingAnswerResultInfo extends AnswerResultInfo {

    private String drawingUrl;

    private boolean isCutStrokeHeight;

    private int answerImgWidth;

    private int answerImgHeight;

    /**
     * The URL, width and height are set here. isCutStrokeHeight starts false, and the inherited
     * answer list, index and text size keep their defaults until their setters run.
     */
    public HandwritingAnswerResultInfo(int questionSystemType, String drawingUrl, int answerImgWidth, int answerImgHeight) {
        super(questionSystemType);
        this.drawingUrl = drawingUrl;
        this.answerImgWidth = answerImgWidth;
        this.answerImgHeight = answerImgHeight;
    }

    public String getDrawingUrl() {
        return drawingUrl;
    }

    public void setDrawingUrl(String drawingUrl) {
        this.drawingUrl = drawingUrl;
    }

    public boolean isCutStrokeHeight() {
        return isCutStrokeHeight;
    }

    public void setCutStrokeHeight(boolean cutStrokeHeight) {
        isCutStrokeHeight = cutStrokeHeight;
    }

    public int getAnswerImgWidth() {
        return answerImgWidth;
    }

    public void setAnswerImgWidth(int answerImgWidth) {
        this.answerImgWidth = answerImgWidth;
    }

    public int getAnswerImgHeight() {
        return answerImgHeight;
    }

    public void setAnswerImgHeight(int answerImgHeight) {
        this.answerImgHeight = answerImgHeight;
    }
}
