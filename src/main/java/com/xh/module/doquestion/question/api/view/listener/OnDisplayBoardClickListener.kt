/*
 * Receives the emptyIndex Int that EventListener forwards from the view's display-board click.
 */
package com.xh.module.doquestion.question.api.view.listener

fun interface OnDisplayBoardClickListener {
    fun onDisplayBoardClick(emptyIndex: Int)
}
