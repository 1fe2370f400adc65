package com.xh.abrustu.networkapi.entity

/** The commitment letter of a match round: its text, the signature image url and when it was signed. */
class CptCommitmentResponse(
    var commitmentWord: String? = null,
    var url: String? = null,
    var createTime: Long? = null
)
