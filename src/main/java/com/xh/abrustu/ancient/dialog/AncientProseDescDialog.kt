/*
 * Shows the rules text in a non-cancelable dialog fragment. showAncientDialog and newInstance set
 * fields directly on the new instance before it is shown; initView then binds the close button and
 * fills the text. Supplied rule lines are joined and cached through MMKVManager. When none are
 * supplied, the cached copy or a bundled string resource is shown instead. Closing notifies the
 * callback only when the dialog was shown automatically.
 */
package com.xh.abrustu.ancient.dialog

import androidx.fragment.app.FragmentManager
import com.xh.abrustu.R
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.managers.MMKVManager
import com.xh.common.widget.FontAdjustTextView

/**
 * @Description 游戏规则
 */
class AncientProseDescDialog : BaseDialogFragment() {

    private var descContent: List<String>? = null
    private var isAutoShowDialog: Boolean = false
    /**
     * Receives isAutoShowDialog back on close; it may stay null even though the factories take a
     * non-null one.
     */
    private var callback:OnAncientConfirmCallback? = null

    companion object {
        private const val KEY_LOCAL_RULE_CONTENT = "KeyLocalRuleContent"

        @JvmStatic
        fun showAncientDialog(
            manager: FragmentManager,
            descContent: List<String>?,
            isAutoShowDialog: Boolean = false,
            callback: OnAncientConfirmCallback
        ): AncientProseDescDialog {
            val fragment = AncientProseDescDialog.newInstance(descContent, isAutoShowDialog, callback)
            fragment.show(manager)
            return fragment
        }

        @JvmStatic
        fun newInstance(descContent: List<String>?, isAutoShowDialog: Boolean = false, callback: OnAncientConfirmCallback):AncientProseDescDialog {
            val fragment = AncientProseDescDialog()
            fragment.descContent = descContent
            fragment.isAutoShowDialog = isAutoShowDialog
            fragment.callback = callback
            // Back presses and outside taps cannot cancel it, so the tvIknow click is the way it
            // closes here.
            fragment.isCancelable = false
            return fragment
        }
    }

    interface OnAncientConfirmCallback {
        fun onAncientConfirm(isAutoShowDialog: Boolean)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ancient_prose_desc
    }

    override fun initView() {
        super.initView()
        rootView?.findViewById<FontAdjustTextView>(R.id.tvIknow)?.shakeClickNoMsg {
            onClickDismiss()
        }
        rootView?.findViewById<FontAdjustTextView>(R.id.tvContentText)?.text = getDescContentText(descContent)
    }

    // Falls back to the cached rule text (or the built-in one) when no content is given; otherwise caches it.
    private fun getDescContentText(descContent: List<String>?): String {
        if (descContent == null || descContent.isEmpty()) {
            var localRuleContent = readLocalRule()
            // isBlank also treats a cached whitespace-only string as missing, so the bundled text
            // is shown.
            if (localRuleContent.isBlank()) {
                localRuleContent = context.getString(R.string.ancient_rules_content)
            }
            return localRuleContent
        } else {
            val size = descContent.size
            // i tracks the position so no separator follows the last line; e.g. ["A", "B", "C"]
            // yields "A\nB\nC".
            var i = 0
            val stringBuilder = StringBuilder()
            descContent.forEach {
                stringBuilder.append(it)
                if (i != size - 1) {
                    stringBuilder.append("\n")
                }
                i ++
            }

            val ruleContent = stringBuilder.toString()
            // Overwrites the cache on every supplied list, so a later open with no content shows
            // these lines.
            saveLocalRule(ruleContent)
            return ruleContent
        }
    }

    private fun readLocalRule(): String {
        return MMKVManager.getString(KEY_LOCAL_RULE_CONTENT, "")
    }

    private fun saveLocalRule(ruleContent: String) {
        MMKVManager.put(KEY_LOCAL_RULE_CONTENT, ruleContent)
    }

    private fun onClickDismiss() {
        // A manually opened dialog closes without a callback, which also means the flag passed
        // back is always true.
        if (isAutoShowDialog) {
            callback?.onAncientConfirm(isAutoShowDialog)
        }
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
