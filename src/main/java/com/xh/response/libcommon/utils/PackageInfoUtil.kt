/*
 * Reads installed-package details (version name and code, enabled state) and the battery level,
 * and builds or starts launch intents for other apps through PackageManager. The version lookups
 * share the private getPackageInfo, which turns any lookup failure into null. The launch methods
 * first look for an activity that answers the action "<packageName>.launcher" inside that package.
 * If none answers, they fall back to the package's default launch intent, but only when
 * isAppInstalled reports the package present. Every method opens with AppMethodBeat.i and calls
 * AppMethodBeat.o with the same id before each return.
 */
package com.xh.response.libcommon.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.response.libcommon.extension.toast
import com.xh.xhcore.common.http.strategy.LogUtils

object PackageInfoUtil {

    private const val TAG = "PackageInfoUtil"

    /**
     * 获取version名称
     */
    @JvmStatic
    fun getVersionName(packageName: String, context: Context): String {
        AppMethodBeat.i(23067)
        val packageInfo = getPackageInfo(packageName, context)
        // The result is an empty string, not null, when the package is not found or has no
        // versionName.
        var versionName = ""
        if (packageInfo != null) {
            versionName = packageInfo.versionName ?: ""
        }
        AppMethodBeat.o(23067)
        return versionName
    }

    /**
     * 获取version code
     */
    @JvmStatic
    fun getVersionCode(packageName: String, context: Context): Long {
        AppMethodBeat.i(23073)
        // From Android P the 64-bit longVersionCode is read; before P the int versionCode is
        // widened to Long. In both cases -1 means the package could not be read.
        val code =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                getPackageInfo(packageName, context)?.longVersionCode ?: -1
            else getPackageInfo(packageName, context)?.versionCode?.toLong() ?: -1L
        AppMethodBeat.o(23073)
        return code
    }

    @JvmStatic
    private fun getPackageInfo(packageName: String, context: Context): PackageInfo? {
        AppMethodBeat.i(23081)
        var packageInfo: PackageInfo? = null
        try {
            // Throws NameNotFoundException for an unknown package, which the catch below turns
            // into null; within this object only the version fields of the result are read.
            packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_CONFIGURATIONS
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                LogUtils.i(
                    TAG,
                    "获取包名：" + packageName + "的信息，versionCode：" + packageInfo?.longVersionCode
                            + "，versionName：" + packageInfo?.versionName
                )
            } else {
                LogUtils.i(
                    TAG,
                    "获取包名：" + packageName + "的信息，versionCode：" + packageInfo?.versionCode
                            + "，versionName：" + packageInfo?.versionName
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including an unknown package name, yields null, so callers fall back to
            // their own defaults ("" or -1).
            packageInfo = null
        }

        AppMethodBeat.o(23081)
        return packageInfo
    }

    /**
     * 获取当前电量
     */
    @JvmStatic
    fun getCurrentElectricity(context: Context?): Int {
        AppMethodBeat.i(23089)
        // 获取系统服务 BATTERY_SERVICE // 在5.0及以上 不再使用Intent方式 改用BatteryManager获取

        return if (context == null) {
            AppMethodBeat.o(23089)
            -1
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // BATTERY_PROPERTY_CAPACITY is already a percentage from 0 to 100, so no scaling is
            // needed.
            val electricity = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            AppMethodBeat.o(23089)
            electricity
        } else {
            // 获取电量
            val batteryIntent = ContextWrapper(
                context.applicationContext
            ).registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            if (batteryIntent == null) {
                AppMethodBeat.o(23089)
                return -1
            } else {
                // 获取状态
                val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Guards the division below against a zero scale.
                if (scale == 0) {
                    AppMethodBeat.o(23089)
                    -1
                } else {
                    // Scales the raw level to a percentage with integer division; for example,
                    // level 45 of scale 50 gives 45*100/50 = 90.
                    val electricity = level * 100 / scale
                    AppMethodBeat.o(23089)
                    electricity
                }
            }
        }
    }

    // app是否已经安装
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        AppMethodBeat.i(23097)
        // Null or empty names count as not installed without asking PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            AppMethodBeat.o(23097)
            return false
        }
        try {
            val pm = context.packageManager
            val info: ApplicationInfo?
            if (Build.VERSION.SDK_INT >= 24) {
                info = pm.getApplicationInfo(packageName, PackageManager.MATCH_UNINSTALLED_PACKAGES)
            } else {
                info = pm.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            }
            // Returns the enabled flag, so a package that is found but disabled reports false.
            val installed = info?.enabled ?: false
            AppMethodBeat.o(23097)
            return installed
        } catch (e: PackageManager.NameNotFoundException) {
            // An unknown package lands here and falls through to the false return below.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppMethodBeat.o(23097)
        return false
    }

