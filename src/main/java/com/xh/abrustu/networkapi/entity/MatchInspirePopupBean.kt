/*
 * Nullable holder for a match popup's image, match details, powers number and rank; every field
 * defaults to null.
 */
package com.xh.abrustu.networkapi.entity

data class MatchInspirePopupBean(
    var imgUrl: String? = null,
    var matchId: String? = null,
    var matchName: String? = null,
    var matchSeason: String? = null,
    var powersNumber: Int? = null,
    var rank: Int? = null
)
