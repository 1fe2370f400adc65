/*
 * Renders the high-school home page: the user header and question counts, a paged shelf of books,
 * a subject/grade/book-version filter dialog and a radar chart of knowledge-point mastery. The
 * fragment is the View of a presenter contract: initView sets up the views and then calls
 * presenter.init, and the presenter answers through onStartLoadBook, onLoadBookSuccess,
 * onStartLoadKnowledgeGraph, bindKnowledgeGraph, showKnowledgeGraphResponseMsg and updateUserInfo.
 * Dialog picks are kept in the presenter as temporary positions, and the fragment holds the term
 * and version layouts so a pick in one group can re-filter the others. Confirming writes the grade
 * and version ids to UserManager and asks the presenter to refresh, while tapping a book opens one
 * of two detail screens chosen by its stored download status.
 */
package com.xh.abrustu.highschool.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.xh.abrustu.R
import com.xh.abrustu.bookstore.bean.BookResBean
import com.xh.abrustu.bookstore.bean.FileDownloadStatus
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper
import com.xh.abrustu.bookstore.manager.HighSchoolBookManager
import com.xh.abrustu.bookstore.ui.impl.BookDetailActivity
import com.xh.abrustu.highschool.adapter.HighSchoolBookAdapter
import com.xh.abrustu.highschool.adapter.HighSchoolBookViewPageAdapter
import com.xh.abrustu.highschool.contract.HighSchoolHomePageContract
import com.xh.abrustu.highschool.presenter.HighSchoolHomePagePresenter
import com.xh.abrustu.highschool.view.HighSchoolViewPager
import com.xh.abrustu.homepage.ui.impl.StudentBookDetailActivity
import com.xh.common.base.BaseFragment
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.db.tableBean.UserInfoBean
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.managers.BookProxyManager
import com.xh.common.user.UserManager
import com.xh.common.util.AlertDialogUtil
import com.xh.common.util.DepthStudyUtil
import com.xh.common.util.KotlinUtils
import com.xh.common.util.ViewUtils
import com.xh.common.widget.CheckBoxLayout
import com.xh.common.widget.DrawableStateTextView
import com.xh.common.widget.FontTextView
import com.xh.common.widget.SelectQuestionJudgeDialog
import com.xh.common.widget.radarview.RadarData
import com.xh.common.widget.radarview.RadarView
import com.xh.response.libcommon.extension.show
import com.zhpan.indicator.IndicatorView

/**
 * Implements the contract View for the presenter, the adapter CallBack so book items report taps
 * through onBook, and ChildAdapterListener so the dialog's CheckBoxLayouts ask this fragment to
 * bind each option and react to selections.
 */
