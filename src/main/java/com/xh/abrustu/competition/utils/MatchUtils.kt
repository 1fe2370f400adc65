/*
 * Works out a match's current position and state from a PKMatch loaded from the local database, by
 * comparing a timestamp with the end and start times of its rounds and scenes and with the stored
 * promotion status and status round and scene. getMatchFromDb loads the match, and matchLogic does
 * the work. matchLogic first checks isMatchEnd, then walks the rounds from the status round on,
 * counting empty and already ended rounds, and hands the first unfinished scene to sceneState.
 * sceneState chooses between a promotion override, sceneStart (which uses isPromote and isDoing),
 * isNotNow and setNotDoMap. setNotDoMap writes back into the match, so its promotionStatus becomes
 * 3. Results are maps with the keys state, roundNumber and sceneNumber.
 */
package com.xh.abrustu.competition.utils

import com.xh.abrustu.greendao.PKMatchDao
import com.xh.common.db.DBUtil
import com.xh.common.db.questionBean.PKRound
import com.xh.common.db.tableBean.PKMatch
import com.xh.common.managers.PaperDBManager
import com.xh.common.util.Utils

object MatchUtils {
    /**
     * Read once, when the object is first accessed; START is this value times 1000, and no method
     * here changes these three fields.
     */
    private var intoTime: Long = PaperDBManager.getIntoTimeBefore()
    private var START: Long = intoTime * 1000
    private var PREPARE: Int = 1800000

