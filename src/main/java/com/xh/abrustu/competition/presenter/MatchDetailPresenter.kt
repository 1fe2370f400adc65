/*
 * Loads one match's details, caches them through PKMatchHelper and drives a detail screen as a
 * timed state machine. getDatas fetches the match and derives a server-minus-local clock offset.
 * showState turns the current round, scene and status from MatchUtils.matchLogic into texts for
 * the view, then schedules `runnable` on the main handler toward the next deadline. toCptMatch
 * chains the check and recent requests, guarded by `work`, and either routes into matching or
 * re-runs showState with a new offset. init must run first because every request reads matchId.
 */
package com.xh.abrustu.competition.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.gson.Gson
import com.xh.abrustu.competition.activity.CompetitionActivity
import com.xh.abrustu.competition.activity.IMatchDetailView
import com.xh.abrustu.competition.bean.MatchPosterResponse
import com.xh.abrustu.competition.helper.PKMatchHelper
import com.xh.abrustu.competition.model.MatchMode
import com.xh.abrustu.competition.utils.CptRouter
import com.xh.abrustu.competition.utils.MatchUtils
import com.xh.abrustu.locallog.LogWriter
import com.xh.abrustu.pk.TdConfig
import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.questionBean.PKScene
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.http.RequestCallBack
import com.xh.common.http.RequestFailBean
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.TimeUtil
import com.xh.common.util.ViewHandler
import com.xh.xhcore.common.base.XhBasePresenter

class MatchDetailPresenter : XhBasePresenter<IMatchDetailView>() {

  /**
   * Set only by init; reading it earlier, for example through onresume, throws
   * UninitializedPropertyAccessException.
   */
  lateinit var matchId: String

  private var mode = MatchMode()
  private var match: PKMatch? = null
  private var type: Int? = TdConfig.PATTERN_INTEGRAL
  private var statusMap: HashMap<String, Int>? = null
  private var check: Long = 0 // 用户时间与服务器时间的差值 剩余时间减去这个值等于剩余倒计时
  /**
   * Absolute target time on the server clock that the countdown runs toward.
   */
  private var delay: Long = 0
  /**
   * Remaining-time threshold: while more than this remains, the runnable keeps ticking; at or
   * below it, the state is re-evaluated.
   */
  private var stop: Long = 0
  private var intoTime = PaperDBManager.getIntoTimeBefore()
  /**
   * intoTime is in seconds and is read once when the presenter is built; for example, 300 gives
   * 300000 ms.
   */
  private val START = intoTime.toLong() * 1000 // 毫秒
  private val PREPARE = 30 * 60 * 1000.toLong() // 毫秒=30分钟
  private var lateJoin: Boolean = false
  // 标示是否正在进入参赛
  private var work: Boolean = false
  private var sceneEndTime: Long = 0//场次结束时间

  fun init(bundle: Bundle) {
    // A missing key yields an empty id rather than a crash.
    matchId = bundle.getString("matchId") ?: ""
    getDatas()
  }

  fun getDatas() {
    // Cancels any pending tick first, so repeated calls such as onresume do not stack timers.
    remove()
    mView?.showProgress()
    mode.requestMatchInfo(matchId, object : RequestCallBack.HttpCallBack {
      override fun failed(requestFailBean: RequestFailBean?) {
        mView?.hideProgress()
        mView?.httpFailed(requestFailBean)
        // On failure, an already loaded match keeps its countdown running from the last known
        // data.
        if (null != match) showState()
      }

      override fun success(parse: String?) {
        mView?.hideProgress()
        match = Gson().fromJson(parse, PKMatch::class.java)
        // Worked example: server nowTime 10000 and local clock 9000 give check 1000, so local time
        // plus check equals server time.
        check = match!!.nowTime - System.currentTimeMillis()
        PKMatchHelper.getInstance().savePKMatch(match)
        // The view receives the copy read back from the helper, not the freshly parsed object.
        match = PKMatchHelper.getInstance().getMatch(matchId)
        mView?.setMatch(match!!, check)
        showState()

      }
    })
  }

  /**
   * p is a 1-based round number; p=3 marks index 1 as not advancing, then selects and marks index
   * 2; p=1 only touches index 0; p=0 does nothing.
   */
  private fun notifyView(p: Int) {
    if (p > 1) {
      mView?.showAdvance(p - 2, false)
    }
    if (p > 0) {
      mView?.setIndex(p - 1)
      mView?.showAdvance(p - 1, true)
    }
  }

