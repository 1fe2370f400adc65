/*
 * Holds one chosen period, subject and grade entry, each nullable, with a position for each.
 */
package com.xh.abrustu.bookstore.ui.selector.bean

import com.xh.abrustu.networkapi.entity.WrongBookParametersResponse

data class ComplexBean(
    var periodBean:WrongBookParametersResponse.IndexDto? = null,
    var subjectBean:WrongBookParametersResponse.IndexDto? = null,
    var gradeBean:WrongBookParametersResponse.IndexDto?=null,
    var periodPos:Int = 0,
    var subjectPos:Int = 0,
    var gradePos:Int=0
)
