package com.xh.questiontype.model;

import com.xh.questiontype.bean.QTResultEntity;

/**
 * One row of a student's result list: the result it shows.
 */
public class ResultInfo implements DisplayableItem {

    private QTResultEntity resultEntity;

    public QTResultEntity getResultEntity() {
        return resultEntity;
    }

    public void setResultEntity(QTResultEntity resultEntity) {
        this.resultEntity = resultEntity;
    }
}
