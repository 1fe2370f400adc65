/*
 * Groups MatchHeadRewardBean entries under a nullable match id and name, with rewardType
 * defaulting to 1.
 */
package com.xh.common.bean

data class MatchRedRewardBean(
    var matchHeadRewardDtoList: MutableList<MatchHeadRewardBean> = ArrayList(),
    var matchId: String? = null,
    var matchName: String? = null,
    var rewardType: Int = 1,

)
