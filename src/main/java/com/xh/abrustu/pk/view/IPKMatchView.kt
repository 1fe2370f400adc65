/*
 * Defines the PK matching screen: start, track and stop matching, show countdowns, toggle exit,
 * and show the AI-failure, exit-refusal and reconnect dialogs.
 */
package com.xh.abrustu.pk.view

import com.xh.common.base.IBasicView

interface IPKMatchView : IBasicView {
    fun startPkGame()
    fun showAIMatchFailDialog()
    fun showCanNotExitDialog(cancelMatchFailed: Boolean)
    fun setSelectedTitle(title: String?)
    fun onMatchingSuccess()
    fun on5SecondsCountdown(index: Int)
    fun stopMatching()
    fun onStartMatching()
    fun onMatching(time: Int)
    fun exit()
    fun setExitButtonEnabled(enable: Boolean)
    fun showReconnectDialog(badNetwork: Boolean)
}
