/*
 * Holds a count and two optional lists of questions, one shown and one hidden.
 */
package com.xh.abrustu.refereearea.bean

import com.xh.questiontype.bean.QTQuestion

class RefereeBean {
    var size: Int = 0
    var showQtQuestions: List<QTQuestion>? = null
    var hideQtQuestions: List<QTQuestion>? = null
}
