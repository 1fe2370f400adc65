/*
 * Pairs a student with that student's per-question results in a SparseArray and can tell whether
 * every result is marked correct.
 */
package com.xh.questiontype.correct;

import android.util.SparseArray;

import com.xh.questiontype.bean.QTResultEntity;
import com.xh.questiontype.utils.QTUtils;

/**
 * 学生信息+分数
 */
public class QTCRSQStuInfoEntity {

    private QTStuInfo mStuInfo;
    //学生各题的成绩数据
    private SparseArray<QTResultEntity> mStuResultDataSparse;

    public QTCRSQStuInfoEntity() {
        super();
    }

    public QTCRSQStuInfoEntity(QTStuInfo mStuInfo, SparseArray<QTResultEntity> stuResultDataSparse) {
        this.mStuInfo = mStuInfo;
        mStuResultDataSparse = stuResultDataSparse;
    }

    //是否全对
    public boolean isAllRight() {
        // A sparse array that QTUtils reports as empty gives false, so a student with no results
        // never counts as all right.
        if (QTUtils.isSparseEmpty(mStuResultDataSparse)) {
            return false;
        }
        // Each entry is read through its key; the values {3: 1, 7: 0} stop at key 7 and return
        // false.
        for (int i = 0; i < mStuResultDataSparse.size(); i++) {
            int key = mStuResultDataSparse.keyAt(i);
            QTResultEntity data = mStuResultDataSparse.get(key);
            // Only the exact value 1 passes; 0 or any other value fails the check.
            if (data.getProofreadResult() != 1) {
                return false;
            }
        }
        return true;
    }

    public QTStuInfo getStuInfo() {
        return mStuInfo;
    }

    public void setStuInfo(QTStuInfo mStuInfo) {
        this.mStuInfo = mStuInfo;
    }

    public SparseArray<QTResultEntity> getStuResultDataSparse() {
        return mStuResultDataSparse;
    }

    public void setStuResultDataSparse(SparseArray<QTResultEntity> stuResultDataSparse) {
        mStuResultDataSparse = stuResultDataSparse;
    }
}
