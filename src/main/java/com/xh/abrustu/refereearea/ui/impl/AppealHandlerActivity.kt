/*
 * Collects one written reason per appealed question and returns them to the caller. initView asks
 * the presenter for the question list, inflates one row per entry into layout_options, restores
 * any draft text kept under DEAL_APPEAL_DIALOG_CONFIG, and records each row's EditText in
 * reasonMap keyed by question index. Confirming checks every reason and finishes with result code
 * 2 and a QuestionAppealReason list. Backing out instead stores the current texts as drafts, so
 * the next opening restores them. Both paths read reasonMap, which only initView fills.
 */
package com.xh.abrustu.refereearea.ui.impl

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.xh.abrustu.R
import com.xh.abrustu.refereearea.presenter.impl.AppealHandlerPresenter
import com.xh.abrustu.refereearea.ui.IAppealHandlerView
import com.xh.common.base.BaseActivity
import com.xh.common.bean.QuestionAppealReason
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil

/**
 * 申诉问题reason录入页面
 */
class AppealHandlerActivity : BaseActivity<IAppealHandlerView, AppealHandlerPresenter>(), IAppealHandlerView, View.OnClickListener {
    //reason map
    private val reasonMap = LinkedHashMap<String, EditText>()
    /**
     * Draft texts keyed by question index, filled on back press and persisted as a whole; each
     * back press overwrites existing keys with the current texts.
     */
    private val saveReasonMap = LinkedHashMap<String, String>()
    //最少五个字符
    private val minLength = 5

    override fun getLayoutResId(): Int {
        return R.layout.activity_appeal_handler
    }

    override fun onClick(v: View) {
        val intent = Intent().apply {
            val judgeReasonList = arrayListOf<QuestionAppealReason>()
            // Iteration follows reasonMap insertion order, which is the presenter's list order, so
            // the returned list keeps the same question order.
            for (entry in reasonMap.entries) {
                val (questionIndex, editText) = entry
                var reasonText = editText.text.trim().toString()
                //check reason长度
                if (reasonText.length < minLength) {
                    CustomToastUtil.showInfoToast("小空${questionIndex}不能少于${minLength}个字符")
                    // Because apply is inline, this return leaves onClick itself: no result is
                    // set, the activity stays open, and reasons already checked are dropped. For
                    // example, a reason of "  abc " trims to 3 characters and stops here.
                    return
                }

                // Each reason is stored trimmed; the second constructor argument is always 0 here.
                judgeReasonList.add(QuestionAppealReason(questionIndex, 0, reasonText))

            }
            putParcelableArrayListExtra("judgeReasonList", judgeReasonList)
        }
        // The caller reads result code 2 and the judgeReasonList extra; drafts are not saved on
        // this path.
        setResult(2, intent)
        finish()
    }

    override fun initPresenter(): AppealHandlerPresenter {
        return AppealHandlerPresenter(intent.extras)
    }

    override fun initView() {
        mHeadWidget.apply {
            setTitleText("请填写裁判理由")
            setLeftImgOnClickListener {
                onBackPressed()
            }
        }

        findViewById<Button>(R.id.btn_confirm).setOnClickListener(this)

        // If the presenter returns null or an empty list, no rows are built, reasonMap stays
        // empty, and confirming returns an empty list.
        var dataList = (presenter as AppealHandlerPresenter).getDataList()
        if (!dataList.isNullOrEmpty()) {
            dataList.forEach { view ->
                var rowView = layoutInflater.inflate(
                    R.layout.item_appeal_judge_reason,
                    findViewById(R.id.layout_options),
                    false
                )

                rowView.findViewById<TextView>(R.id.tv_question_index).setText(view.questionIndex)

                findViewById<LinearLayout>(R.id.layout_options).addView(rowView)

                //绑定TextChange事件
                rowView.findViewById<EditText>(R.id.et_reason)
                    .addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Shows the current untrimmed length over 80; the 80 is only displayed,
                        // not enforced here.
                        override fun afterTextChanged(s: Editable?) {
                            rowView.findViewById<TextView>(R.id.tv_edit_text_length)
                                .setText("${s.toString().length}/80")
                        }
                    })


                // The watcher is attached before the draft text is set below, so restored text
                // updates the counter at once. The draft map is read again for every row.
                var savedReasonMap = PaperDBManager.getSaveReasonMap("DEAL_APPEAL_DIALOG_CONFIG")
                if (!savedReasonMap.isNullOrEmpty()) {
                    rowView.findViewById<EditText>(R.id.et_reason)
                        .setText(savedReasonMap.get(view.questionIndex))
                }

                // With duplicate question indexes, only the last row's EditText stays in
                // reasonMap, so earlier rows with that index are neither checked nor returned.
                reasonMap.put(
                    view.questionIndex,
                    rowView.findViewById<EditText>(R.id.et_reason)
                )
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val contentViewChild = findViewById<ScrollView>(R.id.sv_question_options).getChildAt(0)
        // When the scroll content is shorter than the ScrollView, the ScrollView drops its weight
        // and wraps its content so it shrinks to fit. The cast requires its parent to be a
        // LinearLayout.
        if (contentViewChild != null && contentViewChild.getHeight() < findViewById<ScrollView>(R.id.sv_question_options).getHeight()) {
            val lp = findViewById<ScrollView>(R.id.sv_question_options).getLayoutParams() as LinearLayout.LayoutParams
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            lp.weight = 0f
            findViewById<ScrollView>(R.id.sv_question_options).setLayoutParams(lp)
        }
    }

    /**
     * The header's back icon also lands here, so it saves drafts too.
     */
    override fun onBackPressed() {
        for (entry in reasonMap.entries) {
            val (questionIndex, editText) = entry
            saveReasonMap.put(questionIndex,editText.text.trim().toString())
        }
        // Drafts are persisted before super.onBackPressed() finishes the activity, so initView
        // restores them next time.
        PaperDBManager.updateSaveReasonMap("DEAL_APPEAL_DIALOG_CONFIG",saveReasonMap)
        super.onBackPressed()
    }
}
