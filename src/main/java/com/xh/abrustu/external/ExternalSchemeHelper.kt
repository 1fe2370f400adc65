/*
 * Routes external deep links into the app's screens. startMain packs the scheme Uri, the request
 * string and a parsed subjectId into an Intent for MainActivity marked with FROM_SCHEME.
 * handleIntent later reads those extras back on an activity and dispatches on the Uri path to one
 * of three handlers. Each handler checks its inputs and falls back to a toast through noSupport
 * when something is missing or unparseable. Writer and reader share the constant extra keys, so
 * both sides must keep using them.
 */
package com.xh.abrustu.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.homepage.model.impl.DoExerciseHistoryModel
import com.xh.abrustu.homepage.presenter.impl.DoExerciseHistoryPresenter.GameHolder
import com.xh.abrustu.knowledgegraph.ui.impl.MyStudyInfoActivity
import com.xh.abrustu.main.ui.impl.MainActivity
import com.xh.common.base.BaseActivity
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter.SelectQuestionJudgeBean
import com.xh.common.doexercise.ui.impl.StrengthenSchoolReportActivity
import com.xh.common.ext.toast
import com.xh.common.http.RequestFailBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.module.ModuleConfigManager
import com.xh.common.user.UserManager
import com.xh.common.util.CustomToastUtil
import com.xh.common.util.DataPointsBuriedUtils
import com.xh.response.libcommon.helper.GsonHelper
import com.xh.xhcore.common.http.strategy.LogUtils

object ExternalSchemeHelper {

    const val FROM_SCHEME = "fromScheme"

    const val SCHEME_URI = "schemeUri"

    const val SCHEME_REQ = "schemeReq"

    const val SUBJECTID = "SUBJECTID"

    @JvmStatic
    fun log(msg: String) {
        LogUtils.i("ExternalSchemeHelper", msg)
    }

    fun startMain(context: Context, uri: Uri, req: String?) {
        // Users for whom isHighSchool is true never get a launch, only the noSupport toast.
        if (!UserManager.getInstance().isHighSchool()) {
            log("startMain")
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(FROM_SCHEME, true)
            intent.putExtra(SCHEME_URI, uri)
            intent.putExtra(SCHEME_REQ, req)
            // A missing subjectId counts as "0"; a non-numeric one such as "abc" gives null, so
            // nothing is launched.
            val subjectId = (uri.getQueryParameter("subjectId") ?: "0").toIntOrNull()
            if (subjectId == null) {
                noSupport()
                return
            }
            intent.putExtra(SUBJECTID, subjectId)
            context.startActivity(intent)
        } else {
            log("startMain noSupport")
            noSupport()
        }
    }

    @JvmStatic
    fun handleIntent(intent: Intent?, activity: BaseActivity<*, *>) {
        log("handleIntent")
        // A null intent, or one without FROM_SCHEME set to true, returns quietly without any
        // toast.
        intent ?: return
        val fromScheme = intent.getBooleanExtra(FROM_SCHEME, false)
        log("handleIntent fromScheme=${fromScheme}")
        if (!fromScheme) return
        val schemeUri = intent.getParcelableExtra<Uri>(SCHEME_URI)
        val schemeReq = intent.getStringExtra(SCHEME_REQ)
        // Defaults to 0 when absent, the same value startMain uses for a link without subjectId.
        val subjectId = intent.getIntExtra(SUBJECTID, 0)
        log("handleIntent schemeUri=${schemeUri}")
        log("handleIntent schemeReq=${schemeReq}")
        schemeUri ?: return

        // The path is matched exactly, leading slash included: a link ending in /lookKnowledge
        // gives "/lookKnowledge", and any other path lands in noSupport.
        when (schemeUri.path) {
            "/doKnowledgePoints" -> {
                openDoKnowledgePoints(activity, schemeUri, schemeReq)
            }
            "/lookKnowledge" -> {
                handleLookKnowledge(activity, subjectId)
            }
            "/lookGameDetail" -> {
                handleLookGameDetail(activity, schemeUri)
            }
            else -> {
                noSupport()
            }
        }
    }

