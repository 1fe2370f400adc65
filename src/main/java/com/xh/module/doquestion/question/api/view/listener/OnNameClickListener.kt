/*
 * Callback interface passing a question id with a student's id and name.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnNameClickListener {

    fun onNameClick(questionId: String, studentId: Long, studentName: String)

}
