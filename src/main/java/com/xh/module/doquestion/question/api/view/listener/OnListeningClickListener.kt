/*
 * Single-method callback, usable as a lambda, reporting a question id, audio URL and play flag.
 */
package com.xh.module.doquestion.question.api.view.listener

/**
 * * description: 听力播放列表 监听器
 */
fun interface OnListeningClickListener {
    fun onListeningClick(questionId : String,listeningUrl : String,isPlay : Boolean)
}
