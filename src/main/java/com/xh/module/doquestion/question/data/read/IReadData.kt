/*
 * Contract for filling a question's entity from initial data and optionally local data.
 */
package com.xh.module.doquestion.question.data.read

import com.xh.module.doquestion.question.api.IQuestionData
import com.xh.questiontype.bean.QTQuestion

interface IReadData {

    fun read(workKey: String, question: QTQuestion, initData: IQuestionData?, isReadLocalData: Boolean)

}