  private fun showState() {
    if (null == match) {
      return
    }
    // Reset so every state except those that set it explicitly fires its one-shot timer at the
    // deadline itself.
    stop = 0
    val current = System.currentTimeMillis() + check
    var end: String?
    var title: String? = ""
    var state = "未参赛"
    val isCommitmentLetter = match!!.startTime <= current
    if (isCommitmentLetter) {
      mView?.showCompetition()
    }
    statusMap = MatchUtils.matchLogic(match!!, current)
    val roundNumber = statusMap?.get("roundNumber") ?: 0// 第几轮
    val sceneNumber = statusMap?.get("sceneNumber") ?: 0 // 第几场
    notifyView(roundNumber)
    // The pledge prompt shows only when a pledge is required, unsigned, and tied to the current
    // round; any null field among the three means no prompt.
    val showCommitment: Boolean = if (match!!.commitment != null && match!!.sign != null && match!!.commitmentInfo != null) {
      match!!.commitment && !match!!.sign && match!!.commitmentInfo.roundNumber == roundNumber
    } else {
      false
    }
    when (statusMap?.get("state") ?: 0) {
      0 -> {//当前用户未参赛
        // Assumes matchLogic reports 1-based round and scene numbers for this state.
        val round = match!!.matchRoundResponseList[roundNumber - 1] as PKRound
        val scene = round.matchSceneResponseList[sceneNumber - 1] as PKScene
        // With START at 5 min: a scene 40 min away takes this branch with stop=PREPARE, one 10 min
        // away takes the last branch with stop=START, and one 3 min away can be entered now.
        if (scene.sceneStartTime > current + PREPARE) {
          state = "未开始"
          title = "第${getNumber(roundNumber)}轮第${getNumber(sceneNumber)}场"
          end = null
          delay = scene.sceneStartTime
          stop = PREPARE
        } else if (scene.sceneStartTime <= current + START) {
          state = "进入参赛"
          title = "第${getNumber(roundNumber)}轮第${getNumber(sceneNumber)}场"
          end = null
          delay = scene.sceneStartTime
          sceneEndTime = scene.sceneEndTime
          type = round.matchType
          stop = 0
          lateJoin = false
        } else {
          state = "即将开始"
          title = "第${getNumber(roundNumber)}轮第${getNumber(sceneNumber)}场"
          end = null
          delay = scene.sceneStartTime
          stop = START
        }
      }
      1 -> {//晋级
        val round = match!!.matchRoundResponseList[roundNumber - 1] as PKRound
        val scene = round.matchSceneResponseList[sceneNumber - 1] as PKScene
        title = "第${getNumber(roundNumber)}轮第${getNumber(sceneNumber)}场"
        end = getPromoteEnd(roundNumber, sceneNumber,
            match!!.matchRoundResponseList.size,
            round.matchSceneResponseList.size, match!!)
        state = "已晋级"
        delay = scene.sceneEndTime
      }
      2 -> { // 未晋级
        val round = match!!.matchRoundResponseList[roundNumber - 1] as PKRound
        val scene = round.matchSceneResponseList[sceneNumber - 1] as PKScene
        // This title uses the match's own status round and scene rather than the numbers from
        // matchLogic.
        title = "第${getNumber(match!!.statusRoundNumber)}轮第${getNumber(match!!.statusSceneNumber)}场"
        // A status round of 0 is treated as round 1.
        end = getPromoteEnd(if (match!!.statusRoundNumber == 0) 1 else match!!.statusRoundNumber, match!!.statusSceneNumber, match!!.matchRoundResponseList.size,
            round.matchSceneResponseList.size, match!!)
        state = "未晋级"
        delay = scene.sceneEndTime
      }
      // The state text stays at its default, so this case is also scheduled one-shot below.
      3 -> {
        val round = match!!.matchRoundResponseList[roundNumber - 1] as PKRound
        val scene = round.matchSceneResponseList[sceneNumber - 1] as PKScene
        title = "第${getNumber(match!!.statusRoundNumber)}轮第${getNumber(match!!.statusSceneNumber)}场"
        end = null
        delay = scene.sceneEndTime
      }
      4 -> {//主动弃赛
        val scene = (match!!.matchRoundResponseList[roundNumber - 1] as PKRound)
            .matchSceneResponseList[sceneNumber - 1] as PKScene
        title = "第${getNumber(match!!.statusRoundNumber)}轮第${getNumber(match!!.statusSceneNumber)}场"
        end = null
        state = "主动弃赛"
        delay = scene.sceneEndTime
      }
      5 -> {//开始比赛
        val round = match!!.matchRoundResponseList[roundNumber - 1] as PKRound
        val scene = round.matchSceneResponseList[sceneNumber - 1] as PKScene
        title = ""
        end = null
        state = "进行中"
        delay = scene.sceneEndTime
        // A late-join round switches to the enter state and records the scene end and round type
        // that recent passes to matching.
        if (round.isLateJoin) {
          lateJoin = true
          title = "第${getNumber(roundNumber)}轮第${getNumber(sceneNumber)}场"
          state = "进入参赛"
          sceneEndTime = scene.sceneEndTime
          type = round.matchType
          stop = 0
        }
      }
      6 -> {//比赛结束
        delay = 0
        state = "比赛结束"
        end = null
        title = ""
      }
      else -> {
        state = ""
        end = null
        title = ""
      }
    }
    var rank = match!!.rank
    if ("未晋级" == state) {
      // Rank -1 is sent for a non-promoted player who answered no question correctly.
      if (match!!.questionRightCount != null && match!!.questionRightCount == 0) {
        rank = -1
      }
    }
    mView?.refrehView(state, title!!, end, rank!!, showCommitment, match!!.matchPoster, lateJoin)
    // No timer is scheduled once the match is over or the deadline has passed on the server clock.
    if ("比赛结束" == state || 0 >= delay - System.currentTimeMillis() - check) {
      return
    }
    // These states wait once for the full remaining time; the remaining states go through check,
    // which ticks toward the stop threshold.
    if ("未参赛" == state || "未晋级" == state
        || "主动弃赛" == state || "进行中" == state || "已晋级" == state) {
      ViewHandler.runOnMainDelayed(runnable, delay - System.currentTimeMillis() - check)
      return
    }
    check()
  }

