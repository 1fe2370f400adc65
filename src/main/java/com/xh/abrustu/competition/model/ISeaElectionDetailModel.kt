package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptSeaElectionDetailResponse
import com.xh.common.listener.AbstractOnApiListener

interface ISeaElectionDetailModel {

    fun requestMatchDetail(matchId: String, listener: AbstractOnApiListener<CptSeaElectionDetailResponse>)

    /**
     * The selected book is keyed by matchId; getSelectedBook gives null while none is stored.
     */
    fun saveSelectedBook(matchId: String, bookId: String)

    fun getSelectedBook(matchId: String): String?
}
