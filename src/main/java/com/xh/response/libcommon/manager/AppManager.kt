/*
 * Exits the app by killing all processes, and prints any exception that call throws instead of
 * passing it on.
 */
package com.xh.response.libcommon.manager

import com.xh.xhcore.common.util.XHAppUtil

object AppManager {
    @JvmStatic
    fun exitApp() {
        try {
            XHAppUtil.killAllProcess()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
