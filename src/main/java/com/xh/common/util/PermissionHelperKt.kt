/*
 * Shows a non-cancelable custom dialog and reports which of its two buttons was pressed. It loads
 * dialog_permission into an AlertDialog styled TransparentDialog and fills four TextViews from the
 * given strings. Each button dismisses the dialog before calling the matching DialogCallback
 * method.
 */
@file:JvmName("PermissionHelperKt")

package com.xh.common.util

import android.app.AlertDialog
import android.content.Context
import android.widget.TextView
import com.xh.common.R

/**
 * 自定义的弹窗提示
 */
fun showPermission(
    context: Context?,
    titleText: String?,
    contentText: String?,
    negativeText: String?,
    positiveText: String?,
    callback: DialogCallback
) {
    // 通过自定义Dialog样式来实现
    val dialog =
        AlertDialog.Builder(context, R.style.TransparentDialog).setCancelable(false).show()
    // 为了方便定制可以自定义dialog 布局
    dialog.setContentView(R.layout.dialog_permission)
    val tvTitle = dialog.findViewById<TextView>(R.id.title)
    val tvContent = dialog.findViewById<TextView>(R.id.content)
    val tvCancel = dialog.findViewById<TextView>(R.id.cancel)
    val tvSubmit = dialog.findViewById<TextView>(R.id.submit)
    // 设置标题
    tvTitle.text = titleText
    // 设置内容
    tvContent.text = contentText
    tvCancel.text = negativeText
    tvSubmit.text = positiveText
    // 设置取消按钮的点击事件 dialog.dismiss();说明点击取消只是取消了dialog的显示，真正的取消逻辑在callback的onCancel中处理
    tvCancel.setOnClickListener {
        // Dismissing first means a callback that opens another dialog, such as the retry in
        // checkFilePermission, does not stack it on this one.
        dialog.dismiss()
        callback.onCancel()
    }
    tvSubmit?.setOnClickListener {
        dialog.dismiss()
        callback.onConfirm()
    }
}
