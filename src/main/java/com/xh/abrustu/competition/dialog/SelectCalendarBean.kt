package com.xh.abrustu.competition.dialog

/**
 * Holds one option in the calendar popup: its label, its checked flag and an int value.
 */
class SelectCalendarBean {
    /**
     * 展示名称
     */
    var showText: String = ""

    /**
     * 是否选中
     */
    var isSelect: Boolean = false

    var actualValue: Int = 0

}
