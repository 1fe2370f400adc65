/*
 * Works out, from the current clock, where a multi-round match with promotion stands, and prints
 * the result to standard output. checkTime and checkDetail each walk the match's 1-based rounds
 * from match.nowRound onward. Inside the first unfinished round they walk its scenes from the
 * round's nowScene, and pick a label, a target timestamp and round indices from the scene times
 * and match.promotionStatus. Both also change the match they are given (promotionStatus, nowRound,
 * and in checkDetail statusRoundNumber), so two calls on one object can print different results.
 * The match and list getters build fresh sample data relative to the clock on every access.
 */
package com.xh.abrustu.competition.utils

import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.questionBean.PKScene
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils

object MatchTest {
    /**
     * Five minutes in ms. A scene starting no later than this after now is reported as the entry
     * state.
     */
    private var START = 5 * 60 * 1000//提前开始答题的时间
    /**
     * Thirty minutes in ms. A scene starting later than this is reported as not started, and in
     * checkTime its countdown targets the start minus this lead.
     */
    private var PREPARE = 30 * 60 * 1000//比赛准备时间

    /**
     * 根据当前时间推算比赛所处的轮次、场次及状态，并打印结果
     */
    fun checkTime(match: PKMatch) {
        // statusRound first counts rounds skipped for having no scenes, which shifts the round
        // expected from match.statusRoundNumber. Once a round is chosen it holds that round's
        // 1-based index instead.
        var statusRound = 0
        var nowScene = 0
        val time = System.currentTimeMillis()
        // countDown is an absolute epoch-ms target, not a duration. 0 means none and prints as
        // "00".
        var countDown: Long = 0
        var str: String? = null
        var des: String? = null
        var round: PKRound? = null

        // The same actual-over-scheduled precedence is applied to rounds and scenes below.
        val end = if (match.actualEndTime != null) match.actualEndTime else match.endTime
        // 比赛已结束
        if (end <= time) {
            str = matchEnd(match)
            des = "比赛结束"
        } else {
            val rounds = match.matchRoundResponseList
            if (!Utils.isListEmpty(rounds)) {
                val roundSize = rounds.size
                var nowRound = match.nowRound
                // A nowRound of 0 is treated as 1 because rounds are read as rounds[i - 1]. For
                // example, nowRound 0 with 3 rounds scans i = 1, 2, 3.
                nowRound = if (nowRound != null && nowRound == 0) 1 else match.nowRound
                // 最近一次被跳过的轮次，遍历完仍未找到轮次时作为打印结果
                var skippedRound = 0
                // Rounds before nowRound are never examined, and the loop stops at the first round
                // that yields a status. Each ended round is skipped with countDown left at its end
                // time.
                for (i in nowRound..roundSize) {
                    val current = rounds[i - 1]
                    countDown = if (current.actualEndTime != null) { // 有实际结束时间，以实际结束时间为准
                        current.actualEndTime
                    } else {
                        current.endTime
                    }
                    if (countDown <= time) {
                        continue
                    }
                    val scenes = current.matchSceneResponseList
                    str = getDescription(match, current)

                    // Statuses 2, 3 and 4 are kept as they are: the first unfinished round is
                    // taken, countDown stays at that round's end, and no scene is examined.
                    if (match.promotionStatus != null && (match.promotionStatus!! == 2 || match.promotionStatus!! == 3 || match.promotionStatus!! == 4)) {
                        when (match.promotionStatus!!) {
                            2 -> {
                                des = "未晋级"
                            }
                            3 -> {
                                des = "未参赛"
                            }
                            4 -> {
                                des = "主动弃赛"
                            }
                        }

                        statusRound = i
                    } else if (nowRound != i) {
                        statusRound = i
                        match.promotionStatus = 3
                        des = "未参赛"
                    } else if (Utils.isListEmpty(scenes)) {
                        // Advancing nowRound keeps the next iteration equal to it. Bumping
                        // statusRound shifts the expected round: statusRoundNumber 1 plus one
                        // skipped empty round expects round 2.
                        nowRound = nowRound + 1
                        statusRound++
                        skippedRound = i
                        // 该轮没有场次
                        continue
                    } else {
                        val currentScene = if (current.nowScene != null && current.nowScene == 0) 1 else current.nowScene
                        var scene: PKScene? = null

                        val sceneCount = scenes.size
                        // If currentScene exceeds the scene count the range is empty, scene stays
                        // null, and the round is skipped below.
                        for (j in currentScene..sceneCount) {
                            val item = scenes[j - 1]
                            val sceneEnd = if (item.actualEndTime != null) item.actualEndTime else item.sceneEndTime
                            if (sceneEnd <= time) {
                                // 当前场次已结束，继续检查后续场次
                                if (match.promotionStatus != null && j <= currentScene) {
                                    continue
                                }
                                match.promotionStatus = 3
                                des = "未参赛"
                                scene = item
                                break
                            }
                            // The first scene still running or upcoming decides the status. The
                            // trailing break means no later scene is considered.
                            scene = item
                            nowScene = j
                            if (item.sceneStartTime <= time) {//scene start
                                val promotionStatus = match.promotionStatus
                                // Promotion needs three things: this is the recorded scene, the
                                // round equals statusRoundNumber plus the skip offset, and status
                                // is 1. countDown then becomes the scheduled scene end, ignoring
                                // actualEndTime.
                                if (currentScene != null && j == currentScene && match.statusRoundNumber + statusRound == i && promotionStatus != null && 1 == promotionStatus) {
                                    countDown = item.sceneEndTime
                                    // Finishing the last scene of a non-final round advances
                                    // nowRound on the match object itself, so a later call starts
                                    // from the next round.
                                    if (currentScene == scenes.size) {//晋级过渡
                                        if (nowRound < rounds.size) {
                                            match.nowRound = match.nowRound + 1//晋级后下一轮的开始状态
                                        }
                                    }
                                    des = "已晋级"
                                } else if (currentScene != null && j == currentScene && match.statusRoundNumber + statusRound == i) {
                                    // Statuses 5 and 0 mean the scene is running. Any other status
                                    // on the recorded scene, null included, becomes 3.
                                    if (match.promotionStatus != null && match.promotionStatus!! == 5 || match.promotionStatus == 0) {
                                        str = getDescription(match, current)
                                        countDown = item.sceneEndTime
                                        des = "进行中"
                                    } else {
                                        match.promotionStatus = 3
                                        des = "未参赛"
                                    }
                                } else {
                                    match.promotionStatus = 3
                                    des = "未参赛"
                                }
                            } else {//scene prepare
                                // An upcoming scene is offered only with null or 1 status, and
                                // only in a round at most one past the expected one. In that next
                                // round it must also be the first scene. Everything else falls
                                // through to status 3.
                                if (match.promotionStatus == null || 1 == match.promotionStatus) {
                                    if (i <= match.statusRoundNumber + statusRound + 1 && !(i == match.statusRoundNumber + statusRound + 1 && currentScene > 1)) {
                                        // A start 40 minutes ahead gives 未开始 with countDown at
                                        // start minus 30 minutes. A start 20 minutes ahead gives
                                        // 即将开始 at start minus 5 minutes. A start 3 minutes ahead
                                        // gives 入场 at the start itself.
                                        if (item.sceneStartTime > time + PREPARE) {
                                            countDown = item.sceneStartTime - PREPARE
                                            des = "未开始"
                                        } else if (item.sceneStartTime > time + START) {
                                            countDown = item.sceneStartTime - START
                                            des = "即将开始"
                                        } else {
                                            countDown = item.sceneStartTime
                                            des = "入场"
                                        }
                                        // Breaking here skips the status-3 assignment below.
                                        break
                                    }
                                }
                                match.promotionStatus = 3
                                des = "未参赛"
                            }
                            break
                        }

                        //scene does not exist
                        if (null == scene) {
                            // The round is remembered so that, if no later round qualifies,
                            // statusRound reports it.
                            nowRound = nowRound + 1
                            println("$currentScene-------nowScene")
                            skippedRound = i
                            continue
                        }
                        statusRound = i
                    }

                    round = current
                    break
                }
                // Every remaining round ended or was skipped, so the match counts as ended even
                // though its own end time has not passed. statusRound then shows the last skipped
                // round, or 0 if none.
                if (null == round) {
                    statusRound = skippedRound
                    str = matchEnd(match)
                    des = "比赛结束"
                    countDown = 0
                }

                println("$nowRound-------nowRound")
            } else {
                str = matchEnd(match)
                des = "比赛结束"
                countDown = 0
            }
        }

        // The remaining time is countDown minus now, formatted by TimeUtil. A zero countDown
        // prints "00" instead.
        val time1 = if (0L == countDown) "00" else TimeUtil.getHourMinuSecond(countDown - time)
        println("$str-------$des" + "------" + countDown + "-----" + time1 + "----" + statusRound + "------" + nowScene)
    }

