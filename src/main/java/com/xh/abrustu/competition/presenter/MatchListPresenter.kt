/*
 * Loads the competition match list, keeps it in the PKMatchHelper store and gives the view a
 * sorted copy. getDatas requests matches through mode, prunes and saves them (or clears the store
 * when none come back), then toView reads them back, orders them with compare/getTime and passes
 * them to the view. nowTime is the server-minus-device clock offset shared by sorting, refresh
 * scheduling and entry checks. addItem keeps one delayed adapter refresh on the main thread, and
 * onpause/ondestroy cancel it. toCptMatch chains mode.check and mode.recent before routing into
 * matching.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity

import com.google.gson.Gson
import com.xh.abrustu.competition.activity.IMatchListView
import com.xh.abrustu.competition.adapter.MatchItemAdapter
import com.xh.abrustu.competition.helper.PKMatchHelper
import com.xh.abrustu.competition.model.MatchMode
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.locallog.LogWriter
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBasePresenter

class MatchListPresenter : XhBasePresenter<IMatchListView>() {
    /**
     * Milliseconds the server clock is ahead of the device, so server now is
     * System.currentTimeMillis() + nowTime; set to 0 after a failed or null-body fetch.
     */
    var nowTime: Long = 0
    private var mode: MatchMode? = MatchMode()

    /**
     * Seconds from PaperDBManager turned into ms, e.g. 300 becomes 300000; toCptMatch allows entry
     * when recent is positive and at most this.
     */
    internal val START = PaperDBManager.getIntoTimeBefore().toLong() * 1000

    /**
     * The single pending refresh, always the earliest delay offered; null when nothing is
     * scheduled.
     */
    private var state: MatchItemAdapter.State? = null

    private var history: Boolean = false

    fun getDatas() {
        try {
            // Drops any pending refresh before reloading, since its position belongs to the old
            // list.
            ViewHandler.removeRunnable(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val iMatchListView = mView

        iMatchListView?.showProgress()


        mode!!.requestMatchs(object : RequestCallBack.HttpCallBack {

            override fun failed(requestFailBean: RequestFailBean?) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)

                // On failure the list is still shown from whatever matches the helper already
                // stored, sorted by device time.
                nowTime = 0

                toView()
            }

            override fun success(parse: String?) {
                mView?.hideProgress()

                state = null

                // A null body shows an empty list without calling toView, so stored matches are
                // not read or changed.
                if (parse == null) {
                    nowTime = 0
                    mView?.setMatchs(ArrayList(), nowTime)
                    return
                }

                val data = Gson().fromJson(parse, Data::class.java)
                // E.g. server nowTime 10000 and device 9400 give an offset of 600.
                nowTime = data.nowTime - System.currentTimeMillis()


                val list = data.studentMatchResponseList

                if (!Utils.isListEmpty(list)) {
                    val pkMatchHelper = PKMatchHelper.getInstance()
                    // Stale matches are removed before saving; an empty response deletes all
                    // stored data so the list mirrors the server.
                    pkMatchHelper.removeInvalidMatches(list)
                    pkMatchHelper.savePKMatches(list)
                } else {
                    PKMatchHelper.getInstance().deleteAllMatchData()
                }

                toView()
            }
        })
    }

    /**
     * Gson parse target; property names must match the JSON keys.
     */
    class Data {
        var nowTime: Long = 0
        var studentMatchResponseList: List<PKMatch> = ArrayList()
            set(studentMatchResponseList) {
                field = studentMatchResponseList
            }
    }

    private fun toView() {
        val list = PKMatchHelper.getInstance().getMatches(nowTime) ?: ArrayList()

        // Current time on the server clock, the cut-off compare uses to decide which matches have
        // ended.
        val to = System.currentTimeMillis() + nowTime

        list.sortWith(Comparator { o1, o2 -> compare(to, o1, o2) })

        mView?.setMatchs(list, nowTime)
    }

    // Ended matches go last, latest end first; the others are ordered by the start of their current scene.
    private fun compare(to: Long, o1: PKMatch, o2: PKMatch): Int {
        val end1 = if (o1.actualEndTime != null) o1.actualEndTime!! else o1.endTime

        val end2 = if (o2.actualEndTime != null) o2.actualEndTime!! else o2.endTime


        // E.g. to=1000, end1=900, end2=800: both ended, 800.compareTo(900) is negative, so o1
        // (later end) comes first; equal ends fall back to matchId descending.
        if (end1 < to && end2 < to) {
            return if (end1 != end2) {
                java.lang.Long.valueOf(end2).compareTo(end1)
            } else o2.matchId.compareTo(o1.matchId)
        }

        if (end1 < to) {
            return 1
        }

        if (end2 < to) {
            return -1
        }


        val t1 = getTime(o1)
        val t2 = getTime(o2)

        if (t1 == t2) {
            return o2.matchId.compareTo(o1.matchId)
        }

        return java.lang.Long.valueOf(t1).compareTo(t2)
    }

    private fun getTime(match: PKMatch): Long {
        val list = match.matchRoundResponseList
        if (Utils.isListEmpty(list)) {
            return match.startTime
        }

        // nowRound 0 is read as the first round; otherwise it is a 1-based index.
        val round = if (match.nowRound == 0)
            list!![0]
        else
            list!![match.nowRound!! - 1]


        val arr = round.matchSceneResponseList

        if (Utils.isListEmpty(arr)) {
            return round.startTime
        }

        // Scenes follow the same rule, and a round with one scene always uses it.
        return if (round.nowScene == 0 || arr!!.size == 1)
            arr!![0].sceneStartTime
        else
            arr!![round.nowScene!! - 1].sceneStartTime

    }

    private var runnable: Runnable = Runnable {
        if (state == null) {
            return@Runnable
        }

        mView?.notify(state!!.position, state!!.isDelete)

        state = null
    }

    fun addItem(t: MatchItemAdapter.State) {
        if (state == null) {
            state = t
            // Wait = target time minus server now; e.g. delay 10000, device 9000, nowTime 500
            // gives 500 ms.
            ViewHandler.runOnMainDelayed(runnable, state!!.delay - System.currentTimeMillis() - nowTime)
            return
        }

        // Only an earlier target replaces the pending one; later targets are dropped.
        if (t.delay < state!!.delay) {
            ViewHandler.removeRunnable(runnable)

            state = t

            ViewHandler.runOnMainDelayed(runnable, state!!.delay - System.currentTimeMillis() - nowTime)
        }
    }

    fun toDetail(match: PKMatch) {
        LogWriter.instance.recordCptMatchTrace(match.matchId, match.matchType ?: 0, "赛事列表进入赛事详情")

        CptRouter.nextMatchDetail(mView as Activity, match.matchId, match.matchType!!)
    }

    fun toCptMatch(matchId: String, sceneEndTime: Long, type: Int, roundNumber: Int, sceneNumber: Int, lateJoin: Boolean) {

        mView?.showProgress()

        // Entry needs check then recent to both succeed; either failure hides progress and reports
        // to the view.
        mode!!.check(matchId, roundNumber, sceneNumber, object : RequestCallBack.HttpCallBack {

            override fun failed(requestFailBean: RequestFailBean?) {
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
            }

            override fun success(parse: String?) {
                if (mode != null) {
                    mode!!.recent(matchId, object : RequestCallBack.HttpCallBack {

                        override fun failed(requestFailBean: RequestFailBean?) {
                            mView?.hideProgress()
                            mView?.httpFailed(requestFailBean)
                        }

                        override fun success(parse: String) {
                            mView?.hideProgress()

                            // The body must be a bare number; anything else throws
                            // NumberFormatException.
                            val recent = parse.toLong()

                            // -1 lets a late joiner in; other non-positive codes show a toast.
                            if (recent <= 0) {
                                if (lateJoin && -1L == recent) {

                                    PKMatchHelper.getInstance().updateT(matchId, nowTime)

                                    LogWriter.instance.recordCptMatchTrace(matchId, type, "迟到从赛事列表进入赛事匹配")

                                    CptRouter.nextCptMatch(mView as Activity, matchId, sceneEndTime, null, type)
                                } else {
                                    mView?.showToast(if ((-1L == recent)) "当前时间大于开始时间" else if ((-2L == recent)) "当前时间小于上一场结束时间" else "没有赛事生成资格")
                                }
                            } else if (recent <= START) {

                                // 0 < recent <= START: the timer offset is stored on the match
                                // before opening matching.
                                PKMatchHelper.getInstance().updateT(matchId, nowTime)

                                LogWriter.instance.recordCptMatchTrace(matchId, type, "从赛事列表进入赛事匹配")

                                CptRouter.nextCptMatch(mView as Activity, matchId, sceneEndTime, null, type)
                            } else {
                                // Too early: the offset is set to recent minus START and the list
                                // is re-sorted instead of entering.
                                nowTime = recent - START

                                toView()
                            }
                        }
                    })
                }
            }
        })
    }

    fun onpause() {
        try {
            ViewHandler.removeRunnable(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Clearing state lets the next addItem schedule again after resume.
        state = null
    }

    fun ondestroy() {
        try {
            ViewHandler.removeRunnable(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun nextCommitmentLetter(activity: Activity, matchId: String, roundNumber: Int, type: Int) {
        CptRouter.nextCommitmentLetter(activity, matchId, roundNumber)
    }
}
