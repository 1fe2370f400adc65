package com.xh.common.bean

/**
 * Every field has a default: absent values read as 0, false or empty.
 */
class JusticeConfigBean {
    var enrollStartTime: Long = 0 //报名开始时间
    var enrollEndTime: Long = 0 //报名结束时间
    var startTime: Long = 0     //推送开始时间
    var endTime: Long = 0       //推送结束时间
    var justice: Int = 0        //轮数
    var weekDay: Int = 0        //刷新天
    var enroll: Boolean = false //报名状态 false 未报名 true 已报名
    var postUrl: String = "" //海报链接
}
