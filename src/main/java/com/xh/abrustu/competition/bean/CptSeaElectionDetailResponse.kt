package com.xh.abrustu.competition.bean

import com.xh.abrustu.competition.view.monthView.WeekBean
import com.xh.common.db.questionBean.Commitment
import com.xh.common.db.questionBean.Qualification

/**
 * Every field except weekDayList has a default, so an instance needs only that list; absent values
 * are null and the four flags are false. weekDayList, commitment and sign are var, so they can be
 * reassigned, and equals and hashCode then use the new values.
 */
data class CptSeaElectionDetailResponse(
    val bookInfoList: List<BookInfo>? = null,//	列表	可能有	教材版本信息
    val endTime: Long? = null,//	整型	可能有	结束时间
    val integral: Double? = null,//	浮点型	可能有	总积分
    val matchDescribe: String? = null,//	文本型	可能有	比赛描述
    val matchId: String? = null,//	文本型	可能有	比赛id
    val matchName: String? = null,//	文本型	可能有	比赛名字
    val matchNumber: String? = null,//	文本型	可能有	比赛编号
    val matchQualificationDtoList: List<Qualification>? = null,//	列表	可能有	比赛要求
    val matchRewardList: List<Int>? = null,
    val matchReward: String? = null,//	文本型	可能有	比赛奖励
    val matchRule: String? = null,//	文本型	可能有	比赛规则
    val nowRound: Int? = null,//	整型	可能有	当前轮次
    val nowTime: Long? = null,//	整型	可能有	服务器当前时间
    val recentTimeList: List<Time>? = null,//	列表	可能有	最近三轮的比赛时间
    val roundCount: Int? = null,//	整型	可能有	轮次总数
    val signUp: Boolean = false,//	布尔型	可能有	是否已经报名
    val startTime: Long? = null,//	整型	可能有	开始时间
    val timeList: List<Time>? = null,//所有轮次时间
    val correctRate: Int? = null, // 正确率,答对的题总数/总题数
    var weekDayList: List<WeekBean>,
    val wrongRest: Boolean = false,//    是否需要补题
    val matchPoster: String? = null,//比赛海报地址
    var commitment: Boolean = false,//是否点过承诺书
    var sign: Boolean = false,// 是否需要签字	`true`:需要<br>`false`:不需要
    val commitmentInfo: Commitment? = null,//	对象 承诺书	可能有
)
