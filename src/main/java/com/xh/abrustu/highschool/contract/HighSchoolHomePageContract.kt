/*
 * Declares the contract for the high school home page as three nested interfaces. The Presenter
 * loads books, the knowledge graph and user info through the Model, then pushes the results into
 * the View. The Model methods return nothing and report their results later through success, msg
 * and error lambdas.
 */
package com.xh.abrustu.highschool.contract

import android.app.Activity
import com.xh.abrustu.bookstore.bean.BookResBean
import com.xh.common.base.IBasePresenter
import com.xh.common.base.IBasicView
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.db.tableBean.UserInfoBean
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.KnowledgeGraphReqBean

interface HighSchoolHomePageContract {
    interface View : IBasicView {
        fun onLoadBookSuccess(data: List<BookResBean>)

        fun onStartLoadBook(chooseGradeAndSubject: String)

        /**
         * 加载知识图谱
         */
        fun onStartLoadKnowledgeGraph(subject: QuestionUserTypeBean)

        fun bindKnowledgeGraph(nodeBeanList: List<KnowledgeGraphNodeBeanN>)

        /**
         * 加载知识图谱成功或失败时，对知识图谱模块进行ui处理
         *
         * @param enable true 按钮可点击，false按钮不可点击
         */
        fun showKnowledgeGraph(enable: Boolean)

        /**
         * 加载知识图谱成功或失败时，弹出相应提示
         *
         * @param message 提示语
         */
        fun showKnowledgeGraphResponseMsg(message: String?)

        fun updateUserInfo(userInfoBean: UserInfoBean?)
    }

    interface Presenter : IBasePresenter {
        fun init()

        fun loadBook()

        fun loadKnowledgeGraph()

        fun startKnowledgeGraphActivity(index: Int, activity: Activity)

        fun clickOnPlayKnowledgeGraph(activity: Activity)

        fun updateUserInfo()
    }

    interface Model {
        fun getBook(
            subject: QuestionUserTypeBean,
            grade: Int,
            textbookVersion: Int,
            success: (List<BookResBean>) -> Unit,
            error: (fail: RequestFailBean) -> Unit,
        )

        /**
         * Besides success and error, a separate msg callback delivers a plain text message, apart
         * from node data or a request failure.
         */
        fun getKnowledgeGraphData(
            reqKnowledgeGraphBean: KnowledgeGraphReqBean,
            bookId: String?,
            classId: Int?,
            success: (List<KnowledgeGraphNodeBeanN>) -> Unit,
            msg: (msg: String) -> Unit,
            error: (fail: RequestFailBean) -> Unit,
        )

        /**
         * Only a success callback is declared, so the caller gets no signal when the user info
         * request fails.
         */
        fun getUserInfo(success: (UserInfoBean) -> Unit)
    }
}
