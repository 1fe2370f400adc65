/*
 * Shows a book's weekly record of classical-prose exercises, with totals, the student's name and
 * avatar, and a list of weeks that opens a make-up exercise when tapped. createPresenter reads the
 * book id, name, game type and subject id from the launching intent, and those fields are later
 * passed to the routing calls. initView wires up the screen and asks the presenter for data
 * through onRefresh. The presenter answers through setData, showEmptyView, onRefreshComplete and
 * showError. setData sorts and numbers the weeks off the main thread before handing them to the
 * adapter, and an event-bus message reloads the whole page.
 */
package com.xh.abrustu.ancient.ui.impl

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.AppRouter
import com.xh.abrustu.ancient.adapter.AncientProseAdapter
import com.xh.abrustu.ancient.bean.AncientProseBean
import com.xh.abrustu.ancient.bean.AncientWeekBean
import com.xh.abrustu.ancient.callback.OnItemClickListener
import com.xh.abrustu.ancient.comparator.WeekListComparator
import com.xh.abrustu.ancient.dialog.AncientProseDescDialog
import com.xh.abrustu.ancient.presenter.impl.AncientProsePresenter
import com.xh.abrustu.ancient.ui.IAncientProseView
import com.xh.common.base.BaseActivity
import com.xh.common.ext.gone
import com.xh.common.ext.shakeClickNoMsg
import com.xh.common.ext.show
import com.xh.common.http.RequestFailBean
import com.xh.common.interfaces.OnJump2DoExercisePageListener
import com.xh.common.user.UserManager
import com.xh.common.util.EventMsg
import com.xh.common.util.KotlinUtils
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBasePresenter

import java.util.Collections

