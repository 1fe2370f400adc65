/*
 * Defines the milestone screen: refresh per-subject milestone data and build a season filter from
 * a list that may be null.
 */
package com.xh.abrustu.pk.view

import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.common.base.IBasicView
import com.xh.common.pk.SubjectMilestoneDto

interface IPKMilestoneView : IBasicView {
    fun refreshSeasonData(subjectMilestoneDtoList: List<SubjectMilestoneDto>)
    fun initSeasonFilterPopupWindow(seasonList: List<PkHomeEntity.SeasonDtoList>?)
}
