/*
 * Connection-check result whose fields have no defaults; only the settlement details may be null.
 */
package com.xh.abrustu.networkapi.entity

data class MatchConnectionCheckResponse(

    var code: Int,//级别

    var status: Int,//状态

    var pkId: String,//测试时传入的id

    var pkType: Int,

    var time: Long,//本地存在的数据，暂存时长

    var mathSettlementDto: MathSettlementDto? // 对局返回的信息

)
