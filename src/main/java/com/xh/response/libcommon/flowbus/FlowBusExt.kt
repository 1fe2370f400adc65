package com.xh.response.libcommon.flowbus

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The default name is the runtime class of event, so a subclass instance is posted under its own
 * name and never reaches observers using a parent type's default name.
 */
fun postEvent(event: Any,eventName:String = event::class.java.name) {
    FlowBus.get().postEvent(event,eventName)
}

@ExperimentalCoroutinesApi
fun observeEvent(eventName:String ,isSticky :Boolean = false) =
    FlowBus.get().observeEvent(eventName,isSticky)

/** Only passes on events that are instances of [T]. */
@ExperimentalCoroutinesApi
inline fun <reified T> observeEventWith(eventName :String = T::class.java.name,isSticky: Boolean = false): Flow<T> =
    FlowBus.get().observeEvent(eventName,isSticky).mapNotNull { if (it is T) it else null }


/** Checks each event against the class of [T] and casts the matching ones. */
@ExperimentalCoroutinesApi
inline fun <reified T> observeEventWithSub(
    eventName: String = T::class.java.name,
    isSticky : Boolean = false
): Flow<T> {
    val clazz: Class<T> = T::class.java
    // Events under this name that are not of type T are dropped rather than failing the cast.
    return FlowBus.get().observeEvent(eventName, isSticky)
        .mapNotNull { event ->
            if (clazz.isInstance(event)) event as T else null
        }
}
