/*
 * Declares the presenter and view pair for the ancient-poem report screen: the presenter takes a
 * game source and id and handles moving to the next piece or the question bank, while the view
 * shows right or error results and can close the page.
 */
package com.xh.common.doexercise.contract

import android.app.Activity
import com.xh.common.base.IBasicView
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.xhcore.common.base.IBasePresenter

/**
 * 描述：古诗号外的contract，游戏逻辑、UI界面只实现这个接口就好
 */
interface SubscribeAncientReportContract {
    interface Presenter: IBasePresenter {
        fun init(gameSource: Int, gameId: Long)
        fun nextPiece(activity: Activity) //进入下一篇
        fun goWatchProblem(activity: Activity)  //看题库
    }

    interface Model

    interface View: IBasicView {
        fun initRightView(gameBean: StudentGameBean, showNext: Boolean, pieceCount: Int, maxPieceCount: Int)
        fun initErrorView(gameBean: StudentGameBean, errorCount: Int, errorMaxCount: Int)
        fun loadQuestionCount(gameBean: StudentGameBean)
        /**
         * The message is optional and defaults to null, so callers may close the page without one.
         */
        fun killPage(msg: String? = null)
    }
}
