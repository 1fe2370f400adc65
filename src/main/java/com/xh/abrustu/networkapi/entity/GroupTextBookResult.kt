/*
 * Immutable grade, subject and textbook version ids, each defaulting to zero.
 */
package com.xh.abrustu.networkapi.entity

data class GroupTextBookResult(
    val gradeId: Int = 0,
    val subjectId: Int = 0,
    val textBookVersion: Int = 0,

    )
