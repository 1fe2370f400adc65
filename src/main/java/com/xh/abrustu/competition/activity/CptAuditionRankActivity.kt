/*
 * Shows the audition ranking of one match and the current student's own standing in it. The match
 * id and name arrive as intent extras, and each refresh calls auditionList. The result is sorted
 * by rank and handed to the refresh controller, and matchStatus decides how the header image and
 * bottom bar look. When the status is 3, the list is non-empty and no congratulations record
 * exists for the match, popup data is fetched and a dialog is shown, and a record is saved that
 * later refreshes check. A scroll listener shows a back-to-top button, which smooth-scrolls the
 * list to position 0.
 */
package com.xh.abrustu.competition.activity

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.R
import com.xh.abrustu.competition.adapter.CptMatchAuditionRankAdapter
import com.xh.abrustu.competition.bean.MatchDialogResponse
import com.xh.abrustu.competition.dialog.EmptyView2
import com.xh.abrustu.competition.view.CongratulationsDialog
import com.xh.abrustu.networkapi.BaseBrushApiImpl
import com.xh.abrustu.networkapi.CptGameApiImpl
import com.xh.abrustu.networkapi.entity.MatchAuditionRankResponse
import com.xh.abrustu.networkapi.entity.StudentList
import com.xh.abrustu.pk.utils.EndSmoothScroller
import com.xh.brush.activity.refresh.BaseRefreshRecyclerControllerActivity
import com.xh.brush.adapter.IListAdapter
import com.xh.common.http.RequestFailBean
import com.xh.common.listener.AbstractOnApiListener
import com.xh.common.managers.PaperDBManager
import com.xh.common.user.UserManager
import com.xh.common.util.Utils
import com.xh.common.widget.FontTextView
import com.xh.view.util.DisplayUtil

class CptAuditionRankActivity: BaseRefreshRecyclerControllerActivity<StudentList>() {

    /**
     * Set once in initView. It is the key for the rank request, the popup request and the stored
     * dialog record.
     */
    var matchId = ""
    private var matchName = ""
    private var cptRankAdapter: CptMatchAuditionRankAdapter? = null

