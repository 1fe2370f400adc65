package com.xh.abrustu.networkapi.entity

/** Query of a student's answers in one round of a match, sent as the request's parameters. */
class CptMatchQuestionRequest(var studentId: Long, var matchId: String, var roundNumber: Int, var scene: Int)
