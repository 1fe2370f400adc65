/*
 * Routes app work onto background threads and the main thread. Three thread pools are wrapped in
 * ThreadExecutorStub; they back the request, multi and io coroutine dispatchers and the Runnable
 * helpers. Each pool is built on first use under a synchronized lazy. A main-looper Handler and
 * one HandlerThread serve delayed UI and work-thread posting. Coroutines started from qtScope
 * default to the main thread, and the launchIn methods move them to a pool.
 */
package com.xh.questiontype.coroutine

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object ThreadPlugins {
    /**
     * Sizes every pool; on a 4-core device the request pool is built with 4 core and 8 maximum
     * threads.
     */
    private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
    class QTCoroutineScope(override val coroutineContext: CoroutineContext) :
        CoroutineScope
    {
        // The explicit dispatcher overrides the scope's Main.immediate, while the returned Job
        // stays a child of the scope's job.
        fun launchInIO(block: suspend CoroutineScope.() -> Unit):Job
        {
            return launch(ioDispatcher) { block() }
        }

        fun launchInRequest(block: suspend CoroutineScope.() -> Unit):Job
        {
            return launch(requestDispatcher) { block() }
        }

        fun launchInMulti(block: suspend CoroutineScope.() -> Unit):Job
        {
            return launch(multiDispatcher) { block() }
        }
    }
    /**
     * Because of SupervisorJob, one failing child does not cancel its siblings or the scope.
     */
    val qtScope = QTCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val requestExecutorStub by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ThreadExecutorStub(
            ThreadPoolExecutor(
                CPU_COUNT, CPU_COUNT * 2,
                30L, TimeUnit.SECONDS, LinkedBlockingQueue(),
                DefaultThreadFactory("qt_request_thread")
            )
        )
    }

    val requestDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requestExecutorStub.coroutineDispatcher
    }

    private val multiExecutorStub by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // maxOf keeps maximum at least core, which ThreadPoolExecutor requires; with 1 CPU the
        // core is 3 and CPU_COUNT * 2 gives 2, so the maximum becomes 3.
        ThreadExecutorStub(
            ThreadPoolExecutor(
                CPU_COUNT + 2, maxOf(CPU_COUNT + 2, CPU_COUNT * 2), 60L, TimeUnit.SECONDS,
                LinkedBlockingQueue(), DefaultThreadFactory(
                    "qt_multi_thread"
                )
            )
        )
    }

    val multiDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        multiExecutorStub.coroutineDispatcher
    }
    private val ioExecutorStub by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // As built here, with one core thread and an unbounded queue, queued tasks wait for that
        // thread instead of adding threads up to CPU_COUNT * 2.
        ThreadExecutorStub(
            ThreadPoolExecutor(
                1, CPU_COUNT * 2, 3L, TimeUnit.SECONDS,
                LinkedBlockingQueue(), DefaultThreadFactory(
                    "qt_io_thread"
                )
            )
        )
    }

    val ioDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ioExecutorStub.coroutineDispatcher
    }

    private val uiHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var workThread = HandlerThread("qt_work_thread").run {
        start()
        this
    }

    @Volatile
    private var workHandler = Handler(workThread.looper)

    @JvmStatic
    fun runInIoThread(runnable: Runnable) {
        ioExecutorStub.execute(runnable)
    }

    @JvmStatic
    fun isOnIOThread(): Boolean = ioExecutorStub.isOnThread


    @JvmStatic
    fun isOnMainThread(): Boolean {
        // Compares thread identity, so it is true only on the main thread.
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    @JvmStatic
    fun runInMultiThread(runnable: Runnable) {
        multiExecutorStub.execute(runnable)
    }

    /**
     * 放在UI线程执行, 立即或者 delay 执行
     */
    @JvmStatic
    fun runInUIThread(runnable: Runnable, delay: Long = 0) {
        // Removing first keeps one pending copy; posting with delay 500 and then 0 runs the
        // runnable once, immediately.
        uiHandler.removeCallbacks(runnable)
        uiHandler.postDelayed(runnable, delay)
    }

    fun removeUICallbacks(runnable: Runnable) {
        uiHandler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun removeWorkMessages(what: Int) {
        workHandler.removeMessages(what)
    }

    @JvmStatic
    fun sendWorkMessage(what: Int, delay: Long = 0) {
        // Any pending message with the same what is dropped, so only the latest send is delivered.
        removeWorkMessages(what)
        workHandler.sendEmptyMessageDelayed(what, delay)
    }

    /**
     * 放在工作线程执行, 延迟或者立即
     */
    @JvmStatic
    fun runInWorkThread(runnable: Runnable, delay: Long = 0L) {
        // Reposting the same Runnable replaces its earlier pending post rather than queuing a
        // second run.
        workHandler.removeCallbacks(runnable)
        workHandler.postDelayed(runnable, delay)
    }

    @JvmStatic
    fun removeWorkCallbacks(runnable: Runnable) {
        workHandler.removeCallbacks(runnable)
    }
}
