/*
 * Toggles a question's collected state through the wrong-question API. operate either sends a
 * cancel request at once or opens a TagDialogFragment. When the user submits tags there, the
 * dialog closes and a collect request is built from the chosen CacheTagBean. Both paths send a
 * CollectRequest marked with PACKAGE_NAME through doCollect and report the outcome as a toast.
 */
package com.xh.common.util

import androidx.fragment.app.FragmentManager
import com.xh.abrustu.networkapi.WrongQuestionApiImpl
import com.xh.abrustu.networkapi.entity.CollectRequest
import com.xh.common.bean.WrongLabelDto
import com.xh.common.db.tableBean.StudentCollectAnswerBean
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.tagsclassifications.ui.dialog.CacheTagBean
import com.xh.tagsclassifications.ui.dialog.TagDialogFragment

object TagHelper {
    /**
     * app进行收藏操作时需要传的一个字段
     */
    const val PACKAGE_NAME = "com.xh.abrutch"

    /**
     * 统一的收藏逻辑
     * @param collectType 1:已收藏，0未收藏
     */
    @JvmStatic
    fun operate(
        collectType: Int,
        questionId: String,
        subjectId: Int,
        studentAnswer: StudentCollectAnswerBean?,
        manager: FragmentManager
    ) {
        // A collectType of 1 means the question is already collected, so this call removes it. Any
        // other value, such as 0, starts the tagging flow.
        if (1 == collectType) {
            cancelCollect(questionId,subjectId,"")
        } else {
            val tagDialogFragment = TagDialogFragment()
            // Subject choice is hidden and the subject is fixed to the caller's subjectId, so the
            // user only picks tags.
            tagDialogFragment.setShowSubject(false)
            tagDialogFragment.setSubjectId(subjectId)
            tagDialogFragment.setSubmitCallBack {
                tagDialogFragment.dismiss()
                // The submitted CacheTagBean supplies the subject, sort, mastery, reasons and
                // review choice sent below.
                collectRequest(questionId, studentAnswer, it!!)
            }
            tagDialogFragment.show(manager)
        }
    }

    private fun collectRequest(
        questionId: String,
        answer: StudentCollectAnswerBean?,
        cacheTagBean: CacheTagBean
    ) {
        // subjectId comes from the tag bean, not from operate's argument, and isAddReview is
        // mapped to 1 when true and to 0 when false.
        collectRequest(
            questionId,
            cacheTagBean.subjectId,
            cacheTagBean.sortId,
            cacheTagBean.mastery,
            answer,
            cacheTagBean.wrongReasonList,
            if (cacheTagBean.isAddReview) 1 else 0
        )
    }

    /**
     * @param repeatLearnJoin 是否加入复习，1:加入，0:不加入
     */

    private fun collectRequest(
        questionId: String,
        subjectId: Int,
        sortId: String,
        mastery: Int,
        answer: StudentCollectAnswerBean?,
        reasonList: List<String>?,
        repeatLearnJoin: Int
    ) {
        val collectRequest = CollectRequest()
        // collect is 1 on this add path and 2 on the cancel path; the same doCollect call handles
        // both.
        collectRequest.collect = 1
        collectRequest.questionId = questionId
        collectRequest.subjectId = subjectId
        collectRequest.packageName = PACKAGE_NAME
        // Only one sort id is sent, wrapped as a single-element list.
        collectRequest.typeList = mutableListOf(sortId)
        collectRequest.repeatLearnJoin = repeatLearnJoin
        collectRequest.masteryId = mastery
        val wrongLabelDtoList = ArrayList<WrongLabelDto>()
        // Each reason becomes a WrongLabelDto stamped with the current time, read separately per
        // item. A null reasonList sends an empty list.
        reasonList?.forEach {
            wrongLabelDtoList.add(WrongLabelDto(it, System.currentTimeMillis()))
        }
        collectRequest.wrongLabelDto = wrongLabelDtoList
        // With no answer, scene, answerType and studentAnswer stay at CollectRequest's defaults.
        if (null != answer) {
            collectRequest.scene = answer.scene
            collectRequest.answerType = answer.answerType
            collectRequest.studentAnswer = answer.studentAnswer
        }
        // The call is asynchronous. Success shows a fixed toast, and errors show the server's
        // businessErrorMsg.
        WrongQuestionApiImpl.getWrongQuestionApi().doCollect(collectRequest, object : AbstractOnApiListener<Long>() {
            override fun onSuccess(data: Long?) {
                CustomToastUtil.showToast("题目收藏成功")
            }

            override fun onError(bean: RequestFailBean) {
                CustomToastUtil.showToast(bean.businessErrorMsg)
            }
        })
    }

    /**
     * operate passes an empty sort id here. The request carries no mastery, reasons, review flag
     * or answer, only the question, subject and package.
     */
    private fun cancelCollect(questionId: String,subjectId: Int,sortId: String){
        val cancelRequest = CollectRequest()
        cancelRequest.collect = 2
        cancelRequest.questionId = questionId
        cancelRequest.subjectId = subjectId
        cancelRequest.packageName = PACKAGE_NAME
        cancelRequest.typeList = mutableListOf(sortId)
        WrongQuestionApiImpl.getWrongQuestionApi().doCollect(cancelRequest, object : AbstractOnApiListener<Long>() {
            override fun onSuccess(data: Long?) {
                CustomToastUtil.showToast("取消收藏成功")
            }

            override fun onError(bean: RequestFailBean) {
                CustomToastUtil.showToast(bean.businessErrorMsg)
            }
        })
    }
}
