/*
 * Callback interface that hands its implementer only a topic id.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnTchCorrectChangeListener {

    fun onTchCorrectChange(topicId: String)

}
