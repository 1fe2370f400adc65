/*
 * Callback interface that hands its implementer only a question id.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnListeningTimeClickListener {

    fun onListeningTimeClick(questionId: String)

}
