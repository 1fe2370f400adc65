/*
 * Shows a non-cancelable encouragement dialog reporting the total week count.
 * showAncientExcitationDialog creates and shows it only when viewPop is true and totalWeekCount is
 * positive, and otherwise does nothing. newInstance stores the count and optional callback on the
 * instance. initView styles the title with ParamsReplacementSpanExt and formats the count into a
 * string resource. The confirm click calls the callback, then dismisses.
 */
package com.xh.abrustu.ancient.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.fragment.app.FragmentManager
import com.xh.abrustu.R
import com.xh.abrustu.ancient.callback.OnDialogConfirmCallback
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.ext.fromHtml
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.widget.FontAdjustTextView
import com.xh.common.widget.ParamsReplacementSpanExt

/**
 * @Description 古文激励弹窗
 */
class AncientProseExcitationDialog : BaseDialogFragment() {

    private var totalWeekCount: Int = 0
    private var confirmCallback: OnDialogConfirmCallback? = null

    companion object {
        private const val KEY_LOCAL_RULE_CONTENT = "KeyLocalRuleContent"

        @JvmStatic
        fun showAncientExcitationDialog(
            manager: FragmentManager,
            totalWeekCount: Int,
            viewPop: Boolean = false,
            callback: OnDialogConfirmCallback? = null
        ) {
            // Example: viewPop true with totalWeekCount 0 creates no dialog, so no callback is
            // ever called.
            if (viewPop && totalWeekCount > 0) {
                val fragment = newInstance(totalWeekCount, callback)
                fragment.show(manager)
            }
        }

        @JvmStatic
        fun newInstance(totalWeekCount: Int, callback: OnDialogConfirmCallback? = null): AncientProseExcitationDialog {
            val fragment = AncientProseExcitationDialog()
            fragment.totalWeekCount = totalWeekCount
            fragment.confirmCallback = callback
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ancient_prose_excitation
    }

    override fun initView() {
        super.initView()
        rootView?.findViewById<FontAdjustTextView>(R.id.tvIknow)?.shakeClickNoMsg {
            onClickDismiss()
        }
        // Styles the title except for its last three characters
        rootView?.findViewById<FontAdjustTextView>(R.id.tvWeekAncientTitle)?.let {
            val text = SpannableStringBuilder(it.text)
            val span = ParamsReplacementSpanExt()
            // The title needs at least three characters for endIndex to be valid; e.g. length 7
            // spans indices 0 to 4, leaving the last three unstyled.
            val endIndex = text.length - 3
            text.setSpan(span, 0, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.text = text
        }
        rootView?.findViewById<FontAdjustTextView>(R.id.tvWeekCountDesc)?.let {
            val format = it.context.getString(R.string.week_total_count_desc)
            // The string resource supplies the format for the Int count, and the formatted result
            // goes through fromHtml before display.
            val text = String.format(format, totalWeekCount)
            it.text = text.fromHtml()
        }
    }

    private fun onClickDismiss() {
        // The callback runs before dismiss, and is skipped when none was given.
        confirmCallback?.onDialogConfirm()
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