import kotlinx.android.synthetic.main.act_ancient_prose_layout.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AncientProseActivity : BaseActivity<IAncientProseView, XhBasePresenter<IAncientProseView>>(), IAncientProseView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The init block only makes a matching entry and exit trace call and sets no state.
     */
    init {
        AppMethodBeat.i(4789)
        AppMethodBeat.o(4789)
    }

    /**
     * Holds the view inflated from view_stub_empty on the first showEmptyView call, so the stub is
     * inflated only once; a ViewStub cannot be inflated a second time.
     */
    private var emptyView: View? = null
    /**
     * Created in initList, so until then the adapter?.setData call in setData does nothing.
     */
    private var adapter: AncientProseAdapter? = null
    //课本id
    private var bookId: String? = null
    //课文名称
    private var bookName: String? = null
    //题型标识
    private var gameType = 0
    //学科id
    private var subjectId = 0
    //古文默写说明
    private var introductionList: List<String>? = null

    override fun getLayoutResId(): Int {
        return R.layout.act_ancient_prose_layout
    }

    override fun isNeedHeadView(): Boolean {
        return false
    }

    /**
     * Calls super first, then reports the focus change to the trace library.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    /**
     * initList runs before onRefresh so the adapter exists when data comes back. The final call
     * with no arguments shows every counter as 0 until setData fills in real values.
     */
    override fun initView() {
        AppMethodBeat.i(4791)
        initListener()
        initList()
        setViewTitle()
        setAvatar()
        showProgress()
        onRefresh()
        setTotalStaticsData()
        AppMethodBeat.o(4791)
    }

    /**
     * Delegates to createPresenter, which also copies the intent extras into this activity's
     * fields.
     */
    override fun initPresenter(): XhBasePresenter<IAncientProseView> {
        AppMethodBeat.i(4816)
        val initPresenter = createPresenter()
        AppMethodBeat.o(4816)
        return initPresenter
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    private fun initListener() {
        AppMethodBeat.i(4792)
        ivBack.shakeClickNoMsg {
            AppMethodBeat.i(4788)
            onBackPressed()
            AppMethodBeat.o(4788)
        }

        tvDoExerciseHistory.shakeClickNoMsg {
            AppMethodBeat.i(4807)
            //做题记录
            AppRouter.toDoExerciseHistoryActivity(this, bookId, bookName)
            AppMethodBeat.o(4807)
        }

        flTaskRule.shakeClickNoMsg {
            AppMethodBeat.i(4809)
            showAncientDialog()
            AppMethodBeat.o(4809)
        }
        AppMethodBeat.o(4792)
    }

    private fun setViewTitle() {
        AppMethodBeat.i(4793)
        var title = bookName
        // A name such as "  Unit 3 " is trimmed to "Unit 3". A null or blank name falls back to
        // the default title string. bookName is only set in createPresenter.
        if (title.isNullOrBlank().not()) {
            title = title!!.trim()
        } else {
            title = getString(R.string.ancient_prose_title)
        }
        tvTitle?.text = title
        AppMethodBeat.o(4793)
    }

    private fun initList() {
        AppMethodBeat.i(4794)
        // With the layout disabled, the swipe gesture cannot start a refresh. The listener is
        // still attached, and onRefresh is called directly instead.
        refreshFrameLayout.isEnabled = false
        refreshFrameLayout.setOnRefreshListener(this)
        refreshFrameLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_swipe_refresh))

        val layoutManager = LinearLayoutManager(this)
        rlList.layoutManager = layoutManager

        adapter = AncientProseAdapter(this, object : OnItemClickListener<AncientWeekBean> {
            override fun onItemClick(position: Int, t: AncientWeekBean?, view: View) {
                AppMethodBeat.i(4819)
                // A null item is ignored. Otherwise its week time and finished count open the
                // make-up exercise for that week.
                t?.run {
                    onClickSupplementDoWork(this.weekTime, this.finishGameCount)
                }
                AppMethodBeat.o(4819)
            }
        }
        )
        rlList.adapter = adapter
        AppMethodBeat.o(4794)
    }

    private fun setAvatar() {
        AppMethodBeat.i(4795)
        val preAvatar = UserManager.getInstance().user
        // The avatar and name are set only when a user object exists. The URL, MD5 and name all
        // come from UserManager.
        if (null != preAvatar) {
            val url = UserManager.getInstance().avatarPath
            val md5 = UserManager.getInstance().avatarMd5
            setStudentName(UserManager.getInstance().userName)
            val headImageView = ivAvatar
            KotlinUtils.setImageAvatar(headImageView, url, md5, true)
        }
        AppMethodBeat.o(4795)
    }

    private fun setStudentName(studentName: String?) {
        AppMethodBeat.i(4796)
        // A null name leaves the current text unchanged. The trace exit call is repeated before
        // the early return so entry and exit stay paired.
        if (studentName == null) {
            AppMethodBeat.o(4796)
            return
        }
        tvStudentName?.text = studentName
        AppMethodBeat.o(4796)
    }

    /**
     * Every argument defaults to 0. The elvis operators also turn null values from the bean into
     * 0, so a missing count shows as 0 and never as "null".
     */
    private fun setTotalStaticsData(
        totalFinishGameCount: Int? = 0,
        totalWeekCount: Int? = 0,
        weekSurplus: Int? = 0,
        finishGameCount: Int? = 0
    ) {
        AppMethodBeat.i(4797)
        //累计完成
        tvTotalFinishCount?.text = getString(R.string.ancient_total_finish_count, totalFinishGameCount ?: 0)
        //累计周数
        tvWeekFinishCount?.text = getString(R.string.ancient_total_week_count, totalWeekCount ?: 0)
        //本周剩余
        tvWeekSurplusCount?.text = getString(R.string.ancient_week_surplus_count, weekSurplus ?: 0)
        //本周已完成
        tvWeekFinishGameCount?.text = getString(R.string.ancient_week_finish_count, finishGameCount ?: 0)
        AppMethodBeat.o(4797)
    }

    /**
     * isAutoShowDialog is true only when setData sees the bean's first flag. Only then does
     * confirming call updateAncientPopup on the presenter. Opening the dialog from the rule button
     * passes false, so confirming there sends nothing.
     */
    private fun showAncientDialog(isAutoShowDialog: Boolean = false) {
        AppMethodBeat.i(4798)
        AncientProseDescDialog.showAncientDialog(supportFragmentManager, introductionList, isAutoShowDialog, object : AncientProseDescDialog.OnAncientConfirmCallback {
            override fun onAncientConfirm(isAutoShowDialog: Boolean) {
                AppMethodBeat.i(4813)
                if (isAutoShowDialog) {
                    (presenter as AncientProsePresenter?)?.updateAncientPopup()
                }
                AppMethodBeat.o(4813)
            }
        })
        AppMethodBeat.o(4798)
    }

    private fun onClickSupplementDoWork(weekTime: Long, finishGameCount: Int) {
        AppMethodBeat.i(4800)
        // this is captured in activity before the anonymous listener is created, because inside
        // the object this would refer to the listener.
        val activity = this
        AppRouter.toSupplementDoAncientExerciseActivity(activity, bookId, bookName, gameType, subjectId, weekTime, finishGameCount, false, object : OnJump2DoExercisePageListener {
            // The router's progress callbacks are forwarded to this activity's own progress
            // indicator.
            override fun onShowProgress() {
                AppMethodBeat.i(4825)
                showProgress()
                AppMethodBeat.o(4825)
            }

            override fun onHideProgress() {
                AppMethodBeat.i(4826)
                hideProgress()
                AppMethodBeat.o(4826)
            }
        })
        AppMethodBeat.o(4800)
    }

    /**
     * This is called by the swipe listener, by initView and by the update event. The cast is to a
     * nullable type, so a null presenter skips the request.
     */
    override fun onRefresh() {
        AppMethodBeat.i(4801)
        (presenter as AncientProsePresenter?)?.getData()
        AppMethodBeat.o(4801)
    }

    override fun onRefreshComplete() {
        AppMethodBeat.i(4802)
        refreshFrameLayout?.isRefreshing = false
        AppMethodBeat.o(4802)
    }

    override fun showEmptyView(isEmpty: Boolean) {
        AppMethodBeat.i(4803)
        // The stub is inflated lazily on first use. Afterwards the stored view is shown or hidden,
        // and the list container gets the opposite visibility.
        if (null == emptyView) {
            val viewStub = view_stub_empty.inflate()
            emptyView = viewStub
        }

        if (isEmpty) {
            emptyView?.show()
            refreshFrameLayout?.gone()
        } else {
            emptyView?.gone()
            refreshFrameLayout?.show()
        }
        AppMethodBeat.o(4803)
    }

    override fun setData(t: AncientProseBean?) {
        AppMethodBeat.i(4804)
        // Overwritten even when t is null, so a null result clears the text later given to the
        // description dialog.
        introductionList = t?.introductionList
        t?.run {
            this@AncientProseActivity.setStudentName(studentName)
            setTotalStaticsData(totalFinishGameCount, totalWeekCount, weekSurplus, finishGameCount)
            val weekList = list
            // The adapter gets the sorted list only after the coroutine resumes on the main
            // thread. The empty-view decision below runs right away on the unsorted data.
            CoroutineScope(Dispatchers.Main).launch {
                val async = async {
                    getWeekListData(weekList)
                }
                adapter?.setData(async.await())
            }

            if (first) {
                showAncientDialog(true)
            }
        }
        var showEmpty = true
        // The empty view is shown when the bean is null or its week list is null or empty.
        if (t != null && !t.list.isNullOrEmpty()) {
            showEmpty = false
        }
        showEmptyView(showEmpty)
        AppMethodBeat.o(4804)
    }

    /**
     * A null list is returned unchanged, with its own trace exit. Otherwise the same list object
     * is sorted in place on the IO dispatcher, so the bean's list is reordered too.
     */
    private suspend fun getWeekListData(weekList: List<AncientWeekBean>?): List<AncientWeekBean>? {
        AppMethodBeat.i(4805)
        if (weekList == null) {
            AppMethodBeat.o(4805)
            return weekList
        }

        val newList = withContext(Dispatchers.IO) {
            AppMethodBeat.i(4827)
            val list = weekList
            Collections.sort(list, WeekListComparator())
            var weekIndex = 1
            // Week numbers are counted from the end of the sorted list. For three weeks, positions
            // 0, 1 and 2 get weekIndex 3, 2 and 1.
            for (index in list.size - 1 downTo 0) {
                list[index].weekIndex = weekIndex
                weekIndex++
            }
            AppMethodBeat.o(4827)
            return@withContext list
        }

        AppMethodBeat.o(4805)
        return newList
    }

    override fun showError(requestFailBean: RequestFailBean?) {
        AppMethodBeat.i(4806)
        // Failure display is handed entirely to Utils.httpFailed with the failure bean, which may
        // be null.
        Utils.httpFailed(this, requestFailBean)
        AppMethodBeat.o(4806)
    }

    /**
     * Delivered on the main thread, since isRegisterEventBus returns true. Only the home-page
     * update action reloads the data, and other actions and null messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(messageEvent: EventMsg?) {
        AppMethodBeat.i(4811)
        messageEvent?.run {
            when (messageEvent.action) {
                "ACTION_TASK_UPDATE_HOME_PAGE" -> {
                    onRefresh()
                }
            }
        }
        AppMethodBeat.o(4811)
    }

    fun createPresenter(): AncientProsePresenter {
        AppMethodBeat.i(4812)
        // A null intent or bundle leaves both strings null and both ints 0. getInt also returns 0
        // for a missing key. The presenter is built without arguments.
        val bundle = intent?.extras
        bookId = bundle?.getString("KEY_BOOK_ID")
        bookName = bundle?.getString("KEY_BOOK_NAME")
        gameType = bundle?.getInt("KEY_GAME_TYPE") ?: 0
        subjectId = bundle?.getInt("KEY_SUBJECT_ID") ?: 0

        val initPresenter = AncientProsePresenter()
        AppMethodBeat.o(4812)
        return initPresenter
    }
}
