/*
 * Result entry with shared students plus a styled section title; the title is only set through
 * setSectionBuilder.
 */
package com.xh.questiontype.correct;

import android.text.SpannableStringBuilder;

import com.xh.questiontype.bean.QTResultEntity;

import java.util.List;

/**
 * description: 学生基础信息+答题结果+大题标题
 */
public class QTCorrectStuSectionResultEntity extends QTCorrectStuResultEntity {

    //大题的标题内容
    private SpannableStringBuilder mSectionBuilder;

    /**
     * The section title stays null here until it is set.
     */
    public QTCorrectStuSectionResultEntity(QTResultEntity resultEntity, QTStuInfo stuInfo) {
        super(resultEntity, stuInfo);
    }

    public QTCorrectStuSectionResultEntity(QTResultEntity entity, List<QTStuInfo> stuInfo) {
        super(entity, stuInfo);
    }

    public SpannableStringBuilder getSectionBuilder() {
        return mSectionBuilder;
    }

    public void setSectionBuilder(SpannableStringBuilder sectionBuilder) {
        mSectionBuilder = sectionBuilder;
    }
}
