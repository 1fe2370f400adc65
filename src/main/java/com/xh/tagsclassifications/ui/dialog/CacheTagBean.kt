/*
 * Holds one question's cached tag choices: subject, mastery, wrong-reason tags, category and
 * review flag.
 */
package com.xh.tagsclassifications.ui.dialog

data class CacheTagBean(
    var subjectId : Int =0,//	试题所属学科ID
    var mastery : Int = 0,//	掌握标签
    var wrongReasonList : MutableList<String>? = mutableListOf(),//	错因标签组
    var sortId : String = "",// 分类ID
    var isAddReview : Boolean = false// 是否加入复习

)
