/*
 * Runs a non-cancelable dialog that creates a user-defined category from typed text. The caller
 * sets the subject ID and the existing categories before showing it. initView binds the input,
 * confirm and cancel views, and initListener wires them. The confirm button is enabled only while
 * the trimmed input is non-empty. On confirm, submit rejects a name already in the list, then
 * sends a create request. On success the dialog closes and onClassifyUpdateListener receives the
 * new category.
 */
package com.xh.tagsclassifications.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.xh.tagsclassifications.R
import com.xh.tagsclassifications.base.BaseDialogFragment
import com.xh.tagsclassifications.bean.CollectCategoryBean
import com.xh.tagsclassifications.bean.CollectCreateRequest
import com.xh.tagsclassifications.bean.RequestFailBean
import com.xh.tagsclassifications.net.HomeApiImpl
import com.xh.tagsclassifications.net.listener.AbstractOnApiListener
import com.xh.view.ToastUtil
import com.xh.xhcore.common.http.strategy.LogUtils

/**
 * 新建分类弹窗
 */
class CreateSortDialogFragment : BaseDialogFragment() {

    //内容输入框
    private var contentText: EditText? = null

    //确认
    private var confirmText: TextView? = null

    //取消
    private var cancelText: TextView? = null

    //传入进来的分类列表
    private var list : List<CollectCategoryBean>? = null


    //试题ID
    private var questionId: String? = null

    //学科id
    private var subjectId = 0

    //选中的分类ID
    private var selectedPrimaryId: String? = null

    private var collectPrimaryId: String? = null

    //是否是加入错题本弹窗
    private var isWrongList  = false

    /**
     * 新增自定义分类 监听
     */
    var onClassifyUpdateListener: OnClassifyUpdateListener? = null

    /**
     * Sent as the request's subjectId; it stays 0 if never set.
     */
    fun setSubjectId(subjectId: Int) {
        this.subjectId = subjectId
    }

    fun setWrongList(wrongList: Boolean) {
        isWrongList = wrongList
    }

    /**
     * This is the only source for the duplicate-name check, and a null list lets any name through.
     */
    fun setList(list: List<CollectCategoryBean>?) {
        this.list = list
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    fun setSelectedPrimaryId(selectedPrimaryId: String?): CreateSortDialogFragment {
        this.selectedPrimaryId = selectedPrimaryId
        return this
    }

    override fun initView() {
        super.initView()
        contentText = rootView.findViewById(R.id.contentText)
        confirmText = rootView.findViewById(R.id.confirmText)
        cancelText = rootView.findViewById(R.id.cancelText)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_create_classify_tc
    }

    override fun initListener() {
        super.initListener()
        // Back presses and outside taps do not close the dialog, so only cancel or a successful
        // create dismisses it.
        this.isCancelable = false
        contentText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                LogUtils.d("beforeTextChanged")

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                LogUtils.d("onTextChanged")
            }

            override fun afterTextChanged(s: Editable) {
                confirmText?.let {
                    // This trim only strips characters up to ASCII space, so a full-width space
                    // still counts as content.
                    val text = s.toString().trim { it <= ' ' }

                    it.isEnabled = text.isNotEmpty()
                }
            }
        })
        cancelText?.setOnClickListener {
            dismissDialog()
        }
        confirmText?.setOnClickListener {
            submit()
        }
    }

    private fun submit() {
        val newName = contentText?.text.toString().trim { it <= ' ' }

        var tempList = list
        // On a duplicate name, no request is sent and the dialog stays open for editing.
        if (checkNewName(newName,tempList)) {
            ToastUtil.showShort(requireContext(), "分类名称已存在")
            return
        }

        val request = CollectCreateRequest()
        request.subjectId = subjectId
        request.typeName = newName
        // Both callbacks close this loader, so it cannot stay up after the request ends.
        showLoader()
        HomeApiImpl.createCategory(request, object : AbstractOnApiListener<CollectCategoryBean>() {
            override fun onSuccess(data: CollectCategoryBean) {
                closeLoader()
                dismissDialog()
                onClassifyUpdateListener?.onUpdate(data)
            }

            override fun onError(bean: RequestFailBean?) {
                closeLoader()
                // The fragment may be detached by the time the error arrives, in which case the
                // toast is skipped.
                context?.let { ToastUtil.showShort(it, "新建分类失败") }
            }
        })
    }

    //检查分类名称是否已存在
    private fun checkNewName(newName: String, list: List<CollectCategoryBean>?): Boolean {
        if (list != null) {
            for (i in list.indices) {
                val s = list[i].categoryName
                // The comparison is case-sensitive, so "Math" does not block "math". A null
                // categoryName never matches, because newName is non-null.
                if (s.equals(newName, ignoreCase = false)) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives the category object returned by the server after a successful create.
     */
    interface OnClassifyUpdateListener {
        fun onUpdate(response: CollectCategoryBean)
    }
}
