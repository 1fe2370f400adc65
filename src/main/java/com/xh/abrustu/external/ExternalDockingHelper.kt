/*
 * Starts commands in the app identified by APP_PACKAGE_NAME by sending an intent with a custom
 * action that carries a router URI and, for some commands, a JSON request. Each public command
 * first goes through checkCanUse, which reads the installed version of that package. It shows a
 * toast instead of launching when the package is missing or older than the command's minimum
 * version. Only after that check does openApp send the intent. Default arguments come from Mock
 * sample data, and the overloads without those arguments expose the defaults to Java callers.
 */
package com.xh.abrustu.external

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import com.google.gson.Gson
import com.xh.view.ToastUtil
import com.xh.xhcore.common.base.XhBaseApplication

object ExternalDockingHelper {
    private const val APP_PACKAGE_NAME = "com.xh.abrustu"
    /**
     * openApp sets this action and the package name together, so only that package can receive the
     * intent.
     */
    private const val ACTION = "${APP_PACKAGE_NAME}.CUSTOM_SCHEME"

    // 各命令的最低版本号
    object Version {
        // doKnowledgePoints方法的支持版本号
        const val DO_KNOWLEDGE_POINTS = 712L
    }

    /**
     * Created on first serialization and reused afterwards.
     */
    val gson by lazy { Gson() }
    /**
     * If Gson throws, the result falls back to toString(), or to an empty string for a null
     * receiver.
     */
    private fun Any?.toJsonExt() = runCatching { gson.toJson(this) }.getOrDefault(this?.toString().orEmpty())

    object Mock {
        @JvmStatic
        fun mockDoKnowledgePointsData() = DoKnowledgePointsData(
            nodeList = arrayListOf("5ab1f9d2363d780677dee992"),
            subjectId = 2,
            bookVersion = 212,
            termId = 71
        )
    }

    /**
     * Every field is nullable, and by default Gson leaves null fields out of the JSON it writes.
     */
    data class DoKnowledgePointsData(
        var nodeList: List<String>?,
        var subjectId: Int?,
        var bookVersion: Int?,
        var termId: Int?,
    )

    /**
     * 打开做题 针对知识点练习
     */
    @JvmStatic
    fun openDoKnowledgePoints(context: Context, data: DoKnowledgePointsData = Mock.mockDoKnowledgePointsData()) {
        /**
         * Launches only when the installed version is at least 712.
         */
        checkCanUse(context, Version.DO_KNOWLEDGE_POINTS) {
            val intent = Intent()
            // The URI travels as a Parcelable extra, not as the intent's data, so the receiver
            // must read it by this key.
            intent.putExtra("schemeUri", Uri.parse("router://app.example/doKnowledgePoints"))
            intent.putExtra("schemeReq", data.toJsonExt())
            openApp(context, intent)
        }
    }

    // region 对战
    /**
     * 打开对战详情
     * @param gameId 对战id
     */
    @JvmStatic
    fun lookGameDetail(context: Context, gameId: String = "f67f5f86-a6fa-41b0-9390-c02536c32f97") {
        // Uses the same minimum version constant as the knowledge-point command.
        checkCanUse(context, Version.DO_KNOWLEDGE_POINTS) {
            val intent = Intent()
            intent.putExtra("schemeUri", Uri.parse("router://app.example/lookGameDetail?gameId=$gameId"))
            openApp(context, intent)
        }
    }
    // endregion

    private fun openApp(context: Context, intent: Intent) {
        // If no activity matches the action in that package, startActivity throws, and the failure
        // is shown as the outdated-version toast.
        runCatching {
            intent.action = ACTION
            intent.setPackage(APP_PACKAGE_NAME)
            context.startActivity(intent)
        }.onFailure { showNoSupport("当前学海题舟版本较低，请安装最新版本") }
    }

    /**
     * 检查是否可用
     * @param minVersion 该方法需要的最低版本号；若不需要判断版本，可传null
     */
    private fun checkCanUse(context: Context, minVersion: Long? = null, next: () -> Unit) {
        // A value of -1 means the package is not installed. For example, version 700 with a
        // minVersion of 712 gets the outdated toast, while 712 or higher runs next.
        val currentVersion = getAppVersion(context, APP_PACKAGE_NAME)
        if (currentVersion < 0) showNoSupport("暂未安装学海题舟")
        else if (minVersion != null && currentVersion < minVersion)
            showNoSupport("当前学海题舟版本较低，请安装最新版本")
        else next.invoke()
    }

    /**
     * Uses the application context, so the toast does not depend on the context that was passed
     * in.
     */
    private fun showNoSupport(msg: String) = ToastUtil.showShort(XhBaseApplication.getXhBaseApplication(), msg)

    /**
     * getPackageInfo throws when the package is absent, which maps to -1. On API 28 and later,
     * longVersionCode is used instead of the int versionCode.
     */
    private fun getAppVersion(context: Context, packageName: String): Long = runCatching {
        context.packageManager.getPackageInfo(packageName, 0).let {
            if (Build.VERSION.SDK_INT >= 28) it.longVersionCode
            else it.versionCode.toLong()
        }
    }.getOrDefault(-1L)

    // region 供Java调用
    @JvmStatic
    fun lookGameDetail(context: Context) = lookGameDetail(context, "f67f5f86-a6fa-41b0-9390-c02536c32f97")

    @JvmStatic
    fun openDoKnowledgePoints(context: Context) = openDoKnowledgePoints(context, Mock.mockDoKnowledgePointsData())
    // endregion
}
