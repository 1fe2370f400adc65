/*
 * Wraps one required versionCode integer, compared by value as a data class.
 */
package com.xh.common.http.requestBean

data class CheckDownloadPermissionBean(val versionCode : Int)