  /**
   * r and t are the 1-based current round and scene, round is the total round count, and s is the
   * scene count of round r; the last scene of the last round returns null.
   */
  private fun getPromoteEnd(r: Int, t: Int, round: Int, s: Int, match: PKMatch): String? {
    var end: String? = null
    when {
      r == round && t == s -> {
      }
      t == s -> {
        val rounds = match.matchRoundResponseList
        // Index r is the next round in 0-based terms; the loop takes the first later round whose
        // scene list is not empty (a null list also counts).
        var i = r
        var count = 0
        while (i < round) {
          if (rounds[i].matchSceneResponseList?.isEmpty() != true) {
            if (i + 1 > r) {
              count = i + 1
              break
            }
          }
          i++
        }
        // Example: r=2, t=3, s=3 with scenes in rounds[2] gives count 3. If no round qualifies,
        // count stays 0, which getNumber renders the same as 1.
        end = "第${getNumber(count)}轮第一场"
      }
      else -> {
        // Example: r=1, t=1 gives round one, scene two.
        end = "第${getNumber(r)}轮第${getNumber(t + 1)}场"
      }
    }
    return end
  }

  private fun getNoPromoteEnd(): String? {
    var nextRound = match!!.matchRoundResponseList
    val scenes = nextRound.get(if (match!!.statusRoundNumber == 0) 0 else match!!.statusRoundNumber - 1).matchSceneResponseList
    if (match!!.statusSceneNumber == scenes.size) {
      if (match!!.statusRoundNumber < match!!.matchRoundResponseList.size) {
        return "第${getNumber(match!!.statusRoundNumber + 1)}轮第一场"
      }
    } else {
      return "第${getNumber(match!!.statusRoundNumber)}轮第${getNumber(match!!.statusSceneNumber + 1)}场"
    }
    return null
  }

  fun getNowTime(): String {
    // Remaining milliseconds to `delay` on the server clock, formatted for display.
    return TimeUtil.getHourMinuSecond(delay - System.currentTimeMillis() - check)
  }

  private fun check() {
    val time = delay - System.currentTimeMillis() - check
    // Over an hour, the wait is the remainder modulo one hour, so 2h15m waits 15m and exactly 2h
    // waits a full hour; under an hour it ticks each second.
    if (time > 60 * 60 * 1000) {
      var count: Long = 60 * 60 * 1000
      if (0L != time % (60 * 60 * 1000)) {
        count = time % (60 * 60 * 1000)
      }
      ViewHandler.runOnMainDelayed(runnable, count)
    } else if (time > 0) {
      ViewHandler.runOnMainDelayed(runnable, 1000)
    } else {
      // Once the deadline has passed, the state is reclassified instead of scheduling another
      // tick.
      showState()
    }
  }

  fun next() {
    if (null != match) {
      // Requires the attached view to be an Activity; otherwise the cast throws.
      val intent = Intent(mView as Activity, CompetitionActivity::class.java)
      intent.putExtra("matchId", match!!.matchId)
      intent.putExtra("title", match!!.matchName)
      (mView as Activity).startActivity(intent)
    }
  }

