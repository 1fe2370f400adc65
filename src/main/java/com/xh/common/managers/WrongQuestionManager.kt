/*
 * Routes question collect-status work to one of two helpers. The choice depends on whether any
 * activity on the device answers APP_ACTION_NAME. checkApplication performs that test, and
 * getCollectStatus, updateCollectStatus, showCollectDialog and updateLocalData each re-run it on
 * every call, using CollectHelper when it passes and StudentCollectHelper otherwise. The result
 * can therefore change between two calls if the handling app is installed or removed. checkIsNew
 * is a separate package-installed test on APP_NEW_NAME that none of the routing methods use.
 */
package com.xh.common.managers

import android.content.Context
import android.content.Intent
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.networkapi.entity.CollectRequest
import com.xh.common.base.XHApplication
import com.xh.common.db.questionBean.QuestionBean
import com.xh.common.helper.AppHelper
import com.xh.common.helper.CollectHelper
import com.xh.common.helper.StudentCollectHelper
import com.xh.common.module.AppModuleFractory

object WrongQuestionManager {
    /**
     * 新多选框试用包名
     */
    const val APP_NEW_NAME = "com.xh.mistakenotebook"
    /**
     * Action of an implicit intent; only its resolvability matters, and it is never launched here.
     */
    private const val APP_ACTION_NAME = "com.xh.gqstu.wakeup.tz"
    /**
     * 默认科目
     */
    const val DEFAULT_SUBJECT = -1

    /**
     * 判断是否为新的多选框
     */
    @JvmStatic
    fun checkIsNew(): Boolean {
        // The answer depends on APP_NEW_NAME being installed, independent of checkApplication's
        // action test.
        AppMethodBeat.i(146253)
        val install = AppHelper.isInstall(XHApplication.getXHApplication(), APP_NEW_NAME)
        AppMethodBeat.o(146253)
        return install
    }

    /**
     * 判断多选框是否存在
     */
    @JvmStatic
    fun checkApplication(): Boolean {
        AppMethodBeat.i(146255)
        // Starts false so that any exception during resolution falls through to the
        // StudentCollectHelper path.
        var haveInstall = false
        try {
            val intent = Intent()
            intent.action = APP_ACTION_NAME
            // resolveActivity gives null when no installed activity handles the action, which
            // makes the result false.
            val resolveInfo = intent.resolveActivity(XHApplication.getXHApplication().packageManager)
            haveInstall = resolveInfo != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(146255)
        return haveInstall
    }

    /**
     * 获取某个科目题目的收藏状态
     */
    @JvmStatic
    fun getCollectStatus(subjectId: Int, questionId: String): Int {
        AppMethodBeat.i(146257)
        // The two helpers expose the status under different field names: collect for
        // CollectHelper, collectStatus for StudentCollectHelper.
        val status =
            if (checkApplication()) CollectHelper.getCollectStatus(subjectId, questionId).collect
            else StudentCollectHelper.getCollectStatus(questionId).collectStatus
        AppMethodBeat.o(146257)
        return status;
    }

    /**
     * 更新收藏状态
     */
    @JvmStatic
    fun updateCollectStatus(subjectId: Int, questionId: String, questionBean: QuestionBean) {
        AppMethodBeat.i(146258);
        // The CollectHelper branch sets only collectType and leaves questionBean.typeId as it was.
        // The student branch sets both fields.
        if (checkApplication()) {
            val collectStatus = CollectHelper.getCollectStatus(subjectId, questionId)
            questionBean.collectType = collectStatus.collect
        } else {
            val collectStatus = StudentCollectHelper.getCollectStatus(questionId)
            questionBean.collectType = collectStatus.collectStatus
            questionBean.typeId = collectStatus.typeId
        }
        AppMethodBeat.o(146258);
    }

    /**
     * 展示收藏夹弹窗
     */
    @JvmStatic
    fun showCollectDialog(activity: Context, bookId: String?, subjectId: Int, questionId: String) {
        AppMethodBeat.i(146261);
        // If the chosen helper returns no status, the trace is closed and the method returns
        // without showing a dialog.
        if (checkApplication()) {
            val collectStatus = CollectHelper.getCollectStatus(subjectId, questionId)
                ?: run {
                    AppMethodBeat.o(146261);
                    return
                }
            // The CollectHelper branch passes an empty string where the student branch passes
            // bean.typeId.
            AppModuleFractory.getHomePageModule()
                .showCollectListDialogFragment(activity, bookId, questionId, "", collectStatus.collect, subjectId, false)
        } else {
            val bean = StudentCollectHelper.getCollectStatus(questionId) ?: run {
                AppMethodBeat.o(146261);
                return
            }
            AppModuleFractory.getHomePageModule()
                .showCollectListDialogFragment(
                    activity, bookId, questionId, bean.typeId, bean.collectStatus, subjectId, false
                )
        }
        AppMethodBeat.o(146261);
    }

    /**
     * 更新本地
     * @param request 请求数据
     * @param data id
     */
    @JvmStatic
    fun updateLocalData(request: CollectRequest, data: Long) {
        AppMethodBeat.i(146262);
        // Each helper converts the request and id into its own bean type before updating, so the
        // bean always matches the store chosen by checkApplication.
        if (checkApplication()) {
            CollectHelper.update(CollectHelper.toCollectQuestionBean(request, data))
        } else {
            StudentCollectHelper.update(StudentCollectHelper.toTeacherCollectQuestionBean(request, data))
        }
        AppMethodBeat.o(146262);
    }
}
