/*
 * Pairs a question id with an integer correctness value.
 */
package com.xh.common.bean

data class CorrectStatusMsg(val questionId: String, val right: Int) {
}
