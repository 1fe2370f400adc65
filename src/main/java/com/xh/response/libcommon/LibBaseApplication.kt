/*
 * Base Application that, at startup, installs MultiDex, registers the shared
 * AppActivityLifecycleManager and sets app-wide SmartRefreshLayout header and footer factories.
 * Each step is an open method that subclasses may replace. It answers the OnApplicationListener
 * queries with fixed empty values and routes exitApp to AppManager.
 */
package com.xh.response.libcommon

import android.content.Context
import androidx.multidex.MultiDex
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.xh.response.libcommon.manager.AppManager
import com.xh.xhcore.common.base.XhBaseApplication

/**
 * Application 基类
 */
abstract class LibBaseApplication : XhBaseApplication(), OnApplicationListener {

    /**
     * 注册 Activity 状态监听器并初始化下拉刷新框架
     */
    override fun onCreate() {
        super.onCreate()
        // Registered here, before any activity is created, so the foreground counter and
        // ViewTaskManager see every activity from the first one.
        registerLifecycleCallbacks()
        initDefaultSmartRefreshLayout()

    }

    /**
     * 方法进行多DEX的类加载
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super so the base context is attached, and before onCreate so that classes in
        // secondary dex files can load when later code needs them.
        MultiDex.install(base)
    }

    /**
     * 注册 Activity 状态监听器
     */
    open fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(AppActivityLifecycleManager.instance)
    }

    /**
     * 初始化智能下拉刷新框架
     */
    open fun initDefaultSmartRefreshLayout() {
        // These static factories are used by every SmartRefreshLayout created afterwards that sets
        // no header or footer of its own. The lambdas defer to the open create methods, so
        // subclasses change the style by overriding them.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createDefaultRefreshHeaderCreator(context, layout) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createDefaultRefreshFooterCreator(context, layout) }
    }

    open fun createDefaultRefreshHeaderCreator(context: Context, layout: RefreshLayout): RefreshHeader {
        //设置主题部分样式
        layout.setPrimaryColorsId(R.color.rs_lib_color_59d1a3, R.color.rs_lib_color_59d1a3)//全局设置主题颜色
        return MaterialHeader(context)
    }

    open fun createDefaultRefreshFooterCreator(context: Context, layout: RefreshLayout): RefreshFooter {
        return ClassicsFooter(context)
    }

    /**
     * 返回应用 ID
     */
    override fun getAppId(): String {
        return ""
    }

    @Deprecated(replaceWith = ReplaceWith("\"\""), message = "该方式已过期了")
    override fun getS(): String {
        return ""
    }

    @Deprecated(replaceWith = ReplaceWith("\"\""), message = "该方式已过期了")
    override fun getC(): String {
        return ""
    }

    @Deprecated(replaceWith = ReplaceWith("\"\""), message = "该方式已过期了")
    override fun getM(): String {
        return ""
    }

    /**
     * 返回应用 ApplicationId
     */
    override fun getApplicationId(): String {
        return ""
    }


    /**
     * 该方式已过期了，在[BaseXHAppConfig]中统一配置
     */
    @Deprecated(replaceWith = ReplaceWith(""), message = "该方式已过期了，在[BaseXHAppConfig]中统一配置")
    override fun initRootUrlMap() {

    }

    /**
     * 提供用于关闭应用的方法
     */
    override fun exitApp() {
        AppManager.exitApp()

    }
}
