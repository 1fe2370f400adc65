/*
 * Callbacks a judging-request screen exposes for recording time, stopping recording, rules and
 * swear text, and exit.
 */
package com.xh.abrustu.refereearea.ui

import com.xh.common.base.IBasicView

/**
 * 申请判题页面
 */
interface IJudgeApplyView : IBasicView {

    fun updateRecordTime(time: Long)
    fun stopRecord()
    fun bindTextData(rules: String,swear:String)
    fun exit()
}
