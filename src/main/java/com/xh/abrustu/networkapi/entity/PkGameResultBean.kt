package com.xh.abrustu.networkapi.entity

/**
 * @description pk对战结果
 * @className PkGameResultBean
 */
data class PkGameResultBean(
    val danChange: Int,
    val danLevel: Int,
    val danName: String,
    val experienceChange: Int,
    val experienceLevel: Int,
    val gameId: String, // 对战id
    val pkQuestionResultDtoList: List<PkQuestionResultDto>, // 对战题目结果集合
    val result: Int,
    val rightCount: Int,
    val rivalPkQuestionResultDtoList: List<PkQuestionResultDto>, // 对手题目结果
    val rivalResult: Int,
    val studentId: Int? = null, // 我的学生id
    val timeConsuming: Long,
    val title: String, // 对战称号
    /**
     * 是否被动挑战 true是被动挑战 false是主动挑战
     */
    var passiveContest: Boolean = false,

    /**
     * 对手答题的总耗时
     */
    val rivalTimeConsuming: Long,

    /**
     * 对手头像框
     */
    var rivalStudentHeaderInfoList: List<PkRankBean.StudentHeaderInfo>? = null,

    /**
     * 是否隐藏小题分数 1：是，
     */
    val hideScore: Int? = null
)
