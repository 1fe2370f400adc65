package com.xh.response.libcommon.flowbus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FlowBusCore : ViewModel() {
    private val eventFlows: HashMap<String, MutableSharedFlow<Any>> = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows: HashMap<String, MutableSharedFlow<Any>> = HashMap<String, MutableSharedFlow<Any>>()
    private var logger: ((String) -> Unit)? = null

    fun bindLogger(log: ((String) -> Unit)?) {
        logger = log
    }

    /**
     * A name has one flow for sticky observers and one for the others, so each keeps its own
     * replay whichever of them is created first.
     */
    private fun getFlow(eventName: String, isSticky: Boolean = false): MutableSharedFlow<Any> {
        val flows = if (isSticky) stickyEventFlows else eventFlows
        var flow = flows[eventName]
        if (flow == null) {
            // Sticky events replay the latest value to new collectors
            val replay = if (isSticky) 1 else 0
            // The extra buffer of Int.MAX_VALUE means emit does not wait for slow collectors.
            flow = MutableSharedFlow<Any>(replay, Int.MAX_VALUE, BufferOverflow.SUSPEND)
            flows[eventName] = flow
        }
        return flow
    }

    fun observeEvent(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        return getFlow(eventName, isSticky)
    }

    fun postEvent(eventName: String, event: Any) {
        log("start postEvent($eventName,$event)")
        viewModelScope.launch {
            // The sticky flow keeps the event for sticky observers that subscribe later.
            val flow = getFlow(eventName)
            flow.emit(event)
            getFlow(eventName, true).emit(event)
            log("end postEvent($eventName)")
        }
    }

    private fun log(msg: String) {
        logger?.invoke(msg)
    }
}
