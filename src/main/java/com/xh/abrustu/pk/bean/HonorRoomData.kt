package com.xh.abrustu.pk.bean

/**
 * The honour room answer of one season.
 */
data class HonorRoomData(val honorRoomDtoList: List<HonorRoomDto>? = null)
