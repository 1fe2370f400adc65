/*
 * A question view for proofreading that fixes client type 0 and scene type 2 and gives
 * AbstractQuestionView a new ReadProof and WriteProof on each request. bindData forwards to
 * onSuperBindData with null as the third argument. saveProofResult later stores the inner question
 * view's entity under the bound workKey and questionId.
 */
package com.xh.module.doquestion.question.api.view

import android.content.Context
import android.util.AttributeSet
import com.xh.module.doquestion.helper.StuQuestionBeanHelper
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.api.view.listener.IExceptionCallback
import com.xh.module.doquestion.question.data.read.impl.ReadProof
import com.xh.module.doquestion.question.data.write.impl.WriteProof
import com.xh.module.doquestion.question.view.AbstractQuestionView

class ProofreadQuestionView : AbstractQuestionView {
    override fun getClientType(): Int {
        return 0
    }

    override fun getSceneType(): Int {
        return 2
    }

    override fun initializedView() {

    }

    override fun getReadData(): ReadProof {
        return ReadProof()
    }

    override fun getWriteData(): WriteProof {
        return WriteProof()
    }

    fun bindData(
        workKey: String?,
        data: IQuestionInfo?,
        exceptionCallback: IExceptionCallback?
    ) {
        super.onSuperBindData(workKey, data, null, getSceneFactory(), exceptionCallback)
    }

    fun saveProofResult() {
        // The inherited values are copied to locals so the blank check smart-casts them to
        // non-null for the store call.
        val workKey = workKey
        val questionId = questionId
        // 可能会出现空现象,日志
        if (workKey.isNullOrBlank() || questionId.isNullOrBlank()) {
            writeLog(
                this.workKey,
                "保存校对结果【saveProofResult()】有值为null，workKey：$workKey，questionId：$questionId"
            )
            return
        }
        // The stored object is the entity currently held by the inner question view, so it
        // includes any edits made since binding.
        val stemAndStu = questionView.question.qtQuestionEntity
        StuQuestionBeanHelper.storeStuDoQuestion(workKey, questionId, stemAndStu)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
