/*
 * Builds a simple alert dialog whose texts, button colors, callbacks and cancel flags all come
 * from one SimpleAlertProperty. The base dialog's hooks apply them in stages: initConfiguration
 * sets the cancel flags and texts, initView fills the title and message, and configView recolors
 * the buttons. The property must be set before these hooks run, which create() does. With a null
 * property none of these settings apply and the buttons call nothing.
 */
package com.xh.response.libcommon.dialog

import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.xh.response.libcommon.R
import com.xh.response.libcommon.base.BaseDialog
import com.xh.response.libcommon.extension.show

open class PhoneSimpleAlertDialog : LibBaseCustomAlertDialog() {

    companion object {
        fun create(alertProperty: SimpleAlertProperty): PhoneSimpleAlertDialog {
            return PhoneSimpleAlertDialog().apply {
                property = alertProperty
            }
        }
    }
    var property: SimpleAlertProperty? = null

    /**
     * Every field is optional. A null color id leaves that button's color untouched, and a null or
     * blank title or content hides its TextView.
     */
    data class SimpleAlertProperty(
        var title: String? = null,
        var content: String? = null,
        var cancel: String? = null,
        @ColorRes var cancelColorId: Int? = null,
        var cancelCall: ((BaseDialog) -> Unit)? = null,
        var confirm: String? = null,
        @ColorRes var confirmColorId: Int? = null,
        var confirmCall: ((BaseDialog) -> Unit)? = null,
        var canceledOnTouchOutside: Boolean = true,  //是否点击外部关闭
        var cancelable: Boolean = true,  // 用户能否取消dialog
        var titleTextViewBlock: ((TextView)->Unit)? = null,
        var contentTextViewBlock: ((TextView)->Unit)? = null,
    )

    /**
     * Lazy caches the first lookup, so if it is read before the view exists, null is kept for
     * good.
     */
    protected val mTitleTv:TextView? by lazy { view?.findViewById<TextView>(R.id.tv_simple_title) }
    protected val contentTv:TextView? by lazy { view?.findViewById<TextView>(R.id.tv_simple_message) }
    override fun getContentViewId(): Int =R.layout.libcommon_dialog_phone_alter_simple

    override fun configView() {
        super.configView()
        property?.apply {
            // Each id is resolved as a color resource through the button's own context.
            cancelColorId?.let{
                cancelView?.setTextColor(ContextCompat.getColor(cancelView!!.context,it))
            }
            confirmColorId?.let {
                confirmView?.setTextColor(ContextCompat.getColor(confirmView!!.context,it))
            }
        }
    }
    override fun initConfiguration(configuration: BaseDialog.Configuration) {
        super.initConfiguration(configuration)
        property?.apply {
            configuration.apply {
                setCancelable(cancelable)
                setCanceledOnTouchOutside(canceledOnTouchOutside)
            }
        }

        titleText = property?.title
        cancelText = property?.cancel
        confirmText = property?.confirm
    }

    override fun initView(view: View) {
        super.initView(view)
        initTitleView(null)
        setSimpleTitle(titleText)
        setSimpleMsg(property?.content)
    }
    private fun setSimpleTitle(title: String?) {
        val textView = mTitleTv
        textView?.apply {
            text = title
            // A title of only spaces is hidden too. The custom block runs after this, so it can
            // change both text and visibility.
            show(!title.isNullOrBlank())
            property?.titleTextViewBlock?.run {
                this(this@apply)
            }
        }

    }
    private fun setSimpleMsg(content: String?) {
        val textView = contentTv
        textView?.apply {
            text = content
            show(!content.isNullOrBlank())
            property?.contentTextViewBlock?.run {
                this(this@apply)
            }
        }
    }

    override fun onCancel(dialog: LibBaseCustomAlertDialog) {
        // The callback receives this dialog, not the dialog argument.
        property?.cancelCall?.invoke(this)
    }

    override fun onConfirm(dialog: LibBaseCustomAlertDialog) {
        property?.confirmCall?.invoke(this)
    }

}