    /**
     * 根据当前时间推算赛事详情的状态、倒计时及轮次下标，并打印结果
     */
    fun checkDetail(match: PKMatch) {

        // This label survives only when the match has ended or has no rounds; otherwise it is
        // cleared and set by the scan.
        var des = "比赛结束"
        // roundNumber is the 0-based index of the round before the chosen one, and currentRound is
        // the chosen round's 0-based index. Both fall back to the last index when nothing is live.
        var roundNumber = 0
        var currentRound = 0
        // 倒计时提前量
        var advanceTime = 0
        // Unlike checkTime, countDown here is the real scene time, and the lead is reported
        // separately in advanceTime.
        var countDown: Long = 0

        val nowTime = System.currentTimeMillis()

        val end = if (match.actualEndTime != null) match.actualEndTime else match.endTime
        if (end <= nowTime) {
            // With 3 rounds an ended match reports both indices as 2. With none, both stay 0.
            if (match.matchRoundResponseList.size > 0) {
                roundNumber = match.matchRoundResponseList.size - 1
                currentRound = match.matchRoundResponseList.size - 1
            }
        } else {
            val rounds = match.matchRoundResponseList
            if (!Utils.isListEmpty(rounds)) {
                var round: PKRound? = null
                val roundSize = rounds.size
                var nowRound = match.nowRound
                nowRound = if (nowRound != null && nowRound == 0) 1 else match.nowRound
                des = ""
                for (i in nowRound..roundSize) {
                    currentRound = i - 1
                    val current = rounds[currentRound]
                    val roundEnd = if (current.actualEndTime != null) { // 有实际结束时间，以实际结束时间为准
                        current.actualEndTime
                    } else {
                        current.endTime
                    }
                    // An ended round is passed without advancing nowRound, so any later live round
                    // fails the nowRound == i test and is reported as 未参赛.
                    if (roundEnd > nowTime) {

                        val scenes = current.matchSceneResponseList
                        if (Utils.isListEmpty(scenes)) {
                            nowRound = nowRound + 1//晋级下一轮
                            // A round without scenes increments statusRoundNumber on the match
                            // itself rather than a local offset, so the expected round moves for
                            // later calls too.
                            match.statusRoundNumber = match.statusRoundNumber + 1
                            continue
                        }

                        // For example, i = 3 gives roundNumber 1, while round 1 leaves it at 0.
                        if (i > 1) {
                            roundNumber = i - 2
                        }
                        val nowScene = if (current.nowScene != null && current.nowScene == 0) 1 else current.nowScene
                        var scene: PKScene? = null
                        val sceneCount = scenes.size
                        for (j in nowScene..sceneCount) {
                            val item = scenes[j - 1]
                            val sceneEnd = if (item.actualEndTime != null) item.actualEndTime else item.sceneEndTime
                            // Unlike checkTime, every ended scene is skipped here whatever the
                            // status.
                            if (sceneEnd <= nowTime) {
                                continue
                            }
                            scene = item

                            if (i > 1) {
                                roundNumber = i - 2
                            }

                            // Statuses 2, 3 and 4 take the else branch, which keeps them and
                            // reports the matching label with countDown at the scene's end.
                            if ((match.promotionStatus == null || match.promotionStatus!! != 2) && (match.promotionStatus == null || match.promotionStatus!! != 3) && (match.promotionStatus == null || match.promotionStatus!! != 4)) {
                                var result = "未参赛"
                                // Only the scene recorded by nowRound and nowScene can yield a
                                // label other than 未参赛. Any other scene is marked 3.
                                if (nowRound == i && nowScene == j) {
                                    if (item.sceneStartTime <= nowTime) {
                                        //scene start
                                        val statusRound = match.statusRoundNumber
                                        val promotionStatus = match.promotionStatus
                                        // The round is compared with statusRoundNumber directly,
                                        // since empty rounds already incremented it on the match.
                                        if (nowScene != null && j == nowScene && statusRound != null && statusRound == i && promotionStatus != null && 1 == promotionStatus) {
                                            countDown = item.sceneEndTime
                                            if (nowScene == scenes.size) {
                                                if (nowRound < rounds.size) {
                                                    match.nowRound = match.nowRound + 1//晋级后下一轮的开始状态
                                                }
                                            }
                                            result = "已晋级"
                                        } else if (nowScene != null && j == nowScene && match.statusRoundNumber != null && match.statusRoundNumber == i) {
                                            // Status 5 or 0 is running. Anything else, null
                                            // included, keeps 未参赛 and sets status 3.
                                            if (match.promotionStatus != null && match.promotionStatus!! == 5 || match.promotionStatus == 0) {
                                                countDown = item.sceneEndTime
                                                result = "进行中"
                                            } else {
                                                countDown = item.sceneEndTime
                                                match.promotionStatus = 3
                                            }
                                        } else {
                                            countDown = item.sceneEndTime
                                            match.promotionStatus = 3
                                        }
                                    } else {
                                        //scene prepare
                                        if (match.promotionStatus == null || 1 == match.promotionStatus) {
                                            // This is the same eligibility window as in checkTime,
                                            // measured from statusRoundNumber with no offset.
                                            if (i <= match.statusRoundNumber + 1 && !(i == match.statusRoundNumber + 1 && nowScene > 1)) {
                                                countDown = item.sceneStartTime
                                                if (item.sceneStartTime > nowTime + PREPARE) {
                                                    // advanceTime is 30 minutes, START or 0 by tier. For
                                                    // example, a start 10 minutes ahead gives 即将开始,
                                                    // countDown at the start, and advanceTime 300000.
                                                    advanceTime = 30 * 60 * 1000
                                                    des = "未开始"
                                                } else if (item.sceneStartTime > nowTime + START) {
                                                    advanceTime = START
                                                    des = "即将开始"

                                                } else {
                                                    advanceTime = 0
                                                    des = "入场"
                                                }
                                                // Breaking leaves des as the tier label instead of
                                                // result.
                                                break
                                            }
                                        }
                                        countDown = item.sceneEndTime
                                        match.promotionStatus = 3
                                    }
                                } else {
                                    countDown = item.sceneEndTime
                                    match.promotionStatus = 3
                                }
                                // Each path that did not break leaves des as result, which is 未参赛
                                // unless the scene was promoted or running.
                                des = result
                            } else {
                                countDown = item.sceneEndTime
                                if (match.promotionStatus == null || match.promotionStatus!! != 2) {
                                    if (match.promotionStatus == null || match.promotionStatus!! != 3) {
                                        if (match.promotionStatus != null && match.promotionStatus!! == 4) {
                                            des = "主动弃赛"
                                        }
                                    } else {
                                        des = "未参赛"
                                    }
                                } else {
                                    des = "未晋级"
                                }
                            }

                            break
                        }

                        // A round whose scenes all ended leaves scene null, and the scan moves on
                        // to the next round.
                        if (scene != null) {
                            round = current
                            break
                        }
                        // 该轮场次均已结束，检查下一轮
                        nowRound = nowRound + 1
                    }
                }

                //round does not exist
                if (null == round) {
                    // Nothing live remains, so both indices point at the last round and no
                    // countdown is shown.
                    if (match.matchRoundResponseList.size > 0) {
                        roundNumber = match.matchRoundResponseList.size - 1
                        currentRound = match.matchRoundResponseList.size - 1
                        des = "比赛结束"
                    } else {
                        des = "比赛结束"
                    }
                    countDown = 0
                }
            }
        }

        val time = if (0L == countDown) "00" else TimeUtil.getHourMinuSecond(countDown - nowTime)

        println(des + "------" + countDown + "-----" + time + "----" + advanceTime + "------" + roundNumber + "------" + currentRound)
    }

