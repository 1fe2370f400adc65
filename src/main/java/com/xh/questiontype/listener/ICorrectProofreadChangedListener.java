package com.xh.questiontype.listener;

import com.xh.questiontype.correct.QTCorrectStuResultEntity;

/**
 *    desc   : 批改校对改变监听器
 */
public interface ICorrectProofreadChangedListener {
    /**
     * 默认标记
     */
    int defFlag = 0X00000000 | 0x00000008;

    /**
     * 当校对状态改变
     * @param proofreadState 校对状态
     * @param entity 作答实体
     */
    void onProofreadChanged(byte proofreadState, QTCorrectStuResultEntity entity);

    /**
     * 当批改分数和校对状态都改变了
     * @param studentId 学生ID
     * @param score 分数
     * @param proofreadState 校对状态
     * @param stuResultEntity 作答实体
     */
    void onCorrectScoreAndProofreadChanged(String studentId, double score, byte proofreadState, QTCorrectStuResultEntity stuResultEntity);
}
