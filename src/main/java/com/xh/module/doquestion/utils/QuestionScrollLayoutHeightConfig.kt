/*
 * Stores the scroll header layout height of a question view through MMKVHelper and applies it to
 * other question views. One shared instance caches the value in memory.
 */
package com.xh.module.doquestion.utils

import com.xh.module.doquestion.helper.MMKVHelper
import com.xh.questiontype.QTQuestionView

/**
 * 本地保存 QTQuestionView 滚动布局的高度
 */
class QuestionScrollLayoutHeightConfig private constructor() {

    companion object {
        fun getInstance() = instance

        private val instance: QuestionScrollLayoutHeightConfig = QuestionScrollLayoutHeightConfig()

        private const val KEY_SCROLL_HEADER_LAYOUT_HEIGHT = "KeyScrollHeaderLayoutHeight"

        /**
         * 通过此方法重设题目View的滚动布局高度（根据本地保存的值）
         */
        @JvmStatic
        fun setQuestionViewScrollLayoutHeight(questionView: QTQuestionView?) {
            questionView?.let {
                // A value of -1 means no height is stored, so the view keeps its own layout
                // height.
                getInstance().scrollHeaderLayoutHeight.also { h ->
                    if (h != -1) {
                        it.resetScrollLayoutHeight(h)
                    }
                }
            }
        }


        /**
         * 保存当前questionView的滚动布局高度
         */
        @JvmStatic
        fun saveQuestionViewScrollLayoutHeight(questionView: QTQuestionView?) {
            questionView?.let {
                // Zero or negative heights are ignored, so a view that has not been measured
                // cannot replace a stored height.
                it.scrollLayoutHeight.also { height ->
                    if (height > 0) {
                        getInstance().scrollHeaderLayoutHeight = height
                    }
                }
            }
        }
    }


    /**
     * 获取保存的高度
     * @return int
     */
    var scrollHeaderLayoutHeight: Int = -1
        get() {
            // -1 also means "not loaded": the first read fills the field from storage, and while
            // nothing is stored, each read queries storage again.
            if (field == -1) {
                field = MMKVHelper.getInt(KEY_SCROLL_HEADER_LAYOUT_HEIGHT, -1)
            }
            return field
        }
        set(value) {
            field = value
            // Every assignment is written to storage immediately, including -1.
            MMKVHelper.put(KEY_SCROLL_HEADER_LAYOUT_HEIGHT, value)
        }

}
