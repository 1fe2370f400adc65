/*
 * Shows a list of exams with a class-rank line chart and a subject filter, as the view for
 * ExamAnalysisPresenter. initView wires the adapter and listeners, then hands the intent extras to
 * the presenter; each onResume requests exams, which come back through refreshExams or
 * showEmptyView. The filter dialog is built from the presenter's subjectList, and a picked child's
 * position goes back through setCurrentSubject.
 */
package com.xh.abrustu.exam.ui.impl

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.xh.abrustu.R
import com.xh.abrustu.exam.ExamRouter
import com.xh.abrustu.exam.adapter.ExamAnalysisAdapter
import com.xh.abrustu.exam.bean.ExamAnalysisBean
import com.xh.abrustu.exam.presenter.impl.ExamAnalysisPresenter
import com.xh.abrustu.exam.ui.IExamAnalysisView
import com.xh.common.base.BaseActivity
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.util.AlertDialogUtil
import com.xh.common.util.ViewUtils
import com.xh.common.widget.CheckBoxLayout
import com.xh.common.widget.DrawableStateTextView
import kotlinx.android.synthetic.main.activity_exam_analysis.*

class ExamAnalysisActivity : BaseActivity<IExamAnalysisView, ExamAnalysisPresenter>(), IExamAnalysisView, View.OnClickListener,
    CheckBoxLayout.ChildAdapterListener {

    companion object {
        /**
         * Caps how many exams feed the line chart; with 8 exams only the ranks of the first 5 list
         * items are plotted.
         */
        const val LINE_CHART_EXAM_MAX_COUNT = 5
    }

    // Built on first open and then reused, so later opens only show it again.
    var filterDialog: AlertDialog? = null
    // Stays null until showEmptyView first inflates the stub.
    var emptyView : View? = null

    override fun initPresenter() = ExamAnalysisPresenter()

    override fun initView() {
        tv_head_center_title.setText(R.string.epa)
        iv_close.setOnClickListener(this)
        layout_subject.setOnClickListener(this)
        examRecyclerView.layoutManager = LinearLayoutManager(this)
        val adapter = ExamAnalysisAdapter()
        examRecyclerView.adapter = adapter
        adapter.onItemClickListener = (object :ExamAnalysisAdapter.OnItemClickListener{
            override fun onClick(item: ExamAnalysisBean?) {
                // A null subjectId is passed as -1.
                ExamRouter.nextExamPaperDetail(this@ExamAnalysisActivity,item!!.examId,
                    item.subjectId?:-1)
            }

        })
        (presenter as ExamAnalysisPresenter).initParams(intent.extras)

    }

    // Runs on every return to the foreground, so exams are requested again, for example after
    // coming back from the paper detail screen.
    override fun onResume() {
        super.onResume()
        (presenter as ExamAnalysisPresenter).requestExams()
    }


    override fun refreshExams(dataList: MutableList<ExamAnalysisBean>) {
        emptyView?.visibility = View.INVISIBLE
        examRecyclerView.visibility=View.VISIBLE
        val adapter = examRecyclerView.adapter as ExamAnalysisAdapter
        adapter.dataList = dataList
        adapter.notifyDataSetChanged()
        // Takes at most LINE_CHART_EXAM_MAX_COUNT items: 3 exams give 3 ranks, 7 exams give 5.
        val listSize = if (dataList.size < LINE_CHART_EXAM_MAX_COUNT) dataList.size else LINE_CHART_EXAM_MAX_COUNT
        var rankList = arrayListOf<Int>()
        for (i in 0 until listSize) {
            rankList.add(dataList[i].classRank)
        }
        // The chart gets the ranks in the opposite order to the list; list ranks [4, 2, 9] reach
        // the chart as [9, 2, 4].
        rankList.reverse()
        lineChart.setRankList(rankList)
    }

    override fun showEmptyView() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // calls.
        if(emptyView==null){
            emptyView = view_stub_empty.inflate()
        }
        emptyView?.visibility = View.VISIBLE
        examRecyclerView.visibility = View.INVISIBLE
        lineChart.clearData()
    }


    override fun setSubjectName(subjectName: String) {
        tv_subject_filter.text = subjectName
    }

    // Turns off clicks and focus on the subject row and hides its dropdown triangle.
    override fun forbidSubjectFilter() {
        layout_subject.isClickable = false
        layout_subject.isFocusable = false
        iv_select_triangle.visibility = View.INVISIBLE
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_exam_analysis
    }

    override fun isNeedHeadView() = false

    override fun onClick(v: View) {
        // Only the close icon and the subject row use this listener, so any other id opens the
        // filter.
        if (v.id == com.xh.abrutchrank.R.id.iv_close) {
            finish()
        } else {
            showFilterDialog()
        }

    }


    /**
     * 显示选科弹窗
     */
    private fun showFilterDialog() {
        if (filterDialog == null) {
            val view: View = ViewUtils.inflate(this,R.layout.dialog_subject_filter)
            filterDialog = AlertDialogUtil.showFillDialog(view)
            val checkBoxLayout: CheckBoxLayout = view.findViewById<View>(R.id.checkboxLayout) as CheckBoxLayout
            checkBoxLayout.tag = filterDialog
            checkBoxLayout.setChildAdapterListener(this)
            // The child count is set only here, when the dialog is first built.
            checkBoxLayout.setCheckItemCount((presenter as ExamAnalysisPresenter).subjectList.size)
        } else if (filterDialog != null && !filterDialog!!.isShowing) filterDialog!!.show()
    }

    override fun onBindChild(checkBoxLayout: CheckBoxLayout, textView: TextView, position: Int) {
        val bean: QuestionUserTypeBean = (presenter as ExamAnalysisPresenter).subjectList.get(position)
        textView.setText(bean.getName())
        (textView as DrawableStateTextView).setOnSelect((presenter as ExamAnalysisPresenter).currentSubjectId==bean.getId())
    }

    override fun onCheckLayoutChildSelected(checkBoxLayout: CheckBoxLayout, child: TextView, position: Int) {
        val text = child.text
        tv_subject_filter.text = text
        (presenter as ExamAnalysisPresenter).setCurrentSubject(position)
        if (filterDialog != null && filterDialog!!.isShowing) {
            filterDialog!!.dismiss()
        }
    }
}
