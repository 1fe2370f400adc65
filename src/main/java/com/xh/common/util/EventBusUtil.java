/*
 * Posts an EventMsg on the default EventBus instance, which delivers it to subscribers registered
 * for that event type.
 */
package com.xh.common.util;

import com.tencent.matrix.trace.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

/**
 * 标题：EventBus的发送
 */
public class EventBusUtil {

    /**
     * 发送消息事件
     */
    public static void sendMsg(EventMsg msg) {
        AppMethodBeat.i(108151);
        EventBus.getDefault().post(msg);
        AppMethodBeat.o(108151);
    }

}
