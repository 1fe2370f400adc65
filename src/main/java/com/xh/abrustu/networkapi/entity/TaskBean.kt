package com.xh.abrustu.networkapi.entity

/**
 * Counts and score default to 0 and showStatus to 1; ids, types and flags stay null until set.
 */
class TaskBean {
	/**	任务id	*/
	var taskId: String? = null
	/**	任务父类型	*/
	var taskType: Int? = null
	/**	任务子类型	*/
	var taskSonType: Int? = null
	/**	任务完成次数	*/
	var finishCount = 0
	/**	任务最大完成次数	*/
	var maxCount = 0
	/**	任务完成状态，true ：任务已完成，false：任务未完成	*/
	var taskFinish: Boolean? = null
	/**	任务名称	*/
	var taskName: String? = null
	var score = 0
	/**	任务待领取积分	*/
	var pendingRewardPoints = 0
	/**	是否有待领取奖励	*/
	var pendingReward: Boolean? = null
	/**	完成次数是否有限制	*/
	var countLimit: Boolean? = null
	/**	展示状态	*/
	var showStatus = 1
	/**	在前端展示的任务名称	*/
	var taskSonTypeName = ""
}
