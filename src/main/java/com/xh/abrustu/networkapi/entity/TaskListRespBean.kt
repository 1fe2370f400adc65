/*
 * Holds a nullable list of student tasks, left null when absent.
 */
package com.xh.abrustu.networkapi.entity

class TaskListRespBean {
    /**	学生任务列表	 */
    var studentTaskDtoList: List<TaskBean>? = null
}
