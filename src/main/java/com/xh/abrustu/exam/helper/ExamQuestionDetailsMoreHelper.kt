/*
 * Shows a "more" popup for an exam question and carries out its three entries: opening the note
 * screen, adding the question to the wrong-question collection, and listing the question and its
 * answers in a dialog. showPopAndHand builds the popup through createPop and passes in click
 * handlers that dismiss the window before they act. Adding to wrong questions first calls
 * checkSubscribeStatus. It then posts to the collection endpoint directly when
 * WrongQuestionManager.checkIsNew() is true, or first collects tags through TagDialogFragment. The
 * request body holds the question and its sub-questions, converted to OfflineStuAnswer entries and
 * serialized to JSON.
 */
package com.xh.abrustu.exam.helper

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xh.abrustu.R
import com.xh.abrustu.exam.ExamRouter
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.abrustu.networkapi.UserApiImpl
import com.xh.abrustu.networkapi.entity.CollectEventMsg
import com.xh.brush.activity.BaseBrushMvpActivity
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.db.tableBean.CollectQuestionBean
import com.xh.common.dialog.QuestionAndAnswerDialog
import com.xh.common.helper.CollectHelper
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.WrongQuestionManager
import com.xh.common.pop.BasePopupWindow
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.EventBusUtil
import com.xh.common.util.EventMsg
import com.xh.common.util.Utils
import com.xh.response.libcommon.helper.GsonHelper
import com.xh.tagsclassifications.ui.dialog.CacheTagBean
import com.xh.tagsclassifications.ui.dialog.TagDialogFragment

/**
 * As an object extending BaseBrushApiImpl, this single instance gets postRequest and getUserId. It
 * keeps no mutable state of its own, so each call works only on its arguments.
 */
object ExamQuestionDetailsMoreHelper : BaseBrushApiImpl() {


    @JvmStatic
    fun showPopAndHand(activity: BaseBrushMvpActivity,
                       manager: FragmentManager,
                       subjectId: Int,
                       examId: String,
                       view: View,
                       questionBean: QuestionBean,
                       allQuestionBean: List<QuestionBean>): BasePopupWindow {


        // The notes entry is enabled only when questionBean.hasNode() is false. Each callback
        // dismisses the window before running its action, so the popup is already closed when
        // navigation or a dialog starts.
        val popupWindow = createPop(view,
                !questionBean.hasNode(),
                { window ->
                    window.dismiss()
                    handleAddNode(activity, examId, questionBean, allQuestionBean)
                },
                { window ->
                    window.dismiss()
                    handleAddWrong(activity, subjectId, questionBean, manager)
                },
                { window ->
                    window.dismiss()
                    handleAddQuestion(questionBean,manager)
                })
        return popupWindow
    }

    /**
     * Builds an anonymous BasePopupWindow that sets its layout id in the creation hook and wires
     * the three entries once the content view exists. createPopup() is called on the new instance
     * before it is returned.
     */
    private fun createPop(view: View,
                          canAddNote: Boolean,
                          onAddNode: (BasePopupWindow) -> Unit,
                          onAddWrong: (BasePopupWindow) -> Unit,
                          onAddQuestion: (BasePopupWindow) -> Unit): BasePopupWindow {
        val popupWindow = object : BasePopupWindow(view.context) {
            override fun onPopupWindowCreated() {
                super.onPopupWindowCreated()
                mLayoutId = R.layout.popup_exam_question_more
            }

            override fun onPopupWindowViewCreated(contentView: View) {
                super.onPopupWindowViewCreated(contentView)
                // Inside the run blocks below, this refers to the looked-up view, so the window is
                // captured here to pass the popup to each callback.
                val pop = this
                contentView.findViewById<ViewGroup>(R.id.v_add_notes).run {
                    // The group and each direct child share the same enabled state, so the whole
                    // entry looks disabled together. A disabled Android view does not turn touches
                    // into clicks, so the listener below fires only when canAddNote is true.
                    isEnabled = canAddNote
                    children.forEach {
                        it.isEnabled = canAddNote
                    }


                    setOnClickListener {
                        onAddNode(pop)
                        // The click is reported to the analytics SDK after the action has run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
                contentView.findViewById<View>(R.id.v_add_wrong).run {
                    setOnClickListener { onAddWrong(pop)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)}
                }
                contentView.findViewById<View>(R.id.v_add_question).run {
                    setOnClickListener { onAddQuestion(pop)
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)}
                }
            }
        }.apply {
            createPopup()
        }
        return popupWindow
    }