    /**
     * 根据包名跳转启动
     */
    @JvmStatic
    fun launchIntentForPackage(context: Context, packageName: String, bundle: Bundle? = null) {
        AppMethodBeat.i(23098)
        // With four arguments this resolves to the overload that takes errorAction; passing null
        // means failures show the default toast.
        PackageInfoUtil.launchIntentForPackage(context, packageName, bundle, null)
        AppMethodBeat.o(23098)
    }

    /**
     * 根据包名获取Intent 用于自定义跳转启动
     */
    @JvmStatic
    fun getLaunchIntentForPackage(
        context: Context,
        packageName: String,
        bundle: Bundle? = null
    ): Intent? {
        AppMethodBeat.i(23106)
        val pm = context.packageManager
        // The first choice is an implicit intent with action "<packageName>.launcher", limited to
        // that package by setPackage.
        var resultIntent: Intent? = Intent("$packageName.launcher")
        resultIntent!!.setPackage(packageName)
        val appList = pm.queryIntentActivities(resultIntent, 0)

        // No activity answers the custom action, so the package's default launch intent is used if
        // the package is installed; otherwise the result is null.
        if (appList.isEmpty()) {
            // 不存在启动类  尝试获取主Activity的启动Intent
            if (isAppInstalled(context, packageName)) {
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                resultIntent = intent
            } else {
                resultIntent = null
            }
        }

        // 附加启动参数
        if (resultIntent != null) {
            // Extras are always attached, as an empty Bundle when none is given; unlike the launch
            // methods, no task flags are added here.
            if (bundle == null) {
                resultIntent.putExtras(Bundle())
            } else {
                resultIntent.putExtras(bundle)
            }
            AppMethodBeat.o(23106)
            return resultIntent
        }
        AppMethodBeat.o(23106)

        return null
    }

    /**
     * 根据包名跳转启动
     */
    @JvmStatic
    fun launchIntentForPackage(
        context: Context,
        packageName: String,
        bundle: Bundle? = null,
        errorAction: (() -> Unit)?
    ) {
        AppMethodBeat.i(23111)
        // Forwards with a null intentBlock, so the intent is started with only the extras and
        // flags set by the next overload.
        launchIntentForPackage(context, packageName, bundle, null, errorAction)
        AppMethodBeat.o(23111)
    }

    /**
     * 根据包名跳转启动
     */
    @JvmStatic
    fun launchIntentForPackage(
        context: Context, packageName: String,
        bundle: Bundle? = null,
        intentBlock: ((intent: Intent) -> Unit)? = null,
        errorAction: (() -> Unit)?
    ) {
        AppMethodBeat.i(23125)
        val pm = context.packageManager
        val resultIntent = Intent("$packageName.launcher")
        resultIntent.setPackage(packageName)
        val appList = pm.queryIntentActivities(resultIntent, 0)

        // Uses the same resolution order as getLaunchIntentForPackage, but starts the intent
        // directly.
        if (appList.isNotEmpty()) {
            // 存在启动类，直接跳转启动
            try {
                resultIntent.putExtras(bundle ?: Bundle())
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity;
                // FLAG_ACTIVITY_RESET_TASK_IF_NEEDED resets an existing task of the target when it
                // is brought forward.
                resultIntent.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                )
                // intentBlock runs after the extras and flags are set, so it can change or
                // override them just before the start.
                intentBlock?.invoke(resultIntent)
                context.startActivity(resultIntent)
            } catch (e: Exception) {
                LogUtils.e(e)
                // A failed start goes to errorAction when one is given, and otherwise to a default
                // toast.
                if (errorAction == null) {
                    "应用未安装或启动失败".toast()
                } else {
                    errorAction.invoke()
                }
            }
        } else {
            // 不存在启动类  尝试直接启动主Activity
            if (isAppInstalled(context, packageName)) {
                // In this fallback branch startActivity is outside the try, and a null launch
                // intent starts nothing without calling errorAction.
                val intent = context.packageManager.getLaunchIntentForPackage(packageName)
                intent?.let {
                    it.putExtras(bundle ?: Bundle())
                    it.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    )
                    intentBlock?.invoke(it)
                    context.startActivity(it)
                }

            } else {
                // A package that is not installed takes the same error path as a failed start
                // above.
                if (errorAction == null) {
                    "应用未安装或启动失败".toast()
                } else {
                    errorAction.invoke()
                }
            }
        }
        AppMethodBeat.o(23125)
    }
}
