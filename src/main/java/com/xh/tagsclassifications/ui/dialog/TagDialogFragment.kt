/*
 * Shows a tag-picking dialog for subject, category, mastery and wrong reason, fills it from server
 * label data, and hands the user's choices to a callback. initView fetches the label groups in a
 * coroutine and turns them into LabelInfoBeans, then initOption works out the preselection and
 * numbered titles and binds each group to its TagFlexLayout. Categories are fetched per subject
 * through a listener callback, and a reply for a subject that is no longer current is dropped.
 * Picking another subject fetches its categories again and swaps the wrong-reason labels from a
 * map keyed by subject. The flags, cacheTagBean and masteryId are read when initOption runs, so
 * set them before the label request completes.
 */
package com.xh.tagsclassifications.ui.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.xh.tagsclassifications.R
import com.xh.tagsclassifications.base.BaseDialogFragment
import com.xh.tagsclassifications.bean.CollectCategoryBean
import com.xh.tagsclassifications.bean.LabelBean
import com.xh.tagsclassifications.bean.LabelInfoBean
import com.xh.tagsclassifications.bean.RequestFailBean
import com.xh.tagsclassifications.ext.onClick
import com.xh.tagsclassifications.net.HomeApiImpl
import com.xh.tagsclassifications.net.listener.AbstractOnApiListener
import com.xh.tagsclassifications.ui.view.FontTextView
import com.xh.tagsclassifications.ui.widget.TagFlexLayout
import com.xh.view.ToastUtil
import kotlinx.coroutines.launch

/**
 * Each setter only stores a value; nothing is redrawn until initOption or a later rebind reads it.
 */
class TagDialogFragment : BaseDialogFragment() {

    /**
     * Decides whether the subject group is shown, how the other titles are numbered, and whether
     * checkParams takes the subject from the layout or from mSubjectId.
     */
    private var isShowSubject = false
    /**
     * bindMastery marks the mastery label whose string labelId equals this number.
     */
    private var masteryId: Int? = null
    /**
     * The earlier selection, used to preselect subject, mastery, category by sortId and wrong
     * reasons by name.
     */
    private var cacheTagBean: CacheTagBean? = null
    /**
     * Receives selectData after checkParams passes; the dialog is not dismissed on that path.
     */
    private var submitCallBack: ((CacheTagBean) -> Unit)? = null
    private var showAddReview = true
    private var isShowNorRequired = true //最底部的两组错题原因和掌握程度是否展示
    /**
     * When true, the add-review checkbox is disabled, relabelled and shown as checked.
     */
    private var hadJoinReview = false
    private var showSort = true
    private lateinit var masteryLabelInfoBean: LabelInfoBean
    private lateinit var subjectLabelInfoBean: LabelInfoBean
    private lateinit var wrongReasonLabelInfo: LabelInfoBean
    private lateinit var sortLabelInfoBean: LabelInfoBean
    /**
     * Subject id to the wrong-reason labels for that subject, built in initWrongReason; a reason
     * with several parent ids appears under each of them.
     */
    private lateinit var wrongReasonList: Map<Int, List<LabelBean>>
    /**
     * The current subject; it drives the category request, the wrong-reason filter and the guard
     * in showCreateCollectTypeDialog.
     */
    private var mSubjectId = DEFAULT_SUBJECT
    /**
     * Replaced by the list handed to initSort; newly created categories are inserted at index 0.
     */
    private var sortDataList: MutableList<CollectCategoryBean>? = mutableListOf()
    /**
     * A single instance reused across confirms; each confirm overwrites its fields before it goes
     * to submitCallBack.
     */
    private var selectData = CacheTagBean()

    fun isShowSubject() = isShowSubject

    fun setShowSubject(showSubject: Boolean) {
        this.isShowSubject = showSubject
    }

    fun getMasteryId() = masteryId

    fun setMasteryId(masteryId: Int?) {
        this.masteryId = masteryId
    }

    fun getCacheTagBean() = cacheTagBean

    fun setCacheTagBean(cacheTagBean: CacheTagBean?) {
        this.cacheTagBean = cacheTagBean
    }

