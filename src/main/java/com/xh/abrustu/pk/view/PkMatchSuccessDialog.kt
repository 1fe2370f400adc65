/*
 * Shows the match-success dialog from its layout. When the arguments carry "cancelMatchFailed" set
 * to true, it replaces tv_message with a fixed string. Otherwise the layout's own message text
 * stays.
 */
package com.xh.abrustu.pk.view

import android.widget.TextView
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment

/**
 * 匹配成功弹窗
 *
 */
class PkMatchSuccessDialog : BaseDialogFragment() {
    override fun initView() {
        super.initView()

        val bundle = arguments
        if (bundle != null) {
            // A missing key reads as false, so the layout's default message is kept.
            if (bundle.getBoolean("cancelMatchFailed")) {
                rootView.findViewById<TextView>(R.id.tv_message).text = "取消匹配失败，不可退出"
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pk_match_success
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
