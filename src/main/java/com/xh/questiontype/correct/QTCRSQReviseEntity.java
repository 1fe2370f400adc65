/*
 * Holder that pairs one student with one result entity for revision; it has plain getters and
 * setters and no logic.
 */
package com.xh.questiontype.correct;

import com.xh.questiontype.bean.QTResultEntity;

/**
 * description: 订正可选择的学生和数据
 */
public class QTCRSQReviseEntity {

    //学生信息
    private QTStuInfo mStuInfo;
    //成绩数据
    private QTResultEntity mReviseData;

    /**
     * Both fields stay null until the setters are called.
     */
    public QTCRSQReviseEntity() {
        super();
    }

    /**
     * Stores both references as given, with no null checks.
     */
    public QTCRSQReviseEntity(QTStuInfo stuInfo, QTResultEntity reviseData) {
        mStuInfo = stuInfo;
        mReviseData = reviseData;
    }

    public QTStuInfo getStuInfo() {
        return mStuInfo;
    }

    public void setStuInfo(QTStuInfo stuInfo) {
        mStuInfo = stuInfo;
    }

    public QTResultEntity getReviseData() {
        return mReviseData;
    }

    public void setReviseData(QTResultEntity reviseData) {
        mReviseData = reviseData;
    }
}
