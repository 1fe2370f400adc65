/*
 * Creates threads that all join one ThreadGroup named after the factory, each with a numbered
 * name, forced to non-daemon and normal priority, and with a handler that prints and logs any
 * exception escaping its task.
 */
package com.xh.questiontype.coroutine

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.questiontype.utils.QTLogUtils
import java.util.concurrent.ThreadFactory

/**
 * 线程工厂
 * */
class DefaultThreadFactory(val name: String = "qt_def_thread") : ThreadFactory {

    companion object {
        private const val TAG = "DefaultThreadFactory"
    }

    private var group: ThreadGroup
    /**
     * Suffix counter shared by every call, read and bumped under the factory's lock so concurrent
     * calls never reuse a number.
     */
    private var threadCount: Int = 0

    init {
        AppMethodBeat.i(127133)
        group = ThreadGroup(this.name)
        AppMethodBeat.o(127133)
    }

    override fun newThread(r: Runnable): Thread {
        AppMethodBeat.i(127140)
        // Post-increment, so with the default name the first thread is qt_def_thread_0 and the
        // next qt_def_thread_1.
        val newThread = Thread(group, r, name + "_" + synchronized(this) { threadCount++ }, 0)
        // 设置非守护线程
        if (newThread.isDaemon)
            // A new thread copies the daemon flag of the thread creating it, so it is reset here.
            newThread.isDaemon = false
        // 设置线程优先级（最小优先级1，最大优先级10，默认优先级5），注意 JVM 不能保证完全听从此处的线程优先级设定
        if (newThread.priority != Thread.NORM_PRIORITY)
            newThread.priority = Thread.NORM_PRIORITY
        // 为线程设置可处理的异常接收器。将被调用的异常为任务中引发的未捕获异常（未被 try...catch块 捕获的异常）
        newThread.setUncaughtExceptionHandler { thread, e ->
            AppMethodBeat.i(127141)
            (e as java.lang.Throwable).printStackTrace()
            QTLogUtils.w(TAG, "Appeared exception! Thread [${thread.name}], because [${e.message}]")
            AppMethodBeat.o(127141)
        }
        AppMethodBeat.o(127140)
        return newThread
    }
}
