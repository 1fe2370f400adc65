/*
 * Carries a request's class id, URL and bit-flag set; flags are ORed in, cleared with AND-NOT and
 * tested by masking.
 */
package com.zalnerex.service.file

open class FileServiceRequest {
    companion object {
        const val ONLY_FROM_BOX = 1
        const val AUTO_RETRY = 2
    }

    private var classId: Int = 0
    var url: String? = null
    var flag = AUTO_RETRY

    fun getClassId() = classId

    open fun setClassId(classId: Int): FileServiceRequest {
        this.classId = classId
        return this
    }

    open fun addFlag(flag: Int) {
        this.flag = this.flag or flag
    }

    open fun removeFlag(flag: Int) {
        this.flag = this.flag and flag.inv()
    }

    /**
     * Masks before comparing: with flag 3, hasFlag(1) gives 3 and 1 = 1, so true.
     */
    open fun hasFlag(flag: Int) = flag and this.flag > 0

    open fun isAutoRetry() = hasFlag(AUTO_RETRY)

}
