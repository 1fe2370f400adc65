/*
 * Callbacks for a per-question expand toggle and for resetting question-number text backgrounds;
 * qtNumArr may be null.
 */
package com.xh.module.doquestion.question.api.view.listener

import android.util.SparseArray
import android.widget.TextView

interface ISinglePersonExpandListener {
    fun onSinglePersonExpand(questionId: String, expand: Boolean)

    fun onResetChangeTextNumBg(questionId: String, qtNumArr: SparseArray<TextView>?)
}
