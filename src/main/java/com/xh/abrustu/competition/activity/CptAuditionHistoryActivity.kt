/*
 * Shows a paged history of audition games for one match, merging games stored on the device with
 * status 2, 3 or 4 and pages fetched from the server. The first page is rebuilt from local records
 * plus server page 1, while later pages come only from the server. If the first page fails on the
 * network, the local records still show. Item child clicks go by view type: type 1 uploads a local
 * game and marks it 5, and type 2 saves a server game locally with status 6 before opening the
 * school report screen.
 */
package com.xh.abrustu.competition.activity

import android.content.Intent
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.AuditionHistoryAdapter
import com.xh.abrustu.competition.bean.CptHistoryBean
import com.xh.abrustu.competition.dialog.EmptyView2
import com.xh.abrustu.greendao.StudentEnglishGameBeanDao
import com.xh.abrustu.greendao.StudentGameBeanDao
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.common.base.XHApplication
import com.xh.common.db.DBUtil
import com.xh.common.db.tableBean.StudentEnglishGameBean
import com.xh.common.db.tableBean.StudentGameBean
import com.xh.common.doexercise.ui.impl.KnowledgeGraphSchoolReportActivity
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.BookProxyManager
import com.xh.common.util.BookUtil
import com.xh.common.util.Utils
import com.xh.common.widget.FontTextView

/**
 * 试听赛历史
 */
class CptAuditionHistoryActivity : BaseRefreshRecyclerControllerActivity<StudentGameBean>() {

    /**
     * Holds the first-page content; queryLocalGames clears and refills it, so each page-1 load
     * starts fresh instead of appending to old rows.
     */
    var dataList: MutableList<StudentGameBean>? = mutableListOf()
    var auditionHistoryAdapter: AuditionHistoryAdapter? = null
    /**
     * Both values are read from the launching intent in initView. matchId filters the local
     * queries and is sent with every server request.
     */
    private var matchId: String = ""
    private var matchName: String = ""

    /**
     * The adapter is kept in a field because initListener attaches the child click listener
     * through it; if this field is still null there, no click handling is registered.
     */
    override fun createAdapter(): IListAdapter<StudentGameBean> {
        auditionHistoryAdapter = AuditionHistoryAdapter(context)
        return auditionHistoryAdapter as IListAdapter<StudentGameBean>
    }

    override fun initView() {
        super.initView()
        // The !! throws if either extra is missing, so the caller must always pass both matchId
        // and matchName as strings.
        matchId = intent.getStringExtra("matchId")!!
        matchName = intent.getStringExtra("matchName")!!
        findViewById<FontTextView>(R.id.txt_title).text = matchName
        // Pull-down refresh is off, so new pages arrive only through load-more, which calls the
        // page listener with a page index.
        refreshController.setPullDownRefreshEnabled(false)
        (refreshController.contentView as RecyclerView).layoutManager = LinearLayoutManager(context)
        //初始化无数据显示图片
        val emptyView = EmptyView2(this)
        refreshController.setEmptyView(emptyView)
        // 设置加载更多view
        refreshController.setMoreViewBackgroundResource(Utils.getColor(this, R.color.transparent))
        refreshController.setMoreTextViewColor(Utils.getColor(this, R.color.white))
    }

    // 本地状态为 2、3、4 的本场比赛记录
    private fun queryLocalGames() {
        // Matching rows are read from both the regular and the English game tables, limited to
        // this match and to status 2, 3 or 4.
        val local =
            DBUtil.getStudentGameTable().queryBuilder()
                .where(
                    StudentGameBeanDao.Properties.Status.`in`(2, 3, 4),
                    StudentGameBeanDao.Properties.MatchId.eq(matchId)
                ).build().list()
        val localEnglish = DBUtil.getStudentEnglishGameTable().queryBuilder()
            .where(
                StudentEnglishGameBeanDao.Properties.Status.`in`(2, 3, 4),
                StudentEnglishGameBeanDao.Properties.MatchId.eq(matchId)
            ).build().list()
        // Clearing first means dataList holds only this query's rows; getDetailList then appends
        // server page 1 after them.
        dataList?.clear()
        dataList?.addAll(local)
        // English rows are converted to StudentGameBean so both kinds can share one list type and
        // one adapter.
        dataList?.addAll(StudentEnglishGameBean.fromEnglishStudentGameBean(localEnglish))
    }

