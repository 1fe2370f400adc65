/*
 * Callback handing back the clicked view with its question id, system type and index.
 */
package com.xh.module.doquestion.question.api.view.listener

import android.view.View

/**
 * * description: 添加一个view的点击事件
 */
interface OnViewClickListener {
    fun onViewClick(qtView : View,questionId : String,systemType : Int,index: Int)
}
