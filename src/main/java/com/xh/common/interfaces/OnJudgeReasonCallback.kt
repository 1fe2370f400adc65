/*
 * Callback that receives a list of question appeal reasons, which may be null.
 */
package com.xh.common.interfaces

import com.xh.common.bean.QuestionAppealReason

interface OnJudgeReasonCallback {
    fun onJudgeReason(list: List<QuestionAppealReason>?)
}
