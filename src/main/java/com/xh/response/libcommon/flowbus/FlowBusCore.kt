package com.xh.response.libcommon.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowBusCore : ViewModel() {
    private val eventFlows: HashMap<String, MutableSharedFlow<Any>> = HashMap<String, MutableSharedFlow<Any>>()
    private var logger: ((String) -> Unit)? = null

    fun bindLogger(log: ((String) -> Unit)?) {
        logger = log
    }

    /**
     * Replay is fixed when the flow for a name is first created, so a later call with a different
     * isSticky gets the existing flow unchanged.
     */
    private fun getFlow(eventName: String, isSticky: Boolean = false): MutableSharedFlow<Any> {
        var flow = eventFlows[eventName]
        if (flow == null) {
            // Sticky events replay the latest value to new collectors
            val replay = if (isSticky) 1 else 0
            // The extra buffer of Int.MAX_VALUE means emit does not wait for slow collectors.
            flow = MutableSharedFlow<Any>(replay, Int.MAX_VALUE, BufferOverflow.SUSPEND)
            eventFlows[eventName] = flow
        }
        return flow
    }

    fun observeEvent(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        return getFlow(eventName, isSticky)
    }

    fun postEvent(eventName: String, event: Any) {
        log("start postEvent($eventName,$event)")
        viewModelScope.launch {
            // With isSticky left false, a name first used by a post gets a flow with replay 0.
            val flow = getFlow(eventName)
            flow.emit(event)
            log("end postEvent($eventName)")
        }
    }

    private fun log(msg: String) {
        logger?.invoke(msg)
    }
}
