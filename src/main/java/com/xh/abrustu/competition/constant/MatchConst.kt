/*
 * Constants for the competition screens: result and settlement status codes, reconnect states,
 * argument keys, rank display types, question types, question-list operations and rank-item
 * markers, each grouped in a nested companion object. Several codes share a value:
 * STATUS_NEED_OVERTIME_MATCH and STATUS_GIVE_UP_BY_SYSTEM are both 3, STATUS_NOT_SETTLED and
 * STATUS_KNOCKOUT are both 2, and STATUS_PROMOTED and STATUS_SETTLED are both 1.
 */
package com.xh.abrustu.competition.constant

class MatchConst {

    //比赛结算状态 0:未晋级 1:已晋级 2:待结算 3:需加赛 3:弃赛被动 4:弃权主动 5:超时退出
    companion object {
        const val STATUS_NOT_PARTICIPATE = 0
        const val STATUS_PROMOTED = 1
        const val STATUS_NOT_SETTLED = 2
        const val STATUS_NEED_OVERTIME_MATCH = 3
        /**
         * Same value as STATUS_NEED_OVERTIME_MATCH, so code that compares only the int cannot tell
         * these two cases apart.
         */
        const val STATUS_GIVE_UP_BY_SYSTEM = 3
        const val STATUS_GIVE_UP_BY_MANUALLY = 4
        /**
         * Shares 2 with STATUS_NOT_SETTLED; which meaning applies depends on the field being read.
         */
        const val STATUS_KNOCKOUT = 2
        const val STATUS_SETTLED = 1
        const val STATUS_OVERTIME = 5
        /**
         * Same number as RankItemConst.promoted.
         */
        const val RANK_OF_ALL_WRONG = -3

        /**
         * The key's value is its own name.
         */
        const val KEY_EVENT_REFRESH_MATCH_DETAIL = "KEY_EVENT_REFRESH_MATCH_DETAIL"

        const val ITEM_COLOR_STATUS_GIVE_UP = 0
        const val ITEM_COLOR_STATUS_WIN = 1
        const val ITEM_COLOR_STATUS_LOSE = 2

        /**
         * Result of a single head-to-head match: 0 tie, 1 win, 2 loss.
         */
        const val PKRESULT_TIE =0 //平局
        const val PKRESULT_WIN =1 //赢
        const val PKRESULT_LOSE = 2 //输

    }

    interface ReConnectStatus {
        companion object {
            const val NOT_NEED_CONNECT = 0 //无需重新连接
            const val ENTRY_CONNECT = 1//第一次连接
            const val DO_CONNECT = 2 //需要连接
            /**
             * Codes run 0 to 5 in the order listed; WAIT_RESULT_CONNECT is 3.
             */
            const val WAIT_RESULT_CONNECT = 3
            const val ADD_TIME_CONNECT = 4  //断网加时连接
            const val ENTRY_TIME_OUT = 5 //比赛超时踢出
        }
    }

    interface MatchArgument {
        companion object {
            /**
             * Each argument key's string value is identical to its constant name.
             */
            const val title = "title"
            const val nowScene = "nowScene"
            const val sceneStartInterval = "sceneStartInterval"
            const val matchName = "matchName"
            const val matchId = "matchId"
            const val pkId = "pkId"
            const val isShowSign = "isShowSign"
            const val roundNum = "roundNum"
            const val sceneEndTime = "sceneEndTime"
            const val isRecover="isRecover"
            const val pattern = "pattern"
        }
    }

    interface MatchRankType {
        companion object {
            const val TYPE_SHOW_NO = 1
            const val TYPE_SHOW_SCHOOL = 2
            const val TYPE_SHOW_CLASS = 3
        }
    }

    interface AuditionHistoryType {
        companion object {
            const val TYPE_UPLOAD_GAME = 1
            const val TYPE_NEXT_SCHOOL_REPORT = 2
        }
    }

    interface QuestionConst {
        companion object {
            //题目类型
            const val WORD_TYPE = 1
            const val QUESTION_TYPE = 2
        }
    }

    interface QuestionListType {
        companion object {
            const val TYPE_OPERATE_AUDIO_URL = 1  //请变更问题并播放音频
            const val TYPE_OPERATE_LECTURE = 3    // 查看讲解
            const val TYPE_TO_ARESPUNC = 14 // 跳转到对应页面
        }
    }

    interface RankItemConst {
        companion object {
            /**
             * These rank-item markers are all negative: -1 to -4.
             */
            const val one_win = -1
            const val two_win = -2
            const val promoted = -3
            const val head_title = -4
        }
    }
}
