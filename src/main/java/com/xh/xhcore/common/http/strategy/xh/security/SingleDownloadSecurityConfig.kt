/*
 * Holds per-download security settings: which network the URL belongs to, plus header metadata
 * passed to DownloadSecurityConfig.
 */
package com.xh.xhcore.common.http.strategy.xh.security

class SingleDownloadSecurityConfig(
        /**
         * UrlRemoteType
         */
        @DownloadUrlRemoteType
        var urlRemoteType: Int = DownloadUrlRemoteType.URL_REMOTE_TYPE_INTERNET,
        /**
         * header
         */
        metadata: MutableMap<String, String> = HashMap()) : DownloadSecurityConfig(metadata) {
    /**
     * Only the box constant yields true, so any other integer counts as not box.
     */
    fun isRemoteTypeBox(): Boolean = DownloadUrlRemoteType.URL_REMOTE_TYPE_BOX == urlRemoteType
}
