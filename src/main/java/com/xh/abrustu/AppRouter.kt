/*
 * Starts the app's exercise and ancient-prose screens and hands share requests to an external
 * client, as static entry points callable from Java. Two methods reject a blank book id and start
 * an activity with KEY_ extras; two fill a SelectQuestionJudgeBean and let
 * SelectQuestionJudgePresenter pick the screen. The share path checks the client's version before
 * sending an implicit Intent.
 */
package com.xh.abrustu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.xh.abrustu.ancient.ui.impl.AncientProseActivity
import com.xh.abrustu.homepage.ui.impl.DoExerciseEnglishHistoryActivity
import com.xh.common.doexercise.presenter.impl.SelectQuestionJudgePresenter
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.util.CustomToastUtil
import com.xh.response.libcommon.utils.PackageInfoUtil
import com.xh.view.ToastUtil
import com.zalnerex.open.msg.SendMessageToXH

import kotlin.jvm.JvmStatic

object AppRouter {
    /**
     * 进入做题历史
     */
    @JvmStatic
    fun toDoExerciseHistoryActivity(context: Context, bookId: String?, bookName: String?) {
        // Null, empty and whitespace-only ids all stop here with a toast.
        if (bookId.isNullOrBlank()) {
            CustomToastUtil.showInfoToast("书籍Id为空")
            return
        }
        val intent = Intent(context, DoExerciseEnglishHistoryActivity::class.java)
        intent.putExtra("KEY_BOOK_NAME", bookName)
        intent.putExtra("KEY_BOOK_ID", bookId)
        intent.putExtra("KEY_GAME_TYPE", 6)
        context.startActivity(intent)
    }

    /**
     * 进入补做作业
     */
    @JvmStatic
    fun toSupplementDoAncientExerciseActivity(
        act: Activity,
        bookId: String?,
        bookName: String?,
        gameType: Int, //练习类型（答题类型）
        subjectId: Int,
        weekTime: Long, //周的时间戳
        finishGameCount: Int, //成功完成的游戏数量
        isFinishAfterJump: Boolean = false,
        listener: OnJump2DoExercisePageListener
    ) {
        // Unlike the regular path, this one also passes weekTime and may carry a listener and the
        // finish-after-jump flag; bookId goes to the presenter unchecked.
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean().apply {
            this.bookId = bookId
            this.bookName = bookName
            this.type = gameType
            this.subjectId = subjectId
            this.weekTime = weekTime
            this.finishGameCount = finishGameCount
        }.let {
            val presenter = SelectQuestionJudgePresenter()
            // The flag is set before selectQuestion, so it is in place when selection starts.
            if (isFinishAfterJump) {
                presenter.setFinishAfterJump()
            }
            presenter.setOnListener(listener).selectQuestion(act, it)
        }
    }

    /**
     * 进入古文页面
     */
    @JvmStatic
    fun toAncientProseActivity(
        context: Context,
        bookId: String?,
        bookName: String?,
        gameType: Int, //练习类型
        subjectId: Int
    ) {
        if (bookId.isNullOrBlank()) {
            CustomToastUtil.showInfoToast("书籍Id为空")
            return
        }
        val intent = Intent(context, AncientProseActivity::class.java)
        intent.putExtra("KEY_BOOK_ID", bookId)
        intent.putExtra("KEY_BOOK_NAME", bookName)
        intent.putExtra("KEY_GAME_TYPE", gameType)
        intent.putExtra("KEY_SUBJECT_ID", subjectId)
        context.startActivity(intent)
    }

    /**
     * Regular path: same bean without weekTime, with no listener or finish flag, and a fresh
     * presenter per call.
     */
    @JvmStatic
    fun toDoAncientExerciseActivity(
        act: Activity,
        bookId: String?,
        bookName: String?,
        gameType: Int, //练习类型
        subjectId: Int,
        finishGameCount: Int //成功完成的游戏数量
    ) {
        SelectQuestionJudgePresenter.SelectQuestionJudgeBean().apply {
            this.bookId = bookId
            this.bookName = bookName
            this.type = gameType
            this.subjectId = subjectId
            this.finishGameCount = finishGameCount
        }.let {
            SelectQuestionJudgePresenter().selectQuestion(act, it)
        }
    }

    /**
     * 通过响应客户端分享
     */
    @JvmStatic
    fun toArespuncOld(context: Context, req: SendMessageToXH.Req?) {
        // A null request returns silently, with no toast.
        req ?: return
        if (!isSupportExamInvite(context)) {
            ToastUtil.showShort(context, "当前响应版本太低，请升级响应")
            return
        }
        // Only an action is named, so the platform picks the handling app; the request is written
        // into a Bundle and tagged as an image share.
        val intent = Intent("com.xh.arespunc.share");
        val bundle = Bundle();
        req.toBundle(bundle);
        intent.putExtras(bundle);
        intent.putExtra("shareType", "IMAGE");
        intent.putExtra("fromApp", "com.xh.acldstu");
        // If no activity matches, startActivity throws ActivityNotFoundException, which this catch
        // turns into an install prompt instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showShort(context, "请先安装响应客户端!")
        }

    }

    //是否支持考试邀请
    private fun isSupportExamInvite(context: Context): Boolean {
        // The threshold is strict: version code 190 returns false, 191 returns true.
        return PackageInfoUtil.getVersionCode("com.xh.arespunc", context) > 190L
    }

}
