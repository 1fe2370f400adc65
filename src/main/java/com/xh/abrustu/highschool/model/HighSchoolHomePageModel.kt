/*
 * Supplies the high school home page with books, knowledge graph nodes and user info, from the
 * network and the local database. getBook fetches the book list once, then parses it, stores it
 * and updates download status on an IO thread. It caches the full list in memory and filters it on
 * the main thread, so later calls filter the cache without a request. getKnowledgeGraphData
 * replaces the previous KnowledgeGraphHelper, calling clearCall on it before starting a new one.
 * getUserInfo hands a non-null result to the caller, then saves it in the background.
 */
package com.xh.abrustu.highschool.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.bookstore.bean.BookGradeRelation
import com.xh.abrustu.bookstore.bean.BookResBean
import com.xh.abrustu.bookstore.bean.FileDownloadStatus
import com.xh.abrustu.bookstore.db.BookDaoHelper
import com.xh.abrustu.bookstore.db.BookGradeRelationDaoHelper
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper
import com.xh.abrustu.highschool.contract.HighSchoolHomePageContract
import com.xh.abrustu.homepage.model.impl.HomePageModel
import com.xh.abrustu.judge.JudgeHelper
import com.xh.abrustu.knowledgegraph.helper.KnowledgeGraphHelper
import com.xh.abrustu.networkapi.UserApiImpl
import com.xh.common.db.tableBean.KnowledgeGraphNodeBeanN
import com.xh.common.db.tableBean.QuestionUserTypeBean
import com.xh.common.db.tableBean.UserInfoBean
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.http.requestBean.GetUserInfoReqBean
import com.xh.common.http.requestBean.KnowledgeGraphReqBean
import com.xh.common.http.requests.HighSchoolRequest
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.user.UserManager
import com.xh.common.util.Utils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HighSchoolHomePageModel : HighSchoolHomePageContract.Model {
    private val gson = Gson()

    /**
     * Holds the full, unfiltered book list, set only by filterBook. Once it is non-empty, getBook
     * serves every call from it and makes no further request for this model instance.
     */
    private var localBookResBeans: List<BookResBean>? = null
    private val bookDaoHelper: BookDaoHelper = BookDaoHelper()

    private val bookGradeRelationDaoHelper: BookGradeRelationDaoHelper = BookGradeRelationDaoHelper()
    private val fileDownloadStatusDaoHelper: FileDownloadStatusDaoHelper = FileDownloadStatusDaoHelper()
    /**
     * Holds the most recent knowledge graph loader, kept so the next request can call clearCall on
     * it first.
     */
    private var helper: KnowledgeGraphHelper? = null

    override fun getKnowledgeGraphData(
        reqKnowledgeGraphBean: KnowledgeGraphReqBean,
        bookId: String?,
        classId: Int?,
        success: (List<KnowledgeGraphNodeBeanN>) -> Unit,
        msg: (msg: String) -> Unit,
        error: (fail: RequestFailBean) -> Unit,
    ) {
        // Copies the six request fields into a fresh bean, so the helper holds a separate object
        // from the caller's.
        val reqBean = KnowledgeGraphReqBean().apply {
            this.studentName = reqKnowledgeGraphBean.studentName
            this.setStudentId(reqKnowledgeGraphBean.studentId)
            this.setTerm(reqKnowledgeGraphBean.term)
            this.setGrade(reqKnowledgeGraphBean.grade)
            this.bookVersion = reqKnowledgeGraphBean.bookVersion
            this.setSubjectId(reqKnowledgeGraphBean.subjectId)
        }

        // Calls clearCall on the old helper before the new one is created and stored. A null
        // classId is passed as 0.
        var helper = this.helper
        helper?.clearCall()
        helper = KnowledgeGraphHelper(reqBean, bookId, classId ?: 0)
        helper.load(success, msg, error)
        this.helper = helper
    }

    override fun getUserInfo(success: (UserInfoBean) -> Unit) {
        val requestBean = GetUserInfoReqBean()
        requestBean.name = UserManager.getInstance().userName
        requestBean.updateTime = 0
        requestBean.type = 0
        // onError is empty, so only a non-null result reaches success. success runs before the
        // record is handed to the database save.
        UserApiImpl.getUserApi().getUserInfo(requestBean, object : AbstractOnApiListener<UserInfoBean>() {
            override fun onSuccess(data: UserInfoBean?) {
                data?.let {
                    success(it)
                    saveUserInf2DbWhenJudge(it)
                }
            }

            override fun onError(bean: RequestFailBean) {
            }
        })
    }

    override fun getBook(
        subject: QuestionUserTypeBean,
        grade: Int,
        textbookVersion: Int,
        success: (List<BookResBean>) -> Unit,
        error: (requestFailBean: RequestFailBean) -> Unit,
    ) {
        // A cached, non-empty list skips the request. An empty cache, for example after a response
        // that parsed to nothing, falls through to the network again.
        localBookResBeans?.let {
            if (it.isNotEmpty()) {
                filterBook(subject, grade, textbookVersion, it, success)
                return
            }
        }
        HighSchoolRequest.getBookList(object : RequestCallBack.HttpCallBack {
            override fun success(data: String) {
                // Parsing and all database writes run on the IO scheduler, and only filtering and
                // the success callback run on the main thread. Any exception in the chain is
                // turned into Single.never(), so in that case neither success nor error is called.
                Single.fromCallable {
                    val bookResBeans: List<BookResBean> = parseBook(data)
                    val bookGradeRelationList: MutableList<BookGradeRelation> = mutableListOf()
                    bookResBeans.forEach {
                        val relation: BookGradeRelation = bookGradeRelationDaoHelper.createRelation(it)
                        bookGradeRelationList.add(relation)
                    }
                    // Books are written first. Then deleteBookList runs for this grade, before the
                    // new relations are inserted.
                    bookDaoHelper.insertOrReplaceInTxBooks(bookResBeans)
                    bookGradeRelationDaoHelper.deleteBookList(grade, 0)
                    bookGradeRelationDaoHelper.insertOrReplaceInTx(bookGradeRelationList)
                    updateBookStatue(bookResBeans)
                    bookResBeans
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { bookList: List<BookResBean> ->
                        filterBook(subject, grade, textbookVersion, bookList, success)
                    }
                    .onErrorResumeNext(Single.never())
                    .subscribe()
            }

            // Only the HTTP failure path reaches error. A database exception in the success path
            // does not.
            override fun failed(requestFailBean: RequestFailBean) {
                error(requestFailBean)
            }
        })
    }

    private fun saveUserInf2DbWhenJudge(data: UserInfoBean) {
        // doOnSubscribe runs checkCanApply on the calling thread at subscription, before the save
        // starts on the IO thread. onErrorComplete drops any error from the save.
        Completable.fromAction { HomePageModel().saveUserInf2DbWhenJudge(data) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { JudgeHelper.getInstance().checkCanApply(data.justice) }
            .onErrorComplete()
            .subscribe()
    }

    private fun parseBook(data: String): List<BookResBean> {
        // An empty body, or text Gson fails to parse, yields an empty list. filterBook then caches
        // that empty list, so the next getBook call requests again.
        if (data.isEmpty()) {
            return ArrayList()
        }
        return runCatching {
            gson.fromJson<List<BookResBean>>(
                data,
                object : TypeToken<List<BookResBean?>?>() {}.type
            )
        }.getOrDefault(arrayListOf())
    }

    private fun filterBook(
        subject: QuestionUserTypeBean,
        grade: Int,
        textbookVersion: Int,
        bookList: List<BookResBean>,
        success: (List<BookResBean>) -> Unit,
    ) {
        // The whole list is cached before filtering, so the cache holds books of every subject,
        // grade and version.
        localBookResBeans = bookList
        val filterList: MutableList<BookResBean> = mutableListOf()
        // A book is kept only when subjectId equals subject.id, gradeId equals grade and
        // textBookVersion equals textbookVersion. For example, with grade 10, a grade 11 book is
        // dropped even if its subject and version match. An empty result still calls success.
        for (book in bookList) {
            if (book.subjectId != subject.id) {
                continue
            }
            if (book.gradeId != grade) {
                continue
            }
            if (book.textBookVersion != textbookVersion) {
                continue
            }
            filterList.add(book)
        }
        success(filterList)
    }

    private fun updateBookStatue(bookResBeans: List<BookResBean>) {
        // Stored statuses for all fetched ids are loaded in one call. A book whose
        // libraryBookVersion differs from the stored version gets downloadStatus 0: stored 3
        // against 4 resets it, while 4 against 4 leaves it. Books with no stored status are
        // skipped, and update runs only when at least one status changed.
        val bookIds = bookResBeans.map { it.bookId }
        val bookDownStatues: MutableList<FileDownloadStatus> = mutableListOf()
        val map = fileDownloadStatusDaoHelper.getBookDownloadStatusMap(bookIds)
        bookResBeans.forEach {
            val status = map[it.bookId]
            status?.let { bean ->
                if (it.libraryBookVersion != bean.version) {
                    bean.downloadStatus = 0
                    bookDownStatues.add(bean)
                }
            }
        }
        if (!Utils.isListEmpty(bookDownStatues)) {
            fileDownloadStatusDaoHelper.update(bookDownStatues)
        }
    }
}
