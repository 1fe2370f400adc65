/*
 * Result entity that adds one integer to QTResultEntity, the correction (emend) state, with a
 * plain getter and setter.
 */
package com.xh.module.doquestion.question.scene.bean;

import com.xh.questiontype.bean.QTResultEntity;

public class YzyResultEntity extends QTResultEntity {

    private static final long serialVersionUID = 1302521487872387077L;

    /**
     * 订正结果
     */
    private int emendState;

    public int getEmendState() {
        return emendState;
    }

    public void setEmendState(int emendState) {
        this.emendState = emendState;
    }
}
