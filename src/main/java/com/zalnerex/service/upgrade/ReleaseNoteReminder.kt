/*
 * Shows a release-note dialog for the logged-in user when the app's version code is newer than the
 * last version they were reminded of. The object registers for activity lifecycle callbacks: each
 * resumed activity that is not skipped schedules a check 1500 ms later, and a pause of any
 * activity sets the stop flag and cancels the pending check. The check runs on the scheduler's IO
 * path, compares versions, requests the note through DataLoader, and posts dialog creation to the
 * main thread; a failed request reschedules itself with a delay from the configured model.
 * stopFlag, currentActivityRef, currentCancelable and the dialog weak reference carry state
 * between these calls, and init must run before lifecycle events are handled.
 */
package com.zalnerex.service.upgrade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.xh.xhcore.common.data.XmData
import com.xh.xhcore.common.http.XHRequestCallBack
import com.xh.xhcore.common.http.strategy.LogUtils
import com.xh.xhcore.common.util.XHAppUtil
import com.zalnerex.service.control.ControlRealTimeManager
import com.zalnerex.service.control.TimeControl
import com.zalnerex.service.upgrade.loader.DataLoader
import com.zalnerex.service.upgrade.view.ReminderDialog

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.Executors

/**
 * 发布说明提示功能实现
 */
