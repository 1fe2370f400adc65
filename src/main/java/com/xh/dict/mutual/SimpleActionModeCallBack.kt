/*
 * Builds a text-selection action menu from the activities that accept a resource-configured action
 * on plain text, and starts the chosen one with the selected text. onPrepareActionMode clears the
 * menu and adds one item per matching activity, each holding an explicit intent.
 * onActionItemClicked only handles items whose intent carries that action, adds the selection and
 * the calling app's package name and label, then starts it. The action string is read once at
 * construction and used both to query activities and to match clicks.
 */
package com.xh.dict.mutual

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.text.Editable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

class SimpleActionModeCallBack constructor(private val textView: TextView, context: Context):ActionMode.Callback {

    private val context: Context
    private val action: String
    /**
     * Base order for added items: item i gets 100 + i, so the first match gets 100 and the second
     * 101, keeping the query's order.
     */
    private val MENU_ITEM_ORDER_PROCESS_TEXT_INTENT_ACTIONS_START = 100

    init {
        this.context = context
        action = context.getString(R.string.mutual_dict_search_word_action)
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear()

        // One menu entry per activity that handles the search-word action
        val pm = context.packageManager
        for ((i, info) in getXHSupportedActivities(context, pm).withIndex()) {
            val menuItemOrder = MENU_ITEM_ORDER_PROCESS_TEXT_INTENT_ACTIONS_START + i
            menu.add(Menu.NONE, Menu.NONE, menuItemOrder, info.loadLabel(pm))
                    .setIntent(createProcessTextIntentForResolveInfo(info, textView))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        // Items without an intent are left to other handling by returning false.
        val intent = item.intent ?: return false

        if (intent.action != action) {
            return false
        }
        if (textView.hasSelection()) {
            var selectionStart = textView.selectionStart
            var selectionEnd = textView.selectionEnd
            var text = textView.text
            // A backwards selection has start after end, for example start 8 and end 3, so the
            // bounds are swapped to take subSequence(3, 8).
            var subText =
                    if (selectionStart > selectionEnd) text.subSequence(selectionEnd, selectionStart)
                    else text.subSequence(selectionStart, selectionEnd)
            intent.putExtra(Intent.EXTRA_PROCESS_TEXT, subText.toString())
        }
        intent.putExtra("package_name", context.packageName)
        intent.putExtra("package_label", context.packageManager.getApplicationLabel(context.applicationInfo))
        context.startActivity(item.intent)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    /**
     * The target activity is named explicitly, and it is told the text is read-only unless the
     * view is editable.
     */
    private fun createProcessTextIntentForResolveInfo(info: ResolveInfo, textView: TextView): Intent {
        return createProcessTextIntent()
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !isEditable(textView))
                .setClassName(info.activityInfo.packageName, info.activityInfo.name)
    }

    private fun isEditable(textView: TextView?): Boolean {
        // All four must hold for the text to count as editable: non-null view, Editable text,
        // editor check and enabled.
        return textView != null && textView.text is Editable && textView.onCheckIsTextEditor() && textView.isEnabled
    }

    private fun getXHSupportedActivities(context: Context, packageManager: PackageManager?): List<ResolveInfo> {
        val sp = mutableListOf<ResolveInfo>()
        // A null PackageManager yields an empty list, so no menu items are added.
        val supportedActivities = packageManager?.queryIntentActivities(createProcessTextIntent(), 0)
        supportedActivities?.forEach {
            sp.add(it)
        }
        return sp
    }

    private fun createProcessTextIntent(): Intent {
        return Intent().setAction(action).setType("text/plain")
    }

}
