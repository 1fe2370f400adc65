/*
 * Builds an alert-style dialog from a fixed layout holding a title, a content frame, and cancel
 * and confirm buttons, with subclasses supplying only the content layout id. initView runs
 * configView first, then sets up the title, content, cancel and confirm parts in that order,
 * reading titleText, cancelText and confirmText as they stand at that moment. A null or blank text
 * hides its view and the divider tied to it. Each button click dismisses the dialog before any
 * follow-up runs.
 */
package com.xh.response.libcommon.dialog

import android.view.View
import android.widget.TextView
import com.xh.response.libcommon.R
import com.xh.response.libcommon.base.BaseDialog
import com.xh.response.libcommon.extension.gone
import com.xh.response.libcommon.extension.shakeClickNoMsg
import com.xh.response.libcommon.extension.visible
import com.xh.response.libcommon.widget.SizeFrameLayout

/**
 * @Description 基础自定义Dialog
 */
abstract class LibBaseCustomAlertDialog : BaseDialog() {
    /**
     * Child views are looked up lazily on first access, so they resolve only once the dialog's
     * view exists.
     */
    protected val titleView by lazy {
        view?.findViewById<TextView>(R.id.title_tv)
    }
    protected val titleLineView by lazy {
        findViewById<View>(R.id.title_line)
    }
    protected val contentView by lazy {
        findViewById<SizeFrameLayout>(R.id.content_fl)
    }
    protected val cancelView by lazy {
        findViewById<TextView>(R.id.cancel_tv)
    }
    protected val cancelVLineView by lazy {
        findViewById<View>(R.id.bottom_vertical_line)
    }
    protected val confirmView by lazy {
        findViewById<TextView>(R.id.confirm_tv)
    }
    var onCancel: (() -> Unit)? = null
    /**
     * Set these before the view is built, since initView reads them only once.
     */
    var titleText: String? = "标题"
    var cancelText: String? = "取消"
    var confirmText: String? = "确定"

    override fun getLayoutId() = R.layout.libcommon_dialog_lib_base_custom_alert
    override fun initView(view: View) {
        configView()
        initTitleView(titleText)
        initContentView(getContentViewId())
        initCancelView(cancelText)
        initConfirmView(confirmText)
    }

    open fun configView() {

    }


    open fun initTitleView(titleText: String?) {
        initViewByText(titleView, titleText, titleLineView)
    }

    abstract fun getContentViewId(): Int
    open fun initContentView(contentViewId: Int) {
        contentView?.let {
            View.inflate(it.context, contentViewId, it)
        }
    }

    open fun initCancelView(cancelText: String?) {
        initViewByText(cancelView, cancelText, cancelVLineView)
        cancelView?.shakeClickNoMsg {
            onCancel(this)
        }
    }

    open fun initConfirmView(confirmText: String?) {
        // The divider is shared with the cancel button, and this call runs after initCancelView,
        // so the confirm text decides it: with cancelText "取消" and confirmText null, the divider
        // is hidden.
        initViewByText(confirmView, confirmText, cancelVLineView)
        confirmView?.shakeClickNoMsg {
            onConfirm(this)
        }
    }


    /**
     * A null textView returns early and leaves the auxiliary views as they were.
     */
    open fun initViewByText(textView: TextView?, text: String?, vararg auxiliaryViews: View?) {
        if (textView == null) return
        if (text.isNullOrBlank()) {
            textView.gone()
            auxiliaryViews.forEach { it?.gone() }
        } else {
            textView.text = text
            textView.visible()
            auxiliaryViews.forEach { it?.visible() }
        }
    }

    /**
     * Dismisses the dialog first, then invokes the onCancel callback if one is set.
     */
    open fun onCancel(dialog: LibBaseCustomAlertDialog) {
        dialog.dismiss()
        onCancel?.invoke()
    }

    open fun onConfirm(dialog: LibBaseCustomAlertDialog) {
        dialog.dismiss()
    }


    /**
     * 设置内容最大宽度
     */
    fun setContentMaxWidth(maxWidth: Int) {
        // Does nothing when the content frame is not found.
        contentView?.changeMaxWidth(maxWidth)
    }

    /**
     * 设置内容最大高度
     */
    fun setContentMaxHeight(maxHeight: Int) {
        contentView?.changeMaxHeight(maxHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
