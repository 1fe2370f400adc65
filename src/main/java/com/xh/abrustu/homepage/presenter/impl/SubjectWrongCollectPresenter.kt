/*
 * Prepares the wrong-question and collection screen for one subject: on init it sets the title
 * from the subject name, loads the set of topics in progress for later use, and passes the grade
 * to the fragment adapter.
 */
package com.xh.abrustu.homepage.presenter.impl

import android.os.Bundle

import com.xh.abrustu.homepage.model.ISubjectWrongCollectModel
import com.xh.abrustu.homepage.model.impl.SubjectWrongCollectModel
import com.xh.abrustu.homepage.ui.ISubjectWrongCollectView
import com.xh.xhcore.common.base.XhBasePresenter

class SubjectWrongCollectPresenter(val extras: Bundle?) :
    XhBasePresenter<ISubjectWrongCollectView?>() {
    /**
     * Null when no extras were passed, in which case that null is what getSubjectNameById
     * receives.
     */
    val subjectId = extras?.getInt("KEY_SUBJECT_ID")
    var topicDoingList: HashSet<String>? = null

    fun init() {
        val mModel: ISubjectWrongCollectModel = SubjectWrongCollectModel()
        mView?.setTitle(mModel.getSubjectNameById(subjectId))
        topicDoingList = mModel.queryDoingTopicList()
        val grade = mModel.getGrade()
        mView?.setFragmentAdapter(grade)
    }
}