    /**
     * roundCount is used as both numerator and denominator, and a null roundCount throws.
     */
    private fun matchEnd(match: PKMatch): String {
        return "${match.roundCount!!}/${match.roundCount!!}轮：已结束"
    }

    private fun getDescription(match: PKMatch, round: PKRound): String {
        // The position comes from indexOf, so it relies on PKRound equality; a round not found
        // gives 0. A null startTime throws.
        return (match.matchRoundResponseList.indexOf(round) + 1).toString() + "/" + match.roundCount!! + "轮：" +
                TimeUtil.getTimeDetail(round.startTime!!) + "开始"
    }

    /**
     * Each access of match builds a new object, so the two entries are separate. The first is
     * unmodified. The second has round 1, status 1, and an actual end two minutes before its
     * scheduled end.
     */
    val list: List<PKMatch>
        get() {
            var list = ArrayList<PKMatch>()
            list.add(this.match)
            val match = this.match
            match.nowRound = 1
            match.promotionStatus = 1
            match.matchName = "已结束1"
            // endTime is now plus one minute, so the actual end falls one minute in the past and
            // both check methods take the ended branch for this entry.
            match.actualEndTime = match.endTime!! - 2 * 60 * 1000
            list.add(match)
            return list
        }

    val match: PKMatch
        get() {
            // All sample times are offsets from now, shifted back by seven minutes.
            val time = System.currentTimeMillis()
            val round = PKRound()
            round.roundNumber = 0
            round.sceneCount = 2
            // The round spans now minus 4 to now minus 1 minute, so it has already ended while the
            // match itself ends one minute from now.
            round.startTime = time + 3 * 60 * 1000 - 7 * 60 * 1000
            round.endTime = time + 6 * 60 * 1000 - 7 * 60 * 1000
            val scene = PKScene()
            val scene2 = PKScene()
            round.matchSceneResponseList.add(scene)
            round.matchSceneResponseList.add(scene2)
            scene.sceneNumber = 1
            scene2.sceneNumber = 2
            // Scene 1 runs from 4 to 3 minutes ago and scene 2 from 2 to 1 minute ago, so both are
            // over.
            scene.sceneStartTime = time + 3 * 60 * 1000 - 7 * 60 * 1000
            scene.sceneEndTime = time + 4 * 60 * 1000 - 7 * 60 * 1000
            scene2.sceneStartTime = time + 5 * 60 * 1000 - 7 * 60 * 1000
            scene2.sceneEndTime = time + 6 * 60 * 1000 - 7 * 60 * 1000

            val match = PKMatch()
            match.matchRoundResponseList.add(round)
            match.matchName = "已结束"

            // roundCount matches the single round added above and is printed as the denominator by
            // matchEnd and getDescription.
            match.roundCount = 1
            match.startTime = time + 3 * 60 * 1000 - 7 * 60 * 1000
            match.endTime = time + 8 * 60 * 1000 - 7 * 60 * 1000

            return match
        }
}
