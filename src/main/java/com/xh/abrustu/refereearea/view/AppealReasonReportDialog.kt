/*
 * Shows a dialog that cannot be cancelled, where the user picks one reason type from tags and
 * types a description. The selected key and trimmed text then go to the caller's callback.
 * showDialog inflates the view and wires the buttons and text watcher, then calls bindTags.
 * bindTags parses the tag list from JSON held by PaperDBManager, preselects the first tag, and
 * keeps selectedKey in step with the tag view. selectedKey is the state shared between the tag
 * listener and the confirm button.
 */
package com.xh.abrustu.refereearea.view

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.R
import com.xh.abrustu.refereearea.adapter.TagAdapter
import com.xh.abrustu.refereearea.bean.ItemBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.AlertDialogUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.widget.FlowTagView
import java.lang.reflect.Type

class AppealReasonReportDialog {

    private var alertDialog: AlertDialog? = null
    /**
     * Key of the selected tag; it stays null until bindTags finds at least one tag, and it is
     * never reset afterwards.
     */
    private var selectedKey: Int? = null

    fun showDialog(activity: Activity, callback: ((Int, String) -> Any)) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_appeal_reason_report, null, false)
        // The dialog is created only while the field is null; later calls reuse the stored
        // instance.
        this.alertDialog ?: run {
            this.alertDialog = AlertDialogUtil.showFullDialog(view)
        }
        // Neither outside taps nor the back key close it, so the close icon and the confirm button
        // are the only exits.
        alertDialog?.setCanceledOnTouchOutside(false)
        alertDialog?.setCancelable(false)

        // 单选模式
        view.findViewById<FlowTagView>(R.id.flow_tag_view).setmTagCheckMode(1)
        // 关闭弹框
        view.findViewById<ImageView>(R.id.closeImage).setOnClickListener {
            alertDialog?.dismiss()
        }

        view.findViewById<Button>(R.id.tv_confirm).setOnClickListener {
            // The dialog is dismissed before the check, so a failed check shows its toast after
            // the dialog has already closed.
            alertDialog?.dismiss()
            val text = view.findViewById<EditText>(R.id.editContent).text.trim().toString()
            // A missing tag and an empty trimmed text give the same toast and skip the callback.
            if (selectedKey == null || text.isNullOrEmpty()) {
                CustomToastUtil.showInfoToast("未选择类型")
            } else {
                callback.invoke(selectedKey!!, text)
            }
        }

        view.findViewById<EditText>(R.id.editContent).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // The counter uses the raw length, so " ab " shows 4/50, while the enabling below
                // uses the trimmed text.
                view.findViewById<TextView>(R.id.tv_edit_text_length).setText("${s.length}/50")
                //set submit button status
                val s = s.toString().trim { it <= ' ' }
                // Confirm is enabled only when the text has a character above a space; for
                // example, "   " disables it.
                view.findViewById<Button>(R.id.tv_confirm).setEnabled(!TextUtils.isEmpty(s))
            }
        })


        val flowTagView = view.findViewById<FlowTagView>(R.id.flow_tag_view)
        bindTags(activity, flowTagView)
    }

    private fun bindTags(activity: Activity, flowTagView: FlowTagView) {
        var itemBeans = mutableListOf<ItemBean>()
        var judgeReasonReportConfig = PaperDBManager.getJudgeReasonReportConfig()
        if (!judgeReasonReportConfig.isNullOrEmpty()) {
            var gson = Gson()
            try {
                val type: Type = object : TypeToken<List<ItemBean>>() {}.type
                itemBeans = gson.fromJson(judgeReasonReportConfig, type)

            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }

        if (itemBeans.isNotEmpty()) {
            // Because the first tag is preselected, confirming without tapping a tag sends the
            // first tag's key.
            itemBeans[0].isSelected = true
            selectedKey = itemBeans[0].key
        }

        val adapter = TagAdapter(activity, itemBeans)
        flowTagView.adapter = adapter
        flowTagView.setOnTagSelectListener { view, selectPosList ->
            var index = 0
            for (itemBean in itemBeans) {
                itemBean.isSelected = false
                // In single-check mode the first entry of selectPosList is the chosen position.
                // With four tags and position 2 chosen, tags 0, 1 and 3 are cleared, tag 2 is
                // marked, and its key becomes selectedKey.
                if (index == selectPosList[0]) {
                    itemBean.isSelected = true
                    selectedKey = itemBean.key
                }
                index++
            }
            adapter.notifyDataSetChanged()
        }
        // This first refresh draws the preselected tag.
        adapter.notifyDataSetChanged()
    }


    private fun dismissDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog?.dismiss()
        }
    }
}
