/*
 * Holds one micro lecture record, with every field kept as a nullable string. It also orders
 * records so that sorting a list puts higher publicType values first.
 */
package com.xh.abrustu.microlecture

data class MicroLectureBean(
    var questionId: String? = null,
    var createUserId: String? = null,
    var publicType: String? = null,
    var lectureLength: String? = null,
    var lectureName: String? = null,
    var createTime: String? = null,
    var fineStatus: String? = null,
    var auditStatus: String? = null,
    var totalPlayTimes: String? = null,
    var schoolId: String? = null,
    var lectureUrl: String? = null,
    var userName: String? = null,
    var lectureId: String? = null,
    var source: String? = null,
    var defaultType: String? = null,
    var schoolName: String? = null
) : Comparable<MicroLectureBean> {
    // Higher publicType first, then higher source, then fineStatus ascending; missing values count as -1
    override fun compareTo(other: MicroLectureBean): Int {
        // Each field is parsed as an int, so a non-numeric value throws NumberFormatException
        // during sorting.
        val publicTypeCurrent = Integer.parseInt(this.publicType ?: "-1")
        val publicTypeOther = Integer.parseInt(other.publicType ?: "-1")

        val sourceCurrent = Integer.parseInt(this.source ?: "-1")
        val sourceOther = Integer.parseInt(other.source ?: "-1")

        val fineStatusCurrent = Integer.parseInt(this.fineStatus ?: "-1")
        val fineStatusOther = Integer.parseInt(other.fineStatus ?: "-1")

        return if (publicTypeCurrent == publicTypeOther) {
            if (sourceCurrent == sourceOther) {
                // Example: fineStatus 0 against 1 gives -1, so the record with 0 comes first.
                fineStatusCurrent - fineStatusOther
            } else {
                // The operands are reversed to sort in descending order: source 2 against 1 gives
                // -1, so 2 comes first.
                sourceOther - sourceCurrent
            }
        } else {
            publicTypeOther - publicTypeCurrent
        }
    }
}
