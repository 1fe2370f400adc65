/*
 * Turns the user's current filter choices into display text. getHeadTitle uses a category constant
 * to pick which FilterUtils.getData() list to read, then looks up the notes of the chosen value.
 * getChooseTime turns the selected time type into a label. Both sit on the companion with
 * @JvmStatic, so Java code calls them as static methods.
 */
package com.xh.common.conditionsSelect

import com.xh.abrustu.homepage.conditionselect.FilterUtils
import com.xh.abrustu.homepage.conditionselect.SelectionsBean
import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse
import com.xh.common.util.TimeUtil
import com.xh.common.util.Utils
import java.util.Date

/**
 * Labels for the filter header and the time chip, built from FilterUtils.getData() and the current
 * SelectionsBean.
 */
class SelectionsConstant {
    companion object {

        /**
         * The TYPE_* values are the type argument of getHeadTitle, and each one selects a single
         * branch there.
         */
        const val TYPE_APP_FROM = 0
        const val TYPE_HOME_WORK_SCENE = 1
        const val TYPE_WRONG_STATUS = 2
        const val TYPE_CAPTURE_STATUS = 3
        const val TYPE_NOTE = 4

        const val GAME_TYPE_ALL = 0
        const val GAME_TYPE_FIRST = 1
        const val GAME_TYPE_SECOND = 2

        const val CLASS_KNOWLEDGE_PAGE = "CLASS_KNOWLEDGE_PAGE"

        @JvmStatic
        fun getHeadTitle(selectBeans: SelectionsBean, type: Int): String {
            // Stays empty when the type matches no branch, or when that type's list is null or
            // empty.
            var headTitle = ""
            val appFromList: MutableList<WrongBookParametersResponse.IndexDto>? =
                FilterUtils.getData()?.appFromList
            val homeWorkSceneList: MutableList<WrongBookParametersResponse.IndexDto>? =
                FilterUtils.getData()?.homeWorkSceneList
            val wrongStatusList: MutableList<WrongBookParametersResponse.IndexDto>? =
                FilterUtils.getData()?.wrongStatusList
            val captureStatusList: MutableList<WrongBookParametersResponse.IndexDto>? =
                FilterUtils.getData()?.captureStatusList
            val noteList: MutableList<WrongBookParametersResponse.IndexDto>? =
                FilterUtils.getData()?.noteList
            // The value 0 means all and gets a fixed label. Any other value reads the list at
            // appFromPos, not at appFrom, so that position must be in bounds or get throws.
            if (!Utils.isListEmpty(appFromList) && (type == TYPE_APP_FROM)) {
                headTitle = if (selectBeans.appFrom == 0) {
                    "来源（全）"
                } else {
                    FilterUtils.getData()?.appFromList?.get(selectBeans.appFromPos)?.notes ?: ""
                }
            } else if (!Utils.isListEmpty(homeWorkSceneList) && (type == TYPE_HOME_WORK_SCENE)) {
                val stringBuilder = StringBuilder()
                var index = 0
                // Keys each scene by its own index field, so doScene values are matched by that
                // field and not by list position.
                val appFromMap = mutableMapOf<Int, WrongBookParametersResponse.IndexDto>()
                FilterUtils.getData()?.homeWorkSceneList?.let {
                    if (it.isNotEmpty()) {
                        for (indexDto in it) {
                            appFromMap[indexDto.index] = indexDto
                        }
                    }
                }
                // Only a single 0 entry counts as all scenes; a 0 mixed with other values is
                // looked up like any other value.
                if (selectBeans.doScene.size == 1 && selectBeans.doScene[0] == 0) {
                    stringBuilder.append("场景（全）")
                } else {
                    // For example, doScene [2, 5] with notes "A" and "B" gives "A、B". A value with
                    // no map entry adds empty text but still gets its separator.
                    for (pos in selectBeans.doScene) {
                        val notes = appFromMap[pos]?.notes ?: ""
                        // index only tells the first item from the rest, so "、" goes between items
                        // and never in front of the first.
                        if (index == 0) {
                            stringBuilder.append(notes)
                            ++index
                        } else {
                            stringBuilder.append("、").append(notes)
                            ++index
                        }
                    }
                }
                headTitle = stringBuilder.toString()
            } else if (!Utils.isListEmpty(wrongStatusList) && type == TYPE_WRONG_STATUS) {
                headTitle = if (selectBeans.correctStatus == 0) {
                    "错题状态（全）"
                } else {
                    // Unlike the scene branch, the status value is used directly as a list
                    // position, so correctStatus 2 reads the third entry.
                    FilterUtils.getData()?.wrongStatusList?.get(selectBeans.correctStatus)?.notes ?: ""
                }
            } else if (!Utils.isListEmpty(captureStatusList) && type == TYPE_CAPTURE_STATUS) {
                headTitle = if (selectBeans.conquerStatus == 0) {
                    "攻克状态（全）"
                } else {
                    // conquerStatus is likewise used as a list position.
                    FilterUtils.getData()?.captureStatusList?.get(selectBeans.conquerStatus)?.notes ?: ""
                }
            } else if (!Utils.isListEmpty(noteList) && type == TYPE_NOTE) {
                headTitle = if (selectBeans.hasNote == 0) {
                    "便签状态（全）"
                } else {
                    // hasNote is likewise used as a list position.
                    FilterUtils.getData()?.noteList?.get(selectBeans.hasNote)?.notes ?: ""
                }
            }
            return headTitle
        }

        @JvmStatic
        fun getChooseTime(selectBeans: SelectionsBean): String {
            // A null interval gives empty text for every selectTimeType, including the preset day
            // ranges.
            if (selectBeans.timeInterval == null) {
                return ""
            }
            var timeRange = ""
            // Any selectTimeType not listed below leaves the result empty.
            when (selectBeans.selectTimeType) {
                TimeConst.CUSTOM_TIME_INTERVAL -> {
                    // Needs at least two entries, which are passed to Date as millisecond
                    // timestamps; each is formatted with "." and the two are joined by " - ".
                    timeRange = TimeUtil.getYearMonthDayFromDate(
                        Date(selectBeans.timeInterval!![0]),
                        "."
                    ) + " - " + TimeUtil.getYearMonthDayFromDate(
                        Date(
                            selectBeans.timeInterval!![1]
                        ), "."
                    )
                }
                TimeConst.PAST_7_DAYS -> {
                    timeRange = "近7天"
                }
                TimeConst.PAST_30_DAYS -> {
                    timeRange = "近30天"
                }
                TimeConst.PAST_120_DAYS -> {
                    timeRange = "近120天"
                }
            }
            return timeRange
        }
    }

    /**
     * These values are compared against selectTimeType: -1 marks a custom range, and the others
     * are preset day counts.
     */
    interface TimeConst {
        companion object {
            const val CUSTOM_TIME_INTERVAL = -1
            const val PAST_7_DAYS = 7
            const val PAST_30_DAYS = 30
            const val PAST_120_DAYS = 120
        }
    }
}
