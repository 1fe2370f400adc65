/*
 * Describes one collection category with its counts. Every field has a default, so an empty
 * instance can be built, and isChecked holds the selection state.
 */
package com.xh.tagsclassifications.bean

data class CollectCategoryBean(
    var id: String = "",
    var categoryName: String? = null,
    var custom: Boolean? = null,
    var questionCount: Int = 0,
    var offlineWrongCount: Int = 0,
    var subjectId: Int? = null,
    var isChecked: Boolean = false
)