    override fun initListener() {
        super.initListener()
        setOnRefreshPageListener { pageIdx ->
            getDetailList(pageIdx)
        }
        // 返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        // The view type reported by the adapter picks the action; any other value does nothing.
        auditionHistoryAdapter?.setOnItemChildViewClickListener { view, position, viewType, t ->
            when (viewType) {
                1 -> {
                    if (t is StudentGameBean) {
                        uploadOneGame(t)
                    }
                }

                // Only when serverId is non-empty is the game saved locally with status 6. The
                // returned bean, carrying the local kId, is then opened; otherwise the clicked
                // item is passed as it is. toInt throws on a non-numeric bookType, which is why
                // server rows get "1" when blank.
                2 -> {
                    if (t is StudentGameBean) {
                        var item: Any? = t
                        val bookType = t.bookType
                        val parseInt = bookType.toInt()
                        if (!t.serverId.isNullOrEmpty()) {
                            // English book types are stored in the English table, and
                            // saveEnglishGames2Db converts the result back, so item is a
                            // StudentGameBean in both branches.
                            item = if (BookUtil.isEnglish(parseInt)) {
                                val eGame = StudentEnglishGameBean.fromStudentGameBean(t)
                                saveEnglishGames2Db(eGame, 6)
                            } else{
                                saveGames2Db(t, 6)
                            }
                        }
                        jump2SchoolReportPage(item as StudentGameBean)
                    }
                    Unit
                }
            }
        }
    }

    fun uploadOneGame(bean: StudentGameBean) {
        val mainServer =
            XHApplication.getXHApplication().mainServer
        // Without a main server, nothing is sent and no loader is shown.
        if (mainServer != null) {
            showLoader()
            val mBookType =
                BookProxyManager.getInstance().getBookType(bean.bookId)
            mainServer.exeNetForUploadOneGame(
                bean.bookId, bean.kId, mBookType
            ) { code, data ->
                closeLoader()
                // Code 1 sets status 5 only on the in-memory bean and redraws the list; code 2
                // with a RequestFailBean shows the failure.
                if (code == 1) {
                    bean.status = 5
                    auditionHistoryAdapter?.notifyDataSetChanged()
                } else if (code == 2 && data is RequestFailBean) {
                    Utils.httpFailed(
                        this@CptAuditionHistoryActivity,
                        data
                    )
                }
            }
        }
    }
    /**
     * kId is sent as KEY_GAME_ID, so for a server game this is the local row id assigned by the
     * save step. KEY_GAME_SOURCE is always 1.
     */
    fun jump2SchoolReportPage(item: StudentGameBean) {
        val intent = Intent(this, KnowledgeGraphSchoolReportActivity::class.java)
        intent.putExtra("KEY_SUBJECT_ID", item.subjectId)
        intent.putExtra("KEY_GAME_TYPE", item.isHomeWork)
        intent.putExtra("KEY_HOME_WORK_ID", item.homeWorkId)
        intent.putExtra("KEY_GAME_ID", item.kId)
        intent.putExtra("KEY_BOOK_ID", item.bookId)
        intent.putExtra("KEY_GAME_SOURCE", 1)
        startActivity(intent)
    }

