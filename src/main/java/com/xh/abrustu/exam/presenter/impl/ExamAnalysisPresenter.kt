/*
 * Drives the exam analysis screen. It keeps a subject list that starts with a 全部 entry, chooses
 * the current subject from the launch Bundle or else the cached choice, and loads that subject's
 * exams through ExamAnalysisModel. initParams should run before requestExams, because
 * currentSubjectId starts at -1. Replies are parsed with Gson and sent to the view as an empty,
 * refreshed or failed state, and picking a subject saves it and reloads.
 */
package com.xh.abrustu.exam.presenter.impl

import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.bookstore.manager.BookCityManager
import com.xh.abrustu.exam.bean.ExamAnalysisBean
import com.xh.abrustu.exam.model.ExamAnalysisModel
import com.xh.abrustu.exam.presenter.IExamAnalysisPresenter
import com.xh.abrustu.exam.ui.IExamAnalysisView
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.CustomToastUtil
import com.xh.xhcore.common.base.XhBasePresenter

class ExamAnalysisPresenter : XhBasePresenter<IExamAnalysisView>(),IExamAnalysisPresenter {

    private val mModle: ExamAnalysisModel= ExamAnalysisModel()

    /**
     * 当前选中的科目 ID
     */
    var currentSubjectId :Int = -1
        private set
    /**
     * 科目列表
     */
    val subjectList:MutableList<QuestionUserTypeBean> = mutableListOf()


    init {
        // The first entry takes currentSubjectId while it is still -1, so position 0 is the 全部
        // entry and the BookCityManager subjects follow it.
        subjectList.add(QuestionUserTypeBean("","subject",currentSubjectId,"全部",1))
        val sList = BookCityManager.getInstance().subjectList
        if (!sList.isNullOrEmpty()){
            subjectList.addAll(sList)
        }
    }

    /**
     * 初始化参数
     */
    fun initParams(extras: Bundle?){
        // 传递的科目  没有就用缓存的科目 再没有就默认第一个
        var title = ""
        // sId is null when extras is null or lacks the subject id key.
        val sId : Int? = if (extras?.containsKey("KEY_SUBJECT_ID") == true) extras?.getInt("KEY_SUBJECT_ID") else null
        if (sId != null){ // 传递的科目优先于缓存
            mView?.forbidSubjectFilter()
            // If no entry matches sId, the title stays empty, but currentSubjectId is still set to
            // sId.
            for (bean in subjectList){
                if (bean.id == sId){
                    title = bean.name
                    break
                }
            }
            currentSubjectId = sId
        }else{
            val analyseSubject : Int? = PaperDBManager.getAnalysisSubjectCache()
            if (subjectList.isNotEmpty()){
                // A cached id is used even when it matches no entry, which leaves the title empty.
                // With no cached id, the first entry is chosen, which init made the 全部 entry with
                // id -1.
                if (analyseSubject != null){
                    for (bean in subjectList){
                        if (bean.id == analyseSubject){
                            title = bean.name
                            break
                        }
                    }
                    currentSubjectId = analyseSubject
                }else{
                    title = subjectList[0].name
                    currentSubjectId = subjectList[0].id
                }
            }
        }
        mView?.setSubjectName(title)
    }

    override fun requestExams() {
        // Both the success and the failure callbacks call hideProgress, so the spinner never stays
        // up.
        mView?.showProgress()
        mModle.requestExamsList(currentSubjectId,object : RequestCallBack.HttpCallBack{
            override fun success(parse: String?) {
                mView?.hideProgress()
                // An empty body shows an error toast and the empty view. A body that fails to
                // parse only shows the empty view.
                if (parse==null || parse.isEmpty()){
                    CustomToastUtil.showErrorToast("返回数据为空")
                    mView?.showEmptyView()
                    return
                }
                var data : MutableList<ExamAnalysisBean>? = null
                // Malformed JSON is printed and leaves data null, which then falls through to
                // showEmptyView.
                try {
                    val dataType = object : TypeToken<MutableList<ExamAnalysisBean>>(){}.type
                    data = Gson().fromJson<MutableList<ExamAnalysisBean>>(parse,dataType)
                }catch (e : Exception){
                    e.printStackTrace()
                }

                if (data.isNullOrEmpty()){
                    mView?.showEmptyView()
                }else{
                    mView?.refreshExams(data)
                }
            }

            override fun failed(requestFailBean: RequestFailBean?) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
            }

        })
    }

    /**
     * 设置当前选中的科目
     */
    fun setCurrentSubject(position : Int){
        // Positions outside the list are ignored. A valid pick saves the id through PaperDBManager
        // and then reloads the exams.
        if (position >= 0 && position < subjectList.size){
            currentSubjectId = subjectList[position].id
            PaperDBManager.saveAnalysisSubjectId(currentSubjectId)
            requestExams()
        }
    }
}
