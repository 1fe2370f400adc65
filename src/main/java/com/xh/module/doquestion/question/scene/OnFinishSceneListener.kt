package com.xh.module.doquestion.question.scene

import android.view.View

/**
 * Extends OnSceneListener, so implementers must also handle the image preview and expand/collapse
 * callbacks.
 */
interface OnFinishSceneListener : OnSceneListener {
    /**
     * 点击相似题
     * @param topicId 当前题目ID
     */
    fun onClickSimilarQuestion(topicId: String?, right: Int)

    /**
     * 关掉规则弹框
     * @param popRootView 规则弹框
     */
    fun onClickTipsPopClosed(popRootView: View?)
}
