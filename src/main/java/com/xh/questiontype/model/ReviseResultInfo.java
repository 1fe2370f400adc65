/*
 * Holds one student's revised answer: a drawing URL, the student id, the answer image's size and a
 * scene type, all filled through setters.
 */
package com.xh.questiontype.model;

/**
 * 修改作答结果信息
 */
public class ReviseResultInfo extends ResultInfo {

    private String drawingUrl;

    private long stuId;

    private int answerImgWidth;

    private int answerImgHeight;

    public String getDrawingUrl() {
        return drawingUrl;
    }

    public void setDrawingUrl(String drawingUrl) {
        this.drawingUrl = drawingUrl;
    }

    public long getStuId() {
        return stuId;
    }

    /**
     * The int argument is widened into the long field.
     */
    public void setStuId(int stuId) {
        this.stuId = stuId;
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

    /**
     * With no constructor declared, sceneType and every other field here start at 0 or null.
     */
    private int sceneType;

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