  fun toCptMatch(lateJoin: Boolean = false) {
    // `work` blocks repeat taps while the check and recent requests are in flight; every failure
    // and recent's success clear it.
    if (work || match == null || statusMap == null) {
      return
    }
    work = true
    val currentRound = statusMap!! ["roundNumber"] ?: 0
    val currentScene = statusMap!! ["sceneNumber"] ?: 0
    mView?.showProgress()
    mode.check(matchId, currentRound, currentScene, object : RequestCallBack.HttpCallBack {
      override fun failed(requestFailBean: RequestFailBean?) {
        work = false
        mView?.hideProgress()
        mView?.httpFailed(requestFailBean)
      }

      override fun success(parse: String?) {
        // Progress stays visible here; recent hides it when it finishes.
        recent(lateJoin)
      }
    })
  }

  private fun recent(lateJoin: Boolean = false) {
    mode.recent(matchId, object : RequestCallBack.HttpCallBack {
      override fun failed(requestFailBean: RequestFailBean?) {
        work = false
        mView?.hideProgress()
        mView?.httpFailed(requestFailBean)
      }

      override fun success(parse: String) {
        mView?.hideProgress()
        work = false
        // A non-numeric body throws here, after `work` has already been cleared.
        val result = parse.toLong()
        if (result <= 0) {
          // -1 当前时间大于开始时间
          // -2 当前时间小于上一场结束时间
          if (lateJoin && -1L == result) {
            // The clock offset is stored with the match before routing to matching.
            PKMatchHelper.getInstance().updateT(match!!.matchId, check)
            LogWriter.instance.recordCptMatchTrace(matchId, type!!, "从赛事详情进入赛事匹配")
            CptRouter.nextCptMatch(mView as Activity, match!!.matchId, sceneEndTime, null, type!!)
          } else {
            mView?.showToast(if (-1L == result) {
              "当前时间大于开始时间"
            } else {
              if (-2L == result)
                "当前时间小于上一场结束时间"
              else
                "没有赛事生成资格"
            })
          }
        } else {
          // 继续用户时间与服务器时间匹配
          if (result <= intoTime * 1000) {
            PKMatchHelper.getInstance().updateT(match!!.matchId, check)
            LogWriter.instance.recordCptMatchTrace(matchId, type!!, "从赛事详情进入赛事匹配")
            CptRouter.nextCptMatch(mView as Activity, match!!.matchId, sceneEndTime, null, type!!)
          } else {
            // Example: with intoTime 300 and result 420000, check becomes 120000 and the screen is
            // re-evaluated with that offset.
            check = result - intoTime * 1000
            remove()
            showState()
          }
        }
      }
    })
  }

  fun nextMatchRank() {
    if (null != match) {
      // The last round supplies both the round count and the match type for the rank screen.
      val round = match!!.matchRoundResponseList.get(match!!.matchRoundResponseList.size - 1) as PKRound
      CptRouter.nextMatchRank(mView as Activity, match!!.matchId
          , match!!.matchRoundResponseList.size, round.matchType)
    }
  }

  fun onresume() {
    getDatas()
  }

  fun onpause() {
    // Cancels the pending tick so nothing fires while the screen is paused; onresume refetches.
    remove()
  }

  fun ondestroy() {
    remove()
  }

  private var runnable = Runnable {
    // Example: for a not-started scene, stop is PREPARE, so ticking stops and the state is
    // recomputed when 30 minutes remain.
    if (delay - System.currentTimeMillis() - check > stop) {
      mView?.notifyRefresh()
      check()
    } else {
      showState()
    }
  }

  private fun remove() {
    try {
      ViewHandler.removeRunnable(runnable)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  fun showPoster() {
    // Before any match has loaded, type and poster are passed as null.
    val posterBean = MatchPosterResponse(matchId, match?.matchType, match?.matchPoster)
    mView?.showPoster(posterBean)
  }

  fun nextCommitmentLetter(activity: Activity) {
    if (match != null)
      // Also requires pledge info to be present, since the round number is force-unwrapped.
      CptRouter.nextCommitmentLetter(activity, matchId, match?.commitmentInfo?.roundNumber!!)
  }

  fun nextCommitmentLetter(activity: Activity, isShowSign: Boolean) {
    if (match != null)
      CptRouter.nextCommitmentLetter(activity, matchId, match?.commitmentInfo?.roundNumber!!, isShowSign)
  }

  /**
   * Maps 1 to 10 to Chinese numerals, 0 to the same text as 1, and anything else to an empty
   * string.
   */
  private fun getNumber(number: Int): String {
    when (number) {
      1 -> return "一"
      2 -> return "二"
      3 -> return "三"
      4 -> return "四"
      5 -> return "五"
      6 -> return "六"
      7 -> return "七"
      8 -> return "八"
      9 -> return "九"
      10 -> return "十"
      0 -> return "一"
    }
    return ""
  }
}
