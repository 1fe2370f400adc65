/*
 * Plain holder that pairs one student with one answer result, with getters and setters and no
 * logic.
 */
package com.xh.questiontype.correct;

import com.xh.questiontype.bean.QTResultEntity;

/**
 * description: 学生基础信息+答题结果
 */
public class QTCRSQStuResultEntity {

    private QTStuInfo mStuInfo;
    private QTResultEntity mResultEntity;

    public QTCRSQStuResultEntity() {
        super();
    }

    /**
     * Both references are stored as given; the no-arg constructor leaves them null.
     */
    public QTCRSQStuResultEntity(QTStuInfo stuInfo, QTResultEntity resultEntity) {
        mStuInfo = stuInfo;
        mResultEntity = resultEntity;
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
}
