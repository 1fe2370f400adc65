/*
 * Answers whether the device lacks a usable connection. True means not connected, which includes
 * the case where the context or the connectivity service is missing.
 */
package com.xh.response.libcommon.utils

import android.content.Context
import android.net.ConnectivityManager

import com.xh.xhcore.common.base.XhBaseApplication

@Suppress("UNUSED")
object NetworkUtil {

    @JvmStatic
    fun networkNotConnected(): Boolean {
        // Uses the application-wide context held in XhBaseApplication.mContext.
        return networkNotConnected(XhBaseApplication.mContext)
    }

    @JvmStatic
    fun networkNotConnected(context: Context?): Boolean {
        if (context == null) {
            return true
        }

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivity is ConnectivityManager) {
            val info = connectivity.activeNetworkInfo
            if (info == null) {
                // 当前没有激活的网络连接
                return true
            } else when (info.type) {
                // Only Wi-Fi and mobile count as connected, so any other active network type, such
                // as ethernet, reports not connected.
                ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE -> {
                    return false
                }
                else -> {
                    return true
                }
            }
        }
        return true
    }

}
