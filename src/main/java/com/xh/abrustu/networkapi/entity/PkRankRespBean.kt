/*
 * Holds a rank response with a student rank list, the board kind and type, and a studentSingInRank
 * entry; every field is nullable.
 */
package com.xh.abrustu.networkapi.entity

class PkRankRespBean{
    val pkRankStudentList: List<PkRankBean>? = null

    val rankKind: Int? = null

    val rankType: Int? = null

    val studentSingInRank: PkRankBean? = null
}
