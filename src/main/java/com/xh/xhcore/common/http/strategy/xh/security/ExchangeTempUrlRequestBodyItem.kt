package com.xh.xhcore.common.http.strategy.xh.security

/*
 * 功能:临时url信息
 */
class ExchangeTempUrlRequestBodyItem(val url: String = "", val conditions: String = "", val condSign: String = "",
                                     val expireTime: Int = 0)
