/*
 * Callback passing work and question ids, an empty index, an area and a revise-exists flag.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnReviseChangeListener {

    fun onReviseChange(studentWorkId: String, questionId: String, emptyIndex: Int, area: Int, isExistRevise: Boolean)

}
