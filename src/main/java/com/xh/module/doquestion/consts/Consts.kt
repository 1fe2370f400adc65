/*
 * Builds a per-paper key from a fixed prefix, an underscore and the paper id, so "p1" gives
 * KEY_DO_WORK_LAST_SHOW_TOPIC_ID_p1.
 */
package com.xh.module.doquestion.consts

object Consts {
    private const val KEY_DO_WORK_LAST_SHOW_TOPIC_ID = "KEY_DO_WORK_LAST_SHOW_TOPIC_ID"

    @JvmStatic
    fun getLastShowTopicKey(paperId: String): String {
        return KEY_DO_WORK_LAST_SHOW_TOPIC_ID + "_" + paperId
    }
}
