/*
 * Shows a modal dialog where the user picks one skip reason, sees how many skips remain, and gets
 * the chosen option through CallBack. The constructor reads the stored JSON from PaperDBManager
 * once and turns it into QuestionUserTypeBean entries. show() binds those entries to a FlowTagView
 * and stores each tapped position in selectedPos. The confirm handler reads selectedPos later, so
 * the tag listener and the confirm button share that field.
 */
package com.xh.common.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.common.R
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.AlertDialogUtil
import java.util.Locale

class RefereeSkipDialog {
    private val optionList: MutableList<QuestionUserTypeBean>
    /**
     * Index into optionList of the last tapped tag. It starts at 0, so confirming without a tap
     * returns the first option, and it is not reset between show() calls on the same instance.
     */
    private var selectedPos: Int = 0

    init {
        AppMethodBeat.i(138344)
        optionList = mutableListOf()
        val option = PaperDBManager.getJudgeSkipOptions()
        val list = Gson().fromJson<List<JudgeOptionBean>>(
                option,
                object : TypeToken<List<JudgeOptionBean>>() {}.type
        )
        // A missing or empty stored list leaves optionList empty, which the confirm handler later
        // turns into a null result.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // Options keep their stored order, so tag position n maps to optionList[n]; type
                // becomes id and name is copied.
                optionList.add(QuestionUserTypeBean().apply {
                    id = it.type
                    name = it.name
                })
            }
        }
        AppMethodBeat.o(138344)
    }

    fun show(context: Context, skipCount: Int, callback: CallBack?) {
        AppMethodBeat.i(138345)
        val inflater = LayoutInflater.from(context)
        val contentView: View = inflater.inflate(R.layout.dialog_referee_skip, null, false)
        val dialog = AlertDialogUtil.showWrapContentDialog(contentView)
        // Not cancelable, so the dialog closes only through the close icon or confirm.
        dialog.setCancelable(false)
        //标签
        val flowTagView = contentView.findViewById<FlowTagView>(R.id.flow_tag_view)
        val tagAdapter = WrongDialog.TagAdapter(context, this.optionList)
        flowTagView.mTagCheckMode = 3
        flowTagView.adapter = tagAdapter
        tagAdapter.notifyDataSetChanged()
        // The listener only records the position; nothing is sent to the callback until confirm.
        flowTagView.setOnTagClickListener { parent, view, position ->
            AppMethodBeat.i(138347)
            selectedPos = position
            AppMethodBeat.o(138347)
        }
        //提醒文案
        val countView = contentView.findViewById<TextView>(R.id.tv_remain_skip_chances)
        setHintText(countView, skipCount)
        //关闭
        contentView.findViewById<ImageView>(R.id.iv_close_dialog)
                .setOnClickListener {
                    AppMethodBeat.i(138348)
                    // Closing skips the callback entirely, so the caller gets no result for a
                    // dismissal.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    AppMethodBeat.o(138348)
                }
        //确认
        val confirm = contentView.findViewById<DrawableStateTextView>(R.id.tv_confirm)
        confirm.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppMethodBeat.i(116141)
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    // With no options, null is passed instead of indexing the empty list;
                    // otherwise, for example, tapping the third tag yields optionList[2].
                    val typeBean = if (optionList.isEmpty()) null else optionList[selectedPos]
                    callback?.onConfirm(typeBean)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    AppMethodBeat.o(116141)
                }
            }
        )
        // With zero skips left, confirm is disabled even though its listener is already attached.
        confirm.disable = (skipCount == 0)
        AppMethodBeat.o(138345)
    }

    /**
     * Formats the count into the hint, colours the first two characters orange, and colours the
     * span between '余' and '次' red, which is where %d lands. For example, with skipCount 12 only
     * "12" is red. If either marker is missing, indexOf gives -1 and setSpan throws, so the plain
     * uncoloured hint is shown instead.
     */
    private fun setHintText(tvRemainSkipCount: TextView, skipCount: Int) {
        AppMethodBeat.i(138346)
        val hint = String.format(
                Locale.getDefault(),
                "提醒：当前剩余%d次机会，请谨慎使用",
                skipCount
        )
        val ssb = SpannableStringBuilder(hint)
        val orangeColor =
                tvRemainSkipCount.context.resources.getColor(R.color.color_ffa003)
        val redColor = tvRemainSkipCount.context.resources.getColor(R.color.color_ff0000)
        try {
            ssb.setSpan(ForegroundColorSpan(orangeColor), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(
                    ForegroundColorSpan(redColor),
                    hint.indexOf('余') + 1,
                    hint.indexOf('次'),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            tvRemainSkipCount.text = hint
            AppMethodBeat.o(138346)
            return
        }
        tvRemainSkipCount.text = ssb
        AppMethodBeat.o(138346)
    }


    /**
     * onConfirm receives the selected option, or null when no options were loaded.
     */
    interface CallBack {
        fun onConfirm(bean: QuestionUserTypeBean?)
    }

    /**
     * Shape of each element in the stored JSON array: a display name and a numeric type that
     * becomes the option id.
     */
    data class JudgeOptionBean (
            val name: String,
            val type: Int,
    ) {
        init {
            AppMethodBeat.i(141130)
            AppMethodBeat.o(141130)
        }
    }
}
