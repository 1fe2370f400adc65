/*
 * Wraps a QTExcellentData record so that it can be passed wherever an IQTQuestion is expected. The
 * wrapper returns fixed values for the interface methods: scene type 14, client type 0, a null
 * question entity and no score style, whatever the data holds. Builder gathers the data and build
 * creates the question. QTExcellentData is a mutable holder for the student name, answer result,
 * picture details, handwriting strings, image placement and photo replies.
 */
package com.xh.questiontype.bean.scenebean;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.bean.QTPhotoResultEntity;

import java.util.List;

public class QTExcellentQuestion implements IQTQuestion {

    /**
     * Held by reference: the constructor, setter and getter neither copy it nor check it for null.
     */
    private QTExcellentData excellentData;

    public QTExcellentQuestion(QTExcellentData excellentData) {
        this.excellentData = excellentData;
    }

    public QTExcellentData getExcellentData() {
        return excellentData;
    }

    public void setExcellentData(QTExcellentData excellentData) {
        this.excellentData = excellentData;
    }

    @Override
    public int getSceneType() {
        // Constant for every instance; the scene type does not depend on the wrapped data.
        return 14;
    }

    @Override
    public int getClientType() {
        return 0;
    }

    @Override
    public IQTQuestionEntity getQTQuestionEntity() {
        // Always null here, so callers of this interface method must handle a missing entity for
        // this scene.
        return null;
    }

    @Override
    public boolean isScoreStyle() {
        return false;
    }

    public static class Builder {

        private QTExcellentData excellentData;

        /**
         * Returns the builder itself so calls can be chained before build.
         */
        public Builder setExcellentData(QTExcellentData excellentData) {
            this.excellentData = excellentData;
            return this;
        }

        /**
         * Each call creates a new question; if setExcellentData was never called, the question
         * wraps null. Repeated builds share the same data object.
         */
        public QTExcellentQuestion build() {
            AppMethodBeat.i(109413);
            QTExcellentQuestion question = new QTExcellentQuestion(excellentData);
            AppMethodBeat.o(109413);
            return question;
        }
    }

    public static class QTExcellentData {
        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        private String stuName;
        private byte answerResultType;
        private boolean isShowPicture;
        private String pictureResource;
        private String stuHandwriting;
        private String teacherHandwriting;
        private int questionType;
        private int pictureHeight;
        private int pictureWidth;
        /**
         * Both margins start at -1 rather than 0, so -1 reads as not set unless a caller stores -1
         * explicitly.
         */
        private int answerImgLeftMargin = -1;
        private int answerImgTopMargin = -1;
        /**
         * Scale defaults to 1.0f rather than 0, so an unset scale leaves the image size unchanged
         * instead of collapsing it.
         */
        private float answerImgScale = 1.0f;
        private List<QTPhotoResultEntity> photoStuReply;

        public byte getAnswerResultType() {
            return answerResultType;
        }

        public void setAnswerResultType(byte answerResultType) {
            this.answerResultType = answerResultType;
        }

        public boolean isShowPicture() {
            return isShowPicture;
        }

        public void setShowPicture(boolean showPicture) {
            isShowPicture = showPicture;
        }

        public String getPictureResource() {
            return pictureResource;
        }

        public void setPictureResource(String pictureResource) {
            this.pictureResource = pictureResource;
        }

        public String getStuHandwriting() {
            return stuHandwriting;
        }

        public void setStuHandwriting(String stuHandwriting) {
            this.stuHandwriting = stuHandwriting;
        }

        public String getTeacherHandwriting() {
            return teacherHandwriting;
        }

        public void setTeacherHandwriting(String teacherHandwriting) {
            this.teacherHandwriting = teacherHandwriting;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public int getPictureHeight() {
            return pictureHeight;
        }

        public void setPictureHeight(int pictureHeight) {
            this.pictureHeight = pictureHeight;
        }

        public int getPictureWidth() {
            return pictureWidth;
        }

        public void setPictureWidth(int pictureWidth) {
            this.pictureWidth = pictureWidth;
        }

        public int getAnswerImgLeftMargin() {
            return answerImgLeftMargin;
        }

        public void setAnswerImgLeftMargin(int answerImgLeftMargin) {
            this.answerImgLeftMargin = answerImgLeftMargin;
        }

        public int getAnswerImgTopMargin() {
            return answerImgTopMargin;
        }

        public void setAnswerImgTopMargin(int answerImgTopMargin) {
            this.answerImgTopMargin = answerImgTopMargin;
        }

        public float getAnswerImgScale() {
            return answerImgScale;
        }

        public void setAnswerImgScale(float answerImgScale) {
            this.answerImgScale = answerImgScale;
        }

        public List<QTPhotoResultEntity> getPhotoStuReply() {
            return photoStuReply;
        }

        public void setPhotoStuReply(List<QTPhotoResultEntity> photoStuReply) {
            this.photoStuReply = photoStuReply;
        }
    }
}
