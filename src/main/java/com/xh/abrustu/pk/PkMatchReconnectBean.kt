/*
 * Holds the reply to a match reconnect: match time, allowed wait, and whether waiting may
 * continue.
 */
package com.xh.abrustu.pk

data class PkMatchReconnectBean(
    val matchTime: Long? = null,
    /**
     * ：可等待时长
     */
    val matchMaxTime: Int? = null,
    /**
     * 是否继续等待该匹配：true:表示可以等待，没有真正处理完下一次匹配；
     * false:不能继续等待匹配，该匹配已经失败；
     */
    val success: Boolean? = null,
)