object ReleaseNoteReminder :
    Application.ActivityLifecycleCallbacks {

    private const val TAG = "ReleaseNoteReminder"

    /**
     * Lets resetDialog dismiss the previous dialog without this object keeping that dialog, or the
     * context it holds, alive.
     */
    private var reminderDialogWeakReference: WeakReference<ReminderDialog>? = null


    //config start
    private var config = Config()

    /**
     * These getters read config on every access, so the Config passed to init applies to every
     * later check.
     */
    private val skipClass: List<Class<*>>
        get() = config.skipClass

    private val delayModel: ControlRealTimeManager.DelayModel
        get() = config.delayModel

    private val threadScheduler: ThreadScheduler
        get() = config.threadScheduler
    //config end


    fun init(application: Application): ReleaseNoteReminder {
        return init(application, Config())
    }

    /**
     * 初始化方法
     * @param context
     * @param config
     */
    fun init(context: Application, config: Config = Config()): ReleaseNoteReminder {
        LogUtils.d(TAG, "初始化->context: $context ,config：$config")
        // Config is replaced before registering, so the first lifecycle callback already uses it.
        this.config = config
        //注册监听
        context.registerActivityLifecycleCallbacks(this)
        return this
    }

    /**
     * 检测是否需要提示并且弹出提示框
     */
    fun checkAndShow(context: Activity) {
        // With no user, only a toast is shown and no request is made.
        val user = XmData.getUser()
        if (user == null) {
            Toast.makeText(context, "请登录", Toast.LENGTH_LONG).show()
            return
        }
        val packageName = context.packageName
        val versionCode = XHAppUtil.getVersionCode()
        // This manual path shows the note whenever data is non-null, without the shouldRemind or
        // last-version checks used by checkInBackground, and a failure only shows a toast, with no
        // retry.
        reqReleaseNote(user.userId, packageName, versionCode, object :
            XHRequestCallBack.HttpCallBack<ReleaseNote>() {
            override fun success(data: ReleaseNote?) {
                if (data != null) {
                    tryShowReleaseNote(context,user.userId,packageName,data)
                }
            }

            override fun failed(code: Int, msg: String?) {
                Toast.makeText(context, "获取应用更新说明失败", Toast.LENGTH_LONG).show()
            }

        })
    }

    /**
     * activity onResume 调用此方法
     * 启动一个延迟任务来检测是否需要更新说明
     * @param activity
     */
    private fun onResume(activity: Activity) {
        // The labeled run lets return@skip leave only this block when the activity is skipped.
        kotlin.run skip@{
            if (isSkip(activity)) return@skip
            LogUtils.d(TAG, "${activity.actName()} 开始实时监听")
            //标记开始监听
            currentActivityRef = WeakReference(activity)
            // Must be cleared before startDelay, which schedules nothing while the flag is set.
            stopFlag = false
            //取消当前的任务
            cancel()
            //启动一个延迟任务检测
            startDelay(1500, activity)
        }
    }

    /**
     * 任务的执行体，检测此时是否需要显示发布说明，
     * 如果需要显示，拉取数据，显示
     * 拉取失败 延迟一段时间再次检测
     * 检测在子线程执行
     * @param activity 当前 activity
     */
    internal fun startWork(activity: Activity) {
        // Checked again when the delayed task fires, so work that was stopped after scheduling
        // does not continue.
        if (checkIsStop()) return
        // With DefThreadScheduler this runs on a cached thread pool, not on the main thread where
        // the delay fired.
        threadScheduler.runIo {
            checkInBackground(activity)
        }
    }

    internal fun checkInBackground(activity: Activity) {
        // With no user, the check ends with no retry; the next resume starts a new one.
        val user = XmData.getUser() ?: return
        val packageName = activity.packageName
        val versionCode = XHAppUtil.getVersionCode()
        //没有最新提醒就拉取发布说明通知
        if (getLatestReminderVersion(activity) < versionCode) {
            reqReleaseNote(user.userId, packageName, versionCode, object :
                XHRequestCallBack.HttpCallBack<ReleaseNote>() {
                override fun success(data: ReleaseNote?) {
                    // If shouldRemind is false, nothing is shown and no retry is scheduled.
                    if (data != null && data.shouldRemind() &&  //防止在请求期间发布说明被提醒
                        getLatestReminderVersion(activity) < versionCode
                    ) {
                        tryShowReleaseNote(activity,user.userId,packageName,data)
                    }
                }

                override fun failed(code: Int, msg: String?) {
                    // The floor of 1000 ms keeps a failing request from retrying in a tight loop
                    // if the delay model returns zero or less. The retry is only for the activity
                    // that resumed last, and startDelay schedules it only while the flag is not
                    // stopped, so an activity that paused in the meantime gets no retry.
                    if (currentActivityRef?.get() !== activity) return
                    // Example: a model result of 300 becomes 1000, while the default
                    // configuration's model yields whatever it computes above 1000 unchanged.
                    val delayTime = computationDelayTime(null).coerceAtLeast(1000)
                    LogUtils.d(TAG, "获取到更新说明数据失败，启用 延迟${delayTime}ms 后再次检测")
                    startDelay(delayTime, activity)
                }
            })
        }
    }

    /**
     * 尝试 显示更新说明
     */
    private fun tryShowReleaseNote(
        activity: Activity,
        userId: Long,
        packageName: String,
        result: ReleaseNote
    ) {
        // Dialog creation and show both run on the main thread. createReminderDialog runs before
        // the destroyed check, so even when nothing is shown, any showing old dialog has been
        // dismissed and the weak reference now points at the unshown new one.
        threadScheduler.runMain {
            //这里创建dialog
            val dialog = createReminderDialog(activity, userId, packageName, result)
            if (activity.isActivityDestroyed()) {
                LogUtils.d(TAG, "当前activity(${activity.actName()})处于销毁中，不显示")
                return@runMain
            }
            dialog?.let {
                //显示失败时只记录日志
                runCatching {
                    dialog.show()
                }.onFailure {
                    LogUtils.d(TAG, "显示更新说明弹窗：失败,error：${it.message}")
                    (it as java.lang.Throwable).printStackTrace()
                }.onSuccess {
                    LogUtils.d(TAG, "显示更新说明弹窗：成功")
                }
            }
        }
    }

    /**
     * 创建更新说明提示的弹窗
     * @param userId
     * @param packageName
     * @param result
     * @return
     */
    @JvmStatic
    internal fun createReminderDialog(
        context: Context,
        userId: Long,
        packageName: String,
        result: ReleaseNote
    ): ReminderDialog? {
        // The note is marked only from onSure, so closing the dialog any other way leaves nothing
        // recorded by this code.
        val reminderDialog = resetDialog(context, object : ReminderDialog.CallBack {
            override fun onSure() {
                //用户确定知道此次更新说明，所以更新已提醒
                markReminded(userId, packageName, result)
            }
        })
        reminderDialog.setContent(result.url).setIsBlur(true)
        return reminderDialog
    }

    /**
     * 把当前的弹窗重置一下
     * 关闭旧弹窗
     * 记录新弹窗的弱引用
     */
    private fun resetDialog(context: Context, callBack: ReminderDialog.CallBack): ReminderDialog {
        val oldDialog = reminderDialogWeakReference?.get()
        oldDialog?.run {
            //关闭旧的弹窗
            if (isShowing) {
                // The dialog's context may be a wrapper, so findActivity unwraps it to reach the
                // Activity, if any.
                val cxt = this.context.findActivity()
                // The old dialog is dismissed only when its context wraps an Activity that is not
                // finishing. A finishing activity's window goes away with the activity.
                if (cxt != null && !cxt.isFinishing) {
                    dismiss()
                }
            }
        }
        // The new dialog replaces the weak reference as soon as it is built, before it is shown.
        return ReminderDialog(context, callBack).also {
            reminderDialogWeakReference = WeakReference(it)
        }
    }

    private fun reqReleaseNote(
        userId: Long,
        packageName: String,
        versionCode: Int,
        callback: XHRequestCallBack.HttpCallBack<ReleaseNote>
    ) {
        // Both the manual and the automatic checks fetch the note through this one call.
        DataLoader.syncRemoteData(userId, packageName, versionCode, callback)
    }

    private fun markReminded(userId: Long, packageName: String, result: ReleaseNote) {
        // The null callback means the outcome of marking is not observed here.
        DataLoader.updateReminded(userId, packageName, result, null)
    }


    /************************以下 程序状态记录检测****************************************/

    /**
     * 停止标识
     * 初始为true
     * activity OnResume 设置为false
     * onPause 置为true
     * 用此标识来控制
     */
    @Volatile
    private var stopFlag = true

    /**
     * 最近一次开始监听的 activity
     */
    @Volatile
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * 当前发起的延迟检测任务，用于取消
     */
    private var currentCancelable: ThreadScheduler.Cancelable? = null

    private val isStop get() = stopFlag

    /**
     * 检测是否 停止了
     * 如果停止了 打印log
     * 否则执行传入的 block
     * @param block
     */
    private fun checkIsStop(block: (() -> Unit)? = null): Boolean {
        // Returns true when stopped and skips the block; returns false after running the block.
        // Example: startDelay's scheduling block runs only when the result is false.
        return if (isStop) {
            LogUtils.d(TAG, "已经停止了，不需要继续执行")
            true
        } else {
            block?.invoke()
            false
        }
    }

    /**
     * 当前的 activity 是否已经销毁了
     */
    internal fun Activity.isActivityDestroyed(): Boolean {
        // isDestroyed exists from API 17; older versions fall back to isFinishing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isDestroyed
        } else {
            isFinishing
        }
    }

    /**
     * 让具体的实现类计算需延迟的时间
     * @param timeControl
     * @return
     */
    internal fun computationDelayTime(timeControl: TimeControl?) = delayModel.computationTime(
        timeControl
    ) {
        // The delay model reports its messages through this lambda, which logs them; in this file
        // only the failure path calls computationDelayTime, always with a null TimeControl.
        LogUtils.d(it)
    }

    /**
     * activity onPause 时停止实时监听
     * @param activity
     */
    private fun onPause(activity: Activity? = null) {
        // A pause of any activity stops the whole check, including one scheduled for a different
        // activity.
        LogUtils.d(TAG, "onPause(${if (activity == null) "" else activity.actName()}) 停止实时监控")
        stop()
    }

    /**
     * 停止当前任务
     */
    private fun stop() {
        // The flag is set before cancelling, so a task that already fired sees it in startWork or
        // startDelay and stops.
        LogUtils.d(TAG, "停止当前任务")
        //停止
        stopFlag = true
        //取消当前执行的延迟任务
        cancel()
    }

    /**
     * 执行延迟任务
     * @param time
     * @param activity
     * 未停止时才会添加任务
     */
    internal fun startDelay(time: Long, activity: Activity) {
        // The handle stored in currentCancelable is overwritten, not cancelled; onResume calls
        // cancel before it schedules.
        LogUtils.d(TAG, "开始延迟任务  time: ${time}ms, activity: ${activity.actName()}")
        checkIsStop {
            currentCancelable = threadScheduler.startDelay(time) {
                startWork(activity)
            }
        }
    }

    /**
     * 取消当前执行 或者 下一个延迟任务
     */
    private fun cancel() {
        // The handle is cleared afterward, so a second cancel does nothing.
        currentCancelable?.run {
            LogUtils.d(TAG, "取消上一次或者当前任务")
            cancel()
        }
        currentCancelable = null
    }

    /**
     * 判断当前页面是否需要跳过
     */
    private fun isSkip(activity: Activity): Boolean {
        //实现了 SkipCheckControl 或者属于配置列表里面的界面 不再检测
        if (activity is ControlRealTimeManager.SkipCheckControl) {
            LogUtils.d(
                TAG,
                "activity：${activity.actName()} 实现了 " +
                        "SkipCheckControl 直接跳过"
            )
            return true
        }
        // List.contains compares Class objects for equality, so only the exact listed classes are
        // skipped, not their subclasses.
        return skipClass.contains(activity::class.java).apply {
            if (this) {
                LogUtils.d(TAG, "activity：${activity.actName()} 属于跳过界面")
            }
        }
    }

    private fun Activity.actName() = javaClass.simpleName

    /**
     * Walks down the baseContext chain until it finds an Activity; it returns null when a wrapper
     * has no base context or the chain ends in a non-Activity context.
     */
    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreStarted(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityPostStarted(activity: Activity) {
    }

    override fun onActivityPreResumed(activity: Activity) {
    }

    /**
     * Only the resumed and paused callbacks do any work; all the other lifecycle callbacks are
     * empty.
     */
    override fun onActivityResumed(activity: Activity) {
        onResume(activity)
    }

    override fun onActivityPostResumed(activity: Activity) {
    }

    override fun onActivityPrePaused(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Every pause stops the check, even when the activity was skipped on resume.
        onPause(activity)
    }

    override fun onActivityPostPaused(activity: Activity) {
    }

    override fun onActivityPreStopped(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPostStopped(activity: Activity) {
    }

    override fun onActivityPreSaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityPostSaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityPreDestroyed(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPostDestroyed(activity: Activity) {
    }

    /**
     *获取之前提醒的最新版本code
     */
    internal fun getLatestReminderVersion(context: Activity) =
        DataLoader.getLastReminderVersionCode(context)

    /**
     * By default no class is skipped, so only activities implementing SkipCheckControl are
     * skipped, and DefThreadScheduler is used; each Config gets its own empty list.
     */
    data class Config(
        /**
         * 不需要检测更新说明的 页面class
         * ControlRealTimeManager.SkipCheckControl 是另一种实现方式，实现此接口
         * 的页面不需要检测
         */
        val skipClass: List<Class<*>> = ArrayList(),
        /**
         * 检测任务的延迟执行方式
         */
        val delayModel: ControlRealTimeManager.DelayModel =
            ControlRealTimeManager.DelayModel.MaxDelayModel(60000L, 60000L),
        /**
         * 线程调度
         */
        val threadScheduler: ThreadScheduler = DefThreadScheduler()
    )


    /**
     * Callers rely on runMain running on the main thread, where the dialog is created and shown,
     * and on Cancelable.cancel keeping a delayed block that has not yet run from running.
     */
    interface ThreadScheduler {
        fun runIo(block: () -> Unit)

        fun runMain(block: () -> Unit)

        fun startDelay(time: Long, block: () -> Unit): Cancelable

        interface Cancelable {
            fun cancel()
        }
    }


    /**
     * 默认的线程调度
     */
    class DefThreadScheduler : ThreadScheduler {
        /**
         * Posting to the main looper makes startDelay and runMain blocks run on the main thread.
         */
        private val mainHandler by lazy {
            Handler(Looper.getMainLooper())
        }
        /**
         * A cached thread pool creates threads as needed and reuses idle ones, with no upper
         * bound.
         */
        private val executorService by lazy {
            Executors.newCachedThreadPool()
        }

        override fun runIo(block: () -> Unit) {
            runCatching {
                // The returned Future is discarded, so an exception thrown inside the block stays
                // in the Future; runCatching only catches failures to submit.
                executorService.submit(block)
            }.onFailure {
                LogUtils.d(TAG, "DefThreadScheduler runIo 失败 ({${it.message}})")
            }
        }

        override fun startDelay(time: Long, block: () -> Unit): ThreadScheduler.Cancelable {
            val runnable = Runnable {
                block()
            }
            // The delayed block runs on the main thread, so startWork is called there.
            mainHandler.postDelayed(runnable, time)
            return object : ThreadScheduler.Cancelable {
                override fun cancel() {
                    // Removes the runnable only if it has not run yet; a block that is already
                    // running is not stopped.
                    mainHandler.removeCallbacks(runnable)
                }
            }
        }

        override fun runMain(block: () -> Unit) {
            mainHandler.post {
                block()
            }
        }
    }

}
