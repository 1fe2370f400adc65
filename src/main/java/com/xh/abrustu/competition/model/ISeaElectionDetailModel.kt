package com.xh.abrustu.competition.model

import com.xh.abrustu.competition.bean.CptSeaElectionDetailResponse
import com.xh.common.listener.AbstractOnApiListener

interface ISeaElectionDetailModel {

    fun requestMatchDetail(matchId: String, listener: AbstractOnApiListener<CptSeaElectionDetailResponse>)

    /**
     * The selected book is keyed by matchId, and getSelectedBook never returns null.
     */
    fun saveSelectedBook(matchId: String, bookId: String)

    fun getSelectedBook(matchId: String): String
}
