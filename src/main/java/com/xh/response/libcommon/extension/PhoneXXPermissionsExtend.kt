/*
 * Wraps XXPermissions requests so callers pass only a permission label and success or failure
 * lambdas. An Activity helper builds the request from a permission list, and the XXPermissions
 * extension registers a callback that runs the granted lambda only when every permission is
 * granted. On denial the caller's lambda always runs first. Then, unless default handling is
 * turned off, a toast is shown, and a permanent denial also opens the permission settings page.
 */
package com.xh.response.libcommon.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

// @b 全部权限
fun XXPermissions.phoneRequestAll(
    permissionInfo: String,
    context: Context,
    useDefDenied: Boolean = true,
    onGranted: () -> Unit,
    onDenied: (() -> Unit)? = null
) {
    this.request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
            // A partial grant (all is false) runs no callback here.
            if (all) {
                onGranted.invoke()
            }
        }

        override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
            super.onDenied(permissions, never)
            onDenied?.invoke()
            // With useDefDenied false, the caller's lambda is the only reaction to a denial. The
            // helpers below keep the default of true.
            if (!useDefDenied) return
            if (never) {
                ("被永久拒绝授权，请手动授予${permissionInfo}").toast()
                // never means the user chose not to be asked again, so the user is sent to the
                // settings page for the denied permissions.
                XXPermissions.startPermissionActivity(context, permissions)
            } else {
                ("获取${permissionInfo}权限失败").toast()
            }
        }
    })
}

// @t 相机权限
fun Activity.phoneCameraPermission(onDeniedT: (() -> Unit)? = null, onGrantedT: () -> Unit) {
    phonePermissionAll(
        permissionInfo = "相机", permissions = arrayListOf(
            Manifest.permission.CAMERA
        ),
        onDeniedT = onDeniedT,
        onGrantedT = onGrantedT
    )
}

// @t 文件权限
fun Activity.phoneFilePermission(onDeniedT: (() -> Unit)? = null, onGrantedT: () -> Unit) {
    phonePermissionAll(
        permissionInfo = "文件读写", permissions = arrayListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ),
        onDeniedT = onDeniedT,
        onGrantedT = onGrantedT
    )
}

// @t 手机权限全集成
fun Activity.phonePermissionAll(
    permissionInfo: String,
    permissions: List<String>,
    onDeniedT: (() -> Unit)? = null,
    onGrantedT: () -> Unit
) {
    val context = this
    XXPermissions.with(context).permission(permissions).phoneRequestAll(
        permissionInfo = permissionInfo,
        context = context,
        onGranted = onGrantedT,
        onDenied = onDeniedT
    )
}
