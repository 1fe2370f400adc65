/*
 * Serializable holder of start parameters: core type, reference text or texts, keywords, a media
 * path with a local-file flag, rank, question id, a recording limit and an optional engine. Most
 * setters return this so calls can be chained, but setRank, setQuestionId and setEngineType return
 * void and end any chain.
 */
package com.xh.voicengine.entity;

import java.io.Serializable;
import java.util.List;

public class StartObject implements Serializable {
    /**
     * Fixed serial version; changing it makes previously serialized instances fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 4210565927906931021L;
    private int coreType;

    public boolean isLocalFile() {
        return isLocalFile;
    }

    public StartObject setLocalFile(boolean localFile) {
        isLocalFile = localFile;
        return this;
    }

    /**
     * Defaults to 100 when never set.
     */
    private int rank = 100;
    private String refText;
    private List<String> refTextList;
    private List<String> keyWords;
    private String mediaPath;
    private boolean isLocalFile = false;//是否是音频文件
    private String questionId;
   private int maxRecorderTime;//最大录音时间
    /**
     * Boxed and null by default, which keeps an unset engine distinct from every int code.
     */
    private Integer engineType = null; //可以指定渠道

    public int getCoreType() {
        return coreType;
    }

    public StartObject setCoreType(int coreType) {
        this.coreType = coreType;
        return this;
    }

    public String getRefText() {
        return refText;
    }

    public StartObject setRefText(String refText) {
        this.refText = refText;
        return this;
    }

    public List<String> getRefTextList() {
        return refTextList;
    }

    public StartObject setRefTextList(List<String> refTextList) {
        this.refTextList = refTextList;
        return this;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public StartObject setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
        return this;
    }

    public String getMediaPath() {
        return mediaPath;
    }

    public StartObject setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
        return this;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getMaxRecorderTime() {
        return maxRecorderTime;
    }

    public StartObject setMaxRecorderTime(int maxRecorderTime) {
        this.maxRecorderTime = maxRecorderTime;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public Integer getEngineType() {
        return engineType;
    }

    /**
     * Accepts null, returning the object to having no engine chosen.
     */
    public void setEngineType(Integer engineType) {
        this.engineType = engineType;
    }

    /**
     * Leaves out rank, questionId and maxRecorderTime, so objects that differ only in those fields
     * print identically.
     */
    @Override
    public String toString() {
        return "StartObject{" +
                "coreType=" + coreType +
                ", refText='" + refText + '\'' +
                ", engineType='" + engineType + '\'' +
                ", refTextList=" + refTextList +
                ", keyWords=" + keyWords +
                ", mediaPath='" + mediaPath + '\'' +
                ", isLocalFile=" + isLocalFile +
                '}';
    }
}
