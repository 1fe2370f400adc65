/*
 * Single-method callback, called once a requested permission is granted.
 */
package com.xh.common.util

interface IPermissionCallBack {
    fun onGranted()
}
