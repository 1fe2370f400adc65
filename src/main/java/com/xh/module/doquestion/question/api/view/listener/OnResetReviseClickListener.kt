package com.xh.module.doquestion.question.api.view.listener

import android.util.SparseArray
import android.view.View
import com.xh.questiontype.bean.QTResultEntity

/**
 * Redo callback. The clicked view, the position and the question type come with it, plus the
 * per-question submitted results keyed by SparseArray int index.
 */
interface OnResetReviseClickListener {

    /**
     * 重做
     * @param position          位置
     * @param topicId           题目
     * @param questionType      题目类型
     * @param resultDataSparse  题内提交效果
     */
    fun onResetReviseClick(v: View, position: Int, topicId: String, questionType: Int, resultDataSparse: SparseArray<QTResultEntity>)

}
