/*
 * Holds one match entry's user, school, subject and grade fields, each nullable and defaulting to
 * null.
 */
package com.xh.abrustu.pk

data class MatchBean(
        val userId: Int? = null,
        val userName: String? = null,
        val hideScore: Int? = null,
        val title: String? = null,
        val subjectId: Int? = null,
        val pkType: Int? = null,
        val grade: Int? = null,
        val schoolId: Int? = null,
        val schoolName: String? = null
)
