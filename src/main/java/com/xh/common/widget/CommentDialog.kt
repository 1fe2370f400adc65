/*
 * Shows a full-screen dialog where the user picks comment options, types optional text and submits
 * a comment on an exercise. show() inflates the layout and replaces any earlier dialog. It then
 * parses the stored option JSON into a TagAdapter and turns tag selections into option keys held
 * in choiceIds. The commit button calls doRequest only when at least one option is chosen.
 * doRequest sends the comment, reads "count" from the reply to pick a toast and then notifies the
 * callback. show() must run before doRequest, because editDescription is assigned there.
 */
package com.xh.common.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.xh.common.R
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.CommentReqBean
import com.xh.common.http.requests.NewScienceModRequest
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.AlertDialogUtil
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.ToastUtil
import com.xh.common.util.Utils

class CommentDialog(val context: Context, val exerciseId: Long, val callback: CommentCallback) {

    private var dialog: AlertDialog? = null
    lateinit var editDescription: EditText
    /**
     * Holds the keys of the selected options in selection order. It is cleared on each show() and
     * rebuilt on every selection change.
     */
    private var choiceIds = ArrayList<Int>()

    fun show() {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null, false)
        val ivClose = root.findViewById<ImageView>(R.id.iv_close)
        val tagView = root.findViewById<FlowTagView>(R.id.flow_tag_view)
        editDescription = root.findViewById<EditText>(R.id.editContent)
        val tvCommit = root.findViewById<TextView>(R.id.tv_commit)
        // Dismissing the earlier dialog keeps repeated show() calls from stacking dialogs.
        dialog?.dismiss()
        dialog = AlertDialogUtil.showFullDialog(root)
        choiceIds.clear()
        dialog?.setCanceledOnTouchOutside(false)
        ivClose.setOnClickListener {
            dialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }

        tagView.mTagCheckMode = 1
        val json = PaperDBManager.getCommentOptions()
        // Malformed JSON falls back to an empty list. A null result from Gson is replaced with an
        // empty list when the adapter is built.
        val list = try {
            val type = object : TypeToken<List<CommentOption>>() {
            }.type
            Gson().fromJson<List<CommentOption>>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList<CommentOption>()
        }
        val adapter = TagAdapter(list ?: ArrayList())
        tagView.setAdapter(adapter)
        adapter.notifyDataSetChanged()
        // selectedList holds adapter positions, which are mapped back to list to take each key.
        // For example, selecting positions 0 and 2 of [(1,"a"),(2,"b"),(5,"c")] gives choiceIds
        // [1, 5].
        tagView.setOnTagSelectListener { view, selectedList ->
            choiceIds.clear()
            if (selectedList.isNotEmpty()) {
                val fromGson = list
                for (i in selectedList.indices) {
                    val positionInFlowLayout = selectedList[i]
                    val option = fromGson[positionInFlowLayout]
                    choiceIds.add(option.key)
                }
            }
        }
        tvCommit.setOnClickListener {
            if (choiceIds.size > 0) {
                doRequest()
            } else {
                ToastUtil.showToastMessage(context, "未选择评价类型")
            }
        }
        tvCommit.tag = dialog
    }

    private fun doRequest() {
        val userId = UserManager.getInstance().longUserId

        // For any other context type nothing is sent and no progress is shown.
        if (context is KnowledgeGraphSchoolReportActivity) {
            context.showProgress()
            val editContent = editDescription.text.toString().trim()
            // Only the first chosen key is sent, so choiceIds [1, 5] sends 1. The long user id is
            // narrowed with toInt().
            val bean = CommentReqBean(
                    choiceIds[0], 0, editContent, exerciseId.toString()
                    , userId.toInt(), UserManager.getInstance().userType)
            NewScienceModRequest.commentOnPractice(bean, object : RequestCallBack.HttpCallBack {
                override fun success(parse: String?) {
                    (context as KnowledgeGraphSchoolReportActivity).hideProgress()
                    if (dialog?.isShowing == true) dialog?.dismiss()
                    if (!parse.isNullOrEmpty()) {
                        val jsonParser = JsonParser()

                        // A missing or non-numeric "count" yields -1, the same value as
                        // CODE_USELESS, which falls through to the else branch.
                        val count = try {
                            jsonParser.parse(parse).asJsonObject.get("count").asInt
                        } catch (e: Exception) {
                            e.printStackTrace()
                            -1
                        }
                        // A count of 0 shows the first-comment reward message. A count of 1 and
                        // every other value show the same thanks message.
                        when (count) {
                            CODE_FIRST_COMMENT -> {
                                ToastUtil.showToastMessage(context, "感谢您的参与，第一次评价奖励2个体力，已到账")
                            }
                            CODE_LATTER_COMMENT -> {
                                ToastUtil.showToastMessage(context, "感谢您的支持，我们会继续优化")
                            }
                            else -> ToastUtil.showToastMessage(context, "感谢您的支持，我们会继续优化")
                        }
                        // The callback fires only when the reply body is non-empty. An empty body
                        // shows an error toast instead.
                        callback.onCommentSuccess()
                    } else {
                        CustomToastUtil.showErrorToast("服务器返回数据异常")
                    }
                }

                override fun failed(requestFailBean: RequestFailBean?) {
                    (context as KnowledgeGraphSchoolReportActivity).hideProgress()
                    if (dialog?.isShowing == true) dialog?.dismiss()
                    // On failure the dialog is closed and the error is passed to the shared HTTP
                    // failure handler.
                    Utils.httpFailed(context as? Activity, requestFailBean)
                }

            })
        }
    }

    class TagAdapter(val list : List<CommentOption>) : BaseAdapter() {
        override fun getItem(position: Int): CommentOption {
            return list[position]
        }

        override fun getCount(): Int {
            return list.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * A recycled convertView reuses the ViewHolder stored in its tag, which avoids inflating
         * the layout and repeating the lookup.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var holder: ViewHolder
            var view = convertView
            if (null == convertView) {
                view = LayoutInflater.from(parent?.context)
                        .inflate(R.layout.item_flow_tag_complain, parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                holder = view!!.tag as ViewHolder
            }
            holder.textView.text = getItem(position).value
            return view!!
        }

        class ViewHolder(view : View) {
            val textView: TextView = view.findViewById<TextView>(R.id.tagText)

        }
    }

    /**
     * Gson fills key and value from the JSON fields of the same names. key is what gets sent, and
     * value is the text shown on the tag.
     */
    data class CommentOption(val key: Int, val value: String)

    /**
     * These constants are compared with the "count" field of the comment reply.
     */
    companion object {

        const val CODE_USELESS = -1
        const val CODE_FIRST_COMMENT = 0
        const val CODE_LATTER_COMMENT = 1
    }

    /**
     * Called after a successful reply with a non-empty body.
     */
    interface CommentCallback {
        fun onCommentSuccess()
    }

}
