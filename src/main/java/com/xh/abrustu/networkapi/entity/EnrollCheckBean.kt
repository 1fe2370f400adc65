package com.xh.abrustu.networkapi.entity

/** Whether the student may enrol as a judge now, and the tip shown when already enrolled. */
class EnrollCheckBean(
    var alreadyEnroll: Boolean = false,
    var canEnroll: Boolean = false,
    var describe: String? = null
)
