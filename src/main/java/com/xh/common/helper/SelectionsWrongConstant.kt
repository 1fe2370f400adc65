/*
 * Constants for the wrong-question book: page and repository keys, a subject cache key, view and
 * edit modes, game types and time ranges.
 */
package com.xh.common.helper

/**
 * 错题本中使用到的数据
 */
class SelectionsWrongConstant {

    companion object {

        /**
         * 班级知识点界面
         */
        const val CLASS_KNOWLEDGE_PAGE = "CLASS_KNOWLEDGE_PAGE"

        /**
         * 错题仓库
         */
        const val WRONG_QUESTION_REPOSITORY = "WRONG_QUESTION_REPOSITORY"

        /**
         * 收藏仓库
         */
        const val COLLECT_QUESTION_REPOSITORY = "COLLECT_QUESTION_REPOSITORY"

        /**
         * 错题仓库的缓存key
         */
        const val subjectCacheKey = "WRONG_REPOSITORY_SUBJECT"

        /**
         * 查看和编辑模式
         */
        const val LOOK_MODE = 1
        const val EDIT_MODE = 2

        /**
         * 游戏类型
         */
        const val GAME_TYPE_ALL = 0
        const val GAME_TYPE_FIRST = 1
        const val GAME_TYPE_SECOND = 2
    }

    /**
     * 做题选择的各种时间维度
     */
    interface TimeConst {
        companion object {
            const val PAST_7_DAYS = 7
            const val PAST_30_DAYS = 30
            const val PAST_120_DAYS = 120
            /**
             * It is negative, so it cannot collide with the positive values above;
             * CollectSelectionsBean uses it as its default, and the custom range is then held in
             * timeInterval.
             */
            const val CUSTOM_TIME_INTERVAL = -1
        }
    }

}
