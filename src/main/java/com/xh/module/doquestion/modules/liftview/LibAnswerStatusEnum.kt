package com.xh.module.doquestion.modules.liftview

/**
 * Bands of a question's wrong rate (whole percent) in the number panel: up to BELOW_LOW_PERCENT
 * the number is blue, below BELOW_MID_PERCENT the middle colour, from there on orange.
 */
enum class LibAnswerStatusEnum(val value: Int) {
    BELOW_LOW_PERCENT(20),
    BELOW_MID_PERCENT(40)
}