    override fun createAdapter(): IListAdapter<StudentList> {
        // Keeps a reference to the created adapter as well as returning it to the base class.
        return CptMatchAuditionRankAdapter(context).also {
            this.cptRankAdapter = it
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_cpt_audition_rank

    override fun initView() {
        super.initView()
        // Both extras are required: the !! throws a NullPointerException if the caller omits
        // either one.
        matchId = intent.getStringExtra("matchId")!!
        matchName = intent.getStringExtra("matchName")!!
        findViewById<FontTextView>(R.id.txt_match_name).text = matchName
        // The scroll listener below casts the layout manager to LinearLayoutManager, so this type
        // must stay.
        refreshController.contentView.layoutManager = LinearLayoutManager(context)
        refreshController.setEmptyView(EmptyView2(this))
    }

    override fun initListener() {
        super.initListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // Each refresh shows the loader and reloads the whole list for matchId.
        setOnRefreshListener {
            val activity = this
            showLoader()
            CptGameApiImpl.getCptGameApi().auditionList(matchId, object : AbstractOnApiListener<MatchAuditionRankResponse>() {
                override fun onSuccess(data: MatchAuditionRankResponse?) {
                    closeLoader()
                    findViewById<FontTextView>(R.id.txt_match_name).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.iv_user_rank).visibility = View.VISIBLE
                    //重排
                    data?.studentList?.let {
                        // sortedBy builds a new list ordered by rank, for example ranks 3, 1, 2
                        // become 1, 2, 3. A list with one entry is left as it is.
                        if (it.size > 1) {
                            data?.studentList = it.sortedBy { item -> item.rank }
                        }
                    }
                    // The list may be null here when the response or its studentList is null.
                    refreshController.refreshComplete(data?.studentList)
                    updateCurUser(data)
                    // The dialog is requested only when all three hold: the match is at status 3,
                    // it was not recorded as shown for this match, and the list has entries.
                    var isStatus3 = (data?.matchStatus == 3)
                    var dialogNotShown = !PaperDBManager.isMatchCongratulationsDialogShowed(matchId)
                    if (isStatus3 && dialogNotShown && !data?.studentList.isNullOrEmpty()) {
                        requestCongratulationsDialog()
                    }
                }

                override fun onError(bean: RequestFailBean?) {
                    // The generic Exception only marks the refresh as failed. The actual failure
                    // details are passed to Utils.httpFailed.
                    refreshController.refreshError(Exception())
                    closeLoader()
                    Utils.httpFailed(activity, bean)
                }
            })
        }

        // The button is re-evaluated only once scrolling stops. It is hidden at the first item or
        // when the adapter list is empty, and shown otherwise.
        findViewById<RecyclerView>(R.id.contentView).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val curShowPos = layoutManager.findFirstVisibleItemPosition()
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (curShowPos == 0) {
                        findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
                    } else if (!Utils.isListEmpty(refreshController.listAdapter.list)) {
                        findViewById<ImageView>(R.id.iv_top).visibility = View.VISIBLE
                    }else{
                        findViewById<ImageView>(R.id.iv_top).visibility = View.GONE
                    }
                }
            }
        })

        findViewById<ImageView>(R.id.iv_top).setOnClickListener {
            updatePos(0)
        }
    }

    private fun updateCurUser(data:MatchAuditionRankResponse?){
        // Status 3: a null rank, including the case of a null student, hides the header, match
        // name and bottom bar and returns early. Ranks 1 to 3 each get their own image.
        if(data!=null&&data.matchStatus==3) {
            if(data.student?.rank==null){
                findViewById<LinearLayout>(R.id.ll_bg).visibility=View.GONE
                findViewById<FontTextView>(R.id.txt_match_name).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_weicansai_status)
                findViewById<RelativeLayout>(R.id.ll_bottom_view).visibility=View.GONE
                return
            }
            if (data.student?.rank == 1) {
                findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_one)
            } else if (data.student?.rank == 2) {
                findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_two)
            } else if (data.student?.rank == 3) {
                findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_three)
            } else if(data.student?.rank!!>3){
                findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_other)
                findViewById<LinearLayout>(R.id.ll_bg).visibility=View.VISIBLE
                findViewById<FontTextView>(R.id.txt_match_rank).text=data.student?.rank.toString()
            }
        }else if(data!=null&&data.matchStatus==1){
            findViewById<ImageView>(R.id.iv_user_rank).visibility=View.GONE
            findViewById<RelativeLayout>(R.id.ll_bottom_view).visibility=View.GONE
            findViewById<LinearLayout>(R.id.ll_bg).visibility=View.GONE
            val layoutParams = findViewById<FrameLayout>(R.id.fl_content).layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(0,DisplayUtil.dp2px(context,20f),0,0)
            findViewById<FrameLayout>(R.id.fl_content).layoutParams = layoutParams
            return
        }else if(data!=null&&data.matchStatus==2){
            findViewById<LinearLayout>(R.id.ll_bg).visibility=View.GONE
            findViewById<ImageView>(R.id.iv_user_rank).setImageResource(R.mipmap.saishi_bangdan_jinxingzhong)
        }

        findViewById<RelativeLayout>(R.id.ll_bottom_view).visibility=View.VISIBLE
        val student = data?.student
        // Each field is overwritten only when non-null, so a null field keeps whatever text it
        // held before.
        if (student != null) {
            student.rank?.let{
                findViewById<FontTextView>(R.id.tv_my_rank).text=it.toString()
            }
            student.questionScores?.let{
                findViewById<FontTextView>(R.id.tv_my_score).text=it.toString()
            }
            student.questionCount?.let{
                findViewById<FontTextView>(R.id.tv_question_count).text=it.toString()
            }
        } else {
            // With no student, all three values show the same placeholder text.
            findViewById<RelativeLayout>(R.id.ll_bottom_view).visibility=View.VISIBLE
            findViewById<FontTextView>(R.id.tv_my_rank).text="一"
            findViewById<FontTextView>(R.id.tv_my_score).text="一"
            findViewById<FontTextView>(R.id.tv_question_count).text="一"
        }
    }

    /**
     * Any exception from the scroll is printed and swallowed, so the tap then does nothing.
     */
    private fun updatePos(scrollPos: Int) {
        try {
            val smoothScroller = EndSmoothScroller(this)
            smoothScroller.targetPosition = scrollPos
            findViewById<RecyclerView>(R.id.contentView)?.layoutManager?.startSmoothScroll(
                smoothScroller
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取表彰弹框数据
     */
    private fun requestCongratulationsDialog() {
        // Returns without a request or a saved record, so a later refresh will try again.
        if (UserManager.getInstance().isEmpty) {
            return
        }
        // The student is identified by userId in the path, and the match by the matchId parameter.
        val url = "/api/v1/match/student/${UserManager.getInstance().userId}/final/popup"
        val params = mapOf(
            "matchId" to matchId
        )
        showLoader()
        BaseBrushApiImpl().getRequest("SA101010", url, params, object : AbstractOnApiListener<MatchDialogResponse>() {
            override fun onSuccess(data: MatchDialogResponse?) {
                closeLoader()
                // Null popup data shows no dialog and saves no record.
                data?.let { showCongratulationsDialog(it) }
            }

            override fun onError(bean: RequestFailBean) {
                closeLoader()
                Utils.httpFailed(this@CptAuditionRankActivity, bean)
            }
        })
    }

    /**
     * 显示表彰dialog
     */
    private fun showCongratulationsDialog(data: MatchDialogResponse) {
        CongratulationsDialog().also {
            it.setData(matchName, data)
            it.show(this.supportFragmentManager)
        }
        // The record is saved right after show is called. From then on the refresh check skips the
        // request for this match.
        PaperDBManager.saveMatchCongratulationsDialogRecord(matchId)
    }
}
