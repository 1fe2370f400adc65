/*
 * Extends QuestionBean with a collect time, a default type sort order and a collect type name for
 * collected questions.
 */
package com.xh.abrustu.homepage.bean

import com.xh.common.db.questionBean.QuestionBean

class CollectQuestionListBean : QuestionBean() {
    /**
     * 收藏时间
     */
    var collectTime: Long? = null

    /**
     * 默认类型排序
     */
    var defaultTypeOrder = 0

    /**
     * 收藏类型name
     */
    var collectTypeName : String = ""
}
