package com.xh.common.bean

/**
 * A class the student belongs to, as the user info lists it.
 */
data class StudentClassInfoDtoEntity(
    var classId: Int = 0,
    var className: String? = null,
    var type: Int = 0
)
