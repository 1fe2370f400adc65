/*
 * Requests storage or camera runtime permissions through XXPermissions and routes the result. A
 * grant calls the optional callback's onGranted. A denial shows a showPermission dialog whose two
 * buttons decide what happens next. A permanent denial (never is true) splits on the stored
 * CPVDUserData user: with no user, or a userType other than 4, the dialog offers to clear the
 * app's data; otherwise it offers the system permission settings screen. On the storage path a
 * temporary denial re-runs the request on confirm, and every cancel button exits the app through
 * AppManager. The camera path leaves its cancel buttons and temporary denials without action.
 */
package com.xh.common.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.xh.common.base.AppManager
import com.zalnerex.provider.core.db.CPVDUserData

/**
 * 封装的权限控制类描述
 */
object PermissionHeleper {
    /**
     * 检测存储权限，没有权限时提示是否开启应用程序权限
     */
    @JvmStatic
    fun checkFilePermission(activity: Activity, callBack: IPermissionCallBack? = null) {
        // Write and read storage are requested together, so one answer covers both. The result
        // arrives later through the callback object, not as a return value.
        XXPermissions.with(activity)
            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                // The all flag is not consulted, so callBack is notified whenever the library
                // reports this callback.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    callBack?.onGranted()
                }

                // never is the library's signal that the user refused permanently, so asking again
                // would show no system prompt.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        // The user is read from CPVDUserData on each denial, not cached, so the
                        // branch follows whoever is stored at that moment.
                        val user = CPVDUserData.getUser(activity)
                        // Example: no stored user goes to the clear-data dialog; a user with
                        // userType 4 goes to the settings dialog; a userType of 3 also goes to the
                        // clear-data dialog.
                        if (null == user || 4 != user.userType) {
                            showPermission(
                                activity,
                                "所需权限",
                                "存储功能无使用权限，需清除应用数据。",
                                "暂时退出应用",
                                "清除应用数据",
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        val am =
                                            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                        // ActivityManager.clearApplicationUserData only exists
                                        // from API 19 (KITKAT), so on older devices confirming
                                        // does nothing.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            try {
                                                // Clearing user data wipes the app's storage and
                                                // stops its process, which also resets any recorded
                                                // denial.
                                                am.clearApplicationUserData()
                                            } catch (e: Exception) {
                                                // A failure is only printed; the dialog is already
                                                // dismissed, so the user is left on the current
                                                // screen.
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                    override fun onCancel() {
                                        AppManager.getAppManager().appExit()
                                    }
                                })
                        } else {
                            showPermission(
                                activity,
                                "所需权限",
                                "如果没有存储权限，此应用无法正常工作。打开应用程序设置屏幕以修改应用程序权限",
                                "取消",
                                "确定",
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        // No callback is passed, so returning from the settings
                                        // screen does not re-run this check or call callBack.
                                        XXPermissions.startPermissionActivity(
                                            activity,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                        )
                                    }

                                    override fun onCancel() {
                                        AppManager.getAppManager().appExit()
                                    }
                                })
                        }
                    } else {
                        // This is an ordinary denial, so the system prompt can still be shown
                        // again.
                        showPermission(
                            activity,
                            "您拒绝了该权限",
                            "请授予权限，否则应用无法正常工作",
                            "取消",
                            "确定",
                            object : DialogCallback {
                                override fun onConfirm() {
                                    // Confirm calls this method again with the same callBack, so
                                    // the prompt repeats until the user grants or cancels.
                                    checkFilePermission(activity,callBack)
                                }

                                override fun onCancel() {
                                    AppManager.getAppManager().appExit()
                                }
                            })
                    }
                }

            })
    }

    /**
     * 相机权限
     */
    fun checkCameraPermission(activity: Activity, callBack: IPermissionCallBack? = null) {
        // Only the camera is requested; the same callBack contract as the storage check applies.
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    callBack?.onGranted()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // With no else branch, an ordinary camera denial shows nothing and callBack is
                    // never called.
                    if (never) {
                        val user = CPVDUserData.getUser(activity)
                        // This uses the same user split as the storage check: no user or a
                        // userType other than 4 gets the clear-data dialog.
                        if (null == user || 4 != user.userType) {
                            showPermission(
                                activity,
                                "所需权限",
                                "拍照功能无使用权限，需清除应用数据。",
                                "暂时退出应用",
                                "清除应用数据",
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        val am =
                                            activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                            try {
                                                am.clearApplicationUserData()
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }

                                    // Unlike the storage path, cancel here only lets
                                    // showPermission dismiss the dialog, and the app keeps
                                    // running.
                                    override fun onCancel() {

                                    }
                                })
                        } else {
                            showPermission(
                                activity,
                                "所需权限",
                                "如果没有拍照权限，无法使用拍照功能。打开应用程序设置屏幕以修改应用程序权限",
                                "取消",
                                "确定",
                                object : DialogCallback {
                                    override fun onConfirm() {
                                        // Only CAMERA is passed, so the settings screen opens for
                                        // that permission alone.
                                        XXPermissions.startPermissionActivity(
                                            activity, Manifest.permission.CAMERA
                                        )
                                    }

                                    override fun onCancel() {
                                    }
                                })
                        }
                    }
                }

            })
    }
}
