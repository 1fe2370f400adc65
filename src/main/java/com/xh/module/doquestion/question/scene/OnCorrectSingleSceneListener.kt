/*
 * Extends the scene callbacks with a request to reset question-number text backgrounds for a
 * topic.
 */
package com.xh.module.doquestion.question.scene

import android.util.SparseArray
import android.widget.TextView

interface OnCorrectSingleSceneListener : OnSceneListener {
    fun onResetChangeTextNumBg(topicId: String?, qtNumSparse: SparseArray<TextView?>?)
}
