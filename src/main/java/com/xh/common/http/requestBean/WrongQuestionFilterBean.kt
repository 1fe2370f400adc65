package com.xh.common.http.requestBean

/**
 * @property appFrom Int            	0首页、1开通弹窗、2订正本、3错题列表、5点评结束页、6点评错题巩固、7设置、8退出、9构建用户标签
 * @property homeWorkScene String?    “错题巩固”作业类型：”HOMEWORK”-本次作业，”XCKP”-专项考评 ”CL”-测验,”JS”-竞赛
 * @property conquerStatus Int      	1攻克,其它未攻克
 * @property correctStatus Int      	0全部、1正确、2错误
 * @property startTime Long?      	开始时间戳
 * @property endTime Long?        	结束时间戳
 * @property pageNo Int           	页码
 * @property pageSize Int         	条数
 */
data class WrongQuestionFilterBean(
    var appFrom: Int = 0,
    var homeWorkScene: String? = null,
    var conquerStatus: Int = 0,
    var correctStatus: Int = 0,
    var hasNote: Int = 0,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var pageNo: Int = 0,
    var pageSize: Int = 10
)
