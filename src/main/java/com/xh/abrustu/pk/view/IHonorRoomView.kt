/*
 * Defines the honor-room screen's callbacks: show the head portrait and badge, refresh the honor
 * list, and build a season filter from a list that may be null.
 */
package com.xh.abrustu.pk.view

import com.xh.abrustu.networkapi.entity.PkHomeEntity
import com.xh.abrustu.pk.bean.HonorRoomDto
import com.xh.common.base.IBasicView

interface IHonorRoomView : IBasicView {
    fun setHeadInfos(badgeUrl: String?, headPortraitUrl: String?)
    fun setBadge(badgeUrl: String?)
    fun refreshData(honorRoomDtoList: List<HonorRoomDto>)
    fun initSeasonFilterPopupWindow(seasonList: List<PkHomeEntity.SeasonDtoList>?)
}
