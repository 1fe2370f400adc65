/*
 * Sends the match GET requests for the logged-in user (list, info, lineup check, recent, detail
 * info and sign-up) and hands each response to an HttpCallBack. Each method first checks that
 * UserManager holds a user, puts the user id in the URL path, and passes a small request object,
 * or null, to HttpBaseReq as the request data. With no user, each method returns without calling
 * the callback. Request and RequestInfo carry studentId as an Int, so for those two calls the user
 * id must parse as an Int.
 */
package com.xh.abrustu.competition.model

import com.xh.common.http.HttpBaseReq
import com.xh.common.http.RequestCallBack
import com.xh.common.user.UserManager

class MatchMode {

    /**
     * Description:获取赛事列表
     *
     * @param callback
     */
    fun requestMatchs(callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/user/$userId/match/list"
            val data = Request()
            // toInt throws NumberFormatException if the user id is not a numeric string that fits
            // in an Int.
            data.studentId = userId.toInt()
            // updateTime is always sent as 0 here.
            data.updateTime = 0
            HttpBaseReq.requestGet("SA101010", url, data, callback)
        }
    }

    class Request {
        /**
         * studentId : 1
         * updateTime : 0
         */
        var studentId: Int = 0
        //显示数据更新时间
        var updateTime: Long = 0
    }

    /**
     * Description:获取赛事详情
     *
     * @param matchId  赛事ID
     * @param callback
     */
    fun requestMatchInfo(matchId: String, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/user/$userId/match/info"
            val data = RequestInfo()
            // Same Int conversion as requestMatchs; a non-numeric id throws before any request is
            // sent.
            data.studentId = userId.toInt()
            data.matchId = matchId
            HttpBaseReq.requestGet("SA101010", url, data, callback)
        }
    }

    class RequestInfo {
        /**
         * studentId : 1
         * matchId : '2020'
         */
        var studentId: Int = 0
        var matchId: String = ""
            set(value) {
                field = value
            }
    }

    /**
     * Shared by check, requestMatchDetailInfo and signUp; only check fills roundNumber and
     * sceneNumber, and the other two leave them null.
     */
    data class RequestDetailInfo(
        var matchId: String = "",
        var roundNumber: Int? = null,
        var sceneNumber: Int? = null
    )


    fun check(matchId: String, roundNumber: Int, sceneNumber: Int, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/check/user/$userId/line/up/check"
            // The round and scene numbers go with matchId so that the lineup check covers one
            // specific scene.
            val data = RequestDetailInfo(
                matchId = matchId,
                roundNumber = roundNumber,
                sceneNumber = sceneNumber
            )
            HttpBaseReq.requestGet("SA101010", url, data, callback)
        }
    }

    fun recent(matchId: String, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/check/student/$userId/matchId/$matchId/recent"
            // No request object is sent; the match id travels only in the path.
            HttpBaseReq.requestGet("SA101010", url, null, callback)
        }
    }

    //获取赛事详情
    fun requestMatchDetailInfo(matchId: String, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/user/$userId/match/detail/info"
            // Only matchId matters for detail info, so round and scene stay null.
            val data = RequestDetailInfo(
                matchId = matchId,
                roundNumber = null,
                sceneNumber = null
            )
            HttpBaseReq.requestGet("SA101010", url, data, callback)
        }
    }

    fun signUp(matchId: String, callback: RequestCallBack.HttpCallBack) {
        if (UserManager.getInstance().isNotEmpty()) {
            val userId = UserManager.getInstance().getUserId()
            val url = "/api/v1/match/student/$userId/match/sign/up"
            // Sign-up also needs only the matchId; round and scene are left null.
            val data = RequestDetailInfo(
                matchId = matchId,
                roundNumber = null,
                sceneNumber = null
            )
            HttpBaseReq.requestGet("SA101010", url, data, callback)
        }
    }

}
