/*
 * Callback for a scene to report status changes, take the stem view it works with, and react to
 * taps on the stem's correction image.
 */
package com.xh.questiontype;

import com.synevia.format.IQTQuestion;
import com.xh.questiontype.bean.QTResultEntity;

public interface ISceneBridgeListener {

    void change(int sceneStatus, int sceneOption);

    void bindStem(IStemView<? extends IQTQuestion> stem);

    /**
     * 题干矫正图片区域被点击
     * @param proofreadStatus 矫正状态
     */
    void onStemProofreadImgClick(byte proofreadStatus, QTResultEntity result);
}
