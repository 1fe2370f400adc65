package com.xh.abrustu.pk.bean

/**
 * The honour room of one subject: its battle achievements and its dan-level badges.
 */
data class HonorRoomDto(val subjectId: Int? = null,
                        val subjectPkHonorDtoList: List<SubjectPkHonorDto>? = null,
                        val danImgDtoList: List<SubjectPkHonorDto>? = null)
