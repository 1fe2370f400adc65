/*
 * Groups the PK module's constants by topic: status codes, ranking options, PK page keys and
 * values, and top-level PK and reward type codes. Each group is an interface whose companion
 * object holds const values, so callers read them as PkConst.RankConst.RANK_TYPE without creating
 * an instance. Numbers such as 1 and 2 repeat across groups, so a value only has meaning when
 * compared with constants from its own group.
 */
package com.xh.abrustu.pk.constant

/**
 *Describe: pk开始状态下的跳转前置状态码
 */
class PkConst {
    /**
     * These are five-digit codes, outside the three-digit range of standard HTTP statuses, so they
     * cannot collide with them.
     */
    interface HttpStatusCode {
        companion object {
            //有求解中作业禁止pk
            const val UN_FINISH_HOMEWORK = 20001
            //该题目已被使用
            const val BAN_GAME = 20002

        }
    }

    /**
     * Each string constant holds its own name as its value. RANK_CLASS_TYPE through
     * RANK_PLATFORM_ONE_HUNDRED_TYPE form a contiguous range from 1 to 5, while GRADE_RANK and
     * WIN_RANK reuse 1 and 2 for a separate choice.
     */
    interface RankConst {
        companion object {
            const val RANK_TYPE = "RANK_TYPE"
            const val RANK_FILTER_TYPE = "RANK_FILTER_TYPE"
            const val RANK_CLASS_TYPE = 1
            const val RANK_SCHOOL_TYPE = 2
            const val RANK_SCHOOL_ONE_HUNDRED_TYPE = 3
            const val RANK_PLATFORM_TYPE = 4
            const val RANK_PLATFORM_ONE_HUNDRED_TYPE = 5
            const val CLASS_ID_TYPE = "CLASS_ID_TYPE"
            const val CHOOSE_SUBJECT_BEAN_TYPE = "CHOOSE_SUBJECT_BEAN_TYPE"
            const val SEASON_TYPE = "SEASON_TYPE"
            const val GRADE_RANK = 1
            const val WIN_RANK = 2
        }
    }

    interface PkConfig {
        companion object {
            const val PICTURE_CONFIG = "PICTURE_CONFIG"
            const val KEY_PK_ID = "KEY_PK_ID"
            const val KEY_PK_TYPE = "KEY_PK_TYPE"
            const val KEY_DO_EXERCISE = "KEY_DO_EXERCISE"
            const val KEY_PK_SUBJECT_BEAN = "KEY_PK_SUBJECT_BEAN"
            const val KEY_GAME_ID = "KEY_GAME_ID"
            const val KEY_PK_HISTORY = "KEY_PK_HISTORY"
            // 入口
            const val TITLE_CONFIG = "TITLE_CONFIG"
            // 科目
            const val SUBJECT_CONFIG = "SUBJECT_CONFIG"
            //用户头像
            const val KEY_PK_USER_HEAD_IMG = "KEY_PK_USER_HEAD_IMG"
            //排位赛
            const val KEY_MATCH_STATUS = "KEY_MATCH_STATUS"
            //段位信息
            const val DAN_LEVEL_CONFIG = "DAN_LEVEL_CONFIG"
            //入口类型 从哪个地方进来的 1是自主练习 2是回到ABQAgainReport室
            const val PAGE_ORIGIN_DO_EXERCISE = 1
            /**
             * This shares the value 2 with SCHOOL_REPORT_FAIL, so page-origin values and
             * report-result values must not be compared with each other.
             */
            const val PAGE_ORIGIN_SCHOOL_REPORT_AGAIN = 2
            const val SCHOOL_REPORT_FAIL = 2
            const val SCHOOL_REPORT_WIN = 1
            const val SCHOOL_REPORT_FLAT = 0
        }
    }

    companion object {
        //PK类型
        const val INTEGRAL = 1//按积分pk
        const val KNOCKOUT = 2//系统指定
        const val MIX = 3//auto
        const val ROB = 4//抢答
        const val SEA_ELECTION = 5

        const val TYPE_PORTRAIT_REWARD = 1//肖像
        const val TYPE_SCHOOL_HP_REWARD = 2//图鉴
        const val TYPE_OFFLINE_REWARD = 3//线下奖品
        const val TYPE_CLASS_HP_REWARD = 4//班级图鉴
        const val TYPE_CUSTOM_REWARD = 5//自定义

        const val QUALIFICATION_TYPE_CREDITS = 1
    }
}
