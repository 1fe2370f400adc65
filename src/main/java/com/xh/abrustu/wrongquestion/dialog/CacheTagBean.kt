/*
 * Holds cached tag selections: subject ID, mastery level, wrong-reason strings and category ID,
 * defaulting to zero, an empty mutable list and an empty string.
 */
package com.xh.abrustu.wrongquestion.dialog

data class CacheTagBean(
    /* -- 缓存数据 -- */
    var subjectId: Int = 0,                                                     //科目ID
    var mastery: Int = 0,                                                       //掌握程度
    var wrongReasonList: MutableList<String>? = mutableListOf(),                //错因
    /* -- 缓存数据 -- */
    var sortId: String = ""                                                     //试题分类ID
    /* -- 缓存数据 -- */

)
