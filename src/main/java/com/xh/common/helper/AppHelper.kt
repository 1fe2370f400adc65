/*
 * Checks whether a package is installed by looking up its version code.
 */
package com.xh.common.helper

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build

object AppHelper {

    fun isInstall(context: Context, packageName: String): Boolean {
        return getAppVersion(context, packageName) != -1L
    }

    private fun getAppVersion(context: Context, packageName: String): Long {
        // Any throw, such as for an unknown package, becomes -1, which isInstall reads as not
        // installed; P and later use the long version code.
        return kotlin.runCatching {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        }.getOrDefault(-1)
    }

}
