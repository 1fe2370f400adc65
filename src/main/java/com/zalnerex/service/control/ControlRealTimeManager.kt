package com.zalnerex.service.control

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.zalnerex.service.log.ServiceLog

/**
 * Watches usage control while the app is in front: each resumed screen is checked at once and
 * again after the delay its DelayModel gives, until it pauses. A refusal shows the control dialog
 * over the screen; its exit hands the screen to the ControlRealTimeCallBack.
 */
class ControlRealTimeManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private const val TAG = "ControlRealTimeManager"
        private val INSTANCE = ControlRealTimeManager()

        @JvmStatic
        fun get(): ControlRealTimeManager = INSTANCE
    }

    /** Screens that implement this are not watched (the start screen checks once by itself). */
    interface SkipCheckControl

    interface ControlRealTimeCallBack {
        fun onExit(activity: Activity, timeControl: TimeControl)
    }

    /** How long to wait before the next check. */
    abstract class DelayModel {
        abstract fun computationTime(timeControl: TimeControl?, log: (String) -> Unit): Long

        /**
         * Waits defaultDelay, or less when the control changes sooner, but never more than
         * maxDelay.
         */
        class MaxDelayModel(private val defaultDelay: Long, private val maxDelay: Long) : DelayModel() {
            override fun computationTime(timeControl: TimeControl?, log: (String) -> Unit): Long {
                val now = System.currentTimeMillis()
                val change = when {
                    timeControl == null -> 0L
                    timeControl.beginTime > now -> timeControl.beginTime
                    timeControl.endTime > now -> timeControl.endTime
                    else -> 0L
                }
                val delay = if (change > 0) minOf(change - now, maxDelay) else minOf(defaultDelay, maxDelay)
                log("next usage-control check in ${delay}ms")
                return delay
            }
        }
    }

    private var callBack: ControlRealTimeCallBack? = null
    private var delayModel: DelayModel = DelayModel.MaxDelayModel(60000L, 60000L)
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null
    private var shown: ControlDialog? = null
    private var shownFor: Activity? = null

    fun setControlCallBack(callBack: ControlRealTimeCallBack?): ControlRealTimeManager {
        this.callBack = callBack
        return this
    }

    fun init(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * One check for req's app over req's screen; true when usage control applies and the dialog
     * took over (callBack then decides), false when the caller goes on itself.
     */
    fun checkControl(req: ControlReq, type: Int, callBack: ControlDialog.ControlCallBack?): Boolean =
        ControlServer.getInstance().checkControlAndShow(req.activity, req.packageName, type, callBack)

    private fun watch(activity: Activity) {
        cancel()
        val control = ControlServer.getInstance().queryControl(activity, activity.packageName, 0)
        if (control.isRefused()) {
            if (shownFor !== activity || shown?.isShowing != true) {
                val dialog = ControlDialog(activity, control, object : ControlDialog.ControlCallBack {
                    override fun onSure() {}

                    override fun onExit() {
                        callBack?.onExit(activity, control)
                    }
                })
                shown = dialog
                shownFor = activity
                dialog.show()
            }
            return
        }
        val delay = delayModel.computationTime(control) { ServiceLog.d(TAG, it) }
        val next = Runnable { watch(activity) }
        pending = next
        handler.postDelayed(next, delay)
    }

    private fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is SkipCheckControl) watch(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        cancel()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (shownFor === activity) {
            shown = null
            shownFor = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