    /**
     * questionBean.index is passed alongside the full list, so the note screen gets both the
     * current question and its position among allQuestionBean.
     */
    private fun handleAddNode(context: Context, examId: String, questionBean: QuestionBean, allQuestionBean: List<QuestionBean>) {
        ExamRouter.nextExamNote(context, examId, questionBean.index, questionBean, allQuestionBean)
    }

    private fun handleAddWrong(activity: BaseBrushMvpActivity,
                               subjectId: Int,
                               questionBean: QuestionBean, manager: FragmentManager) {
        // The Boolean result is not inspected: any successful response goes on to
        // handleAddWrongImpl, and an error is shown through Utils.httpFailed. The loader is closed
        // in both branches.
        UserApiImpl.getUserApi().checkSubscribeStatus(object : AbstractOnApiListener<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                activity.closeLoader()
                handleAddWrongImpl(activity,subjectId,questionBean,manager)
            }

            override fun onError(bean: RequestFailBean) {
                activity.closeLoader()
                Utils.httpFailed(activity, bean)
            }
        })

    }

    private fun handleAddQuestion(questionBean: QuestionBean,manager: FragmentManager) {
        QuestionAndAnswerDialog().apply {
            // The dialog is filled from questionBean.allQuestion before it is shown with the given
            // manager.
            datas = questionBean.allQuestion
            show(manager)
        }
    }



    private fun handleAddWrongImpl(activity: BaseBrushMvpActivity,
                               subjectId: Int,
                               questionBean: QuestionBean, manager: FragmentManager){
        val questionId = questionBean.questionId
        doCollect(activity, questionId, subjectId, questionBean, manager)
    }



    private fun doCollect(activity: BaseBrushMvpActivity,
                          questionId: String, subjectId: Int,
                          questionBean: QuestionBean, manager: FragmentManager) {
        // When checkIsNew() is true, the request goes out with a null tag bean. doCollectReq then
        // sets mis and userId instead of the tag fields.
        if (WrongQuestionManager.checkIsNew()) {
            doCollectReq(activity, questionId, subjectId, questionBean, null)
            return
        }
        // In the other case, the tag dialog opens with the subject picker hidden and the subject
        // preset. Submitting dismisses it and then posts with the chosen CacheTagBean.
        val dialogFragment = TagDialogFragment().apply {
            setShowSubject(false)
            setSubjectId(subjectId)
            setSubmitCallBack { bean: CacheTagBean ->
                dismiss()
                doCollectReq(activity, questionId, subjectId, questionBean, bean)
            }
        }
        dialogFragment.show(manager)
    }

    /**
     * Posts to the same collection path with cancel set to true. On success, it stores the
     * question locally with collect state 2 and the server-returned Long as updateTime, then
     * broadcasts EVENT_COLLECT_UPDATE carrying code 3.
     */
    private fun cancelCollect(activity: BaseBrushMvpActivity, questionId: String, subjectId: Int) {
        val params = hashMapOf<String, Any?>(
            "questionId" to questionId,
            "cancel" to true)
        activity.showLoader()
        postRequest("SA101010", "/api/v1/studentId/${getUserId()}/offline/scan/collection", params,
            object : AbstractOnApiListener<Long>() {
                override fun onSuccess(data: Long) {
                    val collectQuestionBean = CollectQuestionBean().apply {
                        setQuestionId(questionId)
                        setSubjectId(subjectId)
                        setCollect(2)
                        updateTime = data


                    }
                    CollectHelper.update(collectQuestionBean)
                    EventBusUtil.sendMsg(EventMsg("EVENT_COLLECT_UPDATE",
                        CollectEventMsg(null, questionId, 3)))

                    CustomToastUtil.showToast("取消收藏成功")
                    activity.closeLoader()
                }

                override fun onError(bean: RequestFailBean) {
                    activity.closeLoader()
                    Utils.httpFailed(activity, bean)
                }
            })
    }


    /**
     * Gathers one answer entry for the question and one for each sub-question, skipping any whose
     * questionInfoDto is null. For example, a parent with info and two children, one of them
     * without info, yields 2 entries. If none qualify, a toast is shown and the method returns
     * before the loader or the request.
     */
    private fun doCollectReq(
        activity: BaseBrushMvpActivity, questionId: String, subjectId: Int,
        questionBean: QuestionBean, cacheTagBean: CacheTagBean?
    ) {
        val offlineStuAnswers = ArrayList<GoodScanCollectionRequest.OfflineStuAnswer>()
        GoodScanCollectionRequest.convertToOffline(questionBean)?.also {
            offlineStuAnswers.add(it)
        }
        questionBean.sonQuestionList?.also { list ->
            list.forEach {
                GoodScanCollectionRequest.convertToOffline(it)?.also {
                    offlineStuAnswers.add(it)
                }
            }
        }
        if (offlineStuAnswers.isEmpty()) {
            CustomToastUtil.showToast("参数异常")
            return
        }
        val request = GoodScanCollectionRequest(
            questionId, subjectId,
            GsonHelper.toJson(offlineStuAnswers)
        )
        // categoryIdList gets exactly one element, sortId. A null wrongReasonList becomes an empty
        // list, and repeatLearnJoin is 1 only when isAddReview is set.
        if (cacheTagBean != null) {
            request.masteryId = cacheTagBean.mastery
            request.categoryIdList = arrayListOf(cacheTagBean.sortId)
            request.wrongLabelList = cacheTagBean.wrongReasonList ?: ArrayList()
            request.repeatLearnJoin = if (cacheTagBean.isAddReview) 1 else 0
        } else {
            request.mis = true
            request.userId = getUserId()
        }
        activity.showLoader()
        // Uses the same endpoint as cancelCollect, but without the cancel flag. The Long returned
        // on success is not used here.
        postRequest("SA101010", "/api/v1/studentId/${getUserId()}/offline/scan/collection", request,
            object : AbstractOnApiListener<Long>() {
                override fun onSuccess(data: Long) {
                    CustomToastUtil.showToast("收藏成功")
                    activity.closeLoader()
                }

                override fun onError(bean: RequestFailBean) {
                    activity.closeLoader()
                    Utils.httpFailed(activity, bean)
                }
            })
    }

    /**
     * This is the collection request body. stuAnswer holds the JSON array of OfflineStuAnswer
     * entries, and collectType is fixed at 2. The nullable vars stay null unless doCollectReq
     * fills them for the tagged or untagged branch.
     */
    data class GoodScanCollectionRequest(
        val questionId: String,
        val subjectId: Int,
        val stuAnswer: String,
        var masteryId: Int? = null,
        var categoryIdList: List<String>? = null,
        var wrongLabelList: List<String>? = null,
        var repeatLearnJoin: Int? = null,
        val collectType: Int = 2,
        var mis: Boolean = false,
        var userId: String? = null

    ) {
        companion object {
            /**
             * Returns null when questionInfoDto is missing, and doCollectReq uses that null to
             * leave the question out of the answer list.
             */
            fun convertToOffline(questionBean: QuestionBean): OfflineStuAnswer? {
                val questionInfoDto = questionBean.questionInfoDto ?: return null
                val questionId = questionInfoDto.questionId
                // 1 when the answer was right, otherwise 2
                val proof: Int = if (questionInfoDto.right == 1) {
                    1
                } else {
                    2
                }
                val score = questionInfoDto.score
                val maxScore = questionInfoDto.maxScore
                val answerList = questionInfoDto.answerList
                val answerUrlList = questionInfoDto.answerUrlList
                // maxScore is passed into the totalScore field. Both answer lists are handed over
                // as they are.
                return OfflineStuAnswer(questionId, proof, score, maxScore, answerList, answerUrlList)
            }
        }

        /**
         * There is one entry per converted question or sub-question, serialized as part of the
         * stuAnswer JSON array.
         */
        data class OfflineStuAnswer(
            val questionId: String, val proof: Int, val score: Double,
            val totalScore: Double, val answer: List<String>,
            val answerUrlList: List<String>
        )
    }
}
