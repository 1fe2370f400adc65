/*
 * Lists the outgoing socket operations: heartbeat, PK message, cpt message with a header pattern,
 * and reconnect or finish for a PK id.
 */
package com.xh.common.socketv2.api;

import com.xh.common.socketv2.request.PkSocketMsgRequest;
import com.xh.common.socketv2.request.SocketMsgRequest;

public interface SocketApi {
    /**
     * 心跳
     */
    void heart();

    void pk(PkSocketMsgRequest request);

    /**
     * @param pattern 写入消息头的 pattern
     */
    void cpt(int pattern, SocketMsgRequest request);

    /**
     * 重连
     */
    void reconnect(String pkId);

    void finish(String pkId);
}
