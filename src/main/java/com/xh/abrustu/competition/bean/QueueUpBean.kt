package com.xh.abrustu.competition.bean

//比赛排队项实体类
/**
 * success : true
 * matchStartTime : 1496243778000
 */
data class QueueUpBean(val success:Boolean, val matchStartTime :Long)
