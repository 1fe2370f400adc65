package com.zalnerex.open.api

/**
 * Keeps the handlers of the screens that sent a request, so that an answer arriving in
 * XHReturnActivity reaches the latest of them.
 */
object EventHandlerManager {

    private val handlers = ArrayList<IXHAPIEventHandler>()

    val eventHandler: IXHAPIEventHandler?
        @Synchronized get() = handlers.lastOrNull()

    @Synchronized
    fun addEventHandler(handler: IXHAPIEventHandler?) {
        if (handler == null) return
        handlers.remove(handler)
        handlers.add(handler)
    }

    @Synchronized
    fun removeEventHandler(handler: IXHAPIEventHandler?) {
        handlers.remove(handler)
    }
}
