/*
 * Data needed for revision: a student, that student's results keyed by int in a SparseArray, and
 * the result currently being revised.
 */
package com.xh.questiontype.correct;

import android.util.SparseArray;

import com.xh.questiontype.bean.QTResultEntity;

/**
 * description: 订正所需要的数据
 */
public class QTCorrectReviseEntity {

    //供选择订正
    private QTStuInfo mStuInfo;
    /**
     * The keys belong to the caller; this class never reads or checks them.
     */
    private SparseArray<QTResultEntity> mStuResultDataSparse;
    //当前的分数
    private QTResultEntity mReviseData;

    public QTCorrectReviseEntity() {
        super();
    }

    /**
     * The current result is held apart from the sparse array, and nothing here checks that it is
     * one of its entries.
     */
    public QTCorrectReviseEntity(QTStuInfo stuInfo, SparseArray<QTResultEntity> stuResultDataSparse, QTResultEntity reviseData) {
        mStuInfo = stuInfo;
        mStuResultDataSparse = stuResultDataSparse;
        mReviseData = reviseData;
    }

    public QTStuInfo getStuInfo() {
        return mStuInfo;
    }

    public void setStuInfo(QTStuInfo stuInfo) {
        mStuInfo = stuInfo;
    }

    public SparseArray<QTResultEntity> getStuResultDataSparse() {
        return mStuResultDataSparse;
    }

    public void setStuResultDataSparse(SparseArray<QTResultEntity> stuResultDataSparse) {
        mStuResultDataSparse = stuResultDataSparse;
    }

    public QTResultEntity getReviseData() {
        return mReviseData;
    }

    public void setReviseData(QTResultEntity reviseData) {
        mReviseData = reviseData;
    }
}
