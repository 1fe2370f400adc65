/*
 * Shows a question for viewing only. It supplies a new ReadBrowse reader and no writer, binds data
 * with no scene factory or callback, and reports 0 for both scene and client type.
 */
package com.xh.module.doquestion.question.api.view

import android.content.Context
import android.util.AttributeSet
import com.xh.module.doquestion.question.api.IQuestionInfo
import com.xh.module.doquestion.question.data.read.impl.ReadBrowse
import com.xh.module.doquestion.question.data.write.IWriteData
import com.xh.module.doquestion.question.view.AbstractQuestionView

class BrowseQuestionView: AbstractQuestionView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getReadData(): ReadBrowse {
        return ReadBrowse()
    }

    override fun getWriteData(): IWriteData? {
        return null
    }

    /**
     * Forwards to onSuperBindData with the third and fourth arguments null. DoQuestionView instead
     * passes a scene factory and an exception callback.
     */
    fun bindData(workKey: String?, info: IQuestionInfo?) {
        onSuperBindData(workKey, info, null, null)
    }

    override fun initializedView() {

    }

    override fun getSceneType(): Int {
        return 0;
    }

    override fun getClientType(): Int {
        return 0;
    }
}
