/*
 * Reads back the question that saveQuestionToBeImparted stored under the same key, giving null
 * when nothing is stored or the JSON does not parse, with parse errors printed and swallowed.
 */
package com.xh.abrustu.homepage.model.impl

import com.google.gson.Gson
import com.xh.abrustu.homepage.model.IWholeSubjectWrongQuestionModel
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.managers.PaperDBManager

class WholeSubjectWrongQuestionModel : SubjectWrongQuestionListModel(), IWholeSubjectWrongQuestionModel {
    override fun getQuestionBean(): QuestionBean? {
        val data = PaperDBManager.read("KEY_IMPART_DATA")
        if (data.isNullOrEmpty()) {
            return null
        }
        return try {
            Gson().fromJson(data, QuestionBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