    private fun openDoKnowledgePoints(
        context: BaseActivity<*, *>, schemeUri: Uri, schemeReq: String?
    ) {
        // When the training module is switched off, an info toast is shown and the request string
        // is never parsed.
        if (!ModuleConfigManager.getInstance().isKnowledgeNodeTrainingEnabled()) {
            CustomToastUtil.showInfoToast("当前版本暂不支持此功能")
            return
        }
        // runCatching turns malformed JSON into null instead of an exception; Gson also returns
        // null for a null schemeReq, so both cases reach noSupport.
        val data = runCatching {
            GsonHelper.gson.fromJson<ExternalDockingHelper.DoKnowledgePointsData>(
                schemeReq,
                object : TypeToken<ExternalDockingHelper.DoKnowledgePointsData>() {}.type
            )
        }.getOrNull()
        if (data == null) {
            noSupport()
            return
        }
        // Only the first node is checked for blank, but the whole nodeList is passed on below.
        val nodeId = data.nodeList?.firstOrNull()
        if (nodeId.isNullOrBlank()) {
            noSupport()
            return
        }
        val subjectId = data.subjectId
        if (subjectId == null) {
            noSupport()
            return
        }
        DataPointsBuriedUtils.setKnowledgePointByGame(nodeId, false)

        //构造参数
        var param = SelectQuestionJudgeBean().apply {
            type = 2
            nodeList = data.nodeList
            this.subjectId = subjectId
            // A missing termId or bookVersion becomes 0 rather than stopping the jump.
            this.termId = data.termId ?: 0
            this.bookVersion = data.bookVersion ?: 0
            source = 2
        }

        //跳转
        SelectQuestionJudgePresenter().setOnListener(object : OnJump2DoExercisePageListener {
            override fun onShowProgress() {
                context.showProgress()
            }

            override fun onHideProgress() {
                context.hideProgress()
            }
        }).setFinishAfterJump().selectQuestion(context, param)
    }

    private fun handleLookKnowledge(activity: BaseActivity<*, *>, subjectId: Int) {
        val intent = Intent(activity, MyStudyInfoActivity::class.java)
        // The book id is sent as an empty string because the link carries none.
        intent.putExtra("KEY_BOOK_ID", "")
        // A link without a subject (0) passes -1, the study screen's "subject unknown".
        intent.putExtra("KEY_SUBJECT_ID", if (subjectId == 0) -1 else subjectId)
        activity.startActivity(intent)
    }

    private fun handleLookGameDetail(activity: BaseActivity<*, *>, uri: Uri) {
        val gameId = uri.getQueryParameter("gameId")
        if (gameId.isNullOrBlank()) {
            noSupport("缺少必要参数")
            return
        }
        // The indicator shown here is hidden again in both onSuccess and onError.
        activity.showProgress()
        val model = DoExerciseHistoryModel()
        model.requestStudentGame(
            gameId,
            object : AbstractOnApiListener<StudentGameBean?>() {
                override fun onSuccess(result: StudentGameBean?) {
                    activity.hideProgress()
                    if (result == null) {
                        CustomToastUtil.showErrorToast("接口数据异常")
                        return
                    }
                    // The fetched game is wrapped in a one-element list because saveGames2Db takes
                    // a list.
                    val list = mutableListOf<StudentGameBean>()
                    list.add(result)
                    val holder = GameHolder(2, null, 0, 0)
                    // The holder's studentId comes from the logged-in user's long id, narrowed
                    // with toInt.
                    holder.studentId = UserManager.getInstance().longUserId.toInt()
                    // The game is written to the local database before the report screen opens.
                    model.saveGames2Db(list, 6, holder)
                    val intent = Intent(activity, StrengthenSchoolReportActivity::class.java)
                    intent.putExtra("KEY_SUBJECT_ID", result.subjectId)
                    intent.putExtra("KEY_GAME_TYPE", result.isHomeWork)
                    intent.putExtra("KEY_HOME_WORK_ID", result.homeWorkId)
                    // kId is widened to Long for the game-id extra.
                    intent.putExtra("KEY_GAME_ID", result.kId.toLong())
                    intent.putExtra("KEY_BOOK_ID", result.bookId)
                    intent.putExtra("KEY_GAME_SOURCE", 1)
                    activity.startActivity(intent)
                }

                override fun onError(bean: RequestFailBean) {
                    activity.hideProgress()
                    // httpFailed receives the failure bean, so this helper shows no message of its
                    // own.
                    activity.httpFailed(bean)
                }
            })
    }

    /**
     * Callers can pass their own text, as handleLookGameDetail does; otherwise the default upgrade
     * message is shown.
     */
    private fun noSupport(str: String = "暂不支持，请升级应用") {
        str.toast()
    }
}
