/*
 * Serializable record of one lecture, linked to a question by questionId. It holds the lecture's
 * url, length, creator and creation time, plus three int type fields. Nothing is validated or
 * defaulted: each of the nine setters stores its argument as given and returns the bean for
 * chaining. Unset strings read as null and unset numbers read as 0.
 */
package com.xh.common.db.questionBean;

import java.io.Serializable;

public class LectureBean implements Serializable {
    /**
     * Same fixed stream version as CatalogBean and CatalogTagBean. Changing it breaks
     * deserialization of instances stored earlier.
     */
    private static final long serialVersionUID = -1L;

    private String lectureId;

    /**
     * Kept as long so values beyond int range fit. This class fixes no unit for it.
     */
    private long createTime;

    /**
     * Held as int while the lecture and question ids are strings, so a creator id above
     * Integer.MAX_VALUE cannot be stored.
     */
    private int createUserId;

    private int defaultType;

    private int deleteType;

    private int lectureLength;

    private String lectureUrl;

    private int publicType;

    /**
     * Plain string link to the owning question. Nothing here checks that such a question exists.
     */
    private String questionId;

    public String getLectureId() {
        return lectureId;
    }

    public LectureBean setLectureId(String lectureId) {
        this.lectureId = lectureId;
        return this;
    }

    public long getCreateTime() {
        return createTime;
    }

    public LectureBean setCreateTime(long createTime) {
        this.createTime = createTime;
        return this;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public LectureBean setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
        return this;
    }

    public int getDefaultType() {
        return defaultType;
    }

    public LectureBean setDefaultType(int defaultType) {
        this.defaultType = defaultType;
        return this;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public LectureBean setDeleteType(int deleteType) {
        this.deleteType = deleteType;
        return this;
    }

    public int getLectureLength() {
        return lectureLength;
    }

    public LectureBean setLectureLength(int lectureLength) {
        this.lectureLength = lectureLength;
        return this;
    }

    public String getLectureUrl() {
        return lectureUrl;
    }

    public LectureBean setLectureUrl(String lectureUrl) {
        this.lectureUrl = lectureUrl;
        return this;
    }

    public int getPublicType() {
        return publicType;
    }

    public LectureBean setPublicType(int publicType) {
        this.publicType = publicType;
        return this;
    }

    public String getQuestionId() {
        return questionId;
    }

    public LectureBean setQuestionId(String questionId) {
        this.questionId = questionId;
        return this;
    }
}
