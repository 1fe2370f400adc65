package com.xh.abrustu.homepage.conditionselect

/**
 * The defaults select everything: correctStatus and conquerStatus are 2, and hasNote is 0.
 */
data class SelectionsBean(
    var selectTimeType: Int = 7,
    var timeInterval: LongArray? = null,
    var appFrom: Int = 0,
    var doScene: MutableList<Int> = ArrayList(),
    // 订正状态 1.已订正 2.全部
    var correctStatus: Int = 2,
    // 攻克状态 1. 已攻克 2. 全部
    var conquerStatus: Int = 2,
    // 0 = 全部 1 = 有笔记 2 无笔记
    var hasNote: Int = 0,
    var appFromPos: Int = 0
)
