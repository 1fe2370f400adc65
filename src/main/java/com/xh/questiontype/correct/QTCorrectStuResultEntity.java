/*
 * Ties one answer result to the list of students who share it; the first list entry acts as the
 * main student for the single-student getter and setter.
 */
package com.xh.questiontype.correct;

import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 学生基础信息+答题结果
 */
public class QTCorrectStuResultEntity {

    //同一份答题结果中的多个人
    private List<QTStuInfo> mStuInfoList;
    //答题结果
    private QTResultEntity mResultEntity;

    public QTCorrectStuResultEntity(QTResultEntity resultEntity, QTStuInfo stuInfo) {
        // The list starts with capacity 1 and holds exactly the one student once the next line
        // runs.
        this(resultEntity, new ArrayList<QTStuInfo>(1));
        mStuInfoList.add(stuInfo);
    }

    public QTCorrectStuResultEntity(QTResultEntity resultEntity, List<QTStuInfo> stuInfoList) {
        mResultEntity = resultEntity;
        mStuInfoList = stuInfoList;
    }

    public QTResultEntity getResultEntity() {
        return mResultEntity;
    }

    public void setResultEntity(QTResultEntity resultEntity) {
        mResultEntity = resultEntity;
    }

    /**
     * Fails on an empty list, where List.get(0) throws IndexOutOfBoundsException.
     */
    public QTStuInfo getQTStuInfo() {
        return mStuInfoList.get(0);
    }

    /**
     * With one entry this replaces it. With several, index 0 is dropped and the new student is
     * inserted at index 0.
     */
    public void setQTStuInfo(QTStuInfo stuInfo) {
        // A null or empty list is replaced by a new one, so the call leaves the list as just
        // [stuInfo]; with [A, B] it gives [X, B].
        if (QTUtils.isListEmpty(mStuInfoList)) {
            mStuInfoList = new ArrayList<>(1);
        } else {
            mStuInfoList.remove(0);
        }
        mStuInfoList.add(0, stuInfo);
    }

    public List<QTStuInfo> getStuInfoList() {
        return mStuInfoList;
    }

    public void setStuInfoList(List<QTStuInfo> stuInfo) {
        mStuInfoList = stuInfo;
    }
}