    fun getSubmitCallBack() = submitCallBack

    fun setSubmitCallBack(submitCallBack: ((CacheTagBean) -> Unit)?) {
        this.submitCallBack = submitCallBack
    }

    fun getShowAddReview(): Boolean = showAddReview

    fun setShowAddReview(showAddReview: Boolean) {
        this.showAddReview = showAddReview
    }

    fun isShowNorRequired(): Boolean = isShowNorRequired

    fun setShowNorRequired(showNorRequired: Boolean) {
        this.isShowNorRequired = showNorRequired
    }

    fun getHadJoinReview(): Boolean = hadJoinReview

    fun setHadJoinReview(hadJoinReview: Boolean) {
        this.hadJoinReview = hadJoinReview
    }

    fun getShowSort(): Boolean = showSort

    fun setShowSort(showSort: Boolean) {
        this.showSort = showSort
    }

    /**
     * Returns this so it can be chained; initSubject overwrites the value when the subject group
     * is shown and has labels.
     */
    fun setSubjectId(subjectId: Int): TagDialogFragment {
        this.mSubjectId = subjectId
        return this
    }

    companion object {
        const val DEFAULT_SUBJECT = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_tag_tc
    }

    /**
     * The lateinit label beans are only assigned after the suspend call returns, so nothing may
     * read them before initOption runs. If labelInfo is null, every group becomes an empty list
     * with min and max 0 and an empty name.
     */
    override fun initView() {
        super.initView()
        lifecycleScope.launch {
            val labelInfo = HomeApiImpl.getLabelInfo()
            val masteryInfo = labelInfo?.masteryInfo
            val subjectInfo = labelInfo?.subjectInfo
            val wrongLabelInfo = labelInfo?.wrongLabelInfo

            // Each server label becomes a LabelBean, and its parent ids are copied into a mutable
            // list that is empty when the server sends none.
            val labelList = masteryInfo?.labelList?.map { masteryInfo ->
                LabelBean(
                    masteryInfo.labelId, masteryInfo.labelName,
                    masteryInfo.labelPid?.toMutableList() ?: mutableListOf()
                )
            }?.toMutableList()
            masteryLabelInfoBean = LabelInfoBean(
                masteryInfo?.selectMin ?: 0,
                masteryInfo?.selectMax ?: 0,
                masteryInfo?.name ?: "",
                labelList ?: mutableListOf()
            )

            val subjectList = subjectInfo?.labelList?.map { masteryInfo ->
                LabelBean(
                    masteryInfo.labelId, masteryInfo.labelName,
                    masteryInfo.labelPid?.toMutableList() ?: mutableListOf()
                )
            }?.toMutableList()
            subjectLabelInfoBean = LabelInfoBean(
                subjectInfo?.selectMin ?: 0,
                subjectInfo?.selectMax ?: 0,
                subjectInfo?.name ?: "",
                subjectList ?: mutableListOf()
            )

            val reasonList = wrongLabelInfo?.labelList?.map { masteryInfo ->
                LabelBean(
                    masteryInfo.labelId, masteryInfo.labelName,
                    masteryInfo.labelPid?.toMutableList() ?: mutableListOf()
                )
            }?.toMutableList()
            wrongReasonLabelInfo = LabelInfoBean(
                wrongLabelInfo?.selectMin ?: 0,
                wrongLabelInfo?.selectMax ?: 0,
                wrongLabelInfo?.name ?: "",
                reasonList ?: mutableListOf()
            )
            initOption()
        }
    }

    /**
     * Order matters: initSubject settles mSubjectId before initWrongReason filters by it and
     * initCategory requests for it, and the init steps change the beans before the bind steps push
     * them to the layouts.
     */
    private fun initOption() {
        initSubject()
        initMastery()
        initWrongReason()
        // Asynchronous; the category layout is bound later, inside the request callback.
        initCategory(mSubjectId)
        bindSubject()
        bindMastery()
        bindWrongReason()
        if (!isShowNorRequired) {
            rootView.findViewById<TagFlexLayout>(R.id.layout_master)!!.visibility = View.GONE
            rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason)!!.visibility = View.GONE
        }
        if (!showAddReview) {
            rootView.findViewById<RelativeLayout>(R.id.rl_add_review)!!.visibility = View.GONE
        }

