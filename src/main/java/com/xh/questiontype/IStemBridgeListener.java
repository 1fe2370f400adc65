/*
 * Callback a stem view uses to report status changes, height changes and taps on its correction
 * image to whoever registered it.
 */
package com.xh.questiontype;

import com.xh.questiontype.bean.QTResultEntity;

public interface IStemBridgeListener {

    void change(int stemStatus, int stemOption);

    /**
     * 题干高度发生变化
     */
    void onStemHeightChanged(int height);

    /**
     * 题干矫正图片区域被点击
     * @param proofreadStatus 矫正状态
     */
    void onStemProofreadImgClick(byte proofreadStatus, QTResultEntity result);
}
