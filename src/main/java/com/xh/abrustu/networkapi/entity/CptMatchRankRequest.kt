package com.xh.abrustu.networkapi.entity

/** Query of a match round's promotion rank, sent as the request's parameters. */
class CptMatchRankRequest(var studentId: Long, var matchId: String, var roundNumber: Int)
