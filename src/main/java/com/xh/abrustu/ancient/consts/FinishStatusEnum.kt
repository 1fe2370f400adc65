package com.xh.abrustu.ancient.consts

/**
 * A week's finish state in the ancient-prose list (AncientWeekBean.finishStatus).
 */
enum class FinishStatusEnum(val value: Int) {
    UN_FINISH(0),
    FINISHED(1),
    NEED_SUPPLEMENT(2),
    SUPPLEMENT_COMPLETE(3)
}
