package com.xh.abrustu.competition.bean

import java.io.Serializable

/**
 * 竞赛类型
 * 比赛类型的简写
 */
class MatchType : Serializable {

    //类型
    var type: Int = 0

    //竞赛类型的字段
    var acronymType: String = ""


    //竞赛类型的字段
    var typeName: String = ""

    /**
     * @param acronymType 类型的字段
     * @param typeName 类型的字段
     */

    constructor(acronymType: String, type: Int, typeName: String) {
        // As the only constructor, it sets every field, so the empty and zero defaults are always
        // overwritten.
        this.acronymType = acronymType
        this.type = type
        this.typeName = typeName
    }

}
