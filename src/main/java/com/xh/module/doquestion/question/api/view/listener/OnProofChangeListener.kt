/*
 * Callback interface that hands its implementer only a topic id.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnProofChangeListener {

    fun onProofChange(topicId: String)

}
