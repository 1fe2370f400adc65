/*
 * Callback passing a topic id with a boolean star state.
 */
package com.xh.module.doquestion.question.api.view.listener

interface OnStarChangeListener {

    fun onStarChange(topicId: String, isStar: Boolean)

}
