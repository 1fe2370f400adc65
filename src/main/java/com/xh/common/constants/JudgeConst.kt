/*
 * Builds a per-question dialog key and tells which dialog types need config. getDialogTitle puts
 * the type's name in front of the question id, and getNeedConfig returns true only for types one
 * and two.
 */
package com.xh.common.constants

class JudgeConst {
    companion object {

        const val DIALOG_TYPE_ONE = 1
        const val DIALOG_TYPE_TWO = 2
        const val DIALOG_TYPE_THREE = 3

        const val DEAL_APPEAL_DIALOG_CONFIG = "DEAL_APPEAL_DIALOG_CONFIG"

        @JvmStatic
        fun getDialogTitle(dialogType: Int, questionId: String): String {
            // Unknown types fall back to the DIALOG_TYPE_ONE prefix; for example, type 3 with id
            // "42" gives "DIALOG_TYPE_THREE42".
            var title = when (dialogType) {
                DIALOG_TYPE_ONE -> {
                    "DIALOG_TYPE_ONE"
                }
                DIALOG_TYPE_TWO -> {
                    "DIALOG_TYPE_TWO"
                }
                DIALOG_TYPE_THREE -> {
                    "DIALOG_TYPE_THREE"
                }
                else -> {
                    "DIALOG_TYPE_ONE"
                }
            }
            title += questionId
            return title
        }

        @JvmStatic
        fun getNeedConfig(dialog: Int): Boolean {
            return dialog == DIALOG_TYPE_ONE || dialog == DIALOG_TYPE_TWO
        }
    }
}
