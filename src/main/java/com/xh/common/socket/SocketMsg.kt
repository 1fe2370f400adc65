package com.xh.common.socket

import com.xh.common.socket.msg.StwpkHeaderMsg

/**
 * Socket消息
 *
 * @property stwpkHeader 公共头
 * @property body 消息体
 */
data class SocketMsg<T>(
    var stwpkHeader: StwpkHeaderMsg,
    var body: T?)
