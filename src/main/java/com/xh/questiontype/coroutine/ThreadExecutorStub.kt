package com.xh.questiontype.coroutine

import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Runs tasks on a pool, directly or as a coroutine dispatcher, and tells whether the calling
 * thread is running one of its tasks.
 */
class ThreadExecutorStub(private val executor: ThreadPoolExecutor) : Executor {

    private val onThread = ThreadLocal<Boolean>()

    val coroutineDispatcher: CoroutineDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (this as Executor).asCoroutineDispatcher()
    }

    val isOnThread: Boolean
        get() = onThread.get() == true

    override fun execute(runnable: Runnable) {
        executor.execute {
            onThread.set(true)
            try {
                runnable.run()
            } finally {
                onThread.remove()
            }
        }
    }
}
