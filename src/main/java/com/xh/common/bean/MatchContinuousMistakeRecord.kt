package com.xh.common.bean

//比赛连续出错记录
data class MatchContinuousMistakeRecord (
    var matchId : String?,
    var subjectId : Int = 0,
    var gameId : Long = 0,
    var mistakeCount : Int = 0,
    var mistakeTime : Long = 0
)
