/*
 * Source-only annotation tagging Int download remote types: public internet (1) or the box private
 * network (2).
 */
package com.xh.xhcore.common.http.strategy.xh.security

/**
 * url远端类型
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DownloadUrlRemoteType {
    companion object {
        /**
         * 公网
         */
        const val URL_REMOTE_TYPE_INTERNET = 1
        /**
         * 居家柜专网
         */
        const val URL_REMOTE_TYPE_BOX = 2
    }
}
