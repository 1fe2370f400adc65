/*
 * Extends QTQuestion with one boolean, fromNet, which reads false until setFromNet(true) is
 * called.
 */
package com.xh.common.doexercise.beans;

import com.xh.questiontype.bean.QTQuestion;

/**
 * 新的题目
 */
public class NewQTQuestion extends QTQuestion {

    private boolean fromNet;

    public boolean isFromNet() {
        return fromNet;
    }

    public void setFromNet(boolean fromNet) {
        this.fromNet = fromNet;
    }
}
