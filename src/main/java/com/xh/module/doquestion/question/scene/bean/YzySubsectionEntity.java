/*
 * Pairs one student's info with that student's correction results, which are held in a SparseArray
 * keyed by integer. getFirstResult returns the entry with the smallest key, because SparseArray
 * keeps its keys in ascending order. It returns null when the array is null or empty.
 */
package com.xh.module.doquestion.question.scene.bean;

import android.util.SparseArray;

import com.xh.questiontype.correct.QTStuInfo;

public class YzySubsectionEntity {

    /**
     * 学生信息
     */
    private QTStuInfo stuInfo;

    /**
     * 订正结果实体
     */
    private SparseArray<YzyResultEntity> reviseEntitys;

    public YzySubsectionEntity() {
        super();
    }

    public YzySubsectionEntity(QTStuInfo stuInfo, SparseArray<YzyResultEntity> reviseEntitys) {
        super();
        this.stuInfo = stuInfo;
        this.reviseEntitys = reviseEntitys;
    }

    public QTStuInfo getStuInfo() {
        return stuInfo;
    }

    public void setStuInfo(QTStuInfo stuInfo) {
        this.stuInfo = stuInfo;
    }

    public SparseArray<YzyResultEntity> getReviseEntitys() {
        return reviseEntitys;
    }

    public void setReviseEntitys(SparseArray<YzyResultEntity> reviseEntitys) {
        this.reviseEntitys = reviseEntitys;
    }

    public YzyResultEntity getFirstResult() {
        if (reviseEntitys != null && reviseEntitys.size() > 0) {
            // keyAt(0) is the lowest key, so looking it up by key gives the same entry as
            // valueAt(0).
            int i = reviseEntitys.keyAt(0);
            return reviseEntitys.get(i);
        }
        return null;
    }
}
