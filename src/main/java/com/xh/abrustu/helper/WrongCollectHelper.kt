/*
 * Decides how a question gets collected once a subscription-status request comes back. handle
 * shows progress on an IBaseView context and builds a deferred branch. checkSubscribeStatus runs
 * that branch only if the request succeeds. The branch either posts the question through
 * collectNewRequest, passes it to TagHelper.operate with the activity's fragment manager, or hands
 * that manager to the caller's showOldFragment lambda. Which one runs depends on
 * WrongQuestionManager checks made at callback time. The new-collect request reports its result
 * only through toasts.
 */
package com.xh.abrustu.helper

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.xh.abrustu.networkapi.UserApiImpl
import com.xh.abrustu.networkapi.WrongQuestionApiImpl
import com.xh.common.db.tableBean.StudentCollectAnswerBean
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.WrongQuestionManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.TagHelper
import com.xh.common.util.Utils
import com.xh.response.libcommon.helper.GsonHelper.toJsonExt
import com.xh.xhcore.common.base.IBaseView

object WrongCollectHelper {
    @JvmStatic
    fun handle(
        context: Context?,
        collectType: Int,
        questionId: String,
        subjectId: Int,
        studentAnswer: StudentCollectAnswerBean?,
        showOldFragment: (FragmentManager) -> Unit
    ) {
        // A null context ends the call with no progress, no request and no callback.
        context ?: return
        if (context is IBaseView) {
            context.showProgress()
        }
        // The fragment manager is taken before any request so every branch of next can use it; a
        // context that is not a FragmentActivity stops here without starting the subscription
        // check.
        val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
        // next is deferred, so the WrongQuestionManager checks run when the subscription request
        // succeeds and reflect state at that moment, not at call time.
        val next: () -> Unit = {
            if (WrongQuestionManager.checkIsNew()) {
                collectNewRequest(questionId, subjectId, studentAnswer)
            } else if (WrongQuestionManager.checkApplication()) {
                TagHelper.operate(
                    2,
                    questionId,
                    subjectId,
                    studentAnswer,
                    fragmentManager
                )
            } else {
                showOldFragment(fragmentManager)
            }
        }
        // handle returns at once; the collect work happens later inside the listener.
        checkSubscribeStatus(context, next)
    }

    /**
     * 查询订阅状态，成功后继续执行 next
     */
    private fun checkSubscribeStatus(context: Context, next: () -> Unit) {
        // The Boolean result is ignored, so any successful response, including false or null, goes
        // on to next.
        UserApiImpl.getUserApi().checkSubscribeStatus(object : AbstractOnApiListener<Boolean?>() {
            override fun onSuccess(data: Boolean?) {
                if (context is IBaseView) {
                    context.hideProgress()
                }
                next()
            }

            // On failure next never runs, and the failure is shown through Utils.httpFailed only
            // when the context is an IBaseView.
            override fun onError(bean: RequestFailBean) {
                if (context is IBaseView) {
                    context.hideProgress()
                    Utils.httpFailed(context as? Activity, bean)
                }
            }
        })
    }

    /**
     * 新的收藏api
     */
    private fun collectNewRequest(
        questionId: String,
        subjectId: Int,
        studentAnswer: StudentCollectAnswerBean?
    ) {
        // studentAnswer is sent as its JSON string from toJsonExt, or null when absent; "mis" is
        // always true.
        val questionData: Map<String, Any?> = mapOf(
            "questionId" to questionId,
            "subjectId" to subjectId,
            "studentAnswer" to studentAnswer?.toJsonExt(),
            "mis" to true
        )
        // The returned Long is unused: success shows a fixed toast and failure shows the server's
        // businessErrorMsg.
        WrongQuestionApiImpl.getWrongQuestionApi()
            .doNewCollect(questionData, object : AbstractOnApiListener<Long?>() {
                override fun onSuccess(data: Long?) {
                    CustomToastUtil.showToast("题目收藏成功")
                }

                override fun onError(bean: RequestFailBean) {
                    CustomToastUtil.showToast(bean.businessErrorMsg)
                }
            })
    }
}
