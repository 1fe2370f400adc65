/*
 * Release note data; shouldRemind is true only when reminded equals 1.
 */
package com.zalnerex.service.upgrade

data class ReleaseNote(
    var versionCode: Int,
    var reminded: Int,
    val url: String) {

    fun shouldRemind(): Boolean {
        return reminded == 1
    }

}