        //已经加入复习计划
        if (hadJoinReview) {
            rootView.findViewById<CheckBox>(R.id.cb_add_review)!!.isEnabled = false
            rootView.findViewById<TextView>(R.id.tv_add_review)!!.text = "已加入复习计划"
        }

        rootView.findViewById<TagFlexLayout>(R.id.layout_sort)!!.visibility = if (showSort) View.VISIBLE else View.GONE
        rootView.findViewById<RelativeLayout>(R.id.rl_sort)!!.visibility = if (showSort) View.VISIBLE else View.GONE

        // Sets the checkbox to hadJoinReview 500 ms later, through the view's message queue.
        rootView.findViewById<CheckBox>(R.id.cb_add_review)!!.postDelayed({
            rootView.findViewById<CheckBox>(R.id.cb_add_review)!!.isChecked = hadJoinReview
        }, 500L)
    }

    /**
     * A tap on a subject label whose id is not -1 makes it current, fetches its categories and
     * swaps in its wrong reasons. If the map has no entry for that subject, the previous reasons
     * stay on screen.
     */
    private fun bindSubject() {
        if (isShowSubject) {
            rootView.findViewById<TagFlexLayout>(R.id.layout_subject)!!.visibility = View.VISIBLE
            rootView.findViewById<TagFlexLayout>(R.id.layout_subject)!!.updateData(subjectLabelInfoBean)
            rootView.findViewById<TagFlexLayout>(R.id.layout_subject)!!.setOnChildViewClickListener { parent, childView, data ->
                if (data is LabelBean) {
                    if (data.labelId.toInt() != "-1".toInt()) {
                        mSubjectId = data.labelId.toInt()
                        initCategory(mSubjectId) //学科改变 分类随之改变
                        //学科改变 错题原因随之改变
                        val arrayList = wrongReasonList[mSubjectId]
                        // At runtime this only fails for null, so a missing entry skips the
                        // update. The assigned list is the map's own list, so selection flags set
                        // on it persist between switches.
                        if (arrayList is MutableList<LabelBean>) {
                            wrongReasonLabelInfo.labelList = arrayList
                            rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason)!!.updateData(wrongReasonLabelInfo)
                        }
                    }
                }
            }
        }

    }

    /**
     * The whole group is bound first, and updateSingle is then called for every label whose id
     * string equals masteryId.
     */
    private fun bindMastery() {
        rootView.findViewById<TagFlexLayout>(R.id.layout_master)!!.updateData(masteryLabelInfoBean)
        masteryId?.let { masteryId ->
            masteryLabelInfoBean.labelList.forEach {
                if (it.labelId == masteryId.toString()) {
                    rootView.findViewById<TagFlexLayout>(R.id.layout_master)!!.updateSingle(it)
                }
            }
        }
    }

    private fun bindWrongReason() {
        rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason)!!.updateData(wrongReasonLabelInfo)
    }

    private fun bindSort() {
        rootView.findViewById<TagFlexLayout>(R.id.layout_sort)!!.updateData(sortLabelInfoBean)
    }

    private fun initMastery() {
        masteryLabelInfoBean.name = if (isShowSubject) {
            if (showSort) {
                "3.${masteryLabelInfoBean.name}"  //有学科有排序 掌握程度顺延3
            } else {
                "2.${masteryLabelInfoBean.name}"  //有学科无排序 掌握程度顺延2
            }
        } else if (showSort) {
            "2.${masteryLabelInfoBean.name}"  //无学科有排序 掌握程度顺延2
        } else {
            "1.${masteryLabelInfoBean.name}"  //无学科无排序 掌握程度顺延1
        }
        var select = false
        // Only the first label matching the cached mastery is marked, because select stops the
        // search.
        masteryLabelInfoBean.labelList.forEach {
            if (!select && cacheTagBean != null) {
                if (it.labelId == cacheTagBean?.mastery.toString()) {
                    it.isSelected = true
                    select = true
                }
            }
        }
        if (!select && masteryLabelInfoBean.labelList.isNotEmpty()) {
        }

    }

    /**
     * Splits each reason into one copy per parent subject id, stores that id on the copy and
     * groups the copies by it. For example, a reason with labelPid [2, 5] lands under keys 2 and
     * 5, so it shows for subject 5; a reason with no parent ids is dropped.
     */
    private fun initWrongReason() {
        wrongReasonLabelInfo.name = if (isShowSubject) {
            if (showSort) {
                "4.${wrongReasonLabelInfo.name}" //有学科有排序 错误原因顺延4
            } else {
                "3.${wrongReasonLabelInfo.name}" //有学科无排序 错误原因顺延3
            }
        } else if (showSort) {
            "3.${wrongReasonLabelInfo.name}" //无学科有排序 错误原因顺延3
        } else {
            "2.${wrongReasonLabelInfo.name}" //无学科无排序 错误原因顺延2
        }
        val arrayList = ArrayList<LabelBean>()
        wrongReasonLabelInfo.labelList.forEach { labelBean ->
            labelBean.labelPid?.forEach { subjectId ->
                arrayList.add(
                    LabelBean(
                        labelBean.labelId,
                        labelBean.labelName,
                        arrayListOf(),
                        subjectId
                    )
                )
            }
        }
        wrongReasonList = arrayList.groupBy {
            it.subjectId
        }
        // A subject with no reasons gets an empty list rather than null.
        wrongReasonLabelInfo.labelList = wrongReasonList[mSubjectId]?.toMutableList() ?: mutableListOf()
        //匹配错误原因
        wrongReasonLabelInfo.labelList.forEach {
            if (null != cacheTagBean) {
                // Matched by labelName, because checkParams stores names and not ids.
                if (cacheTagBean?.wrongReasonList?.contains(it.labelName) == true) {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Marks each label whose id equals the cached subjectId and makes it current; otherwise the
     * first label is chosen. When the group is hidden, mSubjectId stays as setSubjectId left it.
     */
    private fun initSubject() {
        if (isShowSubject) {
            val labelList = subjectLabelInfoBean.labelList
            var select = false
            labelList.forEach {
                if (cacheTagBean != null) {
                    if (it.labelId == cacheTagBean?.subjectId.toString()) {
                        it.isSelected = true
                        select = true
                        mSubjectId = it.labelId.toInt()
                    }
                }
            }
            if (!select && labelList.isNotEmpty()) {
                labelList[0].isSelected = true
                mSubjectId = labelList[0].labelId.toInt()
            }

            // Replaces the server's limits and name so that exactly one subject must be chosen.
            subjectLabelInfoBean = LabelInfoBean(1, 1, "1.学科（必选）", labelList)
        }
    }

    /**
     * Picks a single category: index 0 when newAdd is set, otherwise the cached sortId, and
     * otherwise the first entry. For example, with newAdd and the list [new, a, b], new is
     * selected even if the cache points at b.
     */
    private fun initSort(
        list: MutableList<CollectCategoryBean>?,
        newAdd: Boolean = false
    ) {
        sortDataList = list
        val sortFt = rootView.findViewById<FontTextView>(R.id.ft_sort_name)!!
        sortFt.text = if (isShowSubject) "2.分类（必选）" else "1.分类（必选）"
        var select = false
        val labelList = mutableListOf<LabelBean>()
        list?.forEachIndexed { index, sortDataBean ->
            val labelBean = LabelBean(sortDataBean.id, sortDataBean.categoryName ?: "")
            if (!select) {
                if (newAdd && index == 0) {
                    labelBean.isSelected = true
                    select = true
                } else if (cacheTagBean != null) {
                    if (cacheTagBean?.sortId == sortDataBean.id) {
                        labelBean.isSelected = true
                        select = true
                    }
                }
            }
            labelList.add(labelBean)
        }
        //默认选中第一个
        if (!select && labelList.isNotEmpty()) {
            labelList[0].isSelected = true
        }

        // Exactly one category can be selected; the name stays empty because the title goes in
        // ft_sort_name.
        sortLabelInfoBean = LabelInfoBean(1, 1, "", labelList)
    }

    override fun initListener() {
        super.initListener()
        rootView.findViewById<FontTextView>(R.id.ft_create)!!.onClick {
            showCreateCollectTypeDialog()
        }
        rootView.findViewById<FontTextView>(R.id.ft_cancel)!!.onClick {
            dismissDialog()
        }

        // The add-review checkbox is read at confirm time, after validation has filled selectData.
        rootView.findViewById<FontTextView>(R.id.ft_ok)!!.onClick {
            if (checkParams()) {
                selectData.isAddReview = rootView.findViewById<CheckBox>(R.id.cb_add_review)!!.isChecked
                submitCallBack?.invoke(selectData)
            }
        }
    }

    /**
     * The subject is required when its group is shown, otherwise mSubjectId is used. Mastery is
     * optional and keeps its earlier value when nothing is picked. A category is required. On
     * failure the method shows a toast and returns false, and fields written before the failing
     * check stay in selectData.
     */
    private fun checkParams(): Boolean {
        if (isShowSubject) {
            val subjectTagSelectData = rootView.findViewById<TagFlexLayout>(R.id.layout_subject)!!.selectDataList
            if (subjectTagSelectData == null || subjectTagSelectData.isEmpty()) {
                ToastUtil.showShort(requireContext(), "请选择科目")
                return false
            } else {
                selectData.subjectId = subjectTagSelectData[0].labelId.toInt()
            }
        } else {
            selectData.subjectId = mSubjectId
        }
        val masteryTagSelectData = rootView.findViewById<TagFlexLayout>(R.id.layout_master)!!.selectDataList
        if (masteryTagSelectData != null && masteryTagSelectData.isNotEmpty()) {
            selectData.mastery = masteryTagSelectData[0].labelId.toInt()
        }
        // Cleared and refilled so that repeated confirms do not pile up names; when the list is
        // null, no reasons are stored.
        selectData.wrongReasonList?.clear()
        val wrongTagSelectData = rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason)!!.selectDataList
        wrongTagSelectData.forEach {
            selectData.wrongReasonList?.add(it.labelName)
        }
        val sortTagSelectData = rootView.findViewById<TagFlexLayout>(R.id.layout_sort)!!.selectDataList
        if (sortTagSelectData == null || sortTagSelectData.isEmpty()) {
            ToastUtil.showShort(requireContext(), "请选择分类")
            return false
        } else {
            // The category's id, as placed in labelId by initSort, becomes sortId.
            selectData.sortId = sortTagSelectData[0].labelId
        }
        return true
    }

    private fun showCreateCollectTypeDialog() {
        // Refuses to create a category without a positive subject id.
        if (mSubjectId <= 0) {
            ToastUtil.showShort(requireContext(), "科目不合法")
            return
        }
        val dialog = CreateSortDialogFragment()
        dialog.setList(sortDataList)
        dialog.setSubjectId(mSubjectId)
        dialog.onClassifyUpdateListener = object : CreateSortDialogFragment.OnClassifyUpdateListener {
            // Puts the new category first and rebuilds with newAdd so that it ends up selected.
            override fun onUpdate(response: CollectCategoryBean) {
                sortDataList?.add(0, response)
                initSort(sortDataList, true)
                bindSort()
            }
        }
        // Returns without showing when the fragment has no activity.
        dialog.show(activity?.supportFragmentManager ?: return)
    }


    //分类
    private fun initCategory(subjectId: Int) {
        // Requests the categories for the given subject; the listener runs initSort and bindSort
        // with the result.
        HomeApiImpl.getCategoryList(subjectId, 1, object : AbstractOnApiListener<List<CollectCategoryBean>>() {
            override fun onSuccess(data: List<CollectCategoryBean>?) {
                // Drops stale replies. For example, if the user switches from subject 2 to 5 and
                // the reply for 2 arrives later, it is ignored.
                if (subjectId != mSubjectId) return
                initSort(data?.toMutableList())
                bindSort()
            }

            // Errors are ignored, so the category layout keeps whatever it showed before.
            override fun onError(bean: RequestFailBean) {
            }

        })
    }


}
