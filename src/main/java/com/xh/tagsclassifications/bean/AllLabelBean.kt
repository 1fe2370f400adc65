/*
 * Bundles the mastery, subject and wrong-label info into one object whose parts are all non-null.
 */
package com.xh.tagsclassifications.bean

data class AllLabelBean(
    val masteryInfo: MasteryInfo,
    val subjectInfo: SubjectInfo,
    val wrongLabelInfo: WrongLabelInfo,
)