    /**
     * Returns null for a null or empty id and when no row matches; if several rows share the
     * MatchId, the first in the query result is returned.
     */
    fun getMatchFromDb(matchId: String?): PKMatch? {
        if (matchId == null || matchId.isEmpty()) {
            return null
        }
        val pkMatches: List<PKMatch>? = DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.MatchId.eq(matchId)).list()
        var match: PKMatch? = null
        if (pkMatches != null && !pkMatches.isEmpty()) {
            match = pkMatches[0]
        }
        return match
    }

    /**
     * State 6 means the match is over: its end time has passed, it has no rounds, or no unfinished
     * scene is left; other states come from sceneState.
     */
    fun matchLogic(match: PKMatch, now: Long): HashMap<String, Int> {
        val rounds: List<PKRound> = match.getMatchRoundResponseList()

        // An empty map means the match is still running; this same map is filled and returned at
        // the end if no current scene is found.
        var stateMap = isMatchEnd(match, rounds, now)
        if (stateMap.containsKey("state")) {
            return stateMap
        }

        // 赛制总轮次
        val size: Int = rounds.size
        // 状态轮次
        var roundNumber: Int = if (match.getStatusRoundNumber() == 0) 1 else match.getStatusRoundNumber()
        // 跳过的轮次数
        var skip: Int = 0
        // 已结束的轮次是否已按晋级计入
        var out: Boolean = false

        // The range is fixed when the loop starts, so raising roundNumber changes only the value
        // passed to sceneState, not which rounds are visited. Example: 3 rounds, status round 1,
        // promotionStatus 1, round 1 already over: roundNumber becomes 2, skip 1, out true; in
        // round 2 with scene 1 over and scene 2 open, addNumber goes from 1 to 2 and sceneState
        // gets t=2, i=2, nowRound=2, addNumber=2.
        for (t in roundNumber..size) {
            // 赛制轮
            val actualRound: PKRound = rounds[t - 1]
            // 赛制场
            val actualScenes = actualRound.matchSceneResponseList
            // A round without scenes counts as skipped and moves the round counter on.
            if (Utils.isListEmpty(actualScenes)) {
                skip++
                roundNumber += 1
                continue
            }
            if (actualRound.endTime <= now) {
                // Only the first ended round is credited; with a promotionStatus other than 1,
                // roundNumber and skip stay as they are.
                if (!out) {
                    roundNumber += addNumber(match)
                    if (match.getPromotionStatus() != null && match.getPromotionStatus() == 1) {
                        skip++
                        out = true
                    }
                }
                continue
            }

            val nowScene: Int = getNowScene(actualRound)
            val scenes: Int = actualScenes.size
            // 状态场次，从当前场次开始累加
            var addNumber: Int = nowScene
            if (nowScene <= scenes) {
                for (i in nowScene..scenes) {
                    // 赛制场
                    val actualScene = actualScenes[i - 1]
                    // The first scene whose end is still ahead is the current one; the start flag
                    // tells whether its start time has passed.
                    if (actualScene.sceneEndTime > now) {
                        // 找到啦
                        return sceneState(match, t, i, roundNumber, addNumber,
                                actualScene.sceneStartTime <= now, skip, out)
                    }
                    // The scene counter moves past finished scenes only when promotionStatus is 1;
                    // otherwise it stays at nowScene, and any later scene reaches sceneState as
                    // not done.
                    addNumber += addNumber(match)
                }
            }
            roundNumber++
            // 如果是最后一轮
            if (t == size) {
                break
            }
        }
        stateMap["state"] = 6
        stateMap["roundNumber"] = match.getMatchRoundResponseList().size
        stateMap["sceneNumber"] = match.getMatchRoundResponseList().size
        return stateMap
    }

    private fun getMatchEnd(match: PKMatch): Long {
        // The actual end time wins over the scheduled end when it is present.
        return if (match.getActualEndTime() != null) match.getActualEndTime() else match.getEndTime()
    }

    /**
     * matchLogic tells a finished match from a running one only by whether the state key is
     * present.
     */
    private fun isMatchEnd(match: PKMatch, rounds: List<PKRound>, now: Long): HashMap<String, Int> {
        val matchState = HashMap<String, Int>()
        val end = getMatchEnd(match)
        if (end <= now) {
            matchState["state"] = 6
            matchState["roundNumber"] = match.getMatchRoundResponseList().size
            matchState["sceneNumber"] = match.getMatchRoundResponseList().size
            return matchState
        }
        if (Utils.isListEmpty(rounds)) {
            matchState["state"] = 6
            matchState["roundNumber"] = match.getMatchRoundResponseList().size
            matchState["sceneNumber"] = match.getMatchRoundResponseList().size
            return matchState
        }
        return matchState
    }

    /**
     * 当前轮次数
     *
     * @param match
     * @return
     */
    private fun getNowRound(match: PKMatch): Int {
        // A stored 0 maps to round 1.
        return if (match.getNowRound() == 0) 1 else match.getNowRound()
    }

    /**
     * 当前场次数
     *
     * @param actualRound
     * @return
     */
    private fun getNowScene(actualRound: PKRound): Int {
        return if (actualRound.getNowScene() == 0) 1 else actualRound.getNowScene()
    }

    /**
     * 当前场次开始
     */
    private fun sceneStart(t: Int, i: Int, match: PKMatch, skip: Int, addNumber: Int, modify: Boolean): HashMap<String, Int> {
        var scene = HashMap<String, Int>()
        // sceneState passes the scene index as t and the round as addNumber, so roundNumber gets
        // the round and sceneNumber the scene. When an ended round was already credited (modify),
        // one skip is dropped for the promotion check only. Example: status round 1, skip 1, round
        // 2: isPromote tests 1+0==2 (false), isDoing tests 1+1==2.
        var r = if (modify) skip - 1 else skip
        if (isPromote(t, i, match, r, addNumber)) {
            scene["state"] = match.getPromotionStatus()
            scene["roundNumber"] = addNumber
            scene["sceneNumber"] = t
        } else if (isDoing(t, i, match, skip, addNumber)) {
            scene["state"] = 5
            scene["roundNumber"] = addNumber
            scene["sceneNumber"] = t
        } else {
            scene = setNotDoMap(addNumber, t, match)
        }
        return scene
    }

    /**
     * Statuses 2, 3 and 4 are returned as they are for the found round and scene. Otherwise only
     * the position where both counters match can be promoted, running or waiting (state 0); any
     * other position is marked not done (3).
     */
    private fun sceneState(match: PKMatch, t: Int, i: Int, nowRound: Int, addNumber: Int, start: Boolean, skip: Int, modify: Boolean): HashMap<String, Int> {
        var scene = HashMap<String, Int>()

        if (match.getPromotionStatus() != null && match.getPromotionStatus() == 2 ||
                match.getPromotionStatus() != null && match.getPromotionStatus() == 3 ||
                match.getPromotionStatus() != null && match.getPromotionStatus() == 4) {
            scene["state"] = match.getPromotionStatus()
            scene["roundNumber"] = t
            scene["sceneNumber"] = i
        } else {
            if (nowRound == t && addNumber == i) {
                // 当前场次开始了
                if (start) {
                    scene = sceneStart(i, addNumber, match, skip, t, modify)
                } else {
                    // 场次未开始：判断是否为未考
                    if (isNotNow(match, t, skip, addNumber)) {
                        scene = setNotDoMap(t, i, match)
                    } else {
                        scene["state"] = 0
                        scene["roundNumber"] = t
                        scene["sceneNumber"] = i
                    }
                }
            } else {
                scene = setNotDoMap(t, i, match)
            }
        }
        return scene
    }

    /**
     * Ignores rounds: the state is 0 before the match start, 5 until its end and 6 after, using
     * the match's own now time rather than a caller's timestamp.
     */
    private fun getSeaElectionSceneState(match: PKMatch, t: Int, i: Int): HashMap<String, Int> {
        val scene = HashMap<String, Int>()
        scene["roundNumber"] = t
        scene["sceneNumber"] = i
        val start = match.getStartTime()
        val end = match.getEndTime()
        val now: Long = match.getNowTime()
        scene["state"] = if (now < start) 0 else if (now < end) 5 else 6
        return scene
    }

    /**
     * 本场 晋级情况
     */
    private fun isPromote(t: Int, i: Int, match: PKMatch, skip: Int, addNumber: Int): Boolean {
        val roundNumber = if (match.getStatusRoundNumber() == 0) 1 else match.getStatusRoundNumber()
        val promotionStatus: Int? = match.getPromotionStatus()
        val sceneNumber: Int? = match.getStatusSceneNumber()
        // True only when t equals i, the status round plus skip equals addNumber, promotionStatus
        // is 1 and the status scene equals t.
        return !(t != i || roundNumber + skip != addNumber || promotionStatus == null ||
                promotionStatus != 1 || sceneNumber == null ||
                sceneNumber != t)
    }

    /**
     * 本场是否在考
     */
    private fun isDoing(t: Int, i: Int, match: PKMatch, skip: Int, addNumber: Int): Boolean {
        // 同场
        val roundNumber = if (match.getStatusRoundNumber() == 0) 1 else match.getStatusRoundNumber()
        // Index addNumber-1 reads a round entry, so addNumber must be a 1-based round within the
        // list; late join counts only when promotionStatus is null or 1.
        return t == i && roundNumber + skip == addNumber &&
                (match.getPromotionStatus() == 5 ||
                match.getPromotionStatus() == 0 ||
                match.getPromotionStatus() == null && match.getMatchRoundResponseList()!![addNumber - 1].isLateJoin() ||
                match.getPromotionStatus() != null && match.getPromotionStatus() == 1 && match.getMatchRoundResponseList()!![addNumber - 1].isLateJoin())
    }

    /**
     * 未考
     *
     * @param match
     * @param sr 轮次
     * @param ff 跳过的轮次数
     * @param cc 场次
     */
    private fun isNotNow(match: PKMatch, sr: Int, ff: Int, cc: Int): Boolean {
        // 中途进入
        if (match.getPromotionStatus() == null || match.getPromotionStatus() == 1) {
            // 大于真实轮次
            val nowRound = sr > match.getStatusRoundNumber() + ff + 1
            // 同一个轮次 晋级场次 大于 本场 未考
            val nowScene = sr == match.getStatusRoundNumber() + ff + 1 && cc > 1
            // Uses the raw status round, without mapping 0 to 1. Example: status round 1, ff 0:
            // round 2 scene 1 gives false (state 0); round 2 scene 2, or round 3, gives true.
            return nowRound || nowScene
        }
        // Any other promotion status makes a scene that has not started count as not done.
        return true
    }

    /**
     * Changes the match it is given: the status position goes to round 1, scene 1 when there was
     * no promotion status, otherwise to t and i. promotionStatus becomes 3, so a later sceneState
     * on the same object returns 3 at once.
     */
    private fun setNotDoMap(t: Int, i: Int, match: PKMatch): HashMap<String, Int> {
        val scene = HashMap<String, Int>()
        scene["state"] = 3
        scene["roundNumber"] = t
        scene["sceneNumber"] = i
        // 无晋级状态时重置为第1轮第1场
        if (match.getPromotionStatus() == null) {
            match.setStatusRoundNumber(1)
            match.setStatusSceneNumber(1)
        } else {
            match.setStatusRoundNumber(t)
            match.setStatusSceneNumber(i)
        }
        match.setPromotionStatus(3)
        return scene
    }

    private fun addNumber(match: PKMatch): Int {
        // Gives 1 only for promotionStatus 1; it moves the round and scene counters on.
        return if (match.getPromotionStatus() != null && match.getPromotionStatus() == 1) 1 else 0
    }
}