    private fun getDetailList(pageIdx: Int) {
        CptGameApiImpl.getCptGameApi()
            .auditionHistory(matchId, pageIdx, 20, object : AbstractOnApiListener<String>() {
                override fun onSuccess(body: String) {
                    // Gson can return null, for example for an empty body, so responseBody is read
                    // with a safe call.
                    val cptHistoryBean =
                        Gson().fromJson<CptHistoryBean>(
                            body,
                            object : TypeToken<CptHistoryBean>() {}.type
                        )

                    val contentList = cptHistoryBean?.responseBody

                    // Every server row is marked status 6, and a blank bookType is set to "1" so
                    // the click handler's toInt has a number to parse.
                    if (!contentList.isNullOrEmpty()) {
                        contentList.forEach {
                            if (it.bookType.isNullOrEmpty()) {
                                it.bookType = "1"
                            }
                            it.status = 6
                        }
                    }

                    closeLoader()
                    // For example, 3 local games plus 20 server rows on page 1 hand a list of 23
                    // to refreshComplete. Page 2 hands over only its own server rows.
                    if (pageIdx == 1) {
                        queryLocalGames()
                        contentList?.let {
                            dataList?.addAll(it.toMutableList())
                        }
                        refreshController.refreshComplete(dataList)
                    } else {
                        refreshController.refreshComplete(contentList)
                    }
                }

                override fun onError(requestFailBean: RequestFailBean?) {
                    // A page-1 failure still shows the local games, while a failure on a later
                    // page reports a refresh error.
                    if (pageIdx == 1) {
                        queryLocalGames()
                        refreshController.refreshComplete(dataList)
                    } else {
                        refreshController.refreshError(Exception())
                    }
                    closeLoader()
                    Utils.httpFailed(this@CptAuditionHistoryActivity, requestFailBean)
                }
            })
    }

    /**
     * Upserts by serverId and status and mutates the given bean. If a stored row with kId 42
     * matches, the bean takes kId 42 and that row's version and is updated in place. Otherwise it
     * is inserted and stores the returned row id in kId.
     */
    private fun saveGames2Db(
        studentGameBean: StudentGameBean,
        type: Int
    ): StudentGameBean {
        studentGameBean.status = type
        val existGames: MutableList<StudentGameBean> =
            DBUtil.getStudentGameTable().queryBuilder().where(
                StudentGameBeanDao.Properties.ServerId.eq(studentGameBean.serverId),
                StudentGameBeanDao.Properties.Status.eq(type)
            ).list()
        if (existGames.isNullOrEmpty()) {
            studentGameBean.kId = DBUtil.getStudentGameTable().insert(studentGameBean)
        } else {
            val exist = existGames[0]
            val id = exist.kId
            studentGameBean.kId = id
            // The update writes the bean's own fields, so the stored version is copied onto the
            // bean first to keep it.
            studentGameBean.version = exist.version
            DBUtil.getStudentGameTable().update(studentGameBean)
        }
        return studentGameBean
    }

    /**
     * Follows the same upsert as saveGames2Db on the English table, then converts the result so
     * the caller gets a StudentGameBean.
     */
    private fun saveEnglishGames2Db(
        studentGameBean: StudentEnglishGameBean,
        type: Int
    ): StudentGameBean {
        studentGameBean.status = type
        val existGames: MutableList<StudentEnglishGameBean> =
            DBUtil.getStudentEnglishGameTable().queryBuilder().where(
                StudentEnglishGameBeanDao.Properties.ServerId.eq(studentGameBean.serverId),
                StudentEnglishGameBeanDao.Properties.Status.eq(type)
            ).list()
        if (existGames.isNullOrEmpty()) {
            studentGameBean.kId = DBUtil.getStudentEnglishGameTable().insert(studentGameBean)
        } else {
            val exist = existGames[0]
            val id = exist.kId
            studentGameBean.kId = id
            studentGameBean.version = exist.version
            DBUtil.getStudentEnglishGameTable().update(studentGameBean)
        }
        return StudentEnglishGameBean.toStudentGameBean(studentGameBean)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cpt_audition_history
    }
}
