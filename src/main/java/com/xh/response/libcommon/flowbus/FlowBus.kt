/*
 * Exposes one shared event bus that hands posting and observing of named events to a FlowBusCore
 * from ApplicationViewModelProvider. Names default to the event's class name, so a post reaches
 * only observers of the same name. Typed helpers narrow the Flow<Any> to T.
 */
package com.xh.response.libcommon.flowbus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull

/**
 * FlowBus事件总线。
 */
class FlowBus private constructor() {
    /**
     * Fetched through the provider on every access, not stored in a field.
     */
    private val flowBusCore: FlowBusCore
        get() = ApplicationViewModelProvider.getScopeViewModel(FlowBusCore::class.java)

    /**
     * Bind logger
     */
    fun bindLogger(log: (String) -> Unit) = flowBusCore.bindLogger(log)

    /**
     * Post event
     */
    fun postEvent(event: Any, eventName: String = event::class.java.name) =
        flowBusCore.postEvent(eventName, event)

    /**
     * Observe event
     */
    fun observeEvent(eventName: String, isSticky: Boolean = false): Flow<Any> =
        flowBusCore.observeEvent(eventName, isSticky)

    /**
     * Observe with
     */
    inline fun <reified T> observeWith(eventName: String = T::class.java.name, isSticky: Boolean = false): Flow<T> =
        observeEvent(eventName, isSticky).filterIsInstance<T>()

    /**
     * Observe with sub: keeps only events that are instances of T's class.
     */
    inline fun <reified T> observeWithSub(eventName: String = T::class.java.name, isSticky: Boolean = false): Flow<T> {
        val t = T::class.java
        // Events of another type are dropped: posting 5 under String's class name gives
        // observeWithSub<String>() nothing.
        return observeEvent(eventName, isSticky).mapNotNull { if (t.isInstance(it)) it as T else null }
    }

    companion object {
        /**
         * Built on the first get() call, with lazy's default synchronized initialization.
         */
        private val instance: FlowBus by lazy { FlowBus() }

        @JvmStatic
        fun get(): FlowBus = instance
    }
}