class HighSchoolHomePageFragment : BaseFragment<HighSchoolHomePageContract.View, HighSchoolHomePagePresenter>(), HighSchoolHomePageContract.View,
        HighSchoolBookAdapter.CallBack, CheckBoxLayout.ChildAdapterListener {

    companion object {
        /**
         * Group codes passed to the presenter's enable and un-enable queries to say which dialog
         * group an option belongs to.
         */
        const val DIALOG_ITEM_SUBJECT = 1
        const val DIALOG_ITEM_TERM = 2
        const val DIALOG_ITEM_BOOK_VERSION = 3

        /**
         * Books per pager page; updateBookView slices the loaded list by this count.
         */
        private const val BOOK_PAGE_COUNT = 8
    }

    /**
     * Kept between showSelectSubjectDialog and the selection callbacks so a change in another
     * group can re-check which options here stay visible; replaced each time the dialog opens.
     */
    private var termCheckBoxLayout: CheckBoxLayout? = null
    private var bookCheckBoxLayout: CheckBoxLayout? = null
    /**
     * Version group container, shown or hidden by presenter.showBookVersion both when the dialog
     * opens and after version options are refreshed.
     */
    private var llBookVersion: LinearLayout? = null
    /**
     * Used by onBook to look up a book's stored download status by its id.
     */
    private val fileDownloadStatusDaoHelper = FileDownloadStatusDaoHelper()

    override fun layoutId(): Int {
        return R.layout.fragment_high_school_home_page
    }

    override fun initPresenter(): HighSchoolHomePagePresenter {
        return HighSchoolHomePagePresenter()
    }

    /**
     * The header is filled and the book and graph views are set up, with the graph in its empty
     * state, before presenter.init starts the loads that call back into these views.
     */
    override fun initView() {
        updateUserComInfo()
        initBookView()
        initKnowledgeGraphView()

        presenter?.init()
    }

    /**
     * Returns early when the fragment has no Context, since the colors need one; the slider
     * widths, height and gap come from dimension resources.
     */
    private fun initIndicatorView() {
        val context = context ?: return
        val unselectedColor = ContextCompat.getColor(context, R.color.color_eeeeee)
        val selectedColor = ContextCompat.getColor(context, R.color.color_6ca1ff)
        mRootView?.apply {
            val indicatorView = this.findViewById<IndicatorView>(R.id.indicatorView)
            indicatorView?.apply {
                setOrientation(0)
                setSliderColor(unselectedColor,selectedColor)
                val mRadius = this.resources.getDimensionPixelOffset(R.dimen.dp_10)
                val mGap = this.resources.getDimensionPixelOffset(R.dimen.dp_12)
                val mWidth = this.resources.getDimensionPixelOffset(R.dimen.dp_24)
                this.setSliderWidth(mRadius.toFloat(), mWidth.toFloat())
                this.setSliderHeight(mRadius.toFloat())
                this.setSliderGap(mGap.toFloat())
                this.setSlideMode(4)
                this.setIndicatorStyle(4)
            }
        }
    }

    /**
     * Asks for fresh counts each time the fragment resumes; the presenter answers through
     * updateUserInfo.
     */
    override fun onResume() {
        super.onResume()
        presenter?.updateUserInfo()
    }

    /**
     * The avatar is loaded only when a user is present, but name and school are set regardless
     * from whatever UserManager returns.
     */
    private fun updateUserComInfo() {
        if (UserManager.getInstance().user != null) {
            val mPhotoView = this.mRootView?.findViewById<ImageView?>(R.id.profile_image)
            mPhotoView?.apply {
                KotlinUtils.setImageAvatar(this,
                        UserManager.getInstance().avatarPath,
                        UserManager.getInstance().avatarMd5,
                        true)
            }
        }
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_name)?.apply {
            this.text = UserManager.getInstance().userName
        }
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_school)?.apply {
            this.text = UserManager.getInstance().schoolName
        }
    }

    /**
     * A null bean or a null count falls back to "0", so a bean whose todayQuestionCount is null
     * shows 0 rather than the text "null".
     */
    override fun updateUserInfo(userInfoBean: UserInfoBean?) {
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_topic_num_today)?.apply {
            this.text = userInfoBean?.todayQuestionCount?.toString() ?: "0"
        }
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_topic_num)?.apply {
            this.text = userInfoBean?.questionCount?.toString() ?: "0"
        }
    }

    private fun initBookView() {
        initIndicatorView()
        // Tapping the subject bar opens the filter dialog.
        mRootView?.findViewById<LinearLayout>(R.id.v_book_subject)
                ?.shakeClickNoMsg {
                    showSelectSubjectDialog()
                }
    }

    /**
     * The radar is fixed in place with a maximum of 50; tapping a vertex label hands that label to
     * presenter.startKnowledgeGraphActivity with the host activity, and is skipped when the
     * fragment is detached.
     */
    private fun initKnowledgeGraphView() {
        this.mRootView?.apply {
            val radarView = this.findViewById<RadarView?>(R.id.radar_chart_study_ability)
            radarView?.apply {
                this.setRotationEnable(false)
                this.setMaxValue(50f)
                this.setOnVerTextClickListener {
                    this@HighSchoolHomePageFragment.activity?.apply {
                        this@HighSchoolHomePageFragment.presenter.startKnowledgeGraphActivity(it, this)
                    }
                }
            }
        }
        this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_do)?.shakeClickNoMsg {
            this.activity?.apply {
                presenter.clickOnPlayKnowledgeGraph(this)
            }
        }

        // The graph starts in its empty state until bindKnowledgeGraph delivers nodes.
        showKnowledgeGraph(false)
    }

    /**
     * Each opening inflates a fresh layout and overwrites the stored term and version layouts;
     * option counts come from the presenter's list sizes, a null list giving zero options, and
     * each option is then bound through onBindChild.
     */
    private fun showSelectSubjectDialog() {
        val context = context ?: return
        val contentView = ViewUtils.inflate(context, R.layout.dialog_select_subject_hight_school)
        val dialog: AlertDialog = AlertDialogUtil.showWrapContentDialog(contentView)

        val subjectLayout = contentView.findViewById<CheckBoxLayout>(R.id.checkbox_subject_layout)
        subjectLayout.setChildAdapterListener(this)
        subjectLayout.setCheckItemCount(presenter.getSubjectList()?.size ?: 0)

        termCheckBoxLayout = contentView.findViewById<CheckBoxLayout>(R.id.checkbox_term_layout)
        termCheckBoxLayout?.setChildAdapterListener(this)
        termCheckBoxLayout?.setCheckItemCount(presenter.getGradeList()?.size ?: 0)

        llBookVersion = contentView.findViewById(R.id.llBookVersion)
        bookCheckBoxLayout = contentView.findViewById<CheckBoxLayout>(R.id.checkbox_book_version_layout)
        bookCheckBoxLayout?.setChildAdapterListener(this)
        bookCheckBoxLayout?.setCheckItemCount(presenter.getBookVersionList()?.size ?: 0)


        llBookVersion?.show(presenter.showBookVersion())

        val confirmBtn = contentView.findViewById<View>(com.xh.abrutchrank.R.id.tv_confirm)
        val cancelBtn = contentView.findViewById<View>(com.xh.abrutchrank.R.id.tv_cancel)
        confirmBtn.shakeClickNoMsg {
            // Temporary picks are committed before the check; when checkGradeAndSubject fails the
            // dialog stays open and nothing is written to UserManager.
            presenter.setSelectedPositions()
            if (presenter.checkGradeAndSubject()) {
                dialog.dismiss()
                // The chosen grade and version ids are stored before onRefreshData runs.
                UserManager.getInstance().highSchoolGradeId = presenter.getSelectedGrade().id
                UserManager.getInstance().highSchoolBookVersion = presenter.getSelectedBookVersion().id
                presenter.onRefreshData()
            }
        }
        confirmBtn.tag = dialog
        cancelBtn.shakeClickNoMsg {
            dialog.dismiss()
        }
    }


    /**
     * Picks the label and the currently selected position from the presenter according to which
     * layout is asking; an unknown parent leaves type 0, an empty label and position 0 treated as
     * checked.
     */
    override fun onBindChild(parent: CheckBoxLayout?, child: TextView?, position: Int) {
        var type = 0
        val textView = child as? DrawableStateTextView
        var text: String? = null
        var checkedPosition = 0
        when (parent?.id) {
            R.id.checkbox_subject_layout -> {
                text = presenter.getSelectedSubject(position).name
                checkedPosition = presenter.getSelectedSubjectPos()
                type = DIALOG_ITEM_SUBJECT
            }
            R.id.checkbox_term_layout -> {
                text = presenter.getSelectedGrade(position).name
                checkedPosition = presenter.getSelectedGradePos()
                type = DIALOG_ITEM_TERM
            }
            R.id.checkbox_book_version_layout -> {
                text = presenter.getSelectedBookVersion(position).name
                checkedPosition = presenter.getSelectedBookVersionPos()
                type = DIALOG_ITEM_BOOK_VERSION
            }
        }
        child?.text = text ?: ""
        // Binding asks getFilterDialogItemEnable2, while refreshCheckBoxEnableStatus asks
        // getFilterDialogItemEnable.
        val enable = presenter.getFilterDialogItemEnable2(type, position)
        val checked = position == checkedPosition

        // An available option mirrors the selection; an unavailable one that is the current pick
        // is not drawn selected, and the presenter is told to drop that group's pick. Example: if
        // version 2 is selected but unavailable, it is hidden and
        // setFilterDialogItemUnEnable(DIALOG_ITEM_BOOK_VERSION) is called.
        if (enable) {
            if (textView != null) {
                textView.isOnSelect = checked
                textView.isSelected = checked
            }
        } else if (checked) {
            presenter.setFilterDialogItemUnEnable(type)
        }

        // Unavailable options are removed from the layout with GONE rather than just greyed out.
        if (textView != null) {
            textView.isEnabled = enable
            textView.visibility = if (enable) View.VISIBLE else View.GONE
        }
    }

    /**
     * A subject pick re-checks both term and version options, a term pick re-checks versions and a
     * version pick re-checks terms; the subject group is never re-checked from here.
     */
    override fun onCheckLayoutChildSelected(parent: CheckBoxLayout?, child: TextView?, position: Int) {
        when (parent?.id) {
            R.id.checkbox_subject_layout -> {
                presenter.setTempSubjectPos(position)
                refreshCheckBoxEnableStatus(termCheckBoxLayout, DIALOG_ITEM_TERM)
                refreshCheckBoxEnableStatus(bookCheckBoxLayout, DIALOG_ITEM_BOOK_VERSION)
            }
            R.id.checkbox_term_layout -> {
                presenter.setTempGradePos(position)
                refreshCheckBoxEnableStatus(bookCheckBoxLayout, DIALOG_ITEM_BOOK_VERSION)
            }
            R.id.checkbox_book_version_layout -> {
                presenter.setTmpBookVersion(position)
                refreshCheckBoxEnableStatus(termCheckBoxLayout, DIALOG_ITEM_TERM)
            }
        }
    }


    /**
     * Does nothing for a null layout. The first pass hides options the presenter reports
     * unavailable and, when such an option was checked, clears it and tells the presenter to drop
     * that group's pick.
     */
    private fun refreshCheckBoxEnableStatus(checkBox: CheckBoxLayout?, type: Int) {
        if (checkBox != null) {
            val childCount = checkBox.childCount
            for (index in 0 until childCount) {
                val child = checkBox.getChildAt(index)
                if (child !is DrawableStateTextView) continue
                val checked = child.isOnSelect
                val enable = presenter.getFilterDialogItemEnable(type, index)
                child.isEnabled = enable
                child.visibility = if (enable) View.VISIBLE else View.GONE
                if (checked && !enable) {
                    child.isSelected = false
                    child.isOnSelect = false
                    presenter.setFilterDialogItemUnEnable(type)
                }
            }
            // Runs after the first pass, so a version cleared there can be replaced in the same
            // call once the presenter reports -1. Example: if child 0 is hidden and child 1 is
            // enabled and unchecked, child 1 is selected and recorded.
            if (type == DIALOG_ITEM_BOOK_VERSION) {
                // With no book version chosen, select the first available one
                for (index in 0 until childCount) {
                    val child = checkBox.getChildAt(index)
                    if (child !is DrawableStateTextView) continue
                    val checked = child.isOnSelect
                    val enable = presenter.getFilterDialogItemEnable(type, index)
                    if (!checked && enable) {
                        if (presenter.getTempBookVersionPos() == -1) {
                            child.isSelected = true
                            child.isOnSelect = true
                            presenter.setTmpBookVersion(index)
                            break
                        }
                    }
                }

                // Version group visibility is re-evaluated after any automatic pick.
                llBookVersion?.show(presenter.showBookVersion())
            }
        }
    }

    /**
     * Shows the grade and subject label the presenter passes when a book load starts.
     */
    override fun onStartLoadBook(chooseGradeAndSubject: String) {
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_book_subject)?.text = chooseGradeAndSubject
    }

    override fun onLoadBookSuccess(data: List<BookResBean>) {
        updateBookView(data)
    }

    private fun updateBookView(data: List<BookResBean>) {

        // Split the books into pages of BOOK_PAGE_COUNT
        val pageData = ArrayList<MutableList<BookResBean>>()
        var pageList: ArrayList<BookResBean>? = null
        // A new page starts at each multiple of BOOK_PAGE_COUNT: 19 books start pages at indexes
        // 0, 8 and 16, giving pages of 8, 8 and 3.
        data.forEachIndexed { index, bookResBean ->
            if (index % BOOK_PAGE_COUNT == 0) {
                pageList = ArrayList()
                pageData.add(pageList!!)
            }
            pageList?.add(bookResBean)
        }
        // An empty result still gets one empty page, so the pager and indicator are set up with
        // one page.
        if (pageData.isEmpty()) {
            pageData.add(ArrayList())
        }

        // A new adapter is built on each load, with this fragment as its callback so taps reach
        // onBook.
        val adapter = HighSchoolBookViewPageAdapter(this@HighSchoolHomePageFragment)
        adapter.setNewData(pageData)
        this.mRootView?.findViewById<HighSchoolViewPager?>(R.id.vp_book)?.apply {
            this.setAdapter(adapter)
        }
        this.mRootView?.findViewById<HighSchoolViewPager?>(R.id.vp_book)?.requestLayout()

        this.mRootView?.findViewById<HighSchoolViewPager?>(R.id.vp_book)?.apply {
            // Binds the indicator to the pager only after the new adapter is in place.
            this@HighSchoolHomePageFragment.mRootView?.findViewById<IndicatorView?>(R.id.indicatorView)?.setupWithViewPager(this)
        }
    }

    override fun onStartLoadKnowledgeGraph(subject: QuestionUserTypeBean) {
        this.mRootView?.findViewById<FontTextView?>(R.id.txt_knowledge_graph_subject)?.text = subject.name
                ?: ""
    }

    /**
     * True shows the chart and action text and hides the empty image, setting the hint text but
     * leaving it GONE; false clears the radar data, shows the empty image and message and hides
     * the action with INVISIBLE, keeping its space. Any exception is printed and swallowed.
     */
    override fun showKnowledgeGraph(enable: Boolean) {
        try {
            if (enable) {
                this.mRootView?.findViewById<RadarView?>(R.id.radar_chart_study_ability)?.visibility = View.VISIBLE
                this.mRootView?.findViewById<ImageView?>(R.id.iv_empty_data)?.visibility = View.INVISIBLE
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_info)?.text = "( 点击各知识点可查看详情 )"
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_info)?.visibility = View.GONE
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_do)?.visibility = View.VISIBLE
            } else {
                this.mRootView?.findViewById<RadarView?>(R.id.radar_chart_study_ability)?.apply {
                    this.clearRadarData()
                    this.visibility = View.INVISIBLE
                }
                this.mRootView?.findViewById<ImageView?>(R.id.iv_empty_data)?.visibility = View.VISIBLE
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_info)?.text = "( 抱歉，暂无详细学情分析 )"
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_info)?.visibility = View.VISIBLE
                this.mRootView?.findViewById<FontTextView?>(R.id.tv_knowledge_graph_do)?.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shown only while attached, as a centred dialog whose single button uses the
     * use_limit_ok_I_know string.
     */
    override fun showKnowledgeGraphResponseMsg(message: String?) {
        this.activity?.apply {
            SelectQuestionJudgeDialog.showCustomNoCancelAndCenterDialog(this, null, message, this.getString(R.string.use_limit_ok_I_know), null)
        }
    }

    /**
     * An empty list shows the empty state. Each node adds one value and one vertex label in the
     * same order, so label i always describes value i.
     */
    override fun bindKnowledgeGraph(nodeBeanList: List<KnowledgeGraphNodeBeanN>) {
        if (nodeBeanList.isEmpty()) {
            showKnowledgeGraph(false)
            return
        }
        var vertexTextList = java.util.ArrayList<String>()
        var dataList = java.util.ArrayList<Float>()
        nodeBeanList.forEach { nodeBean ->
            var masteryProgress = DepthStudyUtil.getMasteryProgress(nodeBean.mastery).toFloat()
            dataList.add(masteryProgress)
            var nodeName = nodeBean.name
            // Names longer than 9 characters keep their first 8 plus "...": a 12-character name
            // becomes 11 characters, while a 9-character name stays whole.
            if (nodeName.length > 9) {
                nodeName = String.format(java.util.Locale.getDefault(), "%s...", nodeName.substring(0, 8))
            }
            // The label is the name, a line break, then the progress with one decimal and a
            // percent sign, so 42 becomes "42.0%".
            val format = String.format(java.util.Locale.getDefault(), "%s\n%.1f%%", nodeName, masteryProgress)
            vertexTextList.add(format)
        }

        val radarData = RadarData(dataList)
        radarData.setColor(this.resources.getColor(R.color.color_1890FF))
        this.mRootView?.apply {
            val radarView = this.findViewById<RadarView?>(R.id.radar_chart_study_ability)
            radarView?.apply {
                // Old data is cleared before adding, so only one data series is drawn.
                this.clearRadarData()
                this.addData(radarData)
                this.setHighIconResid(R.mipmap.bg_right)
                this.setVertexText(vertexTextList)
            }
        }

        showKnowledgeGraph(true)
    }

    /**
     * A missing status record is replaced by a default FileDownloadStatus, so
     * getBookDownloadStatus always gets an object. When its first flag is true the book opens in
     * StudentBookDetailActivity with subject, name, id, user name and question count; otherwise it
     * is registered with BookProxyManager and opened in BookDetailActivity by id, a null id
     * becoming empty. Nothing opens while detached.
     */
    override fun onBook(bookResBean: BookResBean) {

        val status = fileDownloadStatusDaoHelper.load(bookResBean.bookId)

        val readBookDownloadStatus = FileDownloadStatusDaoHelper.getBookDownloadStatus(status
                ?: FileDownloadStatus())

        val readVideoCom = readBookDownloadStatus[0]
        val readVideoCoq = readBookDownloadStatus[1]

        this.activity?.apply {
            val bookId = bookResBean.bookId ?: ""
            if (readVideoCom) {
                val intent = Intent(this, StudentBookDetailActivity::class.java)
                intent.putExtra("KEY_SUBJECT_ID", bookResBean.subjectId)
                intent.putExtra("KEY_BOOK_NAME", bookResBean.bookName)
                intent.putExtra("KEY_BOOK_ID", bookResBean.bookId)
                intent.putExtra("KEY_USER_NAME", UserManager.getInstance().userName)
                intent.putExtra("KEY_QUESTION_COUNT", bookResBean.count)
                this.startActivity(intent)
            } else {
                BookProxyManager.getInstance().putBookType(bookResBean)
                val bookDetailIntent = Intent(this, BookDetailActivity::class.java)
                bookDetailIntent.putExtra("bookId", bookId)
                this.startActivity(bookDetailIntent)
            }
        }
    }

    /**
     * After the base class handles the teardown, clear is called on HighSchoolBookManager.get()
     * each time the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HighSchoolBookManager.get().clear()
    }
}
