/*
 * Tracks app-wide activity state from platform lifecycle callbacks. A started-minus-stopped
 * counter tells whether the app is in the foreground. A flag records whether the class set via
 * setMainActName has been resumed and not yet destroyed. Every created or destroyed activity is
 * mirrored into ViewTaskManager.
 */
package com.xh.response.libcommon

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.xh.response.libcommon.manager.ViewTaskManager
import java.util.concurrent.atomic.AtomicInteger

/**
 * Activity 生命周期管理类
 */
open class AppActivityLifecycleManager : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * One shared instance is built on first access; the application registers this object, so
         * queries must go through it.
         */
        val instance: AppActivityLifecycleManager by lazy {
            AppActivityLifecycleManager()
        }
    }

    /**
     * App 在前台的 Activity 个数
     */
    private val actForegroundCount: AtomicInteger = AtomicInteger(0)

    /**
     * 主界面名称
     */
    private var mainActName: String? = null

    /**
     * 是否停留在主界面
     */
    private var inMainAct = false

    /**
     * App 是否在前台
     * @return 是否位于前台
     */
    fun isAppOnForeground(): Boolean {
        // When moving between activities, the next one starts before the previous one stops, so
        // the count stays above zero until the whole app goes to the background.
        return actForegroundCount.get() > 0
    }

    /**
     * 设置主页 Activity
     */
    fun setMainActName(activity: Activity) {
        mainActName = activity.javaClass.name
    }

    /**
     * 当前是否停留在主界面
     * @return true表示当前停留在主界面
     */
    fun isInMainAct(): Boolean {
        return inMainAct
    }

    /**
     * Activity 被创建
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ViewTaskManager.instance.push(activity)

    }

    /**
     * Activity 启动
     */
    override fun onActivityStarted(activity: Activity) {
        actForegroundCount.andIncrement
    }

    /**
     * Activity 恢复
     */
    override fun onActivityResumed(activity: Activity) {
        // The match is by class name, so any instance of that class counts; the flag stays true
        // while the main activity is merely covered, and only its destruction clears it.
        if (mainActName != null && TextUtils.equals(mainActName, activity.javaClass.name)) {
            inMainAct = true
        }
    }

    /**
     * Activity 暂停
     */
    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * Activity 停止
     */
    override fun onActivityStopped(activity: Activity) {
        actForegroundCount.andDecrement
    }

    /**
     * Activity 保存状态
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Activity 销毁
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (mainActName != null && TextUtils.equals(mainActName, activity.javaClass.name)) {
            inMainAct = false
        }

        ViewTaskManager.instance.popWithoutFinish(activity)
    }
}
