/*
 * Forwards register, unregister and post to the default EventBus instance, so every caller shares
 * one bus.
 */
package com.xh.response.libcommon.utils

import org.greenrobot.eventbus.EventBus

object EventBusUtil {

    @JvmStatic
    fun register(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    @JvmStatic
    fun send(event: Any) {
        EventBus.getDefault().post(event)
    }

}
