/*
 * Returns a nonzero teacher value, else the student value or 0; both null give 2.
 */
package com.xh.module.doquestion.utils

object ProofUtils {

    fun getProofResult(tch: Int?, stu: Int?): Int {
        return if (tch == null && stu == null) {
            2
        } else if (tch != null && tch != 0) {
            tch
        } else {
            stu ?: 0
        }
    }
}
