/*
 * Plain holder that joins a student, an answer result and a styled section title in one object for
 * display.
 */
package com.xh.questiontype.correct;

import android.text.SpannableStringBuilder;

import com.xh.questiontype.bean.QTResultEntity;

/**
 * description: 学生基础信息+答题结果+title
 */
public class QTCRSQStuSectionResultEntity {

    private QTStuInfo mStuInfo;
    private QTResultEntity mResultEntity;
    /**
     * The builder is mutable and kept by reference, so edits made through getSectionBuilder or by
     * the caller show up here too.
     */
    private SpannableStringBuilder mSectionBuilder;

    public QTCRSQStuSectionResultEntity() {
        super();
    }

    /**
     * Any of the three arguments may be null; nothing checks them.
     */
    public QTCRSQStuSectionResultEntity(QTStuInfo stuInfo, QTResultEntity resultEntity, SpannableStringBuilder sectionBuilder) {
        mStuInfo = stuInfo;
        mResultEntity = resultEntity;
        mSectionBuilder = sectionBuilder;
    }

    public QTStuInfo getStuInfo() {
        return mStuInfo;
    }

    public void setStuInfo(QTStuInfo stuInfo) {
        mStuInfo = stuInfo;
    }

    public QTResultEntity getResultEntity() {
        return mResultEntity;
    }

    public void setResultEntity(QTResultEntity resultEntity) {
        mResultEntity = resultEntity;
    }

    public SpannableStringBuilder getSectionBuilder() {
        return mSectionBuilder;
    }

    public void setSectionBuilder(SpannableStringBuilder sectionBuilder) {
        mSectionBuilder = sectionBuilder;
    }
}
