/*
 * Holds a question feedback report (book, question, grade, result, question type, subject and tag
 * code) and makes it Parcelable so it can be passed between Android components. writeToParcel and
 * the Parcel constructor must handle the seven fields in the same order. CREATOR is what the
 * framework uses to rebuild instances and arrays. The String getters return an empty string in
 * place of null.
 */
package com.xh.common.http.requestBean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 发送反馈
 */
public class SendObjectionReqBean implements Parcelable {

    private String bookId;
    private String questionId;
    private int grade;
    private int questionResult;
    private int questionType;
    private int subjectId;
    private String tagCode;

    public String getBookId() {
        return bookId == null ? "" : bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getQuestionId() {
        return questionId == null ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getQuestionResult() {
        return questionResult;
    }

    public void setQuestionResult(int questionResult) {
        this.questionResult = questionResult;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTagCode() {
        return tagCode == null ? "" : tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters. A null string is therefore written as null and
        // comes back as null after reading, while the getters still return an empty string for it.
        dest.writeString(this.bookId);
        dest.writeString(this.questionId);
        dest.writeInt(this.grade);
        dest.writeInt(this.questionResult);
        dest.writeInt(this.questionType);
        dest.writeInt(this.subjectId);
        dest.writeString(this.tagCode);
    }

    public SendObjectionReqBean() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: two strings, four ints,
     * then one string. Adding or moving a field in one method without the other shifts every later
     * value.
     */
    protected SendObjectionReqBean(Parcel in) {
        this.bookId = in.readString();
        this.questionId = in.readString();
        this.grade = in.readInt();
        this.questionResult = in.readInt();
        this.questionType = in.readInt();
        this.subjectId = in.readInt();
        this.tagCode = in.readString();
    }

    public static final Creator<SendObjectionReqBean> CREATOR = new Creator<SendObjectionReqBean>() {
        @Override
        public SendObjectionReqBean createFromParcel(Parcel source) {
            return new SendObjectionReqBean(source);
        }

        @Override
        public SendObjectionReqBean[] newArray(int size) {
            return new SendObjectionReqBean[size];
        }
    };
}
