/*
 * Presenter for a competition's list of rounds and scenes. init reads matchId and title from the
 * Bundle and finds the latest round with scenes in the match held by PKMatchHelper. It then shows
 * the title and calls getDatas. getDatas requests the detail through MatchMode, orders the parsed
 * Competition items by round and then scene, both descending, and passes them to the view with
 * roundn and scenen. nextCptReportCard casts mView to Activity, so the view must be an Activity.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.abrustu.competition.activity.ICompetitionView
import com.xh.abrustu.competition.bean.Competition
import com.xh.abrustu.competition.helper.PKMatchHelper
import com.xh.abrustu.competition.model.MatchMode
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.util.Utils
import com.xh.xhcore.common.base.XhBasePresenter

class CompetitionPresenter : XhBasePresenter<ICompetitionView>() {

    /**
     * Set only in init(bundle), so getDatas and nextCptReportCard must not run before it.
     */
    private lateinit var matchId: String
    private var mode: MatchMode
    /**
     * Stays -1, as does scenen, when no round has any scenes.
     */
    private var roundn: Int
    private var scenen: Int

    init {
        AppMethodBeat.i(5675)
        mode = MatchMode()
        roundn = -1
        scenen = -1
        AppMethodBeat.o(5675)
    }

    fun init(bundle: Bundle) {
        AppMethodBeat.i(5676)
        val id = bundle.getString("matchId")
        matchId = if (id == null) "" else id
        val pkMatch = PKMatchHelper.getInstance().getMatch(matchId);
        val size = pkMatch.matchRoundResponseList.size;
        // Walks rounds from last to first and stops at the first one with scenes. For example, if
        // round 3 has no scenes and round 2 has 4, then roundn=2 and scenen=4.
        for (x in size downTo 1) {
            if (!Utils.isListEmpty(pkMatch.matchRoundResponseList.get(x - 1).matchSceneResponseList)) {
                roundn = x
                scenen = pkMatch.matchRoundResponseList.get(roundn - 1).matchSceneResponseList.size
                break
            }
        }
        val s = bundle.getString("title")
        val title = if (s == null) "" else s
        mView?.refreshTitle(title)
        getDatas()
        AppMethodBeat.o(5676)
    }

    fun getDatas() {
        AppMethodBeat.i(5677)
        mView?.showProgress()
        mode.requestMatchDetailInfo(matchId, object : RequestCallBack.HttpCallBack {
            override fun failed(requestFailBean: RequestFailBean?) {
                AppMethodBeat.i(5671)
                mView?.hideProgress()
                mView?.httpFailed(requestFailBean)
                AppMethodBeat.o(5671)
            }

            override fun success(parse: String?) {
                AppMethodBeat.i(5672)
                mView?.hideProgress()
                // An empty body still refreshes the view, with an empty list.
                if (TextUtils.isEmpty(parse)) {
                    mView?.refreshUI(ArrayList(), roundn, scenen)
                } else {
                    val trp = object : TypeToken<List<Competition>>() {
                    }.type
                    val arrayList = Gson().fromJson<MutableList<Competition>>(parse, trp)
                    // sortByDescending is stable, so the later round sort leads and scene order is
                    // kept within each round. For example, (1,1),(2,1),(2,2),(1,2) becomes
                    // (2,2),(2,1),(1,2),(1,1).
                    arrayList.sortByDescending { data -> data.sceneNumber }
                    arrayList.sortByDescending { data -> data.roundNumber }
                    mView?.refreshUI(arrayList, roundn, scenen)
                }
                AppMethodBeat.o(5672)
            }
        })
        AppMethodBeat.o(5677)
    }

    /**
     * 下一步
     */
    fun nextCptReportCard(roundNum: Int, matchType: Int, sceneNumber: Int) {
        AppMethodBeat.i(5678)
        // Type 1 opens the round report card and type 2 opens the knockout card for a scene. Any
        // other value does nothing.
        if (1 == matchType) {
            CptRouter.nextCptReportCard(mView as Activity, matchId, roundNum);
        } else if (2 == matchType) {
            CptRouter.nextCptKnockoutReportCard(mView as Activity, matchId, roundNum, sceneNumber);
        }
        AppMethodBeat.o(5678)
    }
}
