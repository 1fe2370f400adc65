/*
 * Carries a user id, an optional base URL and school id, and a settable user name.
 */
package com.xh.module.doquestion

data class ConfigBean(
    val userId: Long,
    val baseUrl: String?,
    val schoolId: Int?
) {
    var userName: String? = null
}
