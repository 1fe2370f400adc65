/*
 * Lets the user collect a question with tags, or cancels its collection without showing any
 * options. initView picks the path from `collect`. On the collect path, getLabelInfo loads
 * labelInfoBean, initOption prepares and binds the mastery and wrong-reason sections, and a
 * separate category request binds the category section when it returns. Section titles are
 * numbered from "1." or "2." depending on whether the subject section is shown. On OK, checkParams
 * copies the layouts' selections into selectData, which goes first to submitCallBack and then into
 * the collect request.
 */
package com.xh.abrustu.wrongquestion.dialog

import android.view.View
import com.xh.abrustu.R
import com.xh.abrustu.networkapi.WrongQuestionApiImpl
import com.xh.abrustu.networkapi.entity.ClassifyResponse
import com.xh.abrustu.networkapi.entity.CollectRequest
import com.xh.abrustu.wrongquestion.dialog.adapter.TagFlexLayout
import com.xh.brush.activity.BaseDialogFragment
import com.xh.common.bean.LabelBean
import com.xh.common.bean.LabelInfoBean
import com.xh.common.bean.LabelInfoResponse
import com.xh.common.bean.WrongLabelDto
import com.xh.common.db.tableBean.StudentCollectAnswerBean
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.util.ToastUtil
import com.xh.common.util.Utils
import com.xh.common.widget.FontTextView

class TagDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_SUBJECT = 0

        /** 透传给服务端的包名 */
        const val PACKAGE_NAME = "com.xh.abrutch"
    }

    /** 显示科目标签 */
    private var isShowSubject = true
    /** 当前科目id */
    private var mSubjectId = DEFAULT_SUBJECT
    /**
     * Sent in both the collect and the cancel request, so it must be set before initView runs.
     */
    var questionId = ""
    var studentAnswer: StudentCollectAnswerBean? = null
    /** 服务端返回的标签信息 */
    private lateinit var labelInfoBean: LabelInfoResponse
    private lateinit var masteryLabelInfoBean: LabelInfoBean
    private lateinit var sortLabelInfoBean: LabelInfoBean
    private lateinit var wrongReasonLabelInfo: LabelInfoBean
    private lateinit var wrongReasonsBySubject: Map<Int?, List<LabelBean>>
    /**
     * Replaced by whatever the category request returns, which may be null; newly created
     * categories are prepended to it.
     */
    private var sortDataList: MutableList<ClassifyResponse>? = mutableListOf()
    /** 选中的数据, 上次缓存的数据, 在此基础上编辑 */
    var cacheTagBean: CacheTagBean? = null
    /** 提交回调 */
    var submitCallBack: ((CacheTagBean) -> Unit)? = null
    var collect = 2
    /**
     * Filled only by checkParams and reused by collectRequest, so the request always reflects the
     * last validated selection.
     */
    private var selectData = CacheTagBean()

    fun setSubjectId(subjectId: Int): TagDialogFragment {
        this@TagDialogFragment.mSubjectId = subjectId
        // The subject section is shown only when no positive subject is known; e.g.
        // setSubjectId(3) hides it and numbers mastery "1.", while setSubjectId(0) shows it and
        // numbers mastery "2.".
        this@TagDialogFragment.isShowSubject = subjectId <= 0
        return this@TagDialogFragment
    }

    override fun initView() {
        super.initView()
        // With collect equal to 1 the root view is hidden and a cancel request is sent; any other
        // value loads the tag options.
        if (collect == 1) {
            rootView.visibility = View.INVISIBLE
            cancelCollect()
        } else {
            getLabelInfo()
        }
    }

    private fun getLabelInfo() {
        showLoader()
        WrongQuestionApiImpl.getWrongQuestionApi().getLabelInfo(object : AbstractOnApiListener<LabelInfoResponse>() {
            override fun onSuccess(data: LabelInfoResponse?) {
                closeLoader()
                // A null response binds no section and leaves the label beans unset.
                if (data != null) {
                    labelInfoBean = data
                    initOption()
                }
            }

            override fun onError(bean: RequestFailBean?) {
                closeLoader()
                Utils.httpFailed(activity, bean)
            }
        })
    }

    /** 配置收藏需要的标签信息 */
    private fun initOption() {
        initMastery()
        initWrongReason()
        // The category request is asynchronous, so its section is bound in the callback, after the
        // other three sections.
        initCategory(mSubjectId)
        bindSubject()
        bindMastery()
        bindWrongReason()
    }

    /** 配置科目 */
    private fun bindSubject() {
        if (isShowSubject) {
            val subjectInfo = labelInfoBean.subjectInfo
            // The prefix is written into the response object itself, so each call adds another
            // "1.".
            subjectInfo.name = "1." + subjectInfo.name
            rootView.findViewById<TagFlexLayout>(R.id.layout_subject).updateData(subjectInfo)
        }
    }

    /** 配置掌握程度 */
    private fun bindMastery() {
        val masterFlexLayout = rootView.findViewById<TagFlexLayout>(R.id.layout_master)
        masterFlexLayout.updateData(masteryLabelInfoBean)
    }

    /** 配置错误原因 */
    private fun bindWrongReason() {
        val flexLayout = rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason)
        flexLayout.updateData(wrongReasonLabelInfo)
    }

    /** 配置分类 */
    private fun bindSort() {
        val flexLayout = rootView.findViewById<TagFlexLayout>(R.id.layout_sort)
        flexLayout.updateData(sortLabelInfoBean)
    }

    /** 配置掌握程度 */
    private fun initMastery() {
        masteryLabelInfoBean = labelInfoBean.masteryInfo
        masteryLabelInfoBean.name = if (isShowSubject) {
            "2." + masteryLabelInfoBean.name
        } else {
            "1." + masteryLabelInfoBean.name
        }
        // Only the first mastery label whose labelId equals the cached mastery as a string is
        // selected; e.g. cached mastery 2 selects labelId "2". With no cache or no match, the
        // first label is selected.
        var hasInit = false
        for (labelBean in masteryLabelInfoBean.labelList) {
            if (!hasInit && cacheTagBean != null) {
                if (cacheTagBean?.mastery.toString() == labelBean.labelId) {
                    labelBean.selected = true
                    hasInit = true
                }
            }
        }
        if (!hasInit) {
            if (masteryLabelInfoBean.labelList.isNotEmpty()) {
                masteryLabelInfoBean.labelList[0].selected = true
            }
        }
    }

    /** 配置错误原因标签 */
    private fun initWrongReason() {
        wrongReasonLabelInfo = labelInfoBean.wrongLabelInfo
        wrongReasonLabelInfo.name = if (isShowSubject) {
            "3." + wrongReasonLabelInfo.name
        } else {
            "2." + wrongReasonLabelInfo.name
        }
        // 一个子类下面的父类可能有多个
        val list = mutableListOf<LabelBean>()
        for (labelBean in wrongReasonLabelInfo.labelList) {
            // Each label is copied once per entry in labelPid, with that entry as the fourth
            // constructor argument, so one reason can appear under several subjects after
            // grouping.
            labelBean.labelPid?.forEach {
                list.add(LabelBean(labelBean.labelId, labelBean.labelName, mutableListOf(), it))
            }
        }
        // 按科目分组
        wrongReasonsBySubject = list.groupBy { it.subjectId }
        // Only the current subject's reasons are kept; when no group matches mSubjectId, the
        // section is empty.
        wrongReasonLabelInfo.labelList = wrongReasonsBySubject[mSubjectId]?.toMutableList() ?: mutableListOf()
        val defaultData = cacheTagBean
        wrongReasonLabelInfo.labelList.forEach {
            // Matching is by labelName, because checkParams stores names rather than ids in
            // wrongReasonList.
            if (defaultData != null && (defaultData.wrongReasonList?.contains(it.labelName) == true)) {
                it.selected = true
            }
        }
    }

    /** 配置分类 */
    private fun initSort(data: MutableList<ClassifyResponse>?, isAdd: Boolean = false) {
        sortDataList = data
        rootView.findViewById<FontTextView>(R.id.ft_sort_name)
            .text = (if (isShowSubject) "4.分类（必选）" else "3.分类（必选）")
        var labelBeanList = mutableListOf<LabelBean>()
        var hasInit = false
        data?.forEachIndexed { index, classifyResponse ->
            val labelBean = LabelBean(classifyResponse.primaryId, classifyResponse.typeName ?: "")
            if (!hasInit) {
                val isEqualSort = cacheTagBean != null && cacheTagBean?.sortId == classifyResponse.primaryId
                // When isAdd is set, the first item (the category just prepended) wins; otherwise
                // the item matching the cached sortId wins. If neither matches, the first item is
                // selected below.
                if ((isAdd && index == 0) || isEqualSort) {
                    labelBean.selected = true
                    hasInit = true
                }
            }
            labelBeanList.add(labelBean)
        }
        if (!hasInit && labelBeanList.isNotEmpty()) {
            labelBeanList[0].selected = true
        }
        // The name stays empty because the title is set on ft_sort_name above.
        sortLabelInfoBean = LabelInfoBean(1, 1, "", labelBeanList)
    }

    override fun initListener() {
        super.initListener()
        rootView.findViewById<FontTextView>(R.id.ft_create).setOnClickListener {
            showCreateCollectTypeDialog()
        }
        rootView.findViewById<FontTextView>(R.id.ft_cancel).setOnClickListener {
            dismissDialog()
        }
        rootView.findViewById<FontTextView>(R.id.ft_ok).setOnClickListener {
            if (checkParams()) {
                // The callback receives the selection before the request is sent, so it runs even
                // if the collect request later fails.
                submitCallBack?.invoke(selectData)
                this@TagDialogFragment.submitData()
            }
        }
    }

    /** 提交数据 */
    private fun submitData() {
        val request = collectRequest()
        WrongQuestionApiImpl.getWrongQuestionApi().doCollect(request, object : AbstractOnApiListener<Long>() {
            override fun onSuccess(data: Long?) {
                closeLoader()
                dismissDialog()
                showToast("题目收藏成功")
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(activity, bean)
            }

        })
    }

    /** 转换成需要提交的数据格式 */
    private fun collectRequest(): CollectRequest {
        val request = CollectRequest()
        request.collect = 1
        request.questionId = questionId
        request.subjectId = selectData.subjectId
        request.packageName = PACKAGE_NAME
        // The request carries exactly one category, the selected sortId.
        request.typeList = mutableListOf(selectData.sortId)
        request.masteryId = selectData.mastery
        val wrongReasonLabelDtoList = mutableListOf<WrongLabelDto>()
        selectData.wrongReasonList?.forEach {
            // Every reason name is paired with the current time, so all of them get practically
            // the same timestamp.
            wrongReasonLabelDtoList.add(WrongLabelDto(it, System.currentTimeMillis()))
        }
        request.wrongLabelDto = wrongReasonLabelDtoList
        // Scene and answer fields are set only when studentAnswer was provided.
        studentAnswer?.let {
            request.scene = it.scene
            request.answerType = it.answerType
            request.studentAnswer = it.studentAnswer
        }
        return request
    }

    /** 取消收藏 */
    private fun cancelCollect() {
        val request = CollectRequest()
        request.collect = 2
        request.questionId = questionId
        request.subjectId = mSubjectId
        request.packageName = PACKAGE_NAME
        // checkParams has not run on this path, so selectData.sortId has not been filled from any
        // selection.
        request.typeList = mutableListOf(selectData.sortId)
        WrongQuestionApiImpl.getWrongQuestionApi().doCollect(request, object : AbstractOnApiListener<Long>() {
            override fun onSuccess(data: Long?) {
                closeLoader()
                dismissDialog()
                showToast("取消收藏成功")
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                // Unlike submitData, an error here also dismisses the dialog, because on this path
                // its content is hidden.
                dismissDialog()
                Utils.httpFailed(activity, bean)
            }
        })
    }

    /** 检测提交时选中的参数是否合法 */
    private fun checkParams(): Boolean {
        if (isShowSubject) {
            val subjectBeans = rootView.findViewById<TagFlexLayout>(R.id.layout_subject).selectDataList
            if (subjectBeans.isNullOrEmpty()) {
                ToastUtil.showToastMessage(context, "请选择科目")
                return false
            } else {
                // Label ids are numeric strings here; a non-numeric id would make toInt throw.
                selectData.subjectId = subjectBeans[0].labelId.toInt()
            }
        } else {
            selectData.subjectId = mSubjectId
        }
        val masteryBeans = rootView.findViewById<TagFlexLayout>(R.id.layout_master).selectDataList
        if (masteryBeans.isNullOrEmpty()) {
            ToastUtil.showToastMessage(context, "请选择掌握程度")
            return false
        } else {
            selectData.mastery = masteryBeans[0].labelId.toInt()
        }
        // The reason list is rebuilt from the current selection each time, and it may be empty
        // because reasons are optional. If wrongReasonList is null, no reasons are recorded.
        selectData.wrongReasonList?.clear()
        rootView.findViewById<TagFlexLayout>(R.id.layout_wrong_reason).selectDataList.forEach { wrongReasonData ->
            selectData.wrongReasonList?.add(wrongReasonData.labelName)
        }
        val sortBeans = rootView.findViewById<TagFlexLayout>(R.id.layout_sort).selectDataList
        if (sortBeans.isNullOrEmpty()) {
            ToastUtil.showToastMessage(context, "请选择分类")
            return false
        } else {
            selectData.sortId = sortBeans[0].labelId
        }
        return true
    }

    /** 显示创建分类的弹窗 */
    private fun showCreateCollectTypeDialog() {
        // Creating a category needs a known subject, so it is refused while the subject is chosen
        // inside this dialog.
        if (mSubjectId <= 0) {
            ToastUtil.showToastMessage(context, "科目不合法")
            return
        }
        val fragment = CreateClassifyDialogFragment()
        fragment.setList(sortDataList)
        fragment.setSubjectId(mSubjectId)
        fragment.setOnClassifyUpdateListener {
            // The new category is prepended and initSort runs with isAdd set, so it becomes the
            // selected item. If sortDataList is null, the add is skipped and the section becomes
            // empty.
            sortDataList?.add(0, it)
            this.initSort(this@TagDialogFragment.sortDataList, true)
            bindSort()
        }
        activity?.let { fragment.show(it.supportFragmentManager) }
    }

    /** 获取对应科目的分类 */
    private fun initCategory(subjectId: Int) {
        WrongQuestionApiImpl.getWrongQuestionApi().findCollect(subjectId, 1, object : AbstractOnApiListener<MutableList<ClassifyResponse>>() {
            override fun onSuccess(data: MutableList<ClassifyResponse>?) {
                // A null result produces an empty category section.
                initSort(data)
                bindSort()
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(activity, bean)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_tag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
