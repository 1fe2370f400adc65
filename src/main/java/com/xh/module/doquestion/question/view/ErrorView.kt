/*
 * Finds the question error container and its message text inside the given root view once, at
 * construction, for callers to show or fill.
 */
package com.xh.module.doquestion.question.view

import android.view.View
import android.widget.TextView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.module.doquestion.R

class ErrorView(rootView: View) {

    val flQuestionError: View
    val tvQuestionError: TextView

    init {
        AppMethodBeat.i(115701)
        flQuestionError = rootView.findViewById(R.id.fl_question_error)
        tvQuestionError = rootView.findViewById(R.id.tv_question_error)
        AppMethodBeat.o(115701)
    }
}
